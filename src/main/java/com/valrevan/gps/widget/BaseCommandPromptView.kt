/*
 * A container that switches among three child panels, showing exactly one and making itself
 * visible. Each show call fills the chosen panel and hands it the listener stored by
 * setOnCallBack. That call must come first, because reading the unset lateinit listener throws.
 * hide and isShowing act only on this container's own visibility and leave the children's states
 * unchanged.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.valrevan.gps.databinding.ViewBaseCommandPromptBinding
import com.valrevan.gps.module.command.OnCommandCallBack

class BaseCommandPromptView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val viewBinding =
        ViewBaseCommandPromptBinding.inflate(LayoutInflater.from(context), this, true)
    private lateinit var listener: OnCommandCallBack

    /**
     * result, message and title are passed unchanged to the success panel.
     */
    fun showSuccess(result: String? = null, message: String? = "执行成功", title: String = "") {
        viewBinding.let {
            it.viewLoading.isVisible = false
            it.viewFail.isVisible = false
            it.viewSuccess.isVisible = true
            it.viewSuccess.setSuccessContent(result, message, title)
            it.viewSuccess.setOnCallBack(listener)
            isVisible = true
        }
    }

    /**
     * A null message reaches the fail panel as an empty string through orEmpty, not as the default
     * "执行失败". result is not forwarded.
     */
    fun showFail(result: String? = null, message: String? = "执行失败", title: String = "") {
        viewBinding.let {
            it.viewLoading.isVisible = false
            it.viewFail.isVisible = true
            it.viewSuccess.isVisible = false
            it.viewFail.showFailContent(message.orEmpty(), title)
            it.viewFail.setOnCallBack(listener)
            isVisible = true
        }
    }

    /**
     * With a null millis, the loading panel keeps its earlier countdown label and only the title
     * is updated.
     */
    fun showLoading(millis: Int? = null, title: String = "") {
        viewBinding.let {
            it.viewLoading.isVisible = true
            it.viewFail.isVisible = false
            it.viewSuccess.isVisible = false
            it.viewLoading.showMillis(millis, title)
            it.viewLoading.setOnCallBack(listener)
            isVisible = true
        }
    }

    /**
     * Reports only whether the container is visible, not which panel is currently shown.
     */
    fun isShowing(): Boolean {
        return isVisible
    }

    fun hide() {
        isVisible = false
    }

    fun setOnCallBack(listener: OnCommandCallBack) {
        this.listener = listener
    }
}

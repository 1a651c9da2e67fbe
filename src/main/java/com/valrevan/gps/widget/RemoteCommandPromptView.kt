/*
 * A container that switches among loading, failure and success child panels, showing exactly one
 * of them and making itself visible. isShowing and hide act on the container as a whole. The
 * single callback stored by setOnCallBack is handed down to whichever panel is shown.
 * setOnCallBack must therefore be called before any show method, because reading the unset
 * lateinit listener throws.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.databinding.ViewRemoteCommandPromptBinding
import com.valrevan.gps.module.command.OnCommandCallBack

class RemoteCommandPromptView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {
    val viewBinding = ViewRemoteCommandPromptBinding.inflate(LayoutInflater.from(context), this, true)
    private lateinit var listener: OnCommandCallBack

    fun showSuccess(result: String? = null, message: String? = "执行成功", title: String? = "") {
        viewBinding.apply {
            viewLoading.visibility = View.GONE
            viewFail.visibility = View.GONE

            viewSuccess.visibility = View.VISIBLE
            viewSuccess.setSuccessContent(result, message, title)

            // The listener is registered again on every show, so a callback replaced through
            // setOnCallBack reaches the panel the next time it is displayed.
            viewSuccess.setOnCallBack(listener)
        }

        // The child panels are switched first, so the container never appears with a stale panel
        // showing.
        visibility = VISIBLE
    }

    fun showFail(result: String? = null, message: String? = "执行失败", title: String? = "") {
        viewBinding.apply {
            viewLoading.visibility = View.GONE
            viewFail.visibility = View.VISIBLE
            viewSuccess.visibility = View.GONE

            viewFail.showFailContent(message, title)

            viewFail.setOnCallBack(listener)
        }

        visibility = VISIBLE
    }

    fun showLoading(millis: Int? = null, title: String? = "") {
        viewBinding.apply {
            viewLoading.visibility = View.VISIBLE
            viewFail.visibility = View.GONE
            viewSuccess.visibility = View.GONE

            viewLoading.showMillis(millis, title)

            viewLoading.setOnCallBack(listener)
        }

        visibility = VISIBLE
    }

    fun isShowing(): Boolean {
        // Checks only this container's own visibility, not whether an ancestor view is hidden.
        return visibility == VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    fun setOnCallBack(listener: OnCommandCallBack) {
        this.listener = listener
    }
}

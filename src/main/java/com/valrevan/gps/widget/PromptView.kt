/*
 * Shows a full-area prompt in one of two forms: an image with a message and an optional action
 * button, or a progress spinner with a loading text. hide removes it.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.databinding.ViewPromptBinding

/**
 * 加载状态界面提示
 */
class PromptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val viewBinding = ViewPromptBinding.inflate(LayoutInflater.from(context), this, true)

    fun show(
        @DrawableRes imageRes: Int,
        message: String,
        btn: String,
        btnOnClickListener: OnClickListener
    ) = viewBinding.run {
        ivLoading.visibility = View.VISIBLE
        progressLoading.visibility = View.GONE
        // A non-empty btn both shows the button and attaches btnOnClickListener. An empty one
        // hides it and clears any earlier listener.
        btnAction.visibility = if (btn.isNotEmpty()) View.VISIBLE else View.GONE
        ivLoading.setImageResource(imageRes)
        tvLoading.text = message
        btnAction.setOnClickListener(if (btn.isNotEmpty()) btnOnClickListener else null)
        visibility = View.VISIBLE
    }

    fun showLoading() = viewBinding.run {
        // INVISIBLE rather than GONE keeps the image's space in the layout while the spinner
        // shows.
        ivLoading.visibility = View.INVISIBLE
        btnAction.visibility = View.GONE
        progressLoading.visibility = View.VISIBLE
        tvLoading.text = StringUtils.getString(R.string.string_loading)
        visibility = View.VISIBLE
    }

    fun hide(
    ) = run {
        visibility = View.GONE
    }
}

/*
 * A waiting panel that inflates its layout into itself and loads the icon_command_loading drawable
 * into its icon through Glide. Taps on its one action button go to an OnCommandCallBack, with the
 * panel as the source. Taps made before setOnCallBack are ignored.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.valrevan.gps.R
import com.valrevan.gps.databinding.ViewBaseCommandLoadingBinding
import com.valrevan.gps.module.command.OnCommandCallBack

class BaseCommandLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {
    val viewBinding =
        ViewBaseCommandLoadingBinding.inflate(LayoutInflater.from(context), this, true)
    private lateinit var listener: OnCommandCallBack

    init {
        // Glide ties this load to the given context.
        Glide.with(context).load(R.drawable.icon_command_loading).into(viewBinding.ivIcon)
        viewBinding.btnAction.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.btnAction.id -> {
                checkListenerThen { listener.onBtnActionClick(this) }
            }
        }
    }

    fun setOnCallBack(listener: OnCommandCallBack) {
        this.listener = listener
    }

    /**
     * Skips the call while the listener is unset, since reading an uninitialized lateinit property
     * throws.
     */
    private fun checkListenerThen(stuffToDo: () -> Unit) {
        if (::listener.isInitialized) {
            stuffToDo()
        }
    }

    /**
     * The title is always replaced, but the button label changes only for a non-null millis. For
     * example, 30 gives "结束等待 (30S)", while null keeps whatever label was last set.
     */
    fun showMillis(millis: Int? = null, title: String = "") {
        viewBinding.tvTitle.text = title
        millis?.let {
            viewBinding.btnAction.text = "结束等待 (${millis}S)"
        }
    }
}

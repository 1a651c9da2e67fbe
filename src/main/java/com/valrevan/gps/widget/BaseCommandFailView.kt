/*
 * A failure panel that inflates its layout into itself and shows a title and message. Taps on its
 * action and retry buttons go to an OnCommandCallBack, with the panel passed as the source. A tap
 * before setOnCallBack is dropped, because the lateinit listener is checked before use.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.databinding.ViewBaseCommandFailBinding
import com.valrevan.gps.module.command.OnCommandCallBack

class BaseCommandFailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    val viewBinding =
        ViewBaseCommandFailBinding.inflate(LayoutInflater.from(context), this, true)
    private lateinit var listener: OnCommandCallBack

    init {
        viewBinding.btnAction.setOnClickListener(this)
        viewBinding.btnRetry.setOnClickListener(this)
    }

    /**
     * The clicked view is matched by id against the two buttons. A null view or any other id does
     * nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.btnAction.id -> {
                checkListenerThen { listener.onBtnActionClick(this) }
            }
            viewBinding.btnRetry.id -> {
                checkListenerThen { listener.onRetryClick(this) }
            }
        }
    }

    fun setOnCallBack(listener: OnCommandCallBack) {
        this.listener = listener
    }

    /**
     * Wraps every listener call, because reading a lateinit property before it is set throws.
     */
    private fun checkListenerThen(stuffToDo: () -> Unit) {
        if (::listener.isInitialized) {
            stuffToDo()
        }
    }

    /**
     * The title is always overwritten, so leaving it out clears any earlier title. With no
     * arguments, the text shown is "执行失败".
     */
    fun showFailContent(content: String = "执行失败", title: String = "") {
        viewBinding.tvTitle.text = title
        viewBinding.tvContent.text = content
    }
}

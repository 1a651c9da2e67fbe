/*
 * A failure panel with action and retry buttons. Their taps are forwarded to a callback once one
 * has been registered, and its title text is set through showFailContent.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.databinding.ViewRemoteCommandFailBinding
import com.valrevan.gps.module.command.OnCommandCallBack

class RemoteCommandFailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {
    val viewBinding = ViewRemoteCommandFailBinding.inflate(LayoutInflater.from(context), this, true)
    private lateinit var listener: OnCommandCallBack

    init {
        viewBinding.btnAction.setOnClickListener(this)
        viewBinding.btnRetry.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        val id: Int? = v?.id

        // The id is nullable, so a null view matches no branch and the tap is ignored.
        when (id) {
            viewBinding.btnAction.id -> checkListenerThen {
                listener.onBtnActionClick(this)
            }
            viewBinding.btnRetry.id -> checkListenerThen {
                listener.onRetryClick(this)
            }
        }
    }

    fun setOnCallBack(listener: OnCommandCallBack) {
        this.listener = listener
    }

    private fun checkListenerThen(stuffToDo: () -> Unit) {
        // Taps made before setOnCallBack are ignored, instead of failing on the uninitialized
        // lateinit field.
        if (this::listener.isInitialized) {
            stuffToDo()
        }
    }

    /**
     * A null title leaves the title view showing no text.
     */
    fun showFailContent(content: String? = "执行失败", title: String? = "") {
        viewBinding.tvTitle.text = title
    }
}

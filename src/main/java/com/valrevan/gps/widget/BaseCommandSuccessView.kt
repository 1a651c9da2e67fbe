/*
 * Shows the result of a command that ran successfully. setSuccessContent chooses between an
 * icon-only layout and a text result with a copy button. Action clicks go to the OnCommandCallBack
 * set through setOnCallBack, while copy clicks copy the shown text through TextUtil without the
 * listener.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.databinding.ViewBaseCommandSuccessBinding
import com.valrevan.gps.module.command.OnCommandCallBack
import com.valrevan.gps.util.TextUtil

class BaseCommandSuccessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(
    context,
    attrs,
    defStyleAttr
), View.OnClickListener {

    /**
     * Null until setOnCallBack is called, and action clicks before then are dropped.
     */
    private var listener: OnCommandCallBack? = null

    val viewBinding =
        ViewBaseCommandSuccessBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    init {
        viewBinding.btnAction.setOnClickListener(this)
        viewBinding.btnCopy.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            viewBinding.btnAction.id -> {
                checkListenerThen {
                    listener?.onBtnActionClick(this)
                }
            }
            viewBinding.btnCopy.id -> {
                TextUtil.copyText(context, viewBinding.tvContent.text.toString())
            }
        }
    }

    fun setOnCallBack(listener: OnCommandCallBack) {
        this.listener = listener
    }

    private fun checkListenerThen(stuffToDo: () -> Unit) {
        if (listener != null) {
            stuffToDo()
        }
    }

    /**
     * A null result gives the icon-only layout, and copy is hidden with INVISIBLE so it keeps its
     * space. Any non-null result, even an empty one, shows the text and copy button, and the null
     * case leaves the old text in place.
     */
    fun setSuccessContent(result: String?, message: String? = "执行成功", title: String? = "") {
        viewBinding.tvSuccess.text = message
        viewBinding.tvTitle.text = title

        if (result == null) {
            viewBinding.ivIcon.visibility = View.VISIBLE
            viewBinding.tvContent.visibility = View.GONE
            viewBinding.btnCopy.visibility = View.INVISIBLE
        } else {
            viewBinding.ivIcon.visibility = View.GONE
            viewBinding.tvContent.visibility = View.VISIBLE
            viewBinding.btnCopy.visibility = View.VISIBLE
            viewBinding.tvContent.text = result
        }


    }
}

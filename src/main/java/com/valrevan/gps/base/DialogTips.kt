/*
 * Shows a centred, full-width tip dialog with an optional title, message and up to two buttons,
 * set up through chained setters before it is shown. The setters only store values. On the first
 * show, onCreate inflates DialogBaseTipsBinding and bindContent copies the stored values into the
 * views, so setters called later reach the screen only if bindContent runs again. onStart sizes
 * the window each time the dialog appears.
 */
package com.valrevan.gps.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.valrevan.gps.R
import com.valrevan.gps.databinding.DialogBaseTipsBinding
import com.valrevan.gps.listener.OnValueListener
import com.valrevan.gps.util.clickWithTrigger

class DialogTips(context: Context) : Dialog(context) {

    /**
     * Governs both the back key and taps outside the dialog; it stays true unless
     * setDismissable(false) is called.
     */
    private var cancelable = true
    private var title: String? = null
    private var message: String? = null
    private var cancelText: String? = null
    private var confirmText: String? = null
    private var spannableMessage: SpannableString? = null
    /**
     * Called with null after the dialog is dismissed; a null listener means the button only closes
     * the dialog.
     */
    private var cancelListener: OnValueListener<*>? = null
    private var confirmListener: OnValueListener<*>? = null
    private var binding: DialogBaseTipsBinding? = null
    private var gravity: Int? = null

    fun setTitleText(title: String?): DialogTips {
        this.title = title
        return this
    }

    fun setMessageText(message: String?): DialogTips {
        this.message = message
        return this
    }

    fun setCancelButton(cancel: String?, listener: OnValueListener<*>?): DialogTips {
        cancelText = cancel
        cancelListener = listener
        return this
    }

    fun setConfirmButton(confirm: String?, listener: OnValueListener<*>?): DialogTips {
        confirmText = confirm
        confirmListener = listener
        return this
    }

    fun setDismissable(canceled: Boolean): DialogTips {
        cancelable = canceled
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogBaseTipsBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        bindContent()
    }

    fun bindContent() {
        // Each button dismisses first and then calls its listener, so the listener runs while the
        // dialog is already closing.
        setCanceledOnTouchOutside(cancelable)
        setCancelable(cancelable)
        binding?.apply {
            tvCancel.clickWithTrigger {
                dismiss()
                cancelListener?.onValue(null)
            }
            tvConfirm.clickWithTrigger {
                dismiss()
                confirmListener?.onValue(null)
            }
            // Empty or null text hides a button, so a dialog with neither button can be closed
            // only by back or an outside tap, and only while cancelable is true.
            if (TextUtils.isEmpty(cancelText)) {
                tvCancel.visibility = View.GONE
            } else {
                tvCancel.text = cancelText
            }
            if (TextUtils.isEmpty(confirmText)) {
                tvConfirm.visibility = View.GONE
            } else {
                tvConfirm.text = confirmText
            }
            if (TextUtils.isEmpty(title)) {
                tvTitle.visibility = View.GONE
            } else {
                // The title is parsed as HTML, so markup such as <b> is rendered rather than
                // printed.
                tvTitle.text = Html.fromHtml(title)
            }
            if (spannableMessage != null) {
                tvMessage.text = spannableMessage
                tvMessage.movementMethod = LinkMovementMethod.getInstance()
            } else if (TextUtils.isEmpty(message)) {
                tvMessage.visibility = View.GONE
            } else {
                tvMessage.text = message
            }
            if (gravity != null) {
                tvMessage.gravity = gravity!!
            }
        }
    }

    override fun onStart() {
        super.onStart()
        window?.apply {
            // A transparent background lets the layout's own shape show; the window is full width
            // with wrapped height, and this is set again on every start.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params
            setWindowAnimations(R.style.dialog_center)
        }
    }
}

/*
 * Shows a centred, full-width message dialog with an optional title and message and cancel and
 * confirm buttons separated by a divider. Many setters are aliases that end in setTitleText,
 * setMessageText, setCancelButton or setConfirmButton, so the last call for a slot wins.
 * ActionListener callbacks are wrapped into OnValueListener with 0 for cancel and 1 for confirm.
 * Values are only stored until onCreate, on the first show, inflates DialogTipsBinding and
 * bindContent applies them, so set everything up before show().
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
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.valrevan.gps.R
import com.valrevan.gps.databinding.DialogTipsBinding
import com.valrevan.gps.listener.OnValueListener
import com.valrevan.gps.util.clickWithTrigger

class MessageDialog(context: Context) : Dialog(context) {

    /**
     * Controls the back key and taps outside the dialog together.
     */
    private var cancelable = true
    private var title: String? = null
    private var message: String? = null
    private var cancelText: String? = null
    private var confirmText: String? = null
    private var spannableMessage: SpannableString? = null
    private var cancelListener: OnValueListener<*>? = null
    private var confirmListener: OnValueListener<*>? = null
    private var binding: DialogTipsBinding? = null
    private var gravity: Int? = null

    fun setTitleText(title: String?): MessageDialog {
        this.title = title
        return this
    }

    /**
     * The only setter for gravity; without it the message keeps the layout's own alignment.
     */
    fun setGravityStart(): MessageDialog {
        this.gravity = Gravity.START
        return this
    }

    fun setMessageText(message: String?): MessageDialog {
        this.message = message
        return this
    }

    fun setSpannableMessage(spannableMessage: SpannableString): MessageDialog {
        this.spannableMessage = spannableMessage
        return this
    }

    /**
     * Because the listener defaults to null, calling this again without one drops any earlier
     * listener.
     */
    fun setCancelButton(cancel: String?, listener: OnValueListener<*>? = null): MessageDialog {
        cancelText = cancel
        cancelListener = listener
        return this
    }

    /**
     * setSingleButton calls this without a listener, so it drops a confirm listener set earlier;
     * attach the listener after it.
     */
    fun setConfirmButton(confirm: String?, listener: OnValueListener<*>? = null): MessageDialog {
        confirmText = confirm
        confirmListener = listener
        return this
    }

    fun setDismissable(canceled: Boolean): MessageDialog {
        cancelable = canceled
        return this
    }

    /** Told the dialog and the button pressed: 0 cancel, 1 confirm. */
    fun interface ActionListener {
        fun onClick(dialog: MessageDialog, which: Int)
    }

    /**
     * Read only by bindContent, and only when the confirm button is shown.
     */
    private var warning = false

    /**
     * The OnValueListener value is ignored; the ActionListener receives this dialog and the fixed
     * which, so addConfirmAction passes 1.
     */
    private fun ActionListener.asValueListener(which: Int) = OnValueListener<Any> { onClick(this@MessageDialog, which) }

    /**
     * For a String argument this overload is chosen over Dialog.setTitle(CharSequence) and fills
     * tvTitle, since FEATURE_NO_TITLE removes the window title.
     */
    fun setTitle(title: String?): MessageDialog = setTitleText(title)

    fun setMessage(message: String?): MessageDialog = setMessageText(message)

    fun setContent(message: String?): MessageDialog = setMessageText(message)

    /** A message dialog's one button, with this word (the help dialogs close with it). */
    fun showMessage(message: String?): MessageDialog = setSingleButton(message)

    /**
     * Only stores the message; it does not show the dialog.
     */
    fun showAlert(message: String?): MessageDialog = setMessageText(message)

    fun addCancelAction(text: String?, listener: ActionListener?): MessageDialog =
        setCancelButton(text, listener?.asValueListener(0))

    fun addConfirmAction(text: String?, listener: ActionListener?): MessageDialog =
        setConfirmButton(text, listener?.asValueListener(1))

    fun setNegative(text: String?, listener: ActionListener? = null): MessageDialog = addCancelAction(text, listener)

    fun setNegativeButton(text: String?, listener: ActionListener? = null): MessageDialog = addCancelAction(text, listener)

    fun setPositive(text: String?, listener: ActionListener? = null): MessageDialog = addConfirmAction(text, listener)

    fun setPositiveButton(text: String?, listener: ActionListener? = null): MessageDialog = addConfirmAction(text, listener)

    /** Only the confirm button, with this text. */
    fun setSingleButton(text: String?): MessageDialog = setConfirmButton(text).setCancelVisibility(false)

    /**
     * Only false has an effect: it clears cancelText so bindContent hides the button, while true
     * leaves whatever text was set before.
     */
    fun setCancelVisibility(visible: Boolean): MessageDialog {
        if (!visible) cancelText = null
        return this
    }

    /** A warning dialog draws its confirm button red. */
    fun setWarning(warning: Boolean): MessageDialog {
        this.warning = warning
        return this
    }

    /**
     * Returns this same instance; there is no separate builder object.
     */
    fun builder(): MessageDialog = this

    fun title(title: String?): MessageDialog = setTitleText(title)

    /**
     * A null title counts as empty in bindContent, which then hides tvTitle.
     */
    fun hideTitle(): MessageDialog = setTitleText(null)

    fun message(message: String?): MessageDialog = setMessageText(message)

    fun cancelable(cancelable: Boolean): MessageDialog = setDismissable(cancelable)

    fun positiveButton(text: String?, listener: ActionListener? = null): MessageDialog = addConfirmAction(text, listener)

    fun negativeButton(text: String?, listener: ActionListener? = null): MessageDialog = addCancelAction(text, listener)

    fun positive(text: String?, listener: ActionListener? = null): MessageDialog = addConfirmAction(text, listener)

    fun negative(text: String?, listener: ActionListener? = null): MessageDialog = addCancelAction(text, listener)

    /**
     * Stays null until positiveColor or setConfirmColor is called, and then replaces the confirm
     * button's text colour.
     */
    private var confirmColor: Int? = null

    /** The confirm button's text colour. */
    fun positiveColor(color: Int): MessageDialog {
        confirmColor = color
        return this
    }

    fun setConfirmColor(color: Int): MessageDialog = positiveColor(color)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogTipsBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        bindContent()
    }

    fun bindContent() {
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
            // viewLine2 sits between the two buttons and is hidden when either one is missing, so
            // setSingleButton leaves tvConfirm alone with no divider.
            if (TextUtils.isEmpty(cancelText)) {
                tvCancel.visibility = View.GONE
                viewLine2.visibility = View.GONE
            } else {
                tvCancel.text = cancelText
            }
            if (TextUtils.isEmpty(confirmText)) {
                tvConfirm.visibility = View.GONE
                viewLine2.visibility = View.GONE
            } else {
                tvConfirm.text = confirmText
                // The colour is applied after the red, so
                // setWarning(true).positiveColor(Color.BLUE) ends with blue text.
                if (warning) tvConfirm.setTextColor(Color.RED)
                confirmColor?.let { tvConfirm.setTextColor(it) }
            }
            if (TextUtils.isEmpty(title)) {
                tvTitle.visibility = View.GONE
            } else {
                // The title is parsed as HTML, so markup such as <b> is rendered.
                tvTitle.text = Html.fromHtml(title)
            }
            // A spannable message takes priority over plain text and gets LinkMovementMethod so
            // that its ClickableSpans respond to taps.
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

    /**
     * On every show the window gets a transparent background so only the layout's drawn shape
     * shows, plus full width, wrapped height and the dialog_center animations.
     */
    override fun onStart() {
        super.onStart()
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params
            setWindowAnimations(R.style.dialog_center)
        }
    }
}

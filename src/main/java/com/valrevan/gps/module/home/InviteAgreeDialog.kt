/*
 * Shows a plain Dialog that asks the user to accept an invitation from name. onCreate inflates the
 * binding and calls setupViews, which fills the title and wires the cancel and confirm buttons.
 * onStart makes the window transparent, full width and as high as its content. onCancel and
 * onConfirm return this, so callers can chain them before show(). Each button dismisses first and
 * then notifies its listener.
 */
package com.valrevan.gps.module.home

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.databinding.DialogInviteAgreeBinding
import com.valrevan.gps.listener.OnValueListener

class InviteAgreeDialog(context: Context, val name: String) : Dialog(context) {
    private lateinit var viewBinding: DialogInviteAgreeBinding

    /**
     * This is never changed in this class, so back and outside touch always close the dialog
     * without calling cancelListener.
     */
    private var cancelable: Boolean = true
    private var cancelListener: OnValueListener<String>? = null
    private var confirmListener: OnValueListener<String>? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requestWindowFeature has to run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        viewBinding = DialogInviteAgreeBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setupViews()
    }

    public override fun onStart() {
        super.onStart()

        window?.let {
            // The transparent background lets the layout's own shape show instead of the default
            // dialog frame.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val paramsX = it.attributes
            paramsX.width = WindowManager.LayoutParams.MATCH_PARENT
            paramsX.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = paramsX

            var animationId = 2131952005

            it.setWindowAnimations(animationId)
        }
    }

    private fun setupViews() {
        setCanceledOnTouchOutside(cancelable)
        setCancelable(cancelable)

        // name fills the placeholder in the title format string.
        viewBinding.tvTitle.text = StringUtils.getString(R.string.dialog_invite_friend_title, name)

        viewBinding.ivCancel.setOnClickListener { view ->
            onCancelClick(view)
        }
        viewBinding.btnConfirm.setOnClickListener { view ->
            onConfirmClick(view)
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
        // Listeners are optional; with none set, the button only dismisses.
        cancelListener?.onValue(null)
    }

    private fun onConfirmClick(view: View) {
        dismiss()
        confirmListener?.onValue(null)
    }

    fun onCancel(listener: OnValueListener<String>?): InviteAgreeDialog {
        this.cancelListener = listener
        return this
    }

    fun onConfirm(listener: OnValueListener<String>?): InviteAgreeDialog {
        this.confirmListener = listener
        return this
    }
}

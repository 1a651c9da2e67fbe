/*
 * Shows the title, hint and starting text that create stores in the arguments. Confirm passes the
 * trimmed field text to the listener and closes; cancel only closes. onViewReady puts the window
 * at the bottom with the DialogAnimFromBottom style.
 */
package com.valrevan.gps.module.pet

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogNickEditBinding
import com.valrevan.gps.util.clickWithTrigger

/**
 * Bottom sheet with one text field (a pet's name or breed): confirm hands the text to the listener, which saves it.
 */
class PetInputDialog : BaseDialogFragment<DialogNickEditBinding>() {

    companion object factory {
        /** The listener is a field only, so a recreated dialog reports to nobody. */
        @JvmStatic
        fun create(title: String?, text: String?, hint: String?, listener: (String?) -> Unit) = PetInputDialog().apply {
            this.listener = listener
            arguments = Bundle().apply {
                putString("parameter_key0", title)
                putString("parameter_key1", text)
                putString("parameter_key2", hint)
            }
        }
    }

    private var listener: ((String?) -> Unit)? = null

    override fun onViewReady() {
        dialog?.window?.let {
            it.attributes = it.attributes.apply { gravity = Gravity.BOTTOM }
            it.setWindowAnimations(R.style.DialogAnimFromBottom)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.run {
            arguments?.getString("parameter_key0")?.let { tvTitle.text = it }
            edtInput.hint = arguments?.getString("parameter_key2")
            // A missing text argument becomes "", so setSelection below always gets a valid
            // length.
            val text = arguments?.getString("parameter_key1").orEmpty()
            edtInput.setText(text)
            // Puts the cursor after the last character; the text "Max" gives position 3.
            edtInput.setSelection(text.length)
            tvCancel.clickWithTrigger { dismissAllowingStateLoss() }
            tvConfirm.clickWithTrigger {
                // Because of the trim, input of only spaces reaches the listener as "". The
                // listener's type allows null, but this call always passes a string.
                listener?.invoke(edtInput.text.toString().trim())
                dismissAllowingStateLoss()
            }
        }
    }
}

/*
 * Dialog anchored to the bottom of the screen for adding or editing a contact's name and number.
 * newInstance puts the initial values into the arguments and keeps the callback in a field.
 * onCreate reads the arguments back, and onViewCreated wires the buttons and field watchers before
 * filling the views. Confirm dismisses the dialog and hands the listener a Pair of number then
 * name. Close and cancel only dismiss, without calling the listener.
 */
package com.valrevan.gps.module.command

import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogBookBinding
import com.valrevan.gps.listener.OnValueListener
import kotlin.jvm.JvmStatic

class ContactEditDialog : BaseDialogFragment<DialogBookBinding>() {

    private var name: String? = null
    private var number: String? = null
    private var title: String? = null

    /**
     * Held only in memory and not in the arguments, so it is null after the fragment is recreated.
     */
    private var listener: OnValueListener<Pair<String, String>>? = null

    private fun bindListeners() {
        val binding = viewBinding
        binding.ivClose.setOnClickListener { onCloseClicked(it) }
        binding.tvCancel.setOnClickListener { onCancelClicked(it) }
        binding.tvConfirm.setOnClickListener { onConfirmClicked(it) }
        binding.edtName.addTextChangedListener(NameFieldWatcher(binding))
        binding.edtNumber.addTextChangedListener(NumberFieldWatcher(binding))
    }

    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onCancelClicked(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * The pair puts the number first and the name second, and callers must read it in that order.
     */
    private fun onConfirmClicked(view: View) {
        dismissAllowingStateLoss()
        listener?.onValue(Pair(viewBinding.edtNumber.text.toString(), viewBinding.edtName.text.toString()))
    }

    /**
     * The watchers are bound before this runs, so setText below already updates the confirm
     * button. The final isEnabled line covers the case where neither value was set and no watcher
     * fired.
     */
    private fun populateViews() {
        val binding = viewBinding
        // Without an explicit title, the heading depends on the initial values. If both are null
        // or empty the dialog is adding a contact, otherwise editing one. The confirm label below
        // follows the same rule.
        if (title.isNullOrEmpty()) {
            binding.tvTitle.text = StringUtils.getString(
                if (name.isNullOrEmpty() && number.isNullOrEmpty()) R.string.dialog_book_title else R.string.dialog_book_title_edit
            )
        } else {
            binding.tvTitle.text = title
        }
        if (name.isNullOrEmpty() && number.isNullOrEmpty()) {
            binding.tvConfirm.text = StringUtils.getString(R.string.add)
        } else {
            binding.tvConfirm.text = StringUtils.getString(R.string.edit)
        }
        name?.let { binding.edtName.setText(it) }
        number?.let { binding.edtNumber.setText(it) }
        binding.tvConfirm.isEnabled =
            !TextUtils.isEmpty(binding.edtName.text) && !TextUtils.isEmpty(binding.edtNumber.text)
    }

    override fun onViewReady() {
        // Anchors the window to the bottom at full width. The modified attributes must be assigned
        // back for the window to apply them.
        dialog?.window?.run {
            val attributes = attributes
            attributes.gravity = Gravity.BOTTOM
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            this.attributes = attributes
            setWindowAnimations(R.style.SlideLeftRightAnimation)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance has no listener to report to, so it closes instead of taking input.
        if (savedInstanceState != null && listener == null) {
            dismissAllowingStateLoss()
        }
        // These keys must match the ones written in newInstance.
        arguments?.let {
            name = it.getString("parameter_key0")
            number = it.getString("parameter_key1")
            title = it.getString("parameter_key2")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        populateViews()
    }

    companion object {

        @JvmStatic
        fun newInstance(
            name: String? = null,
            number: String? = null,
            title: String = StringUtils.getString(R.string.add_contact),
            listener: OnValueListener<Pair<String, String>>? = null,
        ): ContactEditDialog {
            val dialog = ContactEditDialog()
            dialog.listener = listener
            val args = Bundle()
            args.putString("parameter_key0", name)
            args.putString("parameter_key1", number)
            args.putString("parameter_key2", title)
            dialog.arguments = args
            return dialog
        }
    }
}

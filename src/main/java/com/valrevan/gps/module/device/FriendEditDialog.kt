/*
 * Shows a bottom-anchored, full-width dialog that edits a name and submits it as a rename for a
 * given user id. newInstance packs the name and id into the arguments bundle, onCreate reads them
 * back, and initView fills the text field and wires the buttons. Pressing OK saves the entered
 * text in submittedName and asks the view model to rename. The observer on bindResult3 then either
 * passes submittedName to the listener and closes the dialog, or shows the error message as a
 * toast.
 */
package com.valrevan.gps.module.device

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.databinding.DialogFriendEditBinding
import com.valrevan.gps.util.AppHelper

class FriendEditDialog : BaseDialogFragment<DialogFriendEditBinding>() {
    private var initialName = ""
    private var userId: String? = null

    private val viewModel by viewModels<AppViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null name becomes an empty string, so the text field always gets a non-null initial
        // value.
        arguments?.let { bundle ->
            initialName = bundle.getString("parameter_key0") ?: ""
            // A missing or null key leaves userId null, as does a missing arguments bundle.
            userId = bundle.getString("parameter_key1")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.initView()
        observeSaveResult()
    }

    override fun onViewReady() {
        dialog?.window?.let { window ->
            val definedWindowLayoutParams = window.attributes.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            window.attributes = definedWindowLayoutParams
            window.setWindowAnimations(R.style.AnimUp)
        }
    }

    private fun DialogFriendEditBinding.initView() {
        ivCancel.setOnClickListener { onCancelClick(it) }
        btOk.setOnClickListener { onOkClick(this, it) }
        edtName.setText(initialName)
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onOkClick(binding: DialogFriendEditBinding, view: View) {
        submitName(binding.edtName.text.toString())
    }

    private fun observeSaveResult() {
        // The fragment itself is the lifecycle owner, so results are delivered only while the
        // fragment is at least started.
        viewModel.bindResult3.observe(this, { result ->
            hideProgress2()
            if (result.isSuccess) {
                // submittedName was set before the request was sent, so the listener gets the text
                // that was submitted, even if the field changed afterwards.
                dialogListener?.invoke(this, submittedName)
                dismissAllowingStateLoss()
            } else
                result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
        })
    }

    fun submitName(newName: String) {
        // With a null userId, OK does nothing: no progress is shown, no request is sent, and the
        // dialog stays open.
        userId?.let {
            showProgress()
            submittedName = newName
            viewModel.renameUser(newName, it)
        }
    }

    /**
     * newInstance sets the listener only in this field, not in the arguments bundle.
     */
    private var dialogListener: ((FriendEditDialog, String) -> Unit)? = null
    private var submittedName = ""

    companion object Factory {
        @JvmStatic
        fun newInstance(
            name: String?,
            userId: String?,
            listener: ((FriendEditDialog, String) -> Unit)? = null
        ): FriendEditDialog = FriendEditDialog().apply {
            dialogListener = listener
            arguments = Bundle().apply {
                putString("parameter_key0", name)
                putString("parameter_key1", userId)
            }
        }
    }
}

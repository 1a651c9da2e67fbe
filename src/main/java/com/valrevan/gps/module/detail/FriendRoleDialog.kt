/*
 * A dialog anchored to the bottom of the screen that sets a device's role in a circle to either
 * admin or member. newInstance puts the circle id, device id and current role into the arguments,
 * and onCreate reads them back. The radio group keeps `role` in step with the checked button.
 * Confirm sends roleSetting through the view model. The observer on operationResult reports the
 * chosen role to the listener and closes the dialog only on success; on failure the dialog stays
 * open.
 */
package com.valrevan.gps.module.detail

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogFriendRoleBinding
import com.valrevan.gps.listener.OnValueListener
import com.valrevan.gps.util.AppHelper

/**
 * 成员角色设置弹窗
 */
class FriendRoleDialog : BaseDialogFragment<DialogFriendRoleBinding>() {

    /**
     * Scoped to this dialog, so the operationResult observed in observeResult only carries
     * responses to this dialog's own requests.
     */
    private val viewModel: AppViewModel by viewModels()

    private var circleId: String? = null
    private var deviceId: String? = null
    /**
     * 2 means admin and any other value means member; it stays 1 when no arguments exist.
     */
    private var role = 1
    private var listener: OnValueListener<Int>? = null

    override fun onViewReady() {
        // The dialog can be null here, so the window settings are skipped in that case.
        dialog?.window?.let { window ->
            val params = window.attributes
            params.gravity = Gravity.BOTTOM
            window.attributes = params
            window.setWindowAnimations(R.style.DialogSlideAnim)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            circleId = it.getString("parameter_key0")
            deviceId = it.getString("parameter_key1")
            // getInt returns 0 for a missing key, and initRoleRadio treats 0 as member.
            role = it.getInt("parameter_key2")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRoleRadio()
        bindListeners()
        observeResult()
    }

    private fun initRoleRadio() {
        // For example, role 2 checks rbAdmin while 1 or 0 checks rbMember. This runs before the
        // listener is attached, so the initial check does not call onRoleChecked.
        viewBinding.rgRole.check(if (2 == role) viewBinding.rbAdmin.id else viewBinding.rbMember.id)
        viewBinding.rgRole.setOnCheckedChangeListener { _, checkedId ->
            onRoleChecked(viewBinding, checkedId)
        }
    }

    private fun onRoleChecked(binding: DialogFriendRoleBinding, checkedId: Int) {
        // Any checked id other than rbAdmin's yields 1.
        role = if (checkedId == binding.rbAdmin.id) 2 else 1
    }

    private fun bindListeners() {
        viewBinding.btnCancel.setOnClickListener { onCancelClick(it) }
        viewBinding.btnConfirm.setOnClickListener { onConfirmClick(it) }
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(view: View) {
        showProgress()
        // Null ids are sent as empty strings rather than blocking the request.
        val cId = circleId ?: ""
        val dId = deviceId ?: ""
        // A circle member is a phone, scene type 1.
        viewModel.roleSetting(cId, dId, role, 1)
    }

    private fun observeResult() {
        viewModel.operationResult.observe(viewLifecycleOwner) { result ->
            hideProgress2()
            result.onSuccess {
                AppHelper.showToast(StringUtils.getString(R.string.success_operate))
                listener?.onValue(role)
                dismissAllowingStateLoss()
            }.onFailure { throwable ->
                throwable.message?.let { AppHelper.showToast(it) }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            circleId: String?,
            deviceId: String?,
            role: Int,
            listener: OnValueListener<Int>?
        ): FriendRoleDialog {
            val fragment = FriendRoleDialog()
            // The listener is kept only in this field, not in the arguments bundle.
            fragment.listener = listener
            val bundle = Bundle()
            bundle.putString("parameter_key0", circleId)
            bundle.putString("parameter_key1", deviceId)
            bundle.putInt("parameter_key2", role)
            fragment.arguments = bundle
            return fragment
        }
    }
}

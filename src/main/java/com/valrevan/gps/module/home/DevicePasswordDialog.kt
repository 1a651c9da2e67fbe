/*
 * Bottom-sheet dialog that asks the user to replace an initial device password with a new one. A
 * confirm tap checks the two entered fields locally, then passes MD5 hashes of the initial and new
 * passwords to AppViewModel.changePassword. The result comes back through bindResult3, which
 * observeResult watches: success notifies the callback and closes the dialog, and failure shows
 * the error and leaves it open. onViewCreated binds the listeners and the observer before it
 * builds the description text.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogDevicePswBinding
import com.valrevan.gps.listener.OnValueListener
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.PasswordValidator

class DevicePasswordDialog : BaseDialogFragment<DialogDevicePswBinding>() {
    private val viewModel: AppViewModel by viewModels()
    /**
     * Receives onValue(null) after a successful change. It is held as a plain field set by
     * newInstance, not stored in the arguments bundle.
     */
    private var callBack: OnValueListener<String>? = null

    companion object {
        @JvmStatic
        fun newInstance(callBack: OnValueListener<String>?): DevicePasswordDialog {
            return DevicePasswordDialog().apply {
                this.callBack = callBack
                arguments = Bundle().apply {
                }
            }
        }
    }

    override fun onViewReady() {
        // Docks the window at the bottom at full width with a slide-in animation. Nothing happens
        // if the dialog or its window is null.
        dialog?.window?.let { w ->
            w.attributes = w.attributes.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
            }
            w.setWindowAnimations(R.style.DialogBottomAnimation)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        observeResult()
        setupDescription()
    }

    private fun bindListeners() {
        viewBinding.ivCancel.setOnClickListener { v ->
            onCancelClick(v)
        }
        viewBinding.btnSetting.setOnClickListener { v ->
            onConfirmClick(viewBinding, v)
        }
    }

    private fun onCancelClick(view: View) {
        AnalyticsEvents.instance.trackInitialPasswordPromptAction("cancel")
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(binding: DialogDevicePswBinding, view: View) {
        AnalyticsEvents.instance.trackInitialPasswordPromptAction("click_create")
        // The initial password is the last six characters of a 15-character value
        var psw = ""
        // If the value is empty or not exactly 15 characters long, psw stays empty. For a
        // 15-character value, substring(9, 15) takes indices 9 through 14.
        if (!TextUtils.isEmpty(AccountManager.getMaskedUserName(false)) && AccountManager.getMaskedUserName(false).length == 15) {
            psw = AccountManager.getMaskedUserName(false).substring(9, 15)
        }

        val newPsw = binding.viewNewPsw.edtText
        val confirmPsw = binding.viewConfirmPsw.edtText

        // The checks run in a fixed order and stop at the first failure: empty new field, empty
        // confirm field, mismatch, reuse of the initial password, then format through
        // PasswordValidator.
        if (TextUtils.isEmpty(newPsw)) {
            AppHelper.showIconToast(
                mActivity,
                StringUtils.getString(R.string.input_new_psw),
                R.drawable.ic_toast_fail
            )
            return
        } else if (TextUtils.isEmpty(confirmPsw)) {
            AppHelper.showIconToast(
                mActivity,
                StringUtils.getString(R.string.input_confirm_psw),
                R.drawable.ic_toast_fail
            )
            return
        } else if (!TextUtils.equals(newPsw,confirmPsw)) {
            AppHelper.showIconToast(
                mActivity,
                StringUtils.getString(R.string.psw_inconsistent),
                R.drawable.ic_toast_warning
            )
            // Only the mismatch case clears both fields, so the user re-enters the new password
            // from scratch.
            binding.viewNewPsw.edtText = ""
            binding.viewConfirmPsw.edtText = ""
            return
        } else if (psw == newPsw) {
            AppHelper.showIconToast(
                mActivity,
                StringUtils.getString(R.string.cannot_initial),
                R.drawable.ic_toast_warning
            )
            return
        } else if (!PasswordValidator.isValidPassword(newPsw)) {
            AppHelper.showIconToast(
                mActivity,
                StringUtils.getString(R.string.format_error),
                R.drawable.ic_toast_warning
            )
            return
        }

        // Progress stays visible until bindResult3 emits. Both passwords are sent as MD5 hex
        // digests, never as plain text.
        showProgress()
        viewModel.changePassword(
            EncryptUtils.encryptMD5ToString(psw),
            EncryptUtils.encryptMD5ToString(newPsw)
        )


    }

    private fun observeResult() {
        viewModel.bindResult3.observe(this) { result ->
            hideProgress2()
            // On failure the dialog stays open, and a toast appears only if the exception carries
            // a message.
            if (result.isSuccess) {
                AnalyticsEvents.instance.trackPasswordCreateResult("success")
                AppHelper.showIconToast(
                    mActivity,
                    StringUtils.getString(R.string.setting_succeeded),
                    R.drawable.ic_toast_success
                )
                callBack?.onValue(null)
                dismissAllowingStateLoss()
            } else {
                AnalyticsEvents.instance.trackPasswordCreateResult("fail")
                result.exceptionOrNull()?.message?.let {
                    AppHelper.showIconToast(
                        mActivity,
                        it,
                        R.drawable.ic_toast_warning
                    )
                }

            }

        }
    }

    private fun setupDescription() {
        // Builds two paragraphs separated by a blank line. setForegroundColor applies only to the
        // last appended span, the release text. The "view" prompt event is logged each time this
        // runs.
        SpanUtils.with(viewBinding.tvDesc).append(StringUtils.getString(R.string.password_install_failed))
            .append(
                "\n\n"
            )
            .append(StringUtils.getString(R.string.release_it_again))
            .setForegroundColor(ColorUtils.getColor(R.color.main_color))
            .create()
        AnalyticsEvents.instance.trackInitialPasswordPromptAction("view")
    }
}

/*
 * Confirms unbinding a device whose contact and IMEI arrive through the argument Bundle. The
 * companion builds it and puts the listener in a field, and initViews reads the arguments back,
 * logs analytics when a machine type is present and hides the captcha row for plain customers.
 * Clicks check the input and call LoginViewModel, and observeViewModel shows its two results as
 * toasts. After a successful unbind the listener gets 0 and the dialog closes.
 */
package com.valrevan.gps.module.more

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogUnbindDeviceBinding
import com.valrevan.gps.listener.OnProgressListener
import com.valrevan.gps.module.login.LoginViewModel
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.LocaleHelper

class UnbindDeviceDialog : BaseDialogFragment<DialogUnbindDeviceBinding>(), View.OnClickListener {

    /**
     * Set only by createInstance and told 0 after a successful unbind so the caller can react.
     */
    private var listener: OnProgressListener? = null
    private val viewModel by viewModels<LoginViewModel>()
    /**
     * Contact from argument parameter_key0, shown under the account_mail title when the locale is
     * not Chinese.
     */
    private var phone: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeViewModel()
    }

    private fun observeViewModel() {
        // Result of sending a code: a fixed success toast, or the failure message only when the
        // exception has one.
        viewModel.msgCodeLiveData.observe(this) { result ->
            result.onSuccess { ToastUtils.showShort(StringUtils.getString(R.string.send_success)) }
                .onFailure { it.message?.let { message -> ToastUtils.showShort(message) } }
        }

        // Progress is hidden for every outcome. A failure shows its message centred and keeps the
        // dialog open for another try.
        viewModel.accountResult.observe(this) {
            hideProgress2()
            if (it.isSuccess) {
                AppHelper.showToast(StringUtils.getString(R.string.unbind_success))
                listener?.onProgress(0)
                dismissAllowingStateLoss()
            } else {
                it.exceptionOrNull()?.message?.let { it1 -> ToastUtils.make().setDurationIsLong(false).setGravity(Gravity.CENTER, 0, 0).show(it1) }
            }
        }

    }

    override fun onViewReady() {
        dialog?.window?.setWindowAnimations(R.style.down_notice_bottom)
    }

    override fun onClick(v: View?): Unit = with(viewBinding) {
        val id = v?.id
        if (id == tvCancel.id) {
            dismissAllowingStateLoss()
        } else if (id == tvConfirm.id) {
            // Checks stop at the first problem: empty contact, then empty IMEI. Plain customers
            // skip the captcha check, and everyone else must fill edtCaptcha.
            val imei = tvImei.text.toString()
            val captcha = edtCaptcha.text.toString()
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShort(StringUtils.getString(if (LocaleHelper.isNotChinese()) R.string.please_enter_your_phone_number else R.string.enter_your_phone_number))
            } else if (TextUtils.isEmpty(imei)) {
                ToastUtils.showShort(StringUtils.getString(R.string.enter_imei))
            } else if (AccountManager.isPlainCustomer) {
                // customer accounts unbind without a captcha
                phone?.let {
                    showProgress()
                    viewModel.requestVerificationCode(it, imei, null)
                }
            } else if (TextUtils.isEmpty(captcha)) {
                ToastUtils.showShort(StringUtils.getString(R.string.please_enter_captcha))
            } else {
                phone?.let {
                    viewModel.requestVerificationCode(
                        it, imei, captcha
                    )
                }
            }
        } else if (id == tvCaptcha.id) {
            // The code goes to the contact shown in tvLinkPhone, through sendToRecipient outside
            // Chinese locales and sendPhoneFunction otherwise. Nothing happens when that text is
            // empty.
            val s = tvLinkPhone.text.toString()
            if (s.isNotEmpty()) {
                if (LocaleHelper.isNotChinese()) {
                    viewModel.sendToRecipient(s, 2)
                } else {
                    viewModel.sendPhoneFunction(s, 2)
                }
                // The countdown of 60 starts as soon as the request is sent, without waiting for
                // msgCodeLiveData.
                tvCaptcha.startCountDown(60)
            }
        }
    }

    private fun initViews() {
        // Analytics runs only when parameter_key2 was stored, because getInt would give 0 for a
        // missing key. newInstance always stores one, while newInstanceNoType stores none and so
        // logs no view.
        arguments?.let {
            if (it.containsKey("parameter_key2")) it
            else null
        }?.let {
            val machineType = it.getInt("parameter_key2")
            AnalyticsEvents.trackDeviceUnbindDialogView(this, machineType)
        }

        viewBinding.tvCancel.setOnClickListener(this)
        viewBinding.tvConfirm.setOnClickListener(this)
        viewBinding.tvCaptcha.setOnClickListener(this)
        viewBinding.tvCaptcha.setPrefixAndSuffix("", "s")

        arguments?.let {
            try {
                phone = it.getString("parameter_key0")
                val imei = it.getString("parameter_key1")
                viewBinding.tvImei.text = imei
                viewBinding.tvLinkPhone.text = phone
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Matches the confirm path, which asks plain customers for no captcha.
        if (AccountManager.isPlainCustomer) {
            viewBinding.tvHint.visibility = View.GONE
            viewBinding.llCode.visibility = View.GONE
            viewBinding.tvCode.visibility = View.GONE
        } else {
            viewBinding.tvHint.visibility = View.VISIBLE
            viewBinding.llCode.visibility = View.VISIBLE
            viewBinding.tvCode.visibility = View.VISIBLE
        }
        viewBinding.tvPhoneTitle.text = StringUtils.getString(if (LocaleHelper.isNotChinese()) R.string.account_mail else R.string.link_contact_num)
    }

    companion object {

        @JvmStatic
        fun newInstance(
            phone: String?,
            imei: String?,
            machineType: Int?,
            listener: OnProgressListener?
        ): UnbindDeviceDialog {
            // A null type becomes Int.MIN_VALUE so the event still fires: newInstance(p, i, null,
            // l) logs Int.MIN_VALUE.
            return createInstance(phone, imei, machineType ?: Int.MIN_VALUE, listener)
        }

        @JvmStatic
        fun newInstanceNoType(
            phone: String?, imei: String?, onConfirmClick: OnProgressListener?
        ): UnbindDeviceDialog {
            return createInstance(phone, imei, null, onConfirmClick)
        }

        fun createInstance(
            phone: String?,
            imei: String?,
            machineType: Int?,
            listener: OnProgressListener?
        ) = UnbindDeviceDialog().apply {
            this.listener = listener
            arguments = Bundle().apply {
                putString("parameter_key0", phone)
                putString("parameter_key1", imei)
                machineType?.let { putInt("parameter_key2", it) }
            }
        }
    }
}

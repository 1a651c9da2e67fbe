/*
 * A dialog that cannot be dismissed by back or outside touch shows a captcha image fetched through
 * LoginViewModel and returns the typed code with its captcha key to a listener. Once the view
 * exists, click handlers are wired and the dialog starts observing captchaResult. Each result
 * either decodes a base64 image into ivCode and records its key, or toasts the error message.
 * Tapping the image fetches a new captcha, and confirm dismisses the dialog before handing both
 * values to the listener.
 */
package com.valrevan.gps.module.login

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogSecurityCodeBinding
import com.valrevan.gps.listener.OnValueListener
import com.valrevan.gps.util.AppHelper

class SecurityCodeDialog : BaseDialogFragment<DialogSecurityCodeBinding>(),
    View.OnClickListener {
    private val viewModel: LoginViewModel by viewModels()

    private var listener: OnValueListener<Map<String, String>>? = null

    /**
     * Key of the latest captcha whose result carried data; it stays null until then, and confirm
     * sends an empty string in its place.
     */
    private var captchaKey: String? = null

    companion object {
        @JvmStatic
        fun newInstance(listener: OnValueListener<Map<String, String>>?): SecurityCodeDialog {
            val args = Bundle()
            val fragment = SecurityCodeDialog()
            fragment.listener = listener
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.tvCancel.setOnClickListener(this)
        viewBinding.tvConfirm.setOnClickListener(this)
        viewBinding.ivCode.setOnClickListener(this)

        observeCaptcha()
    }

    override fun onViewReady() {
        super.onViewReady()
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog?.window?.let { w ->
            val params = w.attributes
            params.gravity = Gravity.NO_GRAVITY
            // Width is the screen width minus 68dp, e.g. a 1080px screen at density 3 gives 1080 -
            // 204 = 876px.
            params.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(68f))
            w.setAttributes(params)
            w.setWindowAnimations(R.style.DialogWindowAnim)
        }
    }

    private fun observeCaptcha() {
        viewModel.fetchCaptcha()
        viewModel.captchaResult.observe(viewLifecycleOwner) { result ->
            val captchaImageBean = result.getOrNull()
            if (captchaImageBean != null) {
                captchaKey = captchaImageBean.captchaKey
                val bitmap = AppHelper.decodeBase64Bitmap(captchaImageBean.image)
                if (bitmap != null) {
                    viewBinding.ivCode.setImageBitmap(bitmap)
                    // Returning skips the toast; a result whose image fails to decode has no
                    // exception, so nothing is shown, yet captchaKey already holds the new key.
                    return@observe
                }
            }
            result.exceptionOrNull()?.message?.let {
                AppHelper.showIconToast(context, it, R.drawable.ic_toast_error)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.tvCancel.id -> {
                dismissAllowingStateLoss()
            }
            viewBinding.tvConfirm.id -> {
                dismissAllowingStateLoss()
                // The typed code is trimmed, so " ab12 " is sent as "ab12".
                listener?.onValue(hashMapOf("captchaKey" to (captchaKey ?: ""),"captcha" to viewBinding.edtCode.text.toString().trim()))
            }
            viewBinding.ivCode.id -> {
                // The observer registered in observeCaptcha replaces both the image and captchaKey
                // when the new result arrives.
                viewModel.fetchCaptcha()
            }
        }
    }
}

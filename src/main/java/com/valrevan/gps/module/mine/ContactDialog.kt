/*
 * Shows a bottom-anchored contact sheet with an email line and, in Chinese locales only, a phone
 * line. Tapping the email copies the address and closes the sheet. Tapping the phone asks for the
 * call permission and dials once it is granted. Window placement is set in onViewReady, and
 * onViewCreated fills in the text before wiring up the clicks.
 */
package com.valrevan.gps.module.mine

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogCooperateBinding
import com.valrevan.gps.listener.PermissionCallback
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.LocaleHelper
import com.valrevan.gps.util.clickWithTrigger

/**
 * 联系我们弹窗
 */
class ContactDialog : BaseDialogFragment<DialogCooperateBinding>() {

    override fun onViewReady() {
        // 平铺到下方
        dialog?.window?.apply {
            // The attributes are read, changed and assigned back, because the window only applies
            // layout changes when an attributes object is set on it again.
            val wlp = attributes
            wlp.gravity = Gravity.BOTTOM
            attributes = wlp
            setWindowAnimations(R.style.BottomDialog)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupContactText()
        setupClickListeners()
    }

    private fun setupContactText() {
        viewBinding.apply {
            // 非中文环境不显示电话
            if (LocaleHelper.isNotChinese()) { tvContactMobile.visibility = View.GONE }
            // In SpanUtils each style call applies to the segment appended just before it, so the
            // localized label keeps the view's own color and only the address turns text_black.
            SpanUtils.with(tvContactEmail)
                .append(StringUtils.getString(R.string.contact_us_email))
                .append("service@company.example").setForegroundColor(ColorUtils.getColor(R.color.text_black))
                .create()

            SpanUtils.with(tvContactMobile)
                .append(StringUtils.getString(R.string.contact_us_mobile))
                .append("10000000000").setForegroundColor(ColorUtils.getColor(R.color.text_black))
                .create()
        }
    }

    private fun setupClickListeners() {
        viewBinding.apply {
            ivClose.setOnClickListener { dismissAllowingStateLoss() }

            tvContactEmail.clickWithTrigger {
                // Copies the same literal address that is shown above, so both places must be kept
                // in step.
                ClipboardUtils.copyText("service@company.example")
                AppHelper.showToast(StringUtils.getString(R.string.copy_success))
                dismissAllowingStateLoss()
            }

            tvContactMobile.clickWithTrigger {
                val permissions = arrayOf(
                    Manifest.permission.CALL_PHONE
                )
                // The 6 passed here is the request code that onGranted checks below; both text
                // arguments use the same open_system_setting string.
                requestPermissionsWithRationale(
                    permissions,
                    6,
                    StringUtils.getString(R.string.open_system_setting),
                    StringUtils.getString(R.string.open_system_setting),
                    object : PermissionCallback {
                        override fun onGranted(requestCode: Int, permissions: List<String>?) {
                            if (requestCode == 6) {
                                // ACTION_CALL places the call without a dialer confirmation and
                                // needs CALL_PHONE, which is why it runs only inside onGranted.
                                // Unlike the email path, the sheet stays open afterwards.
                                val intent = Intent(Intent.ACTION_CALL)
                                val data =
                                    Uri.parse(String.format("tel://%s", "10000000000"))
                                intent.data = data
                                startActivity(intent)
                            }
                        }

                        // On denial nothing happens and the sheet stays open.
                        override fun onDenied(requestCode: Int, permissions: List<String>?) {}
                    })
            }
        }
    }
}

/*
 * Shows an about screen with the app name, the version in the main blue color, and four clickable
 * rows. Three rows open web pages in WebActivity and one opens the app store. onCreate attaches
 * this activity as the click listener before filling in the views. onClick then picks the action
 * by comparing the clicked view's id with the binding's ids.
 */
package com.valrevan.gps.module.mine

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityAboutBinding
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.LocaleHelper

class AboutActivity : BaseActivity<ActivityAboutBinding>(), View.OnClickListener {

    /**
     * The title is the app name followed directly by "v" and the version name, for example the
     * name plus "v1.2.0". The foreground color applies only to the last appended span, which is
     * the version part.
     */
    private fun initView() = viewBinding.apply {
        SpanUtils.with(tvName)
            .append(StringUtils.getString(R.string.app_name))
            .append(StringUtils.format("v%s", com.blankj.utilcode.util.AppUtils.getAppVersionName()))
            .setForegroundColor(ColorUtils.getColor(R.color.blue_main))
            .create()
        // The whole group is hidden whenever LocaleHelper reports a non-Chinese locale.
        if (LocaleHelper.isNotChinese()) {
            viewGroup.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initListener()
        initView()
    }

    private fun initListener() {
        viewBinding.run {
            tvAgreement.setOnClickListener(this@AboutActivity)
            tvUpdate.setOnClickListener(this@AboutActivity)
            tvPolicy.setOnClickListener(this@AboutActivity)
            tvBackup.setOnClickListener(this@AboutActivity)
        }
    }

    override fun onClick(v: View?) {
        // v is nullable, so a null view gives a null id that matches no branch, and the click does
        // nothing.
        when (v?.id) {
            viewBinding.tvAgreement.id -> {
                WebActivity.startActivity(ConstantUrl.geAgreementUrl())
            }
            viewBinding.tvUpdate.id -> {
                AppHelper.openAppStore(this)
            }
            viewBinding.tvPolicy.id -> {
                WebActivity.startActivity(ConstantUrl.privacyUrl)
            }
            viewBinding.tvBackup.id -> {
                WebActivity.startActivity("https://beian.miit.gov.cn/#/home")
            }
        }
    }

}

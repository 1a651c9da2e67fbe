package com.valrevan.gps.module.splash

import android.os.Bundle
import com.blankj.utilcode.util.ThreadUtils
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivitySplashBinding
import com.valrevan.gps.module.login.GuideActivity
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.LocaleHelper

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //欢迎页展示1秒之后进入下一页
        ThreadUtils.runOnUiThreadDelayed({
            navigateNext()
        }, 1000)

        initSystemBar(navBarColor = 2131100111)
    }

    /**
     * 隐私协议未同意 → 弹出隐私首载弹窗；
     * 隐私协议已同意 → 调用 AppHelper.fetchOaid 后跳转引导页
     */
    fun navigateNext() {
        // When "user_agree" was never stored, the default is LocaleHelper.isNotChinese(). Overseas
        // builds therefore skip the privacy dialog on first launch.
        val userAgree = PreferenceStore.AppPreferences.getBoolean("user_agree", LocaleHelper.isNotChinese())
        if (!userAgree) {
            PrivacyPolicyDialog().show(supportFragmentManager, "DialogPrivacyAuthor")
        } else {
            AppHelper.uploadOaid(this)
            GuideActivity.start(this)
        }
    }

    /**
     * Left empty so back cannot leave the splash before the delayed navigateNext runs.
     */
    override fun onBackPressed() {

    }

    override fun swipeBackEnable(): Boolean {
        return false
    }
}

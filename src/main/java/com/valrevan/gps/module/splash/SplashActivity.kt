/*
 * Shows the splash layout for one second and then navigates once. If the user_agree preference is
 * false, it shows the privacy dialog; otherwise it calls AppHelper.uploadOaid and opens the guide
 * screen. The navigated flag is saved across recreation, so the delay does not run again once
 * navigation has happened.
 */
package com.valrevan.gps.module.splash

import android.os.Bundle
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivitySplashBinding
import com.valrevan.gps.module.login.GuideActivity
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.LocaleHelper

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    private var navigated = false
    private val navigateTask = Runnable {
        // The flag is set before navigating, so coming back to this activity after the dialog or
        // the guide screen does not post the task again.
        navigated = true
        navigateNext()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigated = savedInstanceState?.getBoolean("navigated") ?: false

        initSystemBar(navBarColor = 2131100111)
    }

    override fun onStart() {
        super.onStart()
        //欢迎页展示1秒之后进入下一页
        if (!navigated) window.decorView.postDelayed(navigateTask, 1000)
    }

    override fun onStop() {
        // Removing the pending task on stop means leaving before the second is up cancels
        // navigation. The next onStart then posts a fresh one-second delay.
        window.decorView.removeCallbacks(navigateTask)
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("navigated", navigated)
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
     * Back presses are swallowed, so the back key cannot close the splash.
     */
    override fun onBackPressed() {

    }

    override fun swipeBackEnable(): Boolean {
        return false
    }
}

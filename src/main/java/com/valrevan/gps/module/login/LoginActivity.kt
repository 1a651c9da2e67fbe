package com.valrevan.gps.module.login

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityLoginBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.listener.PermissionCallback
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.LocaleHelper
import com.valrevan.gps.util.OneKeyLogin
import com.valrevan.gps.widget.zxing.ScanActivity

/**
 * 登录页：中文环境为手机验证码登录，其他为账号密码登录；一键登录、扫码登录与协议勾选在此
 */
class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    companion object {
        /** The key the one-key login page is set up with (the carrier auth service's secret). */
        private const val AUTH_SECRET = "YOUR_ONE_KEY_AUTH_SECRET"

        /** false asks the main screen to open this screen, as start(false) does. */
        val loginFlag = MutableLiveData<Boolean>()

        /**
         * clearTask (null counts as true) closes every screen of the last session first; false
         * opens login on top of them. loginName fills the account field; the token of a bind step
         * is already stored by BindPhoneDialog.
         */
        @JvmStatic
        fun startActivity(
            context: Context? = null,
            clearTask: Boolean? = true,
            loginName: String? = null,
            token: String? = null,
        ) {
            val from: Context = context ?: ActivityUtils.getTopActivity() ?: Utils.getApp()
            val intent = Intent(from, LoginActivity::class.java)
            intent.putExtra("parameter_key0", loginName)
            if (clearTask != false) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            } else if (from !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            from.startActivity(intent)
        }

        fun start(clearTask: Boolean = true) = startActivity(null, clearTask)

        fun launch(clearTask: Boolean = true) = startActivity(null, clearTask)
    }

    private val viewModel by viewModels<LoginViewModel>()
    private var oneKeyLogin: OneKeyLogin? = null

    /**
     * A 15-character code (a device IMEI) logs in as that device: it fills the account and its
     * last six characters the password.
     */
    private val scanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val extras = result.data?.extras ?: return@registerForActivityResult
        if (extras.getInt("result_type") == 1) {
            val scanned = extras.getString("result_string")
            if (scanned != null && scanned.length == 15) {
                (currentFragment() as? LoginPswFragment)?.fillAccount(scanned, scanned.substring(9, 15))
            }
        } else if (extras.getInt("result_type") == 2) {
            AppHelper.showToast(StringUtils.getString(R.string.scan_login_not_support))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAgreement()
        val loginName = intent.getStringExtra("parameter_key0")
        if (savedInstanceState == null) {
            // Opened in place of the last session's screens (clearTask) while its token is stored: that session ends.
            if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 && AccountManager.accountToken.isNotEmpty()) viewModel.clearLoginInfo()
            // An account handed over is a password account, so the password page shows it.
            showFragment(if (LocaleHelper.isChinese() && loginName.isNullOrEmpty()) LoginPhoneFragment() else LoginPswFragment())
            loginName?.takeIf { it.isNotEmpty() }?.let { (currentFragment() as? LoginPswFragment)?.fillAccount(it, "") }
        }
        observeViewModel()
        // CodeActivity's "password login" link.
        XEventBus.observe(this, "event_psw_login") { showFragment(LoginPswFragment()) }
    }

    private fun initAgreement() {
        SpanUtils.with(viewBinding.cbAgree)
            .append(StringUtils.getString(R.string.agree))
            .append("《${StringUtils.getString(R.string.user_agreement)}》")
            .setClickSpan(ColorUtils.getColor(R.color.themeColor), false) {
                WebActivity.startActivity(ConstantUrl.geAgreementUrl())
            }
            .append("《${StringUtils.getString(R.string.privacy_policy)}》")
            .setClickSpan(ColorUtils.getColor(R.color.themeColor), false) {
                WebActivity.startActivity(ConstantUrl.privacyUrl)
            }
            .create()
    }

    private fun observeViewModel() {
        // One-key login's result; the password and code pages observe their own view models.
        viewModel.userLiveData.observe(this) { result ->
            hideProgress()
            result.getOrNull()?.let { user ->
                AccountManager.saveLoginUser(user, "phone_user_list")
                viewModel.bindPushToken()
                MainActivity.start(isNewUser = user.isNewUser == 1, circleId = user.circleId)
                finish()
            }
            result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
        }
    }

    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(viewBinding.fragmentContainer.id, fragment)
            .commitNow()
    }

    private fun currentFragment(): Fragment? =
        supportFragmentManager.findFragmentById(viewBinding.fragmentContainer.id)

    /**
     * Runs block once the agreement is ticked; unticked, the privacy dialog asks first and its
     * agree button ticks the box.
     */
    fun runAfterConfirm(block: () -> Unit) {
        if (viewBinding.cbAgree.isChecked) {
            block()
            return
        }
        PrivacyPolicyDialog.newInstance {
            viewBinding.cbAgree.isChecked = true
            block()
        }.showNow(supportFragmentManager, "PrivacyPolicyDialog")
    }

    /**
     * Opens (show) or closes the carrier's one-key login page. Its token logs in through
     * LoginViewModel.loginWithOneKey.
     */
    fun startOneKeyLogin(show: Boolean) {
        if (!show) {
            oneKeyLogin?.closeAuthPage()
            return
        }
        runAfterConfirm {
            val login = oneKeyLogin ?: OneKeyLogin(this, AUTH_SECRET).also { oneKeyLogin = it }
            login.setCallback(object : OneKeyLogin.LoginCallback {
                override fun onSuccess(token: String) {
                    showProgress()
                    viewModel.loginWithOneKey(token)
                }

                override fun onFailure(message: String) {
                    AppHelper.showToast(message)
                }
            })
            login.showAuthPage()
        }
    }

    /** Scans a device's code to log in with it (the camera permission first). */
    fun startScan() {
        requestEasyPermissions(
            arrayOf(Manifest.permission.CAMERA),
            3,
            StringUtils.getString(R.string.open_system_setting),
            "",
            object : PermissionCallback {
                override fun onGranted(requestCode: Int, permission: MutableList<String>?) {
                    scanLauncher.launch(Intent(this@LoginActivity, ScanActivity::class.java))
                }

                override fun onDenied(requestCode: Int, permission: MutableList<String>?) {
                }
            }
        )
    }

    override fun swipeBackEnable(): Boolean {
        return false
    }
}

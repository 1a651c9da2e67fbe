/*
 * Drives an account-and-password login screen: it wires the input fields, a cached-user picker and
 * other login entries, then submits credentials through LoginViewModel and reacts to the result
 * the view model publishes in userLiveData. onViewCreated sets up the listeners first, then the
 * result observer, then pre-fills the first cached user. On success, the user is saved to
 * AccountManager, and a phone-binding dialog may run first. Push-token binding then runs and the
 * main screen opens. A failure shows the error message as a toast, and both outcomes are reported
 * to AnalyticsEvents.
 */
package com.valrevan.gps.module.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.User
import com.valrevan.gps.databinding.FragmentLoginPswBinding
import com.valrevan.gps.listener.OnValueListener
import com.valrevan.gps.module.home.BindPhoneDialog
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.LocaleHelper
import com.valrevan.gps.util.booleanToVisibility
import com.valrevan.gps.widget.AccountNewView
import com.valrevan.gps.widget.PasswordNewView
import com.umeng.analytics.MobclickAgent

/**
 * 登录页面
 *
 */
class LoginPswFragment : BaseFragment<FragmentLoginPswBinding>() {
    // <editor-fold desc="Members">

    private val viewModel by viewModels<LoginViewModel>()

    // </editor-fold>

    // <editor-fold desc="Listeners">

    private fun setupListeners() {
        viewBinding.run {
            // Validation checks the account first and then the password, and the first empty field
            // shows a toast and aborts. The request only runs inside
            // LoginActivity.runAfterConfirm, so if the host activity is not a LoginActivity the
            // `as?` cast yields null and nothing is submitted.
            viewBinding.btnLogin.setOnClickListener {
                // 认证
                val account = edtAccount.edtText
                val psw = edtPsw.edtText
                if (account.isEmpty()) {
                    AppHelper.showIconToast(
                        context,
                        getString(R.string.cannot_be_empty_account),
                        R.drawable.ic_wrong
                    )
                    return@setOnClickListener
                }
                if (psw.isEmpty()) {
                    AppHelper.showIconToast(
                        context,
                        getString(R.string.cannot_be_empty_password),
                        R.drawable.ic_wrong
                    )
                    return@setOnClickListener
                } else {
                    KeyboardUtils.hideSoftInput(mActivity)
                }
                (mActivity as? LoginActivity)?.runAfterConfirm {
                    // 登录
                    showProgress()
                    // The progress shown just above is hidden again in observeLoginResult when a
                    // result arrives.
                    AnalyticsEvents.instance.trackLoginMethodAction("account_password")
                    viewModel.loginWithPassword(account, psw, cbSave.isChecked)
                }
            }
            // Both watchers apply the same rule from each side: the button is enabled at full
            // opacity only when both fields have text, and otherwise it is disabled at 0.6 alpha.
            // For example, clearing the password while the account is filled disables the button.
            edtPsw.textWatcher = object : PasswordNewView.TextChangedCallback {
                override fun afterTextChanged(e: Editable?) {
                    // 如果密码为空，登录按钮不可用
                    val enable = !TextUtils.isEmpty(e) && !TextUtils.isEmpty(edtAccount.edtText)
                    btnLogin.isEnabled = enable
                    btnLogin.alpha = if (enable) 1.0f else 0.6f
                }
            }
            edtAccount.textWatcherEvent = object : AccountNewView.TextChangedListener {
                override fun afterTextChanged(e: Editable?) {
                    // 如果账号为空，登录按钮不可用
                    val enable = !TextUtils.isEmpty(e) && !TextUtils.isEmpty(edtPsw.edtText)
                    btnLogin.isEnabled = enable
                    btnLogin.alpha = if (enable) 1.0f else 0.6f
                }
            }
            tvForgetPsw.setOnClickListener {
                startActivity(Intent(context, ForgetPswActivity::class.java))
            }
            // A null argument means the account was cleared. The password is then emptied and the
            // cache list hidden, but only if the password had text. A non-null value toggles the
            // cache list through booleanToVisibility, and only when at least one cached user
            // exists.
            edtAccount.clearEvent = {
                if (it == null) {
                    // 账号被清空时，同时清空密码并隐藏缓存列表
                    if (!TextUtils.isEmpty(edtPsw.edtText)) {
                        edtPsw.edtText = ""
                        viewUserCache.visibility = View.GONE
                    }
                } else {
                    // 有用户本地缓存时，按状态切换缓存列表
                    val userList = AccountManager.getUserList("user_list")
                    if (CollectionUtils.isNotEmpty(userList)) {
                        viewUserCache.visibility = it.booleanToVisibility()
                    }
                }
            }
            // The checkbox state is written to preferences on every toggle, not just at login
            // time.
            cbSave.setOnCheckedChangeListener { _, isChecked ->
                PreferenceStore.AppPreferences.putBoolean(
                    "preference_save_psw",
                    isChecked
                )
            }
            tvLoginOnekey.setOnClickListener {
                // Outside a Chinese locale this entry opens RegisterFragment instead of one-tap
                // login, which matches the sign-up label set in fillCachedUser.
                if (LocaleHelper.isNotChinese()) { // 非中文环境
                    ContainerActivity.start(mActivity, RegisterFragment::class.java.name)
                    return@setOnClickListener
                }
                AnalyticsEvents.instance.trackLoginMethodAction("phone_one_tap")
                (mActivity as? LoginActivity)?.startOneKeyLogin(true)
            }

            // Choosing a cached entry fills both fields from it, with null name or password
            // becoming "". Deselecting hides the account field's arrow instead.
            viewBinding.viewUserCache.setUserList(
                AccountManager.getUserList("user_list"),
                "user_list"
            ) { item, select ->
                if (select) {
                    edtAccount.edtText = item.userName ?: ""
                    edtPsw.edtText = item.password ?: ""
                } else {
                    edtAccount.setArrowVisible(false)
                }
            }
            // 添加扫码登录
            edtAccount.scanEvent = {
                (activity as? LoginActivity)?.startScan()
            }
        }
    }

    // </editor-fold>

    // <editor-fold desc="LiveData Observer">

    private fun observeLoginResult() {
        // Bound to viewLifecycleOwner, so results are delivered only while the fragment's view
        // exists.
        viewModel.userLiveData.observe(viewLifecycleOwner) { it ->
            hideProgress()
            // 1. 请求结果用户数据
            it.getOrNull()?.let { info ->
                info.checkPhoneBound {
                    AccountManager.saveLoginUser(info, "user_list")
                    if (AccountManager.isPlainCustomer) {
                        MobclickAgent.onEvent(
                            mActivity,
                            "Single_Device_Home_Login_Success"
                        )
                    }
                    viewModel.bindPushToken()
                    // 2. 进入主页
                    MainActivity.start()
                }
                // This runs right after checkPhoneBound returns. When the bind dialog is shown,
                // the success event is therefore recorded before the user finishes it. isNewUser
                // equal to 1 is reported as true, and any other value as false.
                AnalyticsEvents.instance.trackLoginSubmitResult(
                    if (LocaleHelper.isNotChinese()) "email_password" else "account_password",
                    "success",
                    if (info.isNewUser == 1) true else false
                )
            }
            // 3. 展示失败信息
            it.exceptionOrNull()?.let { t ->
                t.message?.let { message ->
                    AppHelper.showIconToast(
                        context,
                        message,
                        R.drawable.ic_information
                    )
                    // Only sent when the exception carries a message. A failure with a null
                    // message produces neither a toast nor an analytics event.
                    AnalyticsEvents.instance.trackLoginSubmitResult(
                        if (LocaleHelper.isNotChinese()) "email_password" else "account_password",
                        "fail"
                    )
                }
            }
        }
    }

    // </editor-fold>

    // <editor-fold desc="Lifecycle">

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and the observer are attached before fillCachedUser writes into the fields.
        setupListeners()
        observeLoginResult()
        fillCachedUser()
    }

    /**
     * Defers block behind BindPhoneDialog only when userType is 5 and isBoundPhone is not 1,
     * passing the user's token to the dialog. For example, userType 5 with isBoundPhone 0 shows
     * the dialog, while userType 5 with isBoundPhone 1, or any other userType, runs block at once.
     * The dialog's listener invokes block with this user, whatever Boolean it receives.
     */
    private fun User.checkPhoneBound(block: (User) -> Unit) {
        if (this.isBoundPhone != 1 && userType == 5) {
            val dialog = BindPhoneDialog.factory.newInstance(OnValueListener<Boolean> {
                block.invoke(this)
            }, this.token)
            dialog.showNow(childFragmentManager, "BindPhoneDialog")
        } else {
            block.invoke(this)
        }
    }

    // </editor-fold>

    // <editor-fold desc="Fill Account and Psw, Select User">
    fun fillAccount(account: String, psw: String) {
        // Overwrites both fields with the given values, replacing any cached user shown there.
        viewBinding.run {
            edtAccount.edtText = account
            edtPsw.edtText = psw
        }
    }

    private fun fillCachedUser() {
        viewBinding.run {
            // 展现最近用户账号
            val userList = AccountManager.getUserList("user_list")
            // The dropdown arrow appears only when the cached list is non-empty. In that case the
            // first entry (index 0) pre-fills both fields.
            edtAccount.setArrowVisible(CollectionUtils.isNotEmpty(userList))
            if (CollectionUtils.isNotEmpty(userList)) {
                edtAccount.edtText = userList[0].userName ?: ""
                edtPsw.edtText = userList[0].password ?: ""
            }

            // 非中文环境
            if (LocaleHelper.isNotChinese()) {
                // In a non-Chinese locale the one-tap label becomes the no-account prompt plus the
                // sign-up text, with only the sign-up part colored primary.
                SpanUtils.with(tvLoginOnekey)
                    .append(StringUtils.getString(R.string.no_account_go_to))
                    .append(" ")
                    .append(StringUtils.getString(R.string.sign_up))
                    .setForegroundColor(ColorUtils.getColor(R.color.primary))
                    .create()
            }
        }
    }

// </editor-fold>
}

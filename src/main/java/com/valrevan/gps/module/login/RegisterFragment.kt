/*
 * Lets a user register with an email and a password typed twice, checking the inputs locally
 * before asking the view model to create the account, or sign in with Google instead. Both paths
 * report back through the view model's single user LiveData, which this fragment observes. Each
 * request shows progress first, and the observer hides it when a result arrives. On success the
 * user is saved, and the next screen depends on whether the account is verified. The Google result
 * reaches the helper through onActivityResult when the request code matches.
 */
package com.valrevan.gps.module.login

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import com.apkfuns.logutils.LogUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.RegexUtils
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.User
import com.valrevan.gps.databinding.FragmentRegisterBinding
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.GoogleSignInHelper

/**
 * @Description: 注册
 */

class RegisterFragment : BaseFragment<FragmentRegisterBinding>(), View.OnClickListener {
    /**
     * Scoped to this fragment, so email registration and Google login both publish to the same
     * userLiveData.
     */
    private val viewModel by viewModels<LoginViewModel>()
    /**
     * Set in onViewCreated; the click and result handlers call it with ?. so nothing happens if it
     * is still null.
     */
    private var googleSignIn: GoogleSignInHelper? = null

    /**
     * The helper is created before the click listeners are bound, so the Google button always
     * finds it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initGoogleSignIn()
        bindClickListeners()
        observeUser()
    }

    private fun initGoogleSignIn() {
        googleSignIn = GoogleSignInHelper(requireActivity(), object : GoogleSignInHelper.SignInListener {
            override fun onSignInSuccess(account: GoogleSignInAccount) {
                LogUtils.d("idToken:${account}.idToken")
               showProgress()
               // Only a non-null id token is sent, and the login result arrives in the same
               // observer as registration.
               account.idToken?.let { viewModel.loginWithGoogle(it) }
            }

        })
    }

    private fun bindClickListeners() {
        viewBinding.run {
            btnLogin.setOnClickListener(this@RegisterFragment)
            tvLogin.setOnClickListener(this@RegisterFragment)
            ivLoginThird.setOnClickListener(this@RegisterFragment)
        }
    }

    private fun observeUser() {
        // Bound to viewLifecycleOwner, so the observer is removed with the view and is not stacked
        // when the view is recreated.
        viewModel.userLiveData.observe(viewLifecycleOwner) { result: Result<User> ->
            hideProgress()
            // A present value counts as success; otherwise the exception message is shown, and if
            // there is no message nothing is shown.
            result.getOrNull()?.let { user ->
                AnalyticsEvents.trackAccountRegisterResult("success")
                AccountManager.saveLoginUser(user, "user_list")
                // Verification and new-user status are integer flags where 1 means true.
                if (user.isVerified == 1) {
                    MainActivity.start(isNewUser = user.isNewUser == 1, circleId = user.circleId)
                } else {
                    // Opens the email verification screen in the container with back press
                    // disabled (false), passing this bundle as that fragment's arguments.
                    ContainerActivity.start(requireActivity(), EmailVerifyFragment::class.java.name, Bundle().apply {
                        // The email is read from the field when the result arrives, not taken from
                        // the value that was sent.
                        putString(ContainerActivity.PARAMETER_FIRST, viewBinding.edtAccount.edtText)
                        putBoolean(ContainerActivity.PARAMETER_SECOND, true)
                        putString(ContainerActivity.PARAMETER_FORTH, user.circleId)
                    }, false)
                }
            } ?: result.exceptionOrNull()?.message?.let {
                AnalyticsEvents.trackAccountRegisterResult("fail")
                AppHelper.showIconToast(context, it, R.drawable.ic_wrong)
            }
        }
    }

    override fun onClick(v: View?) {
        viewBinding.run {
            when (v?.id) {
                btnLogin.id -> {
                    KeyboardUtils.hideSoftInput(mActivity)
                    val account = edtAccount.edtText
                    val psw = edtPsw.edtText
                    val pswConfirm = edtPswConfirm.edtText
                    when {
                        TextUtils.isEmpty(account) ->
                            AppHelper.showIconToast(
                                context,
                                StringUtils.getString(R.string.toast_register_account),
                                R.drawable.ic_tip
                            )

                        !RegexUtils.isEmail(account) -> {
                            AppHelper.showIconToast(
                                context,
                                StringUtils.getString(R.string.login_email_error),
                                R.drawable.ic_tip
                            )
                        }

                        TextUtils.isEmpty(psw) -> {
                            AppHelper.showIconToast(
                                context,
                                StringUtils.getString(R.string.reg_hint0),
                                R.drawable.ic_tip
                            )
                        }

                        TextUtils.isEmpty(pswConfirm) -> {
                            AppHelper.showIconToast(
                                context,
                                StringUtils.getString(R.string.set_psw_again_hint1),
                                R.drawable.ic_tip
                            )
                        }

                        // Only after both fields are known equal is the pattern checked on psw
                        // alone.
                        !TextUtils.equals(psw, pswConfirm) -> {
                            AppHelper.showIconToast(
                                context,
                                StringUtils.getString(R.string.reg_no_password),
                                R.drawable.ic_wrong
                            )
                        }

                        // Accepts 6 to 20 characters drawn from letters, digits and the listed
                        // punctuation, with nothing else before or after.
                        !RegexUtils.isMatch("^[0-9a-zA-Z_.\\-!@/#\$%^&*(),\\[\\]{}/]{6,20}\$", psw) -> {
                            AppHelper.showIconToast(
                                context,
                                StringUtils.getString(R.string.the_password_requires_6_to_20_characters),
                                R.drawable.ic_wrong
                            )
                        }

                        else -> {
                            showProgress()
                            viewModel.registerByEmail(account, psw)
                        }
                    }
                }

                tvLogin.id -> {
                    // Closes the host activity and returns to the previous screen.
                    mActivity.finish()
                }

                ivLoginThird.id -> {
                    googleSignIn?.startSignIn()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with other request codes are left to the super call.
        if (requestCode == GoogleSignInHelper.getRequestCode()) {
            googleSignIn?.handleSignInResult(data)
        }
    }

}

/*
 * A screen for cancelling the account. Cancel finishes the activity. Logout opens LogoutDialog,
 * whose callback supplies phone, captcha and uuid to submitLogout. submitLogout shows a loading
 * dialog and calls logoutByVerification. The commonResult observer closes the loading dialog, then
 * either starts LoginActivity with a success toast or shows the error message.
 */
package com.valrevan.gps.module.mine

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.databinding.FragmentLogoutBinding
import com.valrevan.gps.module.login.LoginActivity

class LogoutFragment : BaseFragment<FragmentLogoutBinding>(), View.OnClickListener {
    private val viewModel by viewModels<AppViewModel>()
    /**
     * Kept so the observer can dismiss the dialog; it stays null until the first submission.
     */
    private var loadingDialog: RecordCommandDialog? = null

    private fun bindViews() {
        viewBinding.apply {
            btnCancel.setOnClickListener(this@LogoutFragment)
            btnLogout.setOnClickListener(this@LogoutFragment)
            tvExplain.movementMethod = ScrollingMovementMethod.getInstance()
        }
    }

    private fun observeLogoutResult() {
        // The observer is tied to the view lifecycle, so results arriving after the view is
        // destroyed are not delivered.
        viewModel.commonResult.observe(viewLifecycleOwner) { result ->
            loadingDialog?.dismissAllowingStateLoss()
            if (result.isSuccess) {
                LoginActivity.start()
                ToastUtils.showShort(StringUtils.getString(R.string.logout_success))
                return@observe
            }
            ToastUtils.showShort(result.exceptionOrNull()?.message)
        }
    }

    private fun submitLogout(phone: String, captcha: String, uuid: String) {
        loadingDialog = RecordCommandDialog().apply {
            // showNow attaches the dialog synchronously before the request starts, so a fast
            // result can still find it to dismiss.
            showNow(this@LogoutFragment.childFragmentManager, "BaseLoadingDialog")
        }
        viewModel.logoutByVerification(phone, captcha, uuid)
    }

    override fun onClick(v: View?) {
        // Views are matched by id, so only the two buttons bound in bindViews react.
        when (v?.id) {
            viewBinding.btnCancel.id -> mActivity.finish()
            viewBinding.btnLogout.id -> LogoutDialog { phone, captcha, uuid ->
                submitLogout(phone, captcha, uuid)
            }.showNow(childFragmentManager, "LogoutDialog")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        observeLogoutResult()
    }
}

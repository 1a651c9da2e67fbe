/*
 * Collects the old, new and confirmation passwords and checks them on the page; only input that
 * passes every check shows progress and goes to MineViewModel.updatePsw as two hashes. The answer
 * comes back on pswLiveData, observed in onCreate, which hides the progress and then either closes
 * the page or shows the server's message.
 */
package com.valrevan.gps.module.mine

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityPswBinding
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.PasswordValidator

/**
 * 修改密码：旧密码、新密码、确认密码，`toClient/user/updatePsw.do`（MineViewModel.updatePsw）。
 * Both passwords are sent as MD5, as the login sends them. On success the page returns RESULT_OK.
 */
class PswActivity : BaseActivity<ActivityPswBinding>() {

    private val viewModel by viewModels<MineViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.btnPsw.setOnClickListener { submit() }
        viewModel.pswLiveData.observe(this) { result ->
            hideProgress()
            if (result.isSuccess) {
                AppHelper.showIconToast(this, StringUtils.getString(R.string.modify_success), R.drawable.ic_toast_success)
                okAndFinish("")
            } else {
                // A failure without a message hides the progress and shows no toast, so the page
                // simply stays open.
                result.exceptionOrNull()?.message?.let {
                    AppHelper.showIconToast(this, it, R.drawable.ic_toast_warning)
                }
            }
        }
    }

    private fun submit() = with(viewBinding) {
        val psw = viewOldPsw.edtText
        val newPsw = viewNewPsw.edtText
        val confirmPsw = viewConfirmPsw.edtText
        // Checks run in order and the first failing one shows its toast.
        when {
            TextUtils.isEmpty(psw) -> toast(R.string.cannot_be_empty_password, R.drawable.ic_toast_fail)
            TextUtils.isEmpty(newPsw) -> toast(R.string.input_new_psw, R.drawable.ic_toast_fail)
            TextUtils.isEmpty(confirmPsw) -> toast(R.string.input_confirm_psw, R.drawable.ic_toast_fail)
            // On a mismatch both new fields are emptied so the user types them again, while the
            // old password is kept.
            !TextUtils.equals(newPsw, confirmPsw) -> {
                toast(R.string.psw_inconsistent, R.drawable.ic_toast_warning)
                viewNewPsw.edtText = ""
                viewConfirmPsw.edtText = ""
            }
            // This compares the plain text, and it runs only after the mismatch check, so here
            // newPsw equals confirmPsw.
            psw == newPsw -> toast(R.string.cannot_initial, R.drawable.ic_toast_warning)
            // Only the new password goes through PasswordValidator; the old one is sent in
            // whatever form the user typed it.
            !PasswordValidator.isValidPassword(newPsw) ->
                toast(R.string.the_password_requires_6_to_20_characters, R.drawable.ic_toast_warning)
            else -> {
                showProgress()
                // Hashing happens here, so the view model receives only the two MD5 strings and
                // never the typed text.
                viewModel.updatePsw(EncryptUtils.encryptMD5ToString(psw), EncryptUtils.encryptMD5ToString(newPsw))
            }
        }
    }

    private fun toast(text: Int, icon: Int) = AppHelper.showIconToast(this, StringUtils.getString(text), icon)
}

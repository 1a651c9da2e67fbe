/*
 * Collects a name and an email in a dialog, prefilled from the constructor values, and hands a
 * valid pair to the AccountListener before closing. onViewCreated first fills the views and sets
 * the click handlers, then starts observing the view model's msgCodeLiveData, whose results appear
 * only as toasts. In edit mode the title is replaced by a string chosen by locale.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogAddOrUpdateEmailBinding
import com.valrevan.gps.listener.AccountListener
import com.valrevan.gps.util.LocaleHelper

class AddOrUpdateEmailDialog(
    private val isEdit: Boolean = false,
    private val initialName: String? = null,
    private val initialEmail: String? = null,
    private val listener: AccountListener? = null
) : BaseDialogFragment<DialogAddOrUpdateEmailBinding>(), View.OnClickListener {

    private val viewModel: AppViewModel by viewModels()

    /**
     * Observed with the fragment as lifecycle owner. A success shows a fixed toast and a failure
     * shows the exception message. A failure with no exception, or with no message, shows nothing.
     */
    private fun observeData() = viewModel.msgCodeLiveData.observe(this) {
        if (it.isSuccess) {
            ToastUtils.showShort(StringUtils.getString(R.string.send_successfully))
        } else {
            it.exceptionOrNull()?.let { e -> e.message?.let { it1 -> ToastUtils.showShort(it1) } }
        }
    }

    private fun bindViews() {
        if (isEdit) {
            viewBinding.tvTitle.text =
                if (LocaleHelper.isNotChinese()) StringUtils.getString(R.string.modify_email) else StringUtils.getString(
                    R.string.modify_email_chinese
                )
        }
        viewBinding.edtName.setText(initialName)
        viewBinding.edtEmail.setText(initialEmail)
        viewBinding.tvCancel.setOnClickListener(this)
        viewBinding.tvConfirm.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        v?.id?.let {
            when (it) {
                viewBinding.tvCancel.id -> dismissAllowingStateLoss()
                viewBinding.tvConfirm.id -> {
                    // Both inputs are trimmed first, so whitespace-only text such as "   " becomes
                    // "" and fails the emptiness checks below. Name is checked before email, so
                    // when both are empty only the name prompt appears.
                    val name = viewBinding.edtName.text.toString().trim()
                    val email = viewBinding.edtEmail.text.toString().trim()
                    if (TextUtils.isEmpty(name)) {
                        ToastUtils.showShort(StringUtils.getString(R.string.enter_email_name))
                        return
                    }
                    if (TextUtils.isEmpty(email)) {
                        ToastUtils.showShort(StringUtils.getString(R.string.enter_email))
                        return
                    }
                    // Reached only when both values are non-empty. The dialog still closes when
                    // listener is null, and the typed values are then not passed anywhere.
                    listener?.onAccountChanged(name, email)
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        observeData()
    }
}

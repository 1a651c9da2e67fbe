/*
 * Lets the user edit their nickname. The current value arrives in the arguments under "content",
 * and the save button stays enabled only while the text is non-empty. A counter shows the text
 * length against a limit of 20 in a Chinese locale, or 200 otherwise. Saving calls the view
 * model's update, and on success the screen stores the new name locally and finishes the activity
 * with RESULT_OK.
 */
package com.valrevan.gps.module.mine

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.databinding.FragmentModifyInfoBinding
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.LocaleHelper

class ModifyInfoFragment : BaseFragment<FragmentModifyInfoBinding>() {
    private val viewModel: AppViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateFields()
        bindListeners()
        observeSaveResult()
    }


    private fun populateFields() {
        // Without arguments nothing is filled in, and the save button keeps the state set by its
        // layout.
        val args = arguments ?: return
        val content = args.getString("content")
        viewBinding.tvSave.isEnabled = !TextUtils.isEmpty(content)
        viewBinding.edtNick.setText(content)
        if (LocaleHelper.isNotChinese()) {
            // Only non-Chinese locales get a 200 character filter here. In a Chinese locale, the
            // limit of 20 appears only in the counter.
            viewBinding.edtNick.filters = arrayOf(InputFilter.LengthFilter(200))
        }
        // For example, content of 6 characters shows 6/20 in a Chinese locale and 6/200 otherwise.
        // Null content counts as 0.
        viewBinding.tvZishu.text = "${content?.length ?: 0}/${if (!LocaleHelper.isNotChinese()) 20 else 200}"
    }

    private fun bindListeners() {
        viewBinding.tvSave.setOnClickListener { view -> onSaveClicked(viewBinding, view) }
        viewBinding.tvCancel.setOnClickListener { mActivity.finish() }
        viewBinding.edtNick.addTextChangedListener(NickTextWatcher(viewBinding))
    }

    private fun onSaveClicked(binding: FragmentModifyInfoBinding, view: View) {
        val nick = binding.edtNick.text.toString()
        showProgress()
        // The outcome arrives through getStringResult, which observeSaveResult observes and then
        // hides the progress.
        viewModel.updateUserInfo(nick)
    }

    private fun observeSaveResult() {
        viewModel.getStringResult().observe(viewLifecycleOwner) { result ->
            hideProgress()
            if (result.isSuccess) {
                AppHelper.showIconToast(mActivity, StringUtils.getString(R.string.modify_success), R.drawable.ic_toast_complete)
                // Stores the edit text as it reads when the result arrives, not the value captured
                // in onSaveClicked.
                AccountManager.updateName(viewBinding.edtNick.text.toString())
                // RESULT_OK tells the caller that launched this screen for a result that the name
                // changed.
                mActivity.setResult(Activity.RESULT_OK)
                mActivity.finish()
            } else {
                // A failure without a message hides the progress and shows nothing else.
                result.exceptionOrNull()?.message?.let { message ->
                    AppHelper.showIconToast(mActivity, message, R.drawable.ic_toast_warning)
                }
            }
        }
    }

    /**
     * Declared as a nested class rather than an inner one, so it holds only the binding and not
     * the fragment.
     */
    private class NickTextWatcher(private val binding: FragmentModifyInfoBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Updates the save button and the counter on each edit, using the same rules as
            // populateFields.
            binding.tvSave.isEnabled = !TextUtils.isEmpty(s)
            binding.tvZishu.text = "${s?.length ?: 0}/${if (LocaleHelper.isNotChinese()) 200 else 20}"
        }
    }
}

/*
 * Screen that shows an invite code for a circle and lets the user copy or share it. The circle id
 * and name arrive as arguments, and readArguments must run before the name is shown and the code
 * is requested. The code is fetched through AppViewModel.generateCode. observeInviteCode then
 * fills in the code and its validity text, and it stores the share text in the invite button's
 * tag, where the share action reads it.
 */
package com.valrevan.gps.module.home

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import com.apkfuns.logutils.LogUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.databinding.FragmentInviteCodeBinding
import com.valrevan.gps.util.AppHelper

class InviteCodeFragment : BaseFragment<FragmentInviteCodeBinding>() {
    private val viewModel: AppViewModel by viewModels()
    private var circleId: String? = null
    private var circleName: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        showCircleName()
        bindClickListeners()
        observeInviteCode()
        requestInviteCode()
    }

    private fun requestInviteCode() {
        // With no circle id, no request is made and no progress is shown, so the code view keeps
        // its layout default.
        circleId?.let {
            showProgress()
            viewModel.generateCode(it)
        }
    }

    private fun readArguments() {
        arguments?.let {
            circleId = it.getString("parameter_key0")
            circleName = it.getString("parameter_key1")
        }
    }

    private fun bindClickListeners() {
        viewBinding.ivBack.setOnClickListener { v ->
            onBackClick(v)
        }
        viewBinding.btnInvite.setOnClickListener { v ->
            onInviteClick(viewBinding, v)
        }
        viewBinding.ivCopy.setOnClickListener { v ->
            onCopyClick(viewBinding, v)
        }
    }

    private fun onBackClick(view: View) {
        activity?.finish()
    }

    private fun onInviteClick(binding: FragmentInviteCodeBinding, view: View) {
        // The tag is set only after a successful result, so taps made before that, or after a
        // failure, do nothing.
        val copy = binding.btnInvite.tag as? String ?: return
        shareContent(copy)
    }

    private fun onCopyClick(binding: FragmentInviteCodeBinding, view: View) {
        val code = binding.tvInviteCode.text.toString()
        // Nothing is copied until a code has been displayed.
        if (TextUtils.isEmpty(code)) return
        ClipboardUtils.copyText(code)
        ToastUtils.showShort("${StringUtils.getString(R.string.invitation_code)}:$code")
    }

    private fun observeInviteCode() {
        viewModel.inviteCodeResult.observe(viewLifecycleOwner, { result ->
            hideProgress()
            // Progress hides for every result. A success fills in the fields; otherwise the error
            // message is toasted if there is one.
            result.getOrNull()?.let { data ->
                viewBinding.apply {
                    tvInviteCode.text = data.code
                    tvValidity.text =
                        StringUtils.getString(R.string.validity_before, data.expireTime)
                    btnInvite.tag = data.copy
                }
            } ?: result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
        })
    }

    private fun showCircleName() {
        viewBinding.apply {
            tvCircleName.text = StringUtils.getString(R.string.share_circle, circleName)
            // A letterSpacing of 0.1f spreads the code's characters apart by a tenth of an em.
            tvInviteCode.letterSpacing = 0.1f
        }
    }

    /**
     * 分享文案
     */
    fun shareContent(content: String) {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, content)
            // 需要判断是否存在可以接受该分享信息的应用
            if (intent.resolveActivity(mActivity.packageManager) != null) {
                startActivity(Intent.createChooser(intent, content))
            }
        } catch (e: Exception) {
            LogUtils.d(e.message)
        }
    }
}

/*
 * Lets the user edit a member's nickname within a group and saves it through
 * BaseApiViewModel.updateRemark, keyed by the circleId and memberId passed to newInstance. Confirm
 * sends the typed text and shows progress. observeResult then either hands the server's remark to
 * the ResultCallback and closes, or shows the error and leaves the dialog open for another try.
 * Every close done in this class goes through the overridden dismissAllowingStateLoss, which hides
 * the soft keyboard first.
 */
package com.valrevan.gps.module.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogNickEditBinding
import com.valrevan.gps.listener.ResultCallback
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.clickWithTrigger

/**
 * 修改昵称
 */
class DialogNickEdit : BaseDialogFragment<DialogNickEditBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(
            nickName: String,
            circleId: String?,
            memberId: String?,
            resultCallback: ResultCallback<String>?
        ): DialogNickEdit {
            val fragment = DialogNickEdit()
            // The callback lives only in a field, so a copy rebuilt by the system from its
            // arguments keeps the three strings but has no callback.
            fragment.resultCallback = resultCallback
            val args = Bundle()
            args.putString("parameter_key0", nickName)
            args.putString("parameter_key1", circleId)
            args.putString("parameter_key2", memberId)
            fragment.arguments = args
            return fragment
        }
    }

    private var nickName: String? = null
    private var circleId: String? = null
    private var memberId: String? = null
    private var resultCallback: ResultCallback<String>? = null

    override fun onViewReady() {
        dialog?.window?.let {
            val p = it.attributes
            p.gravity = Gravity.BOTTOM
            it.attributes = p
            it.setWindowAnimations(R.style.DialogAnimFromBottom)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            nickName = it.getString("parameter_key0")
            circleId = it.getString("parameter_key1")
            memberId = it.getString("parameter_key2")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindClickListeners()
        observeResult()
    }

    private fun initView() {
        viewBinding.apply {
            edtInput.requestFocus()
            // The field takes focus, but hiding is posted 200 ms later on the root view, so the
            // dialog opens with the field focused and the keyboard down.
            root.postDelayed({ hideKeyboard() }, 200)
            edtInput.setText(nickName ?: "")
            // Puts the cursor after the prefilled name; for example "Tom" gives position 3 and a
            // null name gives 0.
            edtInput.setSelection(nickName?.length ?: 0)
            // The filter is assigned after setText, so the 20 limit governs later typing and not
            // the prefilled name.
            edtInput.filters = arrayOf(AppHelper.MaxLengthInputFilter(20))
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindClickListeners() {
        viewBinding.let {
            // 取消
            it.tvCancel.clickWithTrigger { dismissAllowingStateLoss() }
            // 确定
            it.tvConfirm.clickWithTrigger {
                val nick = viewBinding.edtInput.text.toString()
                showProgress()
                viewModel.updateRemark(hashMapOf<String, Any>().apply {
                    // A missing id is sent as an empty string, and the typed text is sent as is,
                    // even when empty or unchanged.
                    this["circleId"] = circleId ?: ""
                    this["memberId"] = memberId ?: ""
                    this["remark"] = nick
                })
            }
            // 拦截内容区域的点击
            viewBinding.root.setOnClickListener { }

            dialog?.window?.apply {
                this.decorView?.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        KeyboardUtils.hideSoftInput(v)
                    }
                    // Returning false leaves the touch unconsumed, so normal handling still runs
                    // after the keyboard is hidden.
                    return@setOnTouchListener false
                }
            }

        }
    }

    override fun dismissAllowingStateLoss() {
        KeyboardUtils.hideSoftInput(requireActivity())
        super.dismissAllowingStateLoss()
    }

    private val viewModel: BaseApiViewModel by viewModels()

    private fun observeResult() {
        viewModel.remarkResult.observe(viewLifecycleOwner) {
            hideProgress2()
            if (it.isSuccess) {
                // The value passed on is the remark from the server's response, not the typed
                // text, and it is null when the response has none.
                resultCallback?.onResult(it.getOrNull()?.remark)
                dismissAllowingStateLoss()
            } else {
                // On failure the dialog stays open, and an error without a message shows no toast.
                it.exceptionOrNull()?.message?.let { message -> AppUtils.showToast(message) }
            }
        }
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideSoftInput(requireActivity())
    }
}

/*
 * Shows a bottom-anchored dialog for editing a member's remark. newInstance stores the current
 * name and the circle and member ids in the arguments and sets the listener on the instance.
 * onCreate reads the arguments, and onViewCreated prefills the input, wires the buttons and starts
 * observing the view model. Confirm sends the ids and text through submitRequest4. The getRemark
 * result then either passes the returned remark to the listener and dismisses, or shows the error
 * as a toast and keeps the dialog open for another try.
 */
package com.valrevan.gps.module.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.RemarkBean
import com.valrevan.gps.databinding.DialogNickEditBinding
import com.valrevan.gps.listener.OnValueListener
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.LocaleHelper
import com.valrevan.gps.util.clickWithTrigger

/**
 * 修改备注弹窗（Kotlin）。
 */
class RemarkEditDialog : BaseDialogFragment<DialogNickEditBinding>() {

    // ========== Factory ==========

    companion object RemarkEditDialogFactory {
        /**
         * This key carries the nickName prefill. The keys must match the reads in onCreate.
         */
        internal val EXTRA_KEY_GROUP: String = "parameter_key0"
        internal val EXTRA_KEY_CIRCLE: String = "parameter_key1"
        internal val EXTRA_KEY_MEMBER: String = "parameter_key2"

        @JvmStatic
        fun newInstance(
            nickName: String, circleId: String?,
            memberId: String?, listener: OnValueListener<String>?
        ): RemarkEditDialog {
            val dialog = RemarkEditDialog()
            dialog.listener = listener
            val bundle = Bundle()
            bundle.putString(EXTRA_KEY_GROUP, nickName)
            bundle.putString(EXTRA_KEY_CIRCLE, circleId)
            bundle.putString(EXTRA_KEY_MEMBER, memberId)
            dialog.arguments = bundle
            return dialog
        }
    }

    // ========== Fields ==========

    private var nickName: String? = null
    private var circleId: String? = null
    private var memberId: String? = null

    private var listener: OnValueListener<String>? = null

    private val viewModel: AppViewModel by viewModels()

    // ========== View init ==========

    private fun setupInput() {
        val binding = viewBinding
        binding.edtInput.requestFocus()
        // Focus is requested first so the delayed soft-input call has edtInput to target. The call
        // runs 200 ms later, after setup has returned.
        binding.root.postDelayed({ showKeyboard() }, 200)
        binding.edtInput.setText(nickName ?: "")
        // Non-Chinese locales get 200 and Chinese gets 20. The hint shows the same number the
        // filter below is given.
        val maxLength = if (LocaleHelper.isNotChinese()) 200 else 20
        binding.edtInput.hint = StringUtils.getString(R.string.set_max_length_new, maxLength)
        // setSelection throws if its index exceeds the text length, so it must follow setText. A
        // null name gives 0.
        binding.edtInput.setSelection(nickName?.length ?: 0)
        // Filters run on later edits and setText calls. The prefilled name was set before this
        // line, so it is not cut even if it exceeds the limit.
        binding.edtInput.filters = arrayOf<InputFilter>(AppHelper.MaxLengthInputFilter(maxLength))
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindClicks() {
        val binding = viewBinding
        binding.tvCancel.clickWithTrigger {
            dismissAllowingStateLoss()
        }
        binding.tvConfirm.clickWithTrigger {
            // The text is sent as typed, with no empty or trim check.
            val sequence = binding.edtInput.getText()
            val text = sequence.toString()
            // This progress indicator is hidden in observeResult on both success and failure.
            showProgress()
            val params = HashMap<String, Any>()
            // A null id is sent as an empty string, not left out.
            params["circleId"] = circleId ?: ""
            params["memberId"] = memberId ?: ""
            params["remark"] = text
            viewModel.submitRequest4(params)
        }

        // The empty listener makes root clickable, so touches on the content are consumed there.
        // The decor view's listener below then sees only touches no child took, such as those
        // outside the content.
        binding.root.setOnClickListener {}
        dialog?.window?.decorView?.setOnTouchListener { view: View, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Returning false leaves the event unconsumed, so normal dispatch continues after
                // the keyboard is shown.
                KeyboardUtils.showSoftInput(view)
            }
            false
        }
    }

    private fun observeResult() {
        // The observer is bound to this dialog's view lifecycle, so it is removed when this
        // dialog is dismissed.
        viewModel.getRemark()
            .observe(viewLifecycleOwner) { result: Result<RemarkBean?> ->
                hideProgress2()
                // On success the listener gets the bean's remark, which is null if the bean itself
                // is null.
                if (result.isSuccess) {
                    if (listener != null) {
                        listener!!.onValue(result.getOrNull()?.remark)
                    }
                    dismissAllowingStateLoss()
                } else {
                    // A failure without a message shows nothing, and the dialog stays open.
                    result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
                }
            }
    }

    private fun showKeyboard() {
        KeyboardUtils.showSoftInput(requireActivity())
    }


    override fun onViewReady() {
        dialog?.window?.let { window ->
            val lp = window.attributes
            // The dialog sits at the bottom of the window and enters and exits with
            // BottomDialogAnim.
            lp.gravity = Gravity.BOTTOM
            window.attributes = lp
            window.setWindowAnimations(R.style.BottomDialogAnim)
        }
    }

    /**
     * Every dismiss path in this dialog runs KeyboardUtils.hideSoftInput before dismissing. requireActivity
     * throws if the fragment is detached.
     */
    override fun dismissAllowingStateLoss() {
        KeyboardUtils.hideSoftInput(requireActivity())
        super.dismissAllowingStateLoss()
    }

    // ========== Lifecycle ==========

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, all three fields stay null. The input then starts empty and both ids
        // are sent as empty strings.
        if (getArguments() != null) {
            nickName = requireArguments().getString(EXTRA_KEY_GROUP)
            circleId = requireArguments().getString(EXTRA_KEY_CIRCLE)
            memberId = requireArguments().getString(EXTRA_KEY_MEMBER)
        }
    }

    /**
     * 绑定逻辑入口：监听、绑定、初始化。
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInput()
        bindClicks()
        observeResult()
    }
}

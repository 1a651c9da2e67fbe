/*
 * Shows a bottom dialog for renaming a group. It reads a group id and starting text from its
 * arguments, prefills the input and shows the keyboard, and on confirm sends the id and typed text
 * to the view model's editGroup request. The observed group-edit result drives the rest: success
 * passes the current input text to resultListener and dismisses, and failure shows the error
 * message. A text watcher enables and colors the confirm button only while the input is non-empty,
 * and this class's dismissals go through an override that hides the keyboard first.
 */
package com.valrevan.gps.module.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogGroupEditBinding
import com.valrevan.gps.listener.ResultCallback
import com.valrevan.gps.util.AppUtils

class DialogGroupEdit : BaseDialogFragment<DialogGroupEditBinding>() {

    /**
     * Set from argument key parameter_key0 in onCreate; while it is null, tapping confirm does
     * nothing.
     */
    var groupId: String? = null

    val viewModel: BaseApiViewModel by viewModels()

    var initialText: String? = null

    /**
     * Receives the input text as it reads when the success result arrives, not a stored copy of
     * what was sent.
     */
    var resultListener: ResultCallback<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            groupId = it.getString("parameter_key0")
            initialText = it.getString("parameter_key1")
        }
    }

    /**
     * initView runs before bindListeners, so the prefilled text is set before the text watcher is
     * attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindListeners()
        observeResult()
    }

    fun initView() {
        viewBinding.apply {
            initialText?.let {
                edtInput.setText(it)
            }
            KeyboardUtils.showSoftInput(edtInput)
        }
    }

    fun observeResult() {
        // Observing with viewLifecycleOwner removes the observer when the dialog's view is
        // destroyed.
        viewModel.groupEditResult().observe(viewLifecycleOwner) { result ->
            result.onSuccess {
                resultListener?.onResult(viewBinding.edtInput.text.toString())
                dismissAllowingStateLoss()
            }.onFailure {
                // A failure with a null message shows nothing.
                it.message?.let { message ->
                    AppUtils.showToast(message)
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bindListeners() {
        viewBinding.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        viewBinding.tvConfirm.setOnClickListener {
            groupId?.let {
                val text = viewBinding.edtInput.text
                viewModel.editGroup(it, text.toString())
            }
        }
        viewBinding.edtInput.addTextChangedListener(ConfirmTextWatcher(viewBinding))
        viewBinding.root.apply {
            // Consumes clicks on the content so they do not reach what lies behind it
            setOnClickListener {
            }
        }
        // Any touch-down on the window's decor view hides the keyboard, and returning false lets
        // the event carry on to normal handling.
        dialog?.window?.decorView?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                KeyboardUtils.hideSoftInput(v)
            }
            false
        }
    }

    class ConfirmTextWatcher(
        private val binding: DialogGroupEditBinding,
    ) :
        TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Typing "a" enables the button and colors it main_color; deleting back to "" disables
            // it and turns it color_999999.
            binding.tvConfirm.isEnabled = !TextUtils.isEmpty(s.toString())
            binding.tvConfirm.setTextColor(
                ColorUtils.getColor(
                    if (TextUtils.isEmpty(s.toString())) {
                        R.color.color_999999
                    } else {
                        R.color.main_color
                    }
                )
            )
        }
    }

    override fun onViewReady() {
        dialog?.window?.let {
            val wlp = it.attributes
            // The attributes are assigned back to the window so the bottom gravity takes effect.
            wlp.gravity = Gravity.BOTTOM
            it.attributes = wlp
            it.setWindowAnimations(R.style.bottomSlideAnim) //设置窗口弹出动画
        }
    }

    override fun dismissAllowingStateLoss() {
        // Cancel and a successful save both route through here, so the keyboard is hidden before
        // either closes the dialog.
        KeyboardUtils.hideSoftInput(viewBinding.edtInput)
        super.dismissAllowingStateLoss()
    }
}

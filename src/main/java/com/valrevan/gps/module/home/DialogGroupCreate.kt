/*
 * A bottom dialog where the user types a group name and creates the group through
 * BaseApiViewModel. The confirm button stays disabled until the field holds text. Pressing it
 * shows progress and sends the text. The observed result either toasts the error message or, on
 * success, may post a circle-created event, notifies the caller's callback, dismisses this dialog
 * and shows DialogGroupInvite for the new circle id. The trackCreate flag travels in the
 * arguments, while the callback lives only in a field set by create.
 */
package com.valrevan.gps.module.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.GroupCreateResp
import com.valrevan.gps.databinding.DialogGroupCreateBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.listener.ResultCallback
import com.valrevan.gps.util.AppUtils

class DialogGroupCreate : BaseDialogFragment<DialogGroupCreateBinding>() {
    /**
     * This is set only by create and is not kept in the arguments, so a fragment the system
     * recreates has no callback and onResult is skipped.
     */
    private var callback: ResultCallback<String>? = null

    val viewModel: BaseApiViewModel by viewModels()

    // 是否需要发送创建成功事件
    private var trackCreate = true

    override fun onViewReady() {
        dialog?.let {
            val window = it.window
            window?.let { w ->
                val attributes = w.attributes
                attributes.gravity = Gravity.BOTTOM
                w.attributes = attributes
                w.setWindowAnimations(R.style.AnimBottom)
            }
        }
    }

    fun initView() {
        viewBinding.edtInput.requestFocus()

        // After 200 ms the soft keyboard is hidden, so the field keeps focus without the keyboard
        // being open.
        viewBinding.root.postDelayed({
            hideKeyboard()
        }, 200)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // This defaults to true when the key is absent, which matches the default of create.
            trackCreate = getBoolean("parameter_key0", true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The keyboard may have been opened by typing, so it is closed again whenever the view is
        // torn down.
        KeyboardUtils.hideSoftInput(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindListeners()
        observeCreateResult()
    }

    fun observeCreateResult() {
        viewModel.groupCreateResult().observe(viewLifecycleOwner) { result ->
            onCreateResult(result)
        }
    }

    private fun onCreateResult(result: Result<GroupCreateResp?>) {

        hideProgress2()
        // A failure whose exception has no message closes the progress indicator but shows no
        // toast.
        if (result.isFailure) {
            result.exceptionOrNull()?.message?.let {
                AppUtils.showToast(it)
            }
        }
        else {
            result.getOrNull()?.let {
                if (trackCreate) {
                    // The event is posted only when trackCreate is set, and it carries the id
                    // exactly as received, which may be null.
                    XEventBus.post("event_circle_create", it.circleId)
                }
                callback?.onResult("群组创建成功")
                dismissAllowingStateLoss()
                // 创建成功后, 跳转到分享群组的界面
                val circleId: String = it.circleId.orEmpty()
                val dialog =
                    DialogGroupInvite.newInstance(circleId)
                dialog.showNow(
                    parentFragmentManager,
                    "DialogGroupInvite"
                )
            }
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    fun bindListeners() {
        viewBinding.tvCancel.setOnClickListener { handleCancel(it) }

        viewBinding.tvConfirm.setOnClickListener { handleConfirm(viewBinding, it) }

        viewBinding.edtInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Any text enables the button, even spaces only. Deleting the last character
                // disables it and greys it to color_ABABAB, while typing turns it white again.
                val hasText = !TextUtils.isEmpty(s.toString())
                viewBinding.tvConfirm.isEnabled = hasText
                viewBinding.tvConfirm.setTextColor(if (hasText) ColorUtils.getColor(R.color.app_color_white) else ColorUtils.getColor(R.color.color_ABABAB))
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        // An empty listener makes the root clickable, so taps on it are consumed here and not
        // passed on.
        viewBinding.root.setOnClickListener { }
    }

    private fun handleCancel(view: View) {
        AppUtils.trackEvent(44)
        dismissAllowingStateLoss()
    }

    private fun handleConfirm(binding: DialogGroupCreateBinding, view: View) {
        AppUtils.trackEvent(43)
        showProgress()
        // The name is sent as typed, without trimming.
        viewModel.createGroup(binding.edtInput.text.toString())
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideSoftInput(requireActivity())
    }

    companion object {
        @JvmStatic
        fun create(
            trackCreate: Boolean = true,
            callback: ResultCallback<String>? = null
        ) = DialogGroupCreate().apply {
            // The callback is assigned directly because a listener object cannot go into a Bundle.
            this.callback = callback
            arguments = Bundle().apply {
                putBoolean("parameter_key0", trackCreate)
            }
        }
    }
}

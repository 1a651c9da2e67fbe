/*
 * Modal wait dialog that sends one device command, waits for its serial number, then polls the
 * device until a final result or a ten-second timeout. onViewCreated shows the loading text, sends
 * the command and registers two observers. A serial number starts the countdown, whose ticks call
 * controlDevice, and the replies arrive through instructionResult. Only startCountdown clears
 * isOver, while showResult, onFinish and onDestroyView set it again, so later replies are dropped.
 * showResult reports 3 for failure or 4 for success to the listener, closes the dialog and shows
 * an image, a toast or a result dialog.
 */
package com.valrevan.gps.module.alarm

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.Attachment
import com.valrevan.gps.databinding.DialogRecordCommandBinding
import com.valrevan.gps.listener.OnIndexSelectedListener
import com.valrevan.gps.module.command.CaptureCommandFragment
import com.valrevan.gps.module.command.dialog.CaptureResultDialog
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.widget.CommandResultDialog

class CommandWaitDialog(
    private val paramName: String,
    private val paramKv: String? = null,
    private var listener: OnIndexSelectedListener? = null,
    private var orderType: Int = 1,
    private var successRes: String = StringUtils.getString(R.string.successfully_issued_the_command)
) :
    BaseDialogFragment<DialogRecordCommandBinding>() {
    val viewModel: AppViewModel by viewModels()
    private var timer: CountDownTimer? = null
    /**
     * With the 500 ms tick below, one countdown polls the device about twenty times before
     * onFinish.
     */
    private var totalMillis = 10 * 1000L
    private var countDown = 0

    private var tickCount = 500L

    // 用于控制是否已经得到了结果
    private var isOver = true

    /**
     * Stays -1 until a successful instructionResult arrives, then holds the latest resCode for
     * onFinish to judge at timeout.
     */
    private var resultCode: Int = -1

    private var isShowSuccess: Boolean = true

    /**
     * Read once in onViewCreated, so setLoadingText has an effect only if it is called before the
     * view is created.
     */
    private var loadingText = StringUtils.getString(R.string.please_wait_for_the_device_to_respond)


    override fun onViewReady() {
        // Neither a back press nor an outside tap closes the dialog, so the user cannot dismiss it
        // while the command is pending.
        dialog?.apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    private fun sendCmd() {
        viewModel.sendCommand(paramName, paramKv, orderType)
    }

    private fun observer() {
        // Observed with the dialog view as lifecycle owner, so observers go with the view.
        // isOver keeps late results from reporting twice.
        viewModel.instructionResult.observe(viewLifecycleOwner) { method ->
            if (isOver) {
                return@observe
            }
            // A failure with no message is dropped, so the countdown decides the outcome.
            method.onFailure { throwable ->
                throwable.message?.let {
                    showResult(3, null, it)
                }
            }
            method.onSuccess { result ->
                result?.run {
                    // Codes 11, 2, 3 and 4 end with failure, and 10 ends with success carrying
                    // paramValue. Any other code, such as 1, is only recorded, and polling goes
                    // on.
                    resultCode = this.resCode
                    when (this.resCode) {
                        11 -> {
                            showResult(3, null, StringUtils.getString(R.string.issued_the_command_desc4))
                        }
                        2 -> {
                            showResult(3, null, StringUtils.getString(R.string.issued_the_command_desc2))
                        }
                        3 -> {
                            showResult(3, null, StringUtils.getString(R.string.issued_the_command_desc3))
                        }
                        4 -> {
                            showResult(3, null, StringUtils.getString(R.string.issued_the_command_desc1))
                        }
                        10 -> {
                            showResult(4, this.paramValue, StringUtils.getString(R.string.issued_the_command_desc5))
                        }

                    }
                }
            }
        }
        viewModel.commandSerNoLiveData.observe(viewLifecycleOwner) { method ->
            method.onFailure { throwable ->
                showResult(3, null, throwable.message ?: StringUtils.getString(R.string.issued_the_command_desc2))
            }
            method.onSuccess { commandSerNO ->
                commandSerNO?.run {
                    val serNo = this.serNO
                    // The reply's controlType drives the polling. Without a serial number there is
                    // nothing to poll, so the command fails at once.
                    if (!serNo.isNullOrEmpty()) startCountdown(this.controlType, serNo)
                    else showResult(3, null, StringUtils.getString(R.string.issued_the_command_desc2))
                }
            }
        }
    }


    private fun showLoading() {
        viewBinding.tvLoading.text = loadingText
    }

    fun startCountdown(commandType: Int, serNO: String) {
        // Clearing isOver is what lets instructionResult replies through. Any previous timer is
        // cancelled, so only one countdown polls.
        isOver = false
        timer?.cancel()
        timer = object : CountDownTimer(totalMillis, tickCount) {
            override fun onTick(leftTimeMillis: Long) {
                countDown++
                var type = commandType
                // Control type 5 is polled as type 0. Every other type is passed through
                // unchanged.
                if (commandType == 5) {
                    type = 0
                }
                viewModel.controlDevice(type, serNO)

            }

            override fun onFinish() {
                countDown = 0
                isOver = true
                // If no reply ever arrived, the timeout reports failure (3). Only code 1 reports
                // success (4) here. Any other code reports failure (3) at timeout.
                if (resultCode != -1) {
                    if (resultCode == 1) {
                        showResult(4, null, StringUtils.getString(R.string.issued_the_command_desc6))
                    } else {
                        showResult(3, null, StringUtils.getString(R.string.issued_the_command_desc2))
                    }
                } else {
                    showResult(3, null, StringUtils.getString(R.string.issued_the_command_desc2))
                }
            }
        }
        timer?.start()
    }

    fun showResult(commandType: Int, result: String?, tips: String) {
        // Setting isOver and cancelling the timer first keeps a late reply or the timeout from
        // calling showResult a second time.
        isOver = true
        timer?.cancel()
        countDown = 0
        listener?.onSelected(commandType)
        dismissAllowingStateLoss()
        // The image branch needs both the capture command and a non-empty result. A capture
        // command without a result falls through to the toast or the tips dialog, and an
        // attachment without a url shows nothing.
        if (paramName == CaptureCommandFragment.captureCommand && !TextUtils.isEmpty(result)) {
            val attachment = Gson().fromJson(result!!, Attachment::class.java)
            if (attachment != null && !TextUtils.isEmpty(attachment.url)) {
                CaptureResultDialog.getInstance(requireContext()).loadImage(attachment.url).show()
            }
        } else {
            // Only a success can skip the result dialog. Failures show their tips whatever
            // isShowSuccess is.
            if (4 == commandType && !this.isShowSuccess) {
                AppHelper.showToast(successRes)
                return
            }
            CommandResultDialog.getInstance(requireContext()).setTips(tips).show()
        }
    }

    /**
     * Returns this so the call can be chained before the dialog is shown.
     */
    fun setLoadingText(text: String): CommandWaitDialog {
        this.loadingText = text
        return this
    }

    // On success a toast is shown instead of the result dialog
    fun setIsShowSuccess(): CommandWaitDialog {
        this.isShowSuccess = false
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Late results are ignored after the view is gone.
        isOver = true
        timer?.cancel()
    }

    /**
     * observer() runs after sendCmd, but a value set before then is still delivered, because
     * LiveData hands its latest value to a new observer once it becomes active.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLoading()
        sendCmd()
        observer()
    }


}

/*
 * Shows a dialog that the user cannot cancel, sends one command for the current car, then polls
 * for the outcome and closes itself with a follow-up dialog or a listener callback. Sending yields
 * a serial number on one LiveData, and that number starts a countdown whose ticks ask the view
 * model for the result, which comes back on a second LiveData. The idle flag, the timer and
 * resultCode are shared by both observers and the timer, and every exit through
 * showResultAndDismiss resets them before closing.
 */
package com.valrevan.gps.module.record

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogRecordCommandBinding
import com.valrevan.gps.listener.OnIndexSelectedListener
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.widget.CommandFailDialog
import com.valrevan.gps.widget.VoiceTipsDialog

class RecordCommandDialog(
    private val paramName: String,
    private val paramKv: String?,
    private var listener: OnIndexSelectedListener?,
) : BaseDialogFragment<DialogRecordCommandBinding>() {
    val viewModel: AppViewModel by viewModels()
    private var retryCount = 0
    private var countDownTimer: CountDownTimer? = null
    private var timeoutMillis = 10000L  // 总时长 10 秒
    private var intervalMillis = 500L  // 每隔 0.5 秒重试一次
    /**
     * True whenever no countdown is running; set false only in startCountdown.
     */
    private var idle = true
    /**
     * -1 means no instruction result has arrived yet, which lets onFinish tell "no answer at all"
     * apart from "still pending" (code 1).
     */
    private var resultCode = -1

    private fun sendCommand() {
        viewModel.sendCommand(GlobalValue.carId, 1, paramName, paramKv)
    }

    private fun observeResults() {
        // The idle check keeps results arriving outside a countdown from closing this dialog.
        viewModel.getInstructionResult().observe(viewLifecycleOwner) { result ->
            if (idle) return@observe
            // A failure whose exception has no message closes nothing, so polling goes on until
            // the timeout.
            if (result.isFailure) {
                // 处理错误
                result.exceptionOrNull()?.message?.let {
                    showResultAndDismiss(3, null, it)
                }
            } else {
                result.getOrNull()?.run {
                    // Stored before the branch so onFinish can still act on code 1 when the
                    // countdown ends.
                    resultCode = resCode
                    when (resCode) {
                        // Code 1 keeps the dialog open and polling; if 1 is still the last code at
                        // timeout, onFinish reports it through the listener.
                        1 -> {}
                        2 -> showResultAndDismiss(3, null, StringUtils.getString(R.string.issued_the_command_desc2))
                        3 -> showResultAndDismiss(3, null, StringUtils.getString(R.string.issued_the_command_desc3))
                        4 -> showResultAndDismiss(3, null, StringUtils.getString(R.string.issued_the_command_desc1))
                        // Code 10 is the only reply that goes straight to the listener path (type
                        // 4); codes 2, 3, 4 and 11 close with a failure-type tip.
                        10 -> showResultAndDismiss(
                            4,
                            paramValue,
                            StringUtils.getString(R.string.issued_the_command_desc5)
                        )
                        11 -> showResultAndDismiss(3, null,  StringUtils.getString(R.string.issued_the_command_desc4))
                    }
                }
            }
        }
        // Not gated by idle, because this reply is what ends the idle state.
        viewModel.getCommandSerNoLiveData().observe(viewLifecycleOwner) { result ->
            if (result.isFailure) {
                result.exceptionOrNull()?.message?.let {
                    showResultAndDismiss(3, null, it)
                }
            } else {
                result.getOrNull()?.apply {
                    // A null or empty serial number starts no countdown, so the dialog stays open
                    // with nothing polling.
                    serNO?.takeIf { it.isNotEmpty() }?.let { serNO ->
                        startCountdown(controlType, serNO)
                    }
                }
            }
        }
    }

    override fun onViewReady() {
        dialog?.window?.setDimAmount(0f)
        dialog?.setCanceledOnTouchOutside(false)
        // With cancel and outside-touch both off, the dialog closes only through
        // showResultAndDismiss.
        dialog?.setCancelable(false)
    }


    fun startCountdown(controlType: Int, serNO: String) {
        idle = false
        // Cancels any earlier timer so only one countdown polls at a time.
        countDownTimer?.cancel()
        // With 10000 ms and 500 ms, a tick fires about every half second, which gives roughly
        // twenty polls before onFinish.
        countDownTimer = object : CountDownTimer(timeoutMillis, intervalMillis) {
            override fun onTick(millisUntilFinished: Long) {
                retryCount++
                // 每隔重试间隔时进行查询
                viewModel.controlDevice(controlType, serNO)
            }

            override fun onFinish() {
                retryCount = 0
                idle = true
                // No result in the whole window is reported with the same tip as code 2.
                if (resultCode == -1) {
                    showResultAndDismiss(3, null, StringUtils.getString(R.string.issued_the_command_desc2))
                } else {
                    when (resultCode) {
                        1 -> showResultAndDismiss(4, null, StringUtils.getString(R.string.issued_the_command_desc6))
                    }
                }
            }
        }.start()
    }

    /**
     * Type 3 shows a follow-up dialog and type 4 notifies the listener; both reset the polling
     * state first so late ticks or replies do nothing.
     */
    fun showResultAndDismiss(commandType: Int, result: String?, tips: String) {
        idle = true
        countDownTimer?.cancel()
        retryCount = 0
        when (commandType) {
            3 -> {
                // The dialog is chosen by matching the tip text, so code 4 and a timeout (desc1,
                // desc2) get the voice tips dialog and every other failure gets the fail dialog.
                if (tips == StringUtils.getString(R.string.issued_the_command_desc1) || tips == StringUtils.getString(R.string.issued_the_command_desc2)) {
                    VoiceTipsDialog.create(requireContext()).show()
                } else {
                    CommandFailDialog.create(requireContext()).show()
                }
            }

            4 -> {
                listener?.onSelected(commandType)
            }
        }
        // Allows closing even after the state has been saved, as when the timer ends while the app
        // is in the background.
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        idle = true
        // Stops ticks from reaching the view model once the view is gone.
        countDownTimer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData hands its latest value to a new observer, so sending before observing does not
        // lose a quick reply.
        sendCommand()
        observeResults()
    }
}

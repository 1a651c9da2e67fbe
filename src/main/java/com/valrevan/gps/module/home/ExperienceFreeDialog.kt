/*
 * Shows a bottom-anchored dialog with a countdown that starts from a seconds value passed through
 * newInstance. Each tick splits the remaining time into four parts and writes them into tv3 to
 * tv6. onCreate reads the value, onViewCreated wires the two buttons and starts the timer, and
 * onDestroyView cancels it. Either button only dismisses the dialog, and every dismissal then
 * calls AppHelper.showHomePopup.
 */
package com.valrevan.gps.module.home

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogExperienceFreeBinding
import com.valrevan.gps.util.AppHelper
import java.util.concurrent.TimeUnit

class ExperienceFreeDialog : BaseDialogFragment<DialogExperienceFreeBinding>() {

    /**
     * Countdown length in seconds, read from the arguments in onCreate before the timer starts; it
     * stays 0 if no arguments were set.
     */
    private var seconds: Long = 0L

    private fun bindActions() {
        viewBinding.apply {
            ivCancel.setOnClickListener(::onCancelClick)
            btnExperience.setOnClickListener(::onExperienceClick)
        }
        // This runs from onViewCreated, so seconds has already been filled in by onCreate.
        startCountDown(seconds)
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onExperienceClick(view: View) {
        dismissAllowingStateLoss()
    }


    /**
     * Only one timer is kept: startTimer cancels any earlier one before replacing it, and onFinish
     * clears the reference.
     */
    private var countDownTimer: CountDownTimer? = null

    private fun startTimer(time: Long, offset: Long, timeUnit: TimeUnit, isCountDown: Boolean) {
        countDownTimer?.cancel()
        countDownTimer = null
        // The half-second padding keeps ticks between whole units. For a time of 60 the duration
        // is 60500 ms, so ticks report about 60500, 59500 and so on.
        val duration = timeUnit.toMillis(time) + 500
        // The tick interval is one unit of timeUnit in milliseconds, which is 1000 for seconds.
        countDownTimer = object : CountDownTimer(
            duration,
            TimeUnit.MILLISECONDS.convert(1, timeUnit)
        ) {
            override fun onTick(millisUntilFinished: Long) {
                var ms = millisUntilFinished
                // In count-up mode the value shown is elapsed time plus offset, so 2000 ms into a
                // 60500 ms run with offset 0 shows 2000. startCountDown always uses count-down
                // mode.
                if (!isCountDown) {
                    ms = duration - millisUntilFinished
                    ms += offset
                }
                // splitDuration must return at least four parts, which are written to tv3 through
                // tv6 in order.
                val soulHours = AppHelper.splitDuration(ms)
                viewBinding.tv3.text = soulHours[0].toString()
                viewBinding.tv4.text = soulHours[1].toString()
                viewBinding.tv5.text = soulHours[2].toString()
                viewBinding.tv6.text = soulHours[3].toString()
            }

            override fun onFinish() {
                countDownTimer = null
            }
        }
        countDownTimer?.start()
    }

    private fun startCountDown(time: Long) {
        startTimer(time, 0L, TimeUnit.SECONDS, true)
    }


    override fun onViewReady() {
        dialog?.run {
            window?.let { window ->
                val wList = window.attributes.apply {
                    gravity = Gravity.BOTTOM
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                window.attributes = wList
                window.setWindowAnimations(R.style.AnimBottomSheet)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            this.seconds = it.getLong("parameter_key0")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindActions()
    }

    override fun onDestroyView() {
        // Stops ticks before the view goes away, because onTick writes through viewBinding.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whichever button or path caused it.
        AppHelper.showHomePopup(requireActivity())

    }

    companion object {

        @JvmStatic
        fun newInstance(second: Long): ExperienceFreeDialog {
            val dialog = ExperienceFreeDialog()
            val bundle = Bundle()
            bundle.putLong("parameter_key0", second)
            dialog.arguments = bundle
            return dialog
        }

    }

}

/*
 * Shows a small titled notice that closes itself after ten seconds or when its button is tapped.
 * newInstance puts the title into the arguments, onCreate reads it back into title, and
 * onViewCreated writes it to the view, logs an impression and starts the countdown. The countdown
 * rewrites the button text every second and dismisses the dialog when it ends, while onDestroy
 * cancels it so it cannot fire after the fragment is gone.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogContactNoticeBinding
import com.valrevan.gps.util.AnalyticsEvents

//SOS tips弹窗
class ContactNoticeDialog : BaseDialogFragment<DialogContactNoticeBinding>() {
    /**
     * Default title, replaced in onCreate when the arguments hold one under the same key that
     * newInstance writes.
     */
    var title = StringUtils.getString(R.string.text_home_alert)
    var countDownTimer: CountDownTimer? = null

    companion object {
        @JvmStatic fun newInstance(title: String): ContactNoticeDialog = ContactNoticeDialog()
            .apply {
                arguments = Bundle().apply {
                    putString("parameter_key0", title)
                }
            }
    }

    /**
     * Ticks every 1000 ms for 10000 ms in total; the shown seconds are truncated by integer
     * division, so 9500 ms left shows 9.
     */
    private fun startCountdown() {
        // 启动倒计时
        countDownTimer = object : CountDownTimer(10000, 1000) { // 10 seconds
            override fun onTick(millisUntilFinished: Long) {
                // 更新UI上的倒计时显示
                viewBinding.tvKonw.text = StringUtils.format(StringUtils.getString(R.string.text_konw_), millisUntilFinished / 1000)
            }

            override fun onFinish() {
                // 倒计时结束，执行关闭对话框操作
                dismissAllowingStateLoss()
            }
        }
        countDownTimer?.start()
    }

    override fun onViewReady() {
        super.onViewReady()
        dialog?.window?.apply {
            val params = attributes
            // Example: a 1080 px wide screen at density 3 loses 104 dp = 312 px, giving a window
            // 768 px wide.
            params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(104f)
            attributes = params
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            title = getString("parameter_key0") ?: StringUtils.getString(R.string.text_home_alert)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.tvTitle.text = title

        viewBinding.tvKonw.setOnClickListener {
            AnalyticsEvents.trackAction("SOS_SendSuccess_Popup_KnownButton_Click")
            dismissAllowingStateLoss()
        }
        AnalyticsEvents.sendSensorsEvent("SOS_SendSuccess_Popup_Impression", "Show")

        // 开始倒计时
        startCountdown()
    }
}

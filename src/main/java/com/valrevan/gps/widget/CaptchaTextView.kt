package com.valrevan.gps.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The "send code" button: after a send it counts the seconds down as prefix + n + suffix and
 * cannot be tapped, then shows its own text again.
 */
class CaptchaTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var prefix = ""
    private var suffix = "s"
    private var timer: CountDownTimer? = null
    private var idleText: CharSequence? = null

    fun setPrefixAndSuffix(prefix: String, suffix: String) {
        this.prefix = prefix
        this.suffix = suffix
    }

    /** The text shown while no countdown runs. */
    fun setNormalText(normal: CharSequence) {
        if (timer == null) text = normal else idleText = normal
    }

    fun startCountDown(seconds: Long) {
        timer?.cancel()
        if (idleText == null) idleText = text
        isEnabled = false
        showSeconds(seconds)
        timer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) = showSeconds((millisUntilFinished + 999) / 1000)

            override fun onFinish() = stop()
        }.start()
    }

    private fun showSeconds(seconds: Long) {
        text = "$prefix$seconds$suffix"
    }

    private fun stop() {
        timer?.cancel()
        timer = null
        idleText?.let { text = it }
        idleText = null
        isEnabled = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }
}

/*
 * Runs one CountDownTimer at a time. startCountDown cancels the old timer and shows the starting
 * value at once, and the time left is shown again on each tick. onFinish then restores normalText
 * and clickability and calls the finish listener. The setters return the view so that calls can be
 * chained. From setCloseKeepCountDown on, they only store options that later starts and ticks
 * read.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

/**
 * Counts a time in seconds down to zero. Each second the tick listener gets the days left and the
 * rest as HH:mm:ss (or the plain seconds), and decides how to show them; then the finish listener
 * runs and the normal text comes back.
 */
class CountDownTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun interface OnCountDownTickListener {
        fun onTick(days: Long, time: String, textView: TextView)
    }

    fun interface OnCountDownFinishListener {
        fun onFinish()
    }

    private var normalText: CharSequence = ""
    private var closeKeepCountDown = true
    private var countDownClickable = true
    private var showFormatTime = false
    private var tickListener: OnCountDownTickListener? = null
    private var finishListener: OnCountDownFinishListener? = null
    private var timer: CountDownTimer? = null

    fun setNormalText(text: CharSequence) = apply {
        normalText = text
        // While a count runs the text is left alone, and onFinish shows the new text when the
        // count ends.
        if (timer == null) this.text = text
    }

    fun setCountDownTextSize(sp: Int) = apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, sp.toFloat()) }

    /**
     * False stops the count when the view leaves its window.
     */
    fun setCloseKeepCountDown(keep: Boolean) = apply { closeKeepCountDown = keep }

    fun setCountDownClickable(clickable: Boolean) = apply { countDownClickable = clickable }

    fun setShowFormatTime(show: Boolean) = apply { showFormatTime = show }

    fun setOnCountDownTickListener(listener: OnCountDownTickListener) = apply { tickListener = listener }

    fun setOnCountDownFinishListener(listener: OnCountDownFinishListener) = apply { finishListener = listener }

    fun startCountDown(seconds: Long) {
        timer?.cancel()
        // Zero or a negative value cancels any running count but leaves the text and clickability
        // as they were, and the finish listener does not run.
        if (seconds <= 0) return
        // The view becomes unclickable only after setCountDownClickable(false).
        isClickable = countDownClickable
        showLeft(seconds)
        timer = object : CountDownTimer(seconds * 1000, 1000) {
            // Milliseconds are rounded up to whole seconds, so 4,001 ms shows 5 and 1 ms shows 1.
            // A tick never shows 0.
            override fun onTick(millisUntilFinished: Long) = showLeft((millisUntilFinished + 999) / 1000)

            override fun onFinish() {
                timer = null
                isClickable = true
                text = normalText
                finishListener?.onFinish()
            }
        }.start()
    }

    private fun showLeft(seconds: Long) {
        // Example: 90,061 seconds gives days 1 and rest 3,661, which formats as 01:01:01. Without
        // formatting, the whole 90061 is passed.
        val days = seconds / 86400
        val rest = seconds % 86400
        val time = if (showFormatTime) {
            String.format("%02d:%02d:%02d", rest / 3600, rest % 3600 / 60, rest % 60)
        } else {
            seconds.toString()
        }
        val listener = tickListener
        // A tick listener takes over the display entirely and must set the text itself. Without
        // one, the text is the time string.
        if (listener != null) listener.onTick(days, time, this) else text = time
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // By default the count keeps running while the view is detached. A count stopped here
        // never reaches onFinish, so the normal text and clickability are not restored.
        if (!closeKeepCountDown) {
            timer?.cancel()
            timer = null
        }
    }
}

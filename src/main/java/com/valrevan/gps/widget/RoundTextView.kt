/*
 * Wraps a captcha input row. Taps on the captcha text call the listener set by setCaptchaListener,
 * and startCountDown asks that text view to count down from 60. getEdtText returns the typed text
 * with surrounding whitespace trimmed. Taps made before a listener is set do nothing.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.valrevan.gps.databinding.ViewCaptchaBinding

class RoundTextView : ConstraintLayout, View.OnClickListener {

    private lateinit var listener: () -> Unit

    private val viewBinding = ViewCaptchaBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    constructor(context: Context) : this(context, null)
    /**
     * Only this constructor attaches the click listener, and the one-argument constructor reaches
     * it by delegation.
     */
    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        viewBinding.tvCaptcha.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.tvCaptcha.id -> {
                checkListenerThen {
                    this.listener.invoke()
                }
            }
        }
    }

    /**
     * 设置验证码点击回调监听器
     */
    fun setCaptchaListener(listener: () -> Unit) {
        this.listener = listener
    }

    private fun checkListenerThen(stuffToDo: () -> Unit) {
        if (this::listener.isInitialized) {
            stuffToDo.invoke()
        }
    }
    fun startCountDown() {
        viewBinding.tvCaptcha.startCountDown(60)
    }

    /**
     * Returns an empty string when the field holds only whitespace.
     */
    fun getEdtText() = viewBinding.edtContent.text.toString().trim()
}

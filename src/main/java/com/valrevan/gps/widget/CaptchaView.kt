/*
 * Wraps a text input and a tappable captcha label whose tap runs a listener set through
 * setCaptchaListener. Reading binding in init inflates the layout at once and attaches the click
 * handler, and getEdtText returns the trimmed input.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.databinding.ViewCaptchaBinding

class CaptchaView : ConstraintLayout, View.OnClickListener {

    private val binding by lazy {
        ViewCaptchaBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        binding.tvCaptcha.setOnClickListener(this)
    }

    /**
     * This is private and lateinit, so setCaptchaListener is the only way to set it. Until then,
     * runListener drops every tap.
     */
    private lateinit var listener: () -> Unit

    fun getEdtText(): String {
        return binding.edtContent.text.toString().trim()
    }

    // Runs the action only once a listener has been set
    fun runListener(action: () -> Unit) {
        if (this::listener.isInitialized) {
            action()
        }
    }

    override fun onClick(v: View?) {
        binding.apply {
            when (v?.id) {
                // Only the captcha label is registered in init, so this is the only branch that
                // can match.
                tvCaptcha.id -> {
                    runListener {
                        listener()
                    }
                }
            }
        }
    }

    fun setCaptchaListener(listener: () -> Unit) {
        this.listener = listener
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}

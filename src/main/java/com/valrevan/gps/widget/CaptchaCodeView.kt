/*
 * Pairs a text input with a tappable code image and description, and a tap on either runs the
 * listener the caller assigns. The init block reads binding, which inflates the layout at that
 * point, so the children exist before any setter runs. setCodeImage decodes a Base64 string into
 * the image, and getEdtText reads the trimmed input.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.databinding.ViewCaptchaCodeBinding
import com.valrevan.gps.util.CommonUtil

class CaptchaCodeView : ConstraintLayout, View.OnClickListener {

    /**
     * This is public and lateinit. Until it is assigned, taps on the image or description do
     * nothing, because runListener checks isInitialized first.
     */
    lateinit var listener: () -> Unit

    private val binding by lazy {
        ViewCaptchaCodeBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        binding.ivCode.setOnClickListener(this)
        binding.tvDesc.setOnClickListener(this)
    }


    /**
     * Surrounding whitespace is trimmed, so input made only of spaces returns an empty string.
     */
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
                ivCode.id, tvDesc.id -> {
                    runListener {
                        listener()
                    }
                }
            }
        }
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setCodeImage(base64: String?) {
        // When the decode gives null, nothing is set and the image keeps the bitmap it already
        // showed.
        CommonUtil.base64ToBitmap(base64)?.also {
            binding.ivCode.setImageBitmap(it)
        }
    }
}

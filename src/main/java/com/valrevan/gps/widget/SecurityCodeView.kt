/*
 * Inflates a layout with a text field, an image and a description, sets the field hint from the
 * attributes, and routes clicks on the image or the description to one caller-supplied callback.
 * setCodeImage swaps the image from a Base64 string. edtText reads the trimmed field, or writes it
 * and moves the cursor to the end.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.R.styleable
import com.valrevan.gps.databinding.ViewSecurityCodeBinding
import com.valrevan.gps.util.AppHelper

class SecurityCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding: ViewSecurityCodeBinding =
        ViewSecurityCodeBinding.inflate(LayoutInflater.from(context), this, true)

    lateinit var listener: () -> Unit

    var edtText: String
        get() {
            // Trimmed, so input made only of whitespace reads as an empty string.
            return binding.edtAccount.text.toString().trim()
        }
        set(value) {
            binding.edtAccount.setText(value)
            binding.edtAccount.setSelection(value.length)
        }

    init {
        context.obtainStyledAttributes(attrs, styleable.PasswordView).apply {
            val icText = getString(styleable.PasswordView_tv_ic_text) ?: ""
            val edtHint = getString(styleable.PasswordView_edt_hint) ?: ""
            recycle()

            binding.edtAccount.hint = edtHint

            binding.ivCode.setOnClickListener {
                invokeListener { listener.invoke() }
            }

            binding.tvDesc.setOnClickListener {
                invokeListener { listener.invoke() }
            }
            binding.edtAccount.setClearClickListener {
                edtText = ""
            }
        }
    }

    fun setCodeImage(strImage: String?) {
        val image = AppHelper.decodeBase64Bitmap(strImage)
        // Keeps the current image when decoding yields null.
        if (image != null) {
            binding.ivCode.setImageBitmap(image)
        }
    }

    private fun invokeListener(stuffToDo: () -> Unit) {
        // Guards against clicks before listener is set, which would otherwise throw because the
        // lateinit property is uninitialized.
        if (::listener.isInitialized) stuffToDo.invoke()
    }
}

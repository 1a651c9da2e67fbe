/*
 * Inflates a layout with a text field, an optional leading label, an image and a description, and
 * wires them to one caller-supplied callback. The attributes give the label text and the field
 * hint. Clicking the image or the description invokes listener. setCodeImage replaces the image
 * from a Base64 string, and edtText reads the trimmed field or writes it with the cursor moved to
 * the end.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.R.styleable
import com.valrevan.gps.databinding.ViewSecurityCodeNewBinding
import com.valrevan.gps.util.AppHelper

class SecurityCodeNewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding: ViewSecurityCodeNewBinding =
        ViewSecurityCodeNewBinding.inflate(LayoutInflater.from(context), this, true)

    lateinit var listener: () -> Unit

    var edtText: String
        get() {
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

            // With no label attribute, the label keeps whatever visibility the inflated layout
            // gives it.
            if (!TextUtils.isEmpty(icText)) {
                binding.tvIc.visibility = VISIBLE
                binding.tvIc.text = icText
            }

            binding.ivCode.setOnClickListener {
                invokeListener { listener.invoke() }
            }

            binding.tvDesc.setOnClickListener {
                invokeListener { listener.invoke() }
            }

            binding.edtAccount.setClearClickListener {
                // Goes through the edtText setter, which also puts the cursor at position 0.
                edtText = ""
            }
        }
    }

    fun setCodeImage(strImage: String?) {
        val image = AppHelper.decodeBase64Bitmap(strImage)
        // A null result leaves the previous image on screen.
        if (image != null) {
            binding.ivCode.setImageBitmap(image)
        }
    }

    private fun invokeListener(stuffToDo: () -> Unit) {
        // Clicks that arrive before listener is assigned are dropped instead of throwing, since
        // reading an unset lateinit property fails.
        if (::listener.isInitialized) stuffToDo.invoke()
    }
}

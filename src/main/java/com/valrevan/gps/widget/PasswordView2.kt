/*
 * Builds a password input row with a title, a hint and an eye icon that toggles whether the typed
 * characters are masked. The constructor inflates the layout, wires the icon click and reads title
 * and hint from XML attributes. It passes them through PasswordParameterBuilder to setParameter,
 * which copies them onto the views. Callers read or replace the entry through edtText, and onClick
 * flips passwordVisible together with the icon and the masking.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.R
import com.valrevan.gps.databinding.ViewPassword2Binding

/**
 * 密码框
 */
class PasswordView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs), View.OnClickListener {

    private lateinit var binding: ViewPassword2Binding

    /**
     * Starts false, so the first icon click switches to plain text and the open-eye icon.
     */
    var passwordVisible = false
    /**
     * Reads back trimmed text, so leading and trailing spaces never reach callers. Setting it also
     * moves the cursor to the end of the new text.
     */
    var edtText: String
        get() = binding.edtContent.text.toString().trim()
        set(s) {
            binding.edtContent.setText(s)
            binding.edtContent.setSelection(s.length)
        }

    init {
        binding = ViewPassword2Binding.inflate(LayoutInflater.from(context), this, true)

        binding.ivIcon.setOnClickListener(this)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PasswordView)
        // Attribute indices 2 and 1 of the PasswordView styleable are read as title and hint. A
        // missing attribute gives an empty string instead of null.
        val title = typedArray.getString(2) ?: ""
        val hint = typedArray.getString(1) ?: ""
        typedArray.recycle()

        val parameter = PasswordParameterBuilder()
            .setTitle(title)
            .setHint(hint)
        setParameter(parameter)
    }

    private fun setParameter(builder: PasswordParameterBuilder) {
        val p = builder.build()
        binding.tvTitle.text = p.title
        binding.edtContent.hint = p.hint
    }

    data class PasswordParameter(
        var title: String,
        var hint: String
    ) {
        override fun toString() = "Parameter(title=$title, hint=$hint)"
    }

    override fun onClick(v: View?) = binding.run {
        when (v?.id) {
            ivIcon.id -> {
                passwordVisible = !passwordVisible
                ivIcon.setImageResource(if (passwordVisible) R.drawable.icon_eye_open else R.drawable.icon_eye_close)
                edtContent.transformationMethod = if (passwordVisible) {
                    HideReturnsTransformationMethod.getInstance()
                } else {
                    PasswordTransformationMethod.getInstance()
                }
                // Puts the cursor back at the end of the text after the masking changes.
                edtContent.setSelection(edtContent.length())
            }
        }
    }

    class PasswordParameterBuilder {

        private var title = ""
        private var hint = ""

        fun build() = PasswordParameter(title, hint)

        fun setTitle(title: String): PasswordParameterBuilder {
            this.title = title
            return this
        }

        fun setHint(hint: String): PasswordParameterBuilder {
            this.hint = hint
            return this
        }
    }
}

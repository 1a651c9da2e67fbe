/*
 * Wraps a password field with an optional start label and an eye button that toggles between
 * masked and plain text. The init block reads PasswordView attributes, then wires the eye click
 * and a TextWatcher that forwards only afterTextChanged to the textWatcher property. Callers read
 * and write the text through getEdtText and setEdtText or the edtText property.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.R
import com.valrevan.gps.databinding.ViewPasswordNewBinding

class PasswordNewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private lateinit var binding: ViewPasswordNewBinding

    init {
        binding = ViewPasswordNewBinding.inflate(LayoutInflater.from(context), this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PasswordView)
        val leftText = typedArray.getString(R.styleable.PasswordView_leftText) ?: ""
        val hint = typedArray.getString(R.styleable.PasswordView_hint) ?: ""
        val drawable = typedArray.getDrawable(R.styleable.PasswordView_leftIcon)
        typedArray.recycle()
        binding.apply {
            edtPsw.hint = hint
            // An icon takes precedence over leftText; with neither, tvIc keeps the visibility and
            // text the layout gave it.
            if (drawable != null) {
                tvIc.visibility = View.VISIBLE
                // setCompoundDrawables draws with the drawable's current bounds, so they are first
                // set to its minimum size.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                tvIc.setCompoundDrawables(drawable, null, null, null)
            } else if (!TextUtils.isEmpty(leftText)) {
                tvIc.visibility = View.VISIBLE
                tvIc.text = leftText
            }
            ivEye.setOnClickListener {
                passwordVisible = !passwordVisible
                ivEye.setImageResource(if (passwordVisible) R.drawable.icon_open_eyes else R.drawable.icon_close_eyes)
                edtPsw.transformationMethod = if (passwordVisible) {
                    HideReturnsTransformationMethod.getInstance()
                } else {
                    PasswordTransformationMethod.getInstance()
                }
                // The cursor is put back at the end of the text after the transformation method is
                // swapped.
                edtPsw.setSelection(edtPsw.length())
            }
            edtPsw.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    textWatcher?.afterTextChanged(s)
                }
            })
        }
    }

    /**
     * Its null initializer runs after init, which does no harm because the watcher only reads it
     * when the text changes later.
     */
    var textWatcher: TextChangedCallback? = null

    /**
     * false means masked; each eye tap flips it and picks the matching icon.
     */
    private var passwordVisible = false

    interface TextChangedCallback {
        fun afterTextChanged(textString: Editable?)
    }

    /**
     * 获取输入的内容
     */
    fun getEdtText(): String {
        // Leading and trailing spaces are dropped, so input of only spaces comes back empty.
        return binding.edtPsw.text.toString().trim()
    }

    /**
     * 设置输入内容
     */
    fun setEdtText(text: String) {
        binding.edtPsw.setText(text)
        // Moves the cursor to the end of the new text.
        binding.edtPsw.setSelection(text.length)
    }

    /** The property form of getEdtText and setEdtText. */
    var edtText: String
        /**
         * JvmName gives these accessors distinct JVM names, because getEdtText and setEdtText
         * already use the default ones.
         */
        @JvmName("edtTextValue") get() = getEdtText()
        @JvmName("edtTextAssign") set(value) = setEdtText(value)
}

package com.valrevan.gps.widget.code

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText

/**
 * The SMS code field: digits only, at most six. Every change is reported, and the sixth digit
 * reports the code as complete.
 */
class VerificationCodeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    interface OnCodeFinishListener {
        fun onTextChange(v: View, content: String)
        fun onComplete(v: View, content: String)
    }

    private var listener: OnCodeFinishListener? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(CODE_LENGTH))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val content = s?.toString().orEmpty()
                listener?.onTextChange(this@VerificationCodeView, content)
                if (content.length == CODE_LENGTH) listener?.onComplete(this@VerificationCodeView, content)
            }
        })
    }

    fun setOnCodeFinishListener(listener: OnCodeFinishListener) {
        this.listener = listener
    }

    /**
     * Empties the field and puts the cursor back in it, for a new code.
     */
    fun resetInput() {
        setText("")
        requestFocus()
    }

    companion object {
        private const val CODE_LENGTH = 6
    }
}

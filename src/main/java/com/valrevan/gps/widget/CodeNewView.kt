/*
 * A code-entry row with a text field, a leading icon and label, and a captcha button. Its icon,
 * hint and label text come from the PasswordView styleable attributes. Tapping the captcha button
 * calls the optional listener. The caller then starts the 60-second countdown separately through
 * startCountdown, and reads or sets the field through the trimmed getter and the setter.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.R
import com.valrevan.gps.databinding.ViewCodeNewBinding

class CodeNewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private lateinit var binding: ViewCodeNewBinding

    /**
     * This is left unset until a caller assigns it, and the click handler checks for that before
     * calling it.
     */
    lateinit var listener: () -> Unit

    init {
        binding = ViewCodeNewBinding.inflate(LayoutInflater.from(context), this, true)
        // The styleable is read by raw index: 0 is the icon, 1 is the hint and 2 is the label
        // text. A missing string becomes empty.
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.PasswordView)
        val text = typeArray.getString(2) ?: ""
        val hint = typeArray.getString(1) ?: ""
        val icon = typeArray.getDrawable(0)
        typeArray.recycle()
        binding.edtPsw.hint = hint
        icon?.let {
            // setCompoundDrawables draws nothing unless bounds are set, so the drawable's own
            // minimum size is used.
            it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
            binding.tvIc.setCompoundDrawables(it, null, null, null)
        }
        binding.tvIc.text = text

        binding.edtPsw.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                textWatcher
            }
        })

        binding.tvCaptcha.setOnClickListener {
            onCaptchaClick(it)
        }
    }

    /**
     * Tapping the captcha button does not start the countdown; the caller must call this, usually
     * after the code request is sent.
     */
    fun startCountdown() {
        binding.tvCaptcha.startCountDown(60L)
    }

    private fun onCaptchaClick(view: View) {
        // Reading an unset lateinit would throw, so a tap before a listener is assigned does
        // nothing.
        if (this::listener.isInitialized) listener.invoke()
    }

    /**
     * Leading and trailing spaces are stripped, so input of only spaces comes back as an empty
     * string.
     */
    fun getEdtText(): String {
        return binding.edtPsw.text.toString().trim()
    }

    fun setEdtText(input: String) {
        binding.edtPsw.setText(input)
        // This puts the cursor after the new text, for example at position 4 for "1234".
        binding.edtPsw.setSelection(input.length)
    }

    // The watcher is not stored; reading it always gives null.
    var textWatcher: CodeTextWatcherListener?
        get() = null
        set(value) {}

    interface CodeTextWatcherListener {

    }
}

/*
 * Enables the TTS dialog's send button only while its text field is non-empty; TextUtils.isEmpty
 * also counts a null Editable as empty, so null disables the button.
 */
package com.valrevan.gps.module.command.dialog

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.valrevan.gps.databinding.DialogTtsBinding

class TtsTextWatcher(private val binding: DialogTtsBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        binding.viewTts.btnSend.isEnabled = !TextUtils.isEmpty(s)
    }
}

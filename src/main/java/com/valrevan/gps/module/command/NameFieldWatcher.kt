/*
 * Enables the confirm button only while both the name and number fields hold text, and re-checks
 * this after each edit of the name field.
 */
package com.valrevan.gps.module.command

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.valrevan.gps.databinding.DialogBookBinding

class NameFieldWatcher(val binding: DialogBookBinding) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * s is the name field's new text, and the number is read from the binding.
     */
    override fun afterTextChanged(s: Editable?) {
        binding.tvConfirm.isEnabled =
            !TextUtils.isEmpty(s) && !TextUtils.isEmpty(binding.edtNumber.text)
    }
}

/*
 * Enables the login button at full opacity only when the phone field holds exactly 11 characters;
 * any other length disables it and dims it to 0.6.
 */
package com.valrevan.gps.module.login

import android.text.Editable
import android.text.TextUtils
import com.valrevan.gps.databinding.FragmentLoginPhoneBinding
import com.valrevan.gps.widget.AccountNewView

class PhoneTextWatcher(private val binding: FragmentLoginPhoneBinding) : AccountNewView.TextChangedListener {

    override fun afterTextChanged(s: Editable?) {
        val isValid = !TextUtils.isEmpty(s) && s!!.length == 11
        binding.btnLogin.isEnabled = isValid
        binding.btnLogin.alpha = if (isValid) 1f else 0.6f
    }
}

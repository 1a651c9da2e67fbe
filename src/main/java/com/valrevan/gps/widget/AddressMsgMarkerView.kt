/*
 * Inflates a marker layout showing an address. Only when `isBlur` is exactly true does the text go
 * through `AppHelper.setBlurredText`; false and null both show the plain address.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.databinding.ViewMsgMarkerAddressBinding
import com.valrevan.gps.util.AppHelper

class AddressMsgMarkerView @JvmOverloads constructor(context: Context, address: String, isBlur: Boolean?) :
    ConstraintLayout(context, null) {
    private lateinit var binding: ViewMsgMarkerAddressBinding

    init {
        binding = ViewMsgMarkerAddressBinding.inflate(LayoutInflater.from(context), this, true)
        if (isBlur == true) {
            AppHelper.setBlurredText(binding.tvAddress, address)
        } else {
            binding.tvAddress.text = address
        }
    }
}

/*
 * Inflates its marker layout and shows the address passed to the constructor; it keeps no other
 * state.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.databinding.ViewMarkerAddressBinding

class AddressMarkerView @JvmOverloads constructor(context: Context, address: String) :
    ConstraintLayout(context, null) {
    private lateinit var binding: ViewMarkerAddressBinding

    init {
        binding = ViewMarkerAddressBinding.inflate(LayoutInflater.from(context), this, true)
        binding.tvAddress.text = address
    }
}

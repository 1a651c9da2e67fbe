/*
 * Passes each change of the satellite check box to one listener. Unlike a click listener, this one
 * also fires when the box is checked from code. A new call replaces the old listener.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valrevan.gps.databinding.ViewMapSettingBinding

/**
 * The satellite switch over a map.
 */
class MapSettingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = ViewMapSettingBinding.inflate(LayoutInflater.from(context), this, true)

    fun setMapTypeListener(listener: (satellite: Boolean) -> Unit) {
        binding.cbSatellite.setOnCheckedChangeListener { _, checked -> listener(checked) }
    }
}

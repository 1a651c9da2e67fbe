/*
 * Hands taps on the left and right arrows to two separate functions. Each setter replaces its
 * arrow's click listener, and an arrow does nothing until its setter is called.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valrevan.gps.databinding.ViewSwitchCarBinding

/**
 * Previous and next arrows to step through the devices on the monitor map.
 */
class SwitchCarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = ViewSwitchCarBinding.inflate(LayoutInflater.from(context), this, true)

    fun setPrevListener(listener: () -> Unit) {
        binding.ivLeft.setOnClickListener { listener() }
    }

    fun setNextListener(listener: () -> Unit) {
        binding.ivRight.setOnClickListener { listener() }
    }
}

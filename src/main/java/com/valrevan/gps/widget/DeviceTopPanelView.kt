package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.valrevan.gps.bean.Device
import com.valrevan.gps.databinding.ViewDeviceTopPanelBinding

/**
 * The panel at the top of the device detail map: the defence group, and the location group once
 * the device's work mode is known.
 */
class DeviceTopPanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = ViewDeviceTopPanelBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Shown only for a device that has a position.
     */
    fun setTopPanel(device: Device?) {
        visibility = if (device?.carStatusVo != null) View.VISIBLE else View.GONE
    }

    fun setWorkMode(code: Int?) {
        binding.groupLocation.visibility = if (code != null) View.VISIBLE else View.GONE
    }
}

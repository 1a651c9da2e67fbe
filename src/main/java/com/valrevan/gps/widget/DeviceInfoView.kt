/*
 * Builds the label shown above a device marker. A listType 0 device gets a fixed text. Any other
 * device gets its nickname followed by battery text, coloured by BatteryColors. The selected flag
 * is pushed to both the text and the arrow so that their state drawables follow it. readyListener
 * is called synchronously at the end of construction.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SpanUtils
import com.valrevan.gps.bean.Device
import com.valrevan.gps.constant.BatteryColors
import com.valrevan.gps.databinding.ViewMarkerInfoBinding

class DeviceInfoView @JvmOverloads constructor(
    context: Context,
    device: Device,
    selected: Boolean,
    readyListener: InfoViewReadyListener? = null
) : ConstraintLayout(context, null) {

    /**
     * Told once the view shows the device, so it can be drawn into a marker.
     */
    interface InfoViewReadyListener {
        fun onReady(view: DeviceInfoView)
    }

    private val binding = ViewMarkerInfoBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // With no carStatusVo, the label keeps its layout defaults and `selected` is not applied.
        if (device.carStatusVo!=null){
            if (device.listType==0){
                binding.tvMessage.setText("我")
            }else{
                val colors = BatteryColors
                // The colour span covers only the battery text, because SpanUtils styles the last
                // appended segment.
                SpanUtils.with(binding.tvMessage).append(device.nickName).append(" ${colors.getBatteryText(device)}").setForegroundColor(colors.getBatteryColor(device)).create()
            }
            binding.tvMessage.isSelected = selected
            binding.ivArrow.isSelected = selected
        }
        // Runs inside the constructor, before the view is attached or laid out, even when nothing
        // above was set.
        readyListener?.onReady(this)
    }
}

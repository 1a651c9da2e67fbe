/*
 * Builds a map marker for a point of interest from its first attached device, with a light or dark
 * background for the selected state. The device's online flag picks the status dot and whether the
 * dimming overlay shows. The device image loads with PoiMarkerImageCallback, so the listener hears
 * about this marker once that load ends.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.CollectionUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.GroupResp
import com.valrevan.gps.databinding.ViewMarkerPoiBinding
import com.valrevan.gps.util.loadDeviceImage

class PoiMarkerView @JvmOverloads constructor(
    context: Context,
    poiDevice: GroupResp.PoiToDeviceAndStatusVOListDTO,
    selected:Boolean,
    callBack: OnPoiMarkerClickListener?,
) : ConstraintLayout(context, null) {

    private lateinit var binding: ViewMarkerPoiBinding

    init {
        binding = ViewMarkerPoiBinding.inflate(LayoutInflater.from(context), this, true)
        binding.ivBg.setBackgroundResource(if (selected) R.drawable.bg_poi_marker_light  else R.drawable.bg_poi_marker_dark )

        // With no devices only the background is set. The tag stays unset, no image loads and the
        // listener is never called.
        if (!CollectionUtils.isEmpty(poiDevice.deviceAndStatusVOS)) {
            val device = poiDevice.deviceAndStatusVOS[0]
            tag = device

            // Only online == 1 counts as online. A null status or any other value shows the
            // offline dot and the overlay.
            if (device.carStatusVo?.online == 1) {
                binding.ivDot.setImageResource(R.drawable.bg_device_status_online)
                binding.ivAlpha.visibility = View.GONE
            } else {
                binding.ivDot.setImageResource(R.drawable.bg_device_status_offline)
                binding.ivAlpha.visibility = View.VISIBLE
            }

            loadDeviceImage(
                binding.ivIcon,
                device,
                PoiMarkerImageCallback(
                    callBack,
                    this
                )
            )

        }
    }

    interface OnPoiMarkerClickListener {
        fun onMarkerClick(view: PoiMarkerView)
    }
}

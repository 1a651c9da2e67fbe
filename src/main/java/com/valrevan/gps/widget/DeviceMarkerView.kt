/*
 * Builds a map marker view for one device. Its background reflects whether it is selected, and its
 * dot and overlay reflect whether it is online. The device image is loaded asynchronously through
 * a Picasso Callback. The optional MarkerBoundListener is told once loading ends, on success or
 * failure alike, so a caller can wait for the image before using the view.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.R
import com.valrevan.gps.bean.Device
import com.valrevan.gps.databinding.ViewMarkerDeviceBinding
import com.valrevan.gps.util.loadDeviceImage
import com.squareup.picasso.Callback

class DeviceMarkerView @JvmOverloads constructor(context: Context, device: Device, selected: Boolean? = null, callBack: MarkerBoundListener? = null) :
    ConstraintLayout(context, null) {
    var binding = ViewMarkerDeviceBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Both null and false for selected give the plain marker background.
        binding.ivBg.setBackgroundResource(if (selected == true) R.drawable.bg_amap_pop_marker else R.drawable.bg_amap_map_marker)
        val carStatusVo = device.carStatusVo
        // A missing carStatusVo counts as offline, so the overlay is shown.
        if (carStatusVo != null && carStatusVo.online == 1) {
            binding.ivDot.setImageResource(2131232995)
            binding.ivAlpha.visibility = GONE
        } else {
            binding.ivDot.setImageResource(2131232999)
            binding.ivAlpha.visibility = VISIBLE
        }

        // Both outcomes report the view as bound, so a failed image still lets the caller go on.
        loadDeviceImage(binding.ivIcon, device, object : Callback {
            override fun onSuccess() {
                callBack?.onBound(this@DeviceMarkerView)
            }

            override fun onError() {
                callBack?.onBound(this@DeviceMarkerView)
            }
        })
    }

    /**
     * Receives the finished marker view from whichever Picasso callback fires.
     */
    interface MarkerBoundListener {
        fun onBound(view: DeviceMarkerView)
    }
}

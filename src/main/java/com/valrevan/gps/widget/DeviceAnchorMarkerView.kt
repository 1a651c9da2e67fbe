/*
 * Builds a map marker for one device, made of an icon over a background that can be rotated. For
 * sceneType 1, a device with an imageURL gets its picture loaded asynchronously through Picasso,
 * cropped to a circle and sized by `large`. A device with no URL gets a battery-level icon
 * (listType 1) or the placeholder. Other scene types pick the icon by iconType and motion status.
 * The MarkerLoadListener is called only after a Picasso load succeeds, so the synchronous icon
 * paths and failed loads never call it.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Device
import com.valrevan.gps.constant.BatteryColors
import com.valrevan.gps.constant.DeviceIconMaps
import com.valrevan.gps.databinding.ViewMarkerAnchorDeviceBinding
import com.valrevan.gps.network.picasso.CircleTransformation
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class DeviceAnchorMarkerView @JvmOverloads constructor(
    context: Context,
    device: Device,
    large: Boolean? = false,
    listener: MarkerLoadListener? = null
) : ConstraintLayout(context, null) {
    private val binding = ViewMarkerAnchorDeviceBinding.inflate(LayoutInflater.from(context), this, true)

    interface MarkerLoadListener {
        fun onReady(view: DeviceAnchorMarkerView)
    }

    /**
     * Only true gives 28dp. False and null both give 20dp, returned in pixels.
     */
    fun Boolean?.getIconSize() = if (this == true) {
        SizeUtils.dp2px(28f)
    } else {
        SizeUtils.dp2px(20f)
    }

    init {
        if (device.sceneType==1){
            device.imageURL?.let {
                Picasso.with(context)
                    .load(it)
                    .transform(CircleTransformation(0))
                    .placeholder(R.drawable.add_car_place)
                    .error(R.drawable.add_car_place)
                    .resize(large.getIconSize(), large.getIconSize())
                    .into(binding.ivIcon, ImageLoadCallback(listener, this))
            }?:kotlin.run {
                if (device.listType==1){
                    // Map 0 is used whatever the device's iconType is. A battery level with no
                    // entry leaves ivIcon unset.
                    val icons = DeviceIconMaps.getIconMaps()[0]
                    icons?.let {
                        val batteryLevel = BatteryColors.getBatteryLevel(device)
                        icons[batteryLevel]?.let { iconId ->
                            binding.ivIcon.setImageResource(iconId)
                        }
                    }
                }else{
                    binding.ivIcon.setImageResource(R.drawable.add_car_place)
                }

            }
        }else{
            // If there is no map for iconType, or no entry for the motion status (a null status
            // included), ivIcon keeps its layout default.
            DeviceIconMaps.getIconMaps()[device.iconType]?.let { icons ->
                val carMotionStatus: Int? = device.carStatusVo?.carMotionStatus
                icons[carMotionStatus]?.let { carType ->
                    binding.ivIcon.setImageResource(carType)
                }
            }
        }

        // Only helpStatus 1 selects the SOS background. A null carStatusVo falls back to the
        // normal one.
        binding.ivBg.setImageResource(if (device.carStatusVo?.helpStatus==1) R.drawable.map_bg_dw_sos else R.drawable.map_bg_dw)
    }

    fun setBgRotation(rotation: Float) {
        binding.ivBg.rotation = rotation
    }

    /**
     * Holds the marker view so that onSuccess can hand it back. onError is empty, so the listener
     * is not told when a load fails.
     */
    private class ImageLoadCallback(
        private val listener: MarkerLoadListener?,
        private val view: DeviceAnchorMarkerView,
    ) : Callback {
        override fun onSuccess() {
            listener?.onReady(view)
        }

        override fun onError() {
        }
    }
}

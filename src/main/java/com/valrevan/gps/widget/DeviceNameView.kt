/*
 * Builds the name label marker for a device on the map. It shows the address and an offline or
 * last-located time line. For some scenes and machines it also shows the device name with a state
 * text. Everything is filled in init from device.carStatusVo. With no status, the inflated layout
 * is left as it is, address included.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ImageUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Device
import com.valrevan.gps.constant.SceneTypes
import com.valrevan.gps.constant.StatusText
import com.valrevan.gps.databinding.ViewMarkerNameBinding
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.DateUtils

class DeviceNameView @JvmOverloads constructor(context: Context, device: Device, address: String?) :
    ConstraintLayout(context, null) {
    var binding = ViewMarkerNameBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        device.carStatusVo?.let { status ->
            binding.tvAddress.text = address
            // The time line starts hidden and becomes visible only in the two time cases below.
            binding.tvOffTime.visibility = GONE
            // With map type 2, the arrow's bottom margin is set to half of ic_name_marker's bitmap
            // height.
            if (AccountManager.resolveMapType() == 2) {
                val point = ImageUtils.getBitmap(R.drawable.ic_name_marker)
                val height = point.height / 2
                val params = binding.ivArrow.layoutParams as LinearLayout.LayoutParams
                params.bottomMargin = height
                binding.ivArrow.layoutParams = params
            }
            // Order matters here. An offline device always shows its offlineTime, even for the
            // listed machine types. Online devices of machine type 369, 370 or 400 show pointTime,
            // and any other device gets empty text with the line still hidden.
            binding.tvOffTime.text = when {
                status.online == 0 -> {
                    binding.tvOffTime.visibility = VISIBLE
                    StringUtils.getString(2131888239, DateUtils.formatMillisWithPattern(status.offlineTime, "MM/dd HH:mm"))
                }
                device.machineType == 370 || device.machineType == 369
                        || device.machineType == 400 -> {
                    binding.tvOffTime.visibility = VISIBLE
                    StringUtils.getString(2131889257, DateUtils.formatMillisWithPattern(status.pointTime, "MM/dd HH:mm"))
                }
                else -> ""
            }
            // All four checks must pass. For example, device.sceneType 1 or 14 fails here, and the
            // name and state keep the visibility the layout gives them.
            val showStateText = device.sceneType != 1 &&
                !SceneTypes.isHiddenStateScene(status.sceneType) &&
                !SceneTypes.isHiddenStateMachine(device.machineType) &&
                device.sceneType != 14
            if (showStateText) {
                binding.tvName.visibility = VISIBLE
                binding.tvName.text = device.nickName
                binding.tvState.visibility = VISIBLE
                binding.tvState.text = StatusText.describeDevice(device)
                binding.tvState.setTextColor(StatusText.getStatusIconRes(device))
            }
        }

    }

}

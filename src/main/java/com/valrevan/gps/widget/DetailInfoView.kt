package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.valrevan.gps.R
import com.valrevan.gps.bean.Device
import com.valrevan.gps.databinding.ViewDetailInfoBinding
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.CommonUtils

/**
 * The card of one device on the detail page: its name, whether it is online, its address, and as the home rows show
 * them its voltage (else its battery) and the time of its last point.
 */
class DetailInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = ViewDetailInfoBinding.inflate(LayoutInflater.from(context), this, true)

    fun setDevice(device: Device) {
        binding.tvName.text = device.nickName ?: device.machineName
        val status = device.carStatusVo
        binding.tvStatus.setText(if (status?.online == 1) R.string.online else R.string.offline)
        if (status != null) CommonUtils.setAddress(binding.tvAddress, status, null)
        val voltage = AppHelper.getVoltageText(device)
        val level = AppHelper.getBatteryLevel(device)
        binding.tvVoltage.isVisible = voltage != "-1"
        binding.tvVoltage.text = voltage
        binding.viewBattery.isVisible = voltage == "-1" && level != -1
        binding.viewBattery.showPercentage = device.sceneType != 16 // sceneType 为 16 时不显示百分比
        binding.viewBattery.setBatteryLevel(level)
        binding.viewBattery.setCharging(AppHelper.isCharging(device))
        binding.tvOffline.isVisible = (status?.pointTime ?: 0L) > 0
        binding.tvOffline.text = AppHelper.formatTimeWithDate(status?.pointTime ?: 0L)
    }
}

package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valrevan.gps.bean.Device
import com.valrevan.gps.databinding.ViewDetailInfoBinding
import com.valrevan.gps.util.CommonUtils

/**
 * The card of one device on the detail page: its name, whether it is online, and its address.
 */
class DetailInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = ViewDetailInfoBinding.inflate(LayoutInflater.from(context), this, true)

    fun setDevice(device: Device) {
        binding.tvName.text = device.nickName ?: device.machineName
        val status = device.carStatusVo
        binding.tvStatus.text = if (status?.online == 1) "在线" else "离线"
        if (status != null) CommonUtils.setAddress(binding.tvAddress, status, null)
    }
}

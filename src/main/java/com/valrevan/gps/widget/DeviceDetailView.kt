/*
 * Fills a detail card for one device from a DeviceStatus, once, at construction. classifyStatus
 * turns the online flag, speed, ACC and exData into a code. That code picks the coloured suffix
 * after the machine name. Then a summary line joins speed, location type, ACC state and voltage
 * with " | " separators. The signal and position times, charging icon, battery badge and address
 * follow. exData fields are read through ExDataUtils.getValue, and an empty result is treated as
 * absent.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ColorUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.DeviceStatus
import com.valrevan.gps.databinding.ViewCarDetailBinding
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.ExDataUtils
import com.valrevan.gps.util.NumberFormats

class DeviceDetailView @JvmOverloads constructor(
    context: Context,
    deviceStatus: DeviceStatus,
    val machineName: String,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs), View.OnClickListener {
    private val binding = ViewCarDetailBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Width is the value of ScreenUtils.getScreenWidth() less car_detail_margin2 on each side.
        binding.root.layoutParams.width =
            (ScreenUtils.getScreenWidth() - context.resources.getDimension(R.dimen.car_detail_margin2) * 2).toInt()
        setDeviceStatus(deviceStatus)
    }

    private fun setDeviceStatus(deviceStatus: DeviceStatus) {
        // Plain text is set first. Every branch of the `when` then replaces it with spannable
        // text.
        binding.tvDevice.setText(machineName)
        val classifyStatus = classifyStatus(deviceStatus)
        when (classifyStatus) {
            2 -> {
                // SpanUtils applies setForegroundColor to the most recent append, so only the
                // suffix is coloured, not the machine name.
                SpanUtils.with(binding.tvDevice)
                    .append(machineName)
                    .append("(运动)")
                    .setForegroundColor(ColorUtils.getColor(R.color.driving))
                    .create()
            }
            3 -> {
                DateUtils.formatDuration(context, deviceStatus.staticTime)
                SpanUtils.with(binding.tvDevice)
                    .append(machineName)
                    .append("(静止)")
                    .setForegroundColor(ColorUtils.getColor(R.color.rest))
                    .create()
            }
            // Code 4 renders the same suffix and colour as code 2.
            4 -> {
                SpanUtils.with(binding.tvDevice)
                    .append(machineName)
                    .append("(运动)")
                    .setForegroundColor(ColorUtils.getColor(R.color.driving))
                    .create()
            }
            5 -> {
                // idleTime is converted only when exData holds a non-empty value for it.
                val idleTime = ExDataUtils.getValue(deviceStatus.exData, "idleTime")
                if (idleTime.isNotEmpty()) {
                    DateUtils.formatDuration(context, idleTime.toLong())
                }
                SpanUtils.with(binding.tvDevice)
                    .append(machineName)
                    .append("(怠速)")
                    .setForegroundColor(ColorUtils.getColor(R.color.video))
                    .create()
            }
            else -> {
                DateUtils.formatDuration(context, deviceStatus.heartTime)
                SpanUtils.with(binding.tvDevice)
                    .append(machineName)
                    .append("(离线)")
                    .setForegroundColor(ColorUtils.getColor(R.color.dark_grey))
                    .create()
            }
        }

        // An empty location type drops the whole segment, so no separator is left dangling.
        var signal = ExDataUtils.getLocationType(deviceStatus.pointType, "")
        signal = if (signal.isNotEmpty()) " | $signal" else ""
        val acc = when (deviceStatus.accStatus) {
            1 -> " | ACC ON"
            0 -> " | ACC OFF"
            else -> ""
        }

        var electricity = ExDataUtils.getValue(deviceStatus.exData, "v")
        // The raw value is divided by 1000.0 before formatting. For example, 12600 becomes 12.6
        // before NumberFormats.formatDecimal.
        electricity = if (electricity.isNotEmpty()) " | 电压" + NumberFormats.formatDecimal(electricity.toLong() / 1000.0) + "v"
        else ""
        // Example: speed 35 with ACC on, an empty location type and no "v" gives "35km/h | ACC
        // ON".
        binding.tvMultipleContent.setText(deviceStatus.speed.toString() + "km/h" + signal + acc + electricity)
        binding.tvSignal.setText("信号:" + DateUtils.formatTime(deviceStatus.heartTime))
        binding.tvTime.setText("定位:" + DateUtils.formatTime(deviceStatus.pointTime))
        // Charging shows only when the value is exactly "1". Absent or any other value hides the
        // icon.
        val isCharging = "1" == ExDataUtils.getValue(deviceStatus.exData, "terminalChargingStatus")
        binding.ivChange.setVisibility(if (isCharging) View.VISIBLE else View.GONE)

        val simSuccess = ExDataUtils.getValue(deviceStatus.exData, "power")
        // The badge is hidden by default and shown only when "power" is present.
        binding.tvElectricity.setVisibility(View.GONE)
        if (!simSuccess.isEmpty()) {
            binding.tvElectricity.setVisibility(View.VISIBLE)
            val power = simSuccess.toInt()
            // Below 20 is red, 20 to 49 is yellow, and 50 and up is green. For example, 20 is
            // yellow and 50 is green.
            if (power < 20) {
                binding.tvElectricity.setBackgroundResource(R.drawable.sym_battery_bg_red)
            } else if (power < 50) {
                binding.tvElectricity.setBackgroundResource(R.drawable.sym_battery_bg_yellow)
            } else {
                binding.tvElectricity.setBackgroundResource(R.drawable.sym_battery_bg_green)
            }
            binding.tvElectricity.setPower(power)
        }

        binding.tvAddress.setText("地址:" + deviceStatus.address)
    }


    // 0 offline, 2 moving, 3 static, 4 moving at 120 km/h or more, 5 idling
    fun classifyStatus(deviceRealtimeInfo: DeviceStatus): Int {
        // Any online value other than 1 counts as offline.
        if (deviceRealtimeInfo.online != 1) {
            return 0
        }
        if (deviceRealtimeInfo.speed > 0) {
            // A speed of exactly 120 already yields 4.
            return if (deviceRealtimeInfo.speed >= 120) {
                4
            } else {
                2
            }
        } else {
            // Idle needs zero or negative speed, ACC on and exData containing "st=". A null exData
            // falls through to 3.
            if (deviceRealtimeInfo.accStatus == 1 && deviceRealtimeInfo.exData?.contains(
                    "st="
                ) == true
            ) {
                return 5
            }
            return 3
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {

        }
    }
}

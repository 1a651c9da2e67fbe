/*
 * Builds a marker view for an alarm that shows the device name, a battery text built from the
 * alarm's remark, the alarm time formatted from UTC as yyyy-MM-dd HH:mm:ss, and the address.
 * Everything is set once, in the constructor.
 */
package com.valrevan.gps.widget

import android.annotation.SuppressLint
import com.valrevan.gps.util.AccountManager
import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.AlarmMsgData
import com.valrevan.gps.databinding.LayoutAlarm131Binding
import com.valrevan.gps.util.MapUtils
import com.valrevan.gps.util.DateUtils

@SuppressLint("ViewConstructor")
class Alarm131MarkerView @JvmOverloads constructor(context: Context, device: AlarmMsgData, address: String) : ConstraintLayout(context, null) {

    lateinit var binding: LayoutAlarm131Binding

    init {
        val inflater = LayoutInflater.from(context)
        binding = LayoutAlarm131Binding.inflate(inflater, this, true)
        binding.apply {
            tvName.text = device.machineName
            // remark is passed as the format argument of the time_tracker_electricity string.
            tvBattery.text = StringUtils.getString(R.string.time_tracker_electricity, device.remark)
            tvDate.text = DateUtils.formatUtcDateTime("yyyy-MM-dd HH:mm:ss", device.alarmTime)
            tvLocation.text = address
            // When resolveMapType returns 2, the root gets a bottom margin of half the anchor_blue
            // bitmap's height, so a 48 px tall bitmap gives a 24 px margin that lifts the view
            // above the anchor.
            if (AccountManager.resolveMapType() == 2) {
                // 上移半个锚点图标的高度
                val bottom = ImageUtils.getBitmap(R.mipmap.anchor_blue).height / 2
                (root.layoutParams as LayoutParams).bottomMargin = bottom
            }
        }
    }
}

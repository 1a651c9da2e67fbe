/*
 * Builds the map-marker popup for an alarm, filling in the address, alarm time, device name and
 * avatar from AlarmMsgData. If data is null, the inflated layout is shown without any of these
 * values.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.AlarmMsgData
import com.valrevan.gps.databinding.DialogMarkerAddressBinding
import com.valrevan.gps.network.picasso.CircleTransformation
import com.valrevan.gps.util.DateUtils
import com.squareup.picasso.Picasso

class DialogAddressMarkerView @JvmOverloads constructor(context: Context, address: String, data: AlarmMsgData?) : ConstraintLayout(context, null) {

    lateinit var binding: DialogMarkerAddressBinding

    init {
        binding = DialogMarkerAddressBinding.inflate(LayoutInflater.from(context), this, true)
        if (data != null) {
            // The address is placed into the alarm_position string resource, not shown as is.
            binding.tvAddress.text = StringUtils.getString(R.string.alarm_position, address)
            // The alarm time is formatted by DateUtils with a year/month/day hour:minute:second
            // pattern.
            binding.tvOffTime.text = StringUtils.getString(R.string.time_2, DateUtils.formatUtcDateTimeWithPattern(data.alarmTime, "yyyy/MM/dd HH:mm:ss"))
            binding.tvBlueName.text = data.machineName
            // With an empty avatar no image is loaded, so ivAvatar keeps whatever the layout
            // defines.
            if (TextUtils.isEmpty(data.avatar)) {
                data.machineType
            } else {
                data.avatar?.let {
                    // Picasso loads the avatar asynchronously and crops it to a circle before
                    // placing it in ivAvatar.
                    Picasso.with(context)
                        .load(it)
                        .transform(CircleTransformation())
                        .into(binding.ivAvatar)
                }
            }
        }
    }
}

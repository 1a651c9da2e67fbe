/*
 * Renders one alarm message row: address, time, alarm-type icon and title, a new-message marker,
 * machine name, a type-dependent coloured status suffix and an edit-mode checkbox. A stored
 * address is shown directly; otherwise the view resolves it from the coordinates and the listener
 * writes the result back into item.alarm, so later binds take the direct branch. Edit mode comes
 * from the shared GlobalValue.msg_edit flag on every bind, so toggling it takes effect as rows are
 * rebound.
 */
package com.valrevan.gps.item

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.Utils
import com.valrevan.gps.R
import com.valrevan.gps.base.list.base.ClickableItemBinder
import com.valrevan.gps.constant.AlarmTypes
import com.valrevan.gps.databinding.ItemMsgBinding
import com.valrevan.gps.network.java.PosClient
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.util.TimeUtils

class MsgViewDelegate : ClickableItemBinder<MsgViewData, MsgViewDelegate.ViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        context: Context,
        parent: ViewGroup
    ): ViewHolder {
        val binding = ItemMsgBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, item: MsgViewData) {
        super.onBindViewHolder(holder, item)
        val binding = holder.binding
        binding.apply {
            // StringUtils.isEmpty treats both null and "" as missing, so either starts a lookup.
            if (
                !StringUtils.isEmpty(
                    item.alarm.address
                )
            ) {
                tvAddressContent.text = item.alarm.address
            } else {
                // Both the plain and the C-suffixed coordinate pairs are passed on to the view's
                // lookup.
                tvAddressContent.loadAddress(
                    item.alarm.lat,
                    item.alarm.lon,
                    item.alarm.latC,
                    item.alarm.lonC,
                    106,
                    object : PosClient.OnGEOListener {
                        // Writing into the item means the next bind of this row skips the lookup.
                        override fun onSuccess(newAddress: String?, id: String?) {
                            // A null newAddress is not stored, so a later bind looks it up again.
                            if (newAddress != null) item.alarm.address = newAddress
                        }

                        // A failure stores nothing, so the address stays empty and the next bind
                        // tries again.
                        override fun onFail() {

                        }

                    }
                )
            }
            tvTime.text =
                TimeUtils.formatTime(Utils.getApp().getApplicationContext(), item.alarm.alarmTime)
            ivIcon.setImageResource(
                AlarmTypes.icon(
                    item.alarm.alarmType
                )
            )
            tvRemind.visibility = if (item.alarm.isNew) View.VISIBLE else View.GONE
            // For userType 5 the name view is hidden and an empty name is used; the span below is
            // still built into the hidden view.
            val machineName = if (item.alarm.userType == 5) {
                tvMachineName.visibility = View.GONE
                ""
            } else {
                tvMachineName.visibility = View.VISIBLE
                item.alarm.machineName
            }
            SpanUtils.with(tvMachineName)
                .append("名称：")
                .append(machineName!!)
                .setForegroundColor(ColorUtils.getColor(
                    R.color.appTextResultColor
                ))
                .create()

            tvTypeName.text =
                AlarmTypes.title(item.alarm.alarmType)

            // The suffix depends on the alarm type; for example, type 5 with speed 80 gives
            // "(80km/h)". Types 21 and 60 parse the remark as a Long and show it as a formatted
            // duration, types 40 and 45 show the raw remark, and all other types show nothing.
            tvStatusContent.text = when (item.alarm.alarmType) {
                5 -> {
                    "(" + item.alarm.speed + "km/h)"
                }

                21, 60 -> {
                    if (!item.alarm.remark.isNullOrEmpty()) "(" + TimeUtils.formatDuration(
                        Utils.getApp().getApplicationContext(),
                        item.alarm.remark.toString().toLong()
                    ) + ")" else ""
                }

                40, 45 -> {
                    "(" + item.alarm.remark + ")"
                }

                else -> ""
            }

            // Colours do not follow the text branches: 21 shares the speeding colour with 5 and
            // 40, while 60 gets its own colour. Any unlisted type falls back to white.
            tvStatusContent.setTextColor(
                when (item.alarm.alarmType) {
                    5, 21, 40 -> ColorUtils.getColor(
                        R.color.SpeedingColor
                    )
                    45 -> ColorUtils.getColor(
                        R.color.TemperatureAlarmColor
                    )
                    60 -> ColorUtils.getColor(
                        R.color.TravelledColor
                    )
                    else -> {
                        Color.WHITE
                    }
                }
            )

            // In edit mode the checkbox mirrors the item's stored selection.
            if (GlobalValue.msg_edit) {
                checkBox.visibility = View.VISIBLE
                checkBox.isChecked = item.alarm.isChoose
            } else {
                // Outside edit mode the selection is cleared on the item itself, not just on the
                // view, so choices do not survive leaving edit mode.
                item.alarm.isChoose = false
                checkBox.visibility = View.GONE
                checkBox.isChecked = false
            }
        }
    }

    class ViewHolder(val binding: ItemMsgBinding) : RecyclerView.ViewHolder(binding.root)

}

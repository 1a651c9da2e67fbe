package com.valrevan.gps.item

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.list.base.ClickableItemBinder
import com.valrevan.gps.databinding.ItemCommandRecordBinding

/**
 * Binds a row of the command history: the day and time it was sent, the command, its state, and
 * the device's reply with its time.
 */
class CommandRecordViewDelegate : ClickableItemBinder<CommandRecordViewData, CommandRecordViewDelegate.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, context: Context, parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemCommandRecordBinding.inflate(inflater, parent, false))
    }

    override fun bind(holder: ViewHolder, item: CommandRecordViewData) {
        super.bind(holder, item)
        holder.binding.apply {
            val record = item.value
            tvCommandDate.text = TimeUtils.millis2String(record.createTime, "yyyy-MM-dd")
            tvSendTime.text = TimeUtils.millis2String(record.createTime, "HH:mm:ss")
            tvCommandType.text = record.paramName
            // The platform's states: 10 answered, 3 refused by the device, 4 device offline, 1 waiting.
            tvResponseStatus.text = StringUtils.getString(when (record.state) {
                10 -> R.string.device_reply_success
                3 -> R.string.command_failed_by_reply
                4 -> R.string.device_offline
                else -> R.string.command_with_waiting_response
            })
            tvResponseInfo.text = record.paramValue
            tvResponseTime.text = record.responseTime?.let { TimeUtils.millis2String(it, "HH:mm:ss") }
        }
    }

    class ViewHolder(val binding: ItemCommandRecordBinding) : RecyclerView.ViewHolder(binding.root)
}

package com.valrevan.gps.item

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valrevan.gps.base.list.base.ClickableItemBinder
import com.valrevan.gps.databinding.ItemAlarmSettingBinding

/**
 * Binds an alarm switch row: its name, threshold and state. A tap on the switch's click area is
 * reported as a child-view click, so the screen can ask for a threshold before switching.
 */
class AlarmSettingViewDelegate : ClickableItemBinder<AlarmSettingViewData, AlarmSettingViewDelegate.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, context: Context, parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemAlarmSettingBinding.inflate(inflater, parent, false))
    }

    override fun bind(holder: ViewHolder, item: AlarmSettingViewData) {
        super.bind(holder, item)
        holder.binding.apply {
            tvItemAlarmName.text = item.value.name
            tvItemAlarmValue.text = item.value.value
            tvItemAlarmTip.text = item.value.des
            tvItemAlarmTip.visibility = if (item.value.des.isNullOrEmpty()) View.GONE else View.VISIBLE
            switchItemAlarm.isChecked = item.value.isOpen
            switchItemAlarmClick.setOnClickListener { dispatchClickWithExtra(it, item, holder, null) }
        }
    }

    class ViewHolder(val binding: ItemAlarmSettingBinding) : RecyclerView.ViewHolder(binding.root)
}

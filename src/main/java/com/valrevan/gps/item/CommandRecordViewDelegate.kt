package com.valrevan.gps.item

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valrevan.gps.base.list.base.ClickableItemBinder
import com.valrevan.gps.databinding.ItemCommandRecordBinding

/**
 * Binds a row of the command history: the command type and its state.
 */
class CommandRecordViewDelegate : ClickableItemBinder<CommandRecordViewData, CommandRecordViewDelegate.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, context: Context, parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemCommandRecordBinding.inflate(inflater, parent, false))
    }

    override fun bind(holder: ViewHolder, item: CommandRecordViewData) {
        super.bind(holder, item)
        holder.binding.apply {
            tvCommandType.text = item.value.orderType.toString()
            tvResponseStatus.text = item.value.state.toString()
        }
    }

    class ViewHolder(val binding: ItemCommandRecordBinding) : RecyclerView.ViewHolder(binding.root)
}

/*
 * Binds one HD voice record row in a RecyclerView list: date and duration text, unread and vocals
 * badges, then one of three looks chosen from global AppStore state. When AppStore.isRefreshing is
 * set, the row shows a checkbox tied to item.value.isSelected. Otherwise the row is either
 * highlighted with its operation bar open or plain with a more button. Delete, share and more
 * clicks all go through dispatchClickWithExtra from the base binder.
 */
package com.valrevan.gps.item

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.just.agentweb.R
import com.valrevan.gps.base.list.base.ClickableItemBinder
import com.valrevan.gps.databinding.ItemHightRecordBinding
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.DateUtils

class HdVoiceViewDelegate : ClickableItemBinder<HdVoiceViewData, HdVoiceViewDelegate.ViewHolder>() {

    /**
     * Keeps the generated binding so bind can reach every view directly, without lookups.
     */
    class ViewHolder(val binding: ItemHightRecordBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(inflater: LayoutInflater, context: Context, parent: ViewGroup): ViewHolder {
        /**
         * Passing false leaves attaching to RecyclerView, while the parent still supplies the
         * layout params.
         */
        val binding = ItemHightRecordBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }


    override fun bind(holder: ViewHolder, item: HdVoiceViewData) {
        super.bind(holder, item)
        // recTime is formatted as a UTC date-time, not in the device time zone.
        holder.binding.tvDate.text = DateUtils.formatUtcDateTime("yyyy-MM-dd HH:mm:ss", item.value.recTime)
        // duration is scaled by 1000 before formatting; for example, a duration of 65 is passed on
        // as 65000.
        holder.binding.tvDuration.text = DateUtils.formatDuration(item.value.duration * 1000)

        // Only readState 0 shows the unread dot, and only vocals 1 shows the vocals icon; any
        // other value hides them.
        holder.binding.ivUnread.visibility = if (item.value.readState == 0) View.VISIBLE else View.GONE
        holder.binding.ivVocals.visibility = if (item.value.vocals == 1) View.VISIBLE else View.GONE

        val currentItem = AppStore.currentList
        // Every branch sets the checkbox, colors, background and visibilities, because recycled
        // holders would otherwise keep the look of the item they showed before.
        if (!AppStore.isRefreshing) {
            holder.binding.checkBox.isChecked = false
            holder.binding.checkBox.visibility = View.GONE
            holder.binding.viewRight.visibility = View.VISIBLE
            // The highlight applies only when the current item is a RecordViewData with the same
            // recTime as this row, so recTime is the key that matches them.
            if (currentItem != null && currentItem is RecordViewData && currentItem.value.recTime == item.value.recTime) {
                holder.binding.tvDate.setTextColor(holder.binding.root.context.resources.getColor(2131099805))
                holder.binding.tvDuration.setTextColor(holder.binding.root.context.resources.getColor(2131099805))
                holder.binding.root.background = holder.binding.root.context.resources.getDrawable(2131233135)
                holder.binding.viewLine.visibility = View.VISIBLE
                holder.binding.viewOperate.visibility = View.VISIBLE
                holder.binding.ivMore.visibility = View.GONE

            } else {
                holder.binding.tvDate.setTextColor(holder.binding.root.context.resources.getColor(2131099799))
                holder.binding.tvDuration.setTextColor(holder.binding.root.context.resources.getColor(2131099890))
                holder.binding.root.setBackgroundColor(holder.binding.root.context.resources.getColor(R.color.white))
                holder.binding.viewLine.visibility = View.GONE
                holder.binding.viewOperate.visibility = View.GONE
                holder.binding.ivMore.visibility = View.VISIBLE
            }
        } else {
            // In refresh mode the checkbox mirrors isSelected, and the highlight is never shown,
            // even for the current item.
            holder.binding.checkBox.isChecked = item.value.isSelected
            holder.binding.checkBox.visibility = View.VISIBLE
            holder.binding.viewRight.visibility = View.GONE

            holder.binding.tvDate.setTextColor(holder.binding.root.context.resources.getColor(2131099799))
            holder.binding.tvDuration.setTextColor(holder.binding.root.context.resources.getColor(2131099890))
            holder.binding.root.setBackgroundColor(holder.binding.root.context.resources.getColor(R.color.white))
            holder.binding.viewLine.visibility = View.GONE
            holder.binding.viewOperate.visibility = View.GONE
            holder.binding.ivMore.visibility = View.VISIBLE
        }

        // Delete, share and more all pass the same extra string, so the receiver can tell them
        // apart only by the clicked view.
        holder.binding.ivDel.setOnClickListener {
            dispatchClickWithExtra(
                it,
                item,
                holder,
                "测试"
            )
        }

        holder.binding.ivShare.setOnClickListener {
            dispatchClickWithExtra(
                it,
                item,
                holder,
                "测试"
            )
        }

        holder.binding.ivMore.setOnClickListener {
            dispatchClickWithExtra(
                it,
                item,
                holder,
                "测试"
            )
        }
    }

}

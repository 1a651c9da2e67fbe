/*
 * Shows a list of push alarm settings, each row with a title, an optional description, an optional
 * info icon and a switch. The adapter keeps its own list, filled by setItems; refreshItem and
 * findByType look rows up by type, and countOpen counts the items whose isOpen is true. Switch
 * taps never change the row directly. The switch is reset to the item's isOpen, and the requested
 * state goes to switchListener. The row only changes once isOpen is updated and the row is bound
 * again, for example through refreshItem.
 */
package com.valrevan.gps.module.msg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.bean.PushInfo
import com.valrevan.gps.databinding.ItemMsgAlarmSettingBinding

class AlarmSettingAdapter : RecyclerView.Adapter<AlarmSettingAdapter.AlarmViewHolder>() {

    /**
     * This list is the adapter's data source; editing it directly without a notify call leaves the
     * shown rows stale.
     */
    val items = mutableListOf<PushInfo>()
    var switchListener: ((PushInfo, Boolean) -> Unit)? = null
    var itemClickListener: ((PushInfo) -> Unit)? = null

    /**
     * The contents of the given list are copied in, so later changes to that list are not seen.
     * Every row is then redrawn.
     */
    fun setItems(list: List<PushInfo>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Only the first item with this type is redrawn; a type with no match does nothing.
     */
    fun refreshItem(type: Int) {
        val index = items.indexOfFirst { it.type == type }
        if (index >= 0) {
            notifyItemChanged(index)
        }
    }

    fun findByType(type: Int): PushInfo? = items.find { it.type == type }

    /**
     * A null isOpen counts as closed.
     */
    fun countOpen(): Int = items.count { it.isOpen == true }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlarmViewHolder {
        val binding = ItemMsgAlarmSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AlarmViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AlarmViewHolder, position: Int) {
        // isLast hides the divider under the final row; with 3 items, only position 2 gets true.
        holder.bind(items[position], position == itemCount - 1)
    }

    override fun getItemCount(): Int = items.size

    /**
     * This is an inner class so bind can read the adapter's two listeners.
     */
    inner class AlarmViewHolder(val binding: ItemMsgAlarmSettingBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PushInfo, isLast: Boolean) {
            binding.tvAlarmTitle.text = AlarmTypes.getTitle(item.type, item.name)

            val desc = AlarmTypes.getDescription(item.type)
            if (desc.isNullOrEmpty()) {
                binding.tvAlarmDesc.visibility = View.GONE
            } else {
                binding.tvAlarmDesc.visibility = View.VISIBLE
                binding.tvAlarmDesc.text = desc
            }

            binding.ivAlarmInfo.visibility =
                if (AlarmTypes.isInfoType(item.type)) View.VISIBLE else View.GONE
            // Each bind sets a new listener, so a recycled row reports the item it now shows.
            binding.ivAlarmInfo.setOnClickListener {
                itemClickListener?.invoke(item)
            }

            binding.divider.visibility = if (isLast) View.GONE else View.VISIBLE

            // 先清除旧 listener，再设置状态
            binding.scAlarm.setOnClickListener(null)
            // A null isOpen shows as off.
            binding.scAlarm.isChecked = item.isOpen == true
            binding.scAlarm.setOnClickListener {
                // 点击后先回退切换状态，把用户选择的新状态交给回调处理
                val current = binding.scAlarm.isChecked
                binding.scAlarm.isChecked = item.isOpen == true
                // For example, tapping an off item makes current true, the switch goes back to
                // off, and the listener receives (item, true).
                switchListener?.invoke(item, current)
            }
        }
    }
}

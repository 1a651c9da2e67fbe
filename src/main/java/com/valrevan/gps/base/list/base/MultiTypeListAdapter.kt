/*
 * Base multi-type adapter that registers the view types the list can show and adds helpers to
 * read, replace and clear the backing items list. Every entry must be a ListItem, since getItemAt
 * casts to it. replaceItems redraws everything, while clearItems reports a removed range.
 */
package com.valrevan.gps.base.list.base

import com.valrevan.gps.base.list.multitype.MultiTypeAdapter
import com.valrevan.gps.item.AlarmSettingViewData
import com.valrevan.gps.item.AlarmSettingViewDelegate
import com.valrevan.gps.item.CommandRecordViewData
import com.valrevan.gps.item.CommandRecordViewDelegate
import com.valrevan.gps.item.DeviceViewData
import com.valrevan.gps.item.DeviceViewDelegate
import com.valrevan.gps.item.HdVoiceViewData
import com.valrevan.gps.item.HdVoiceViewDelegate
import com.valrevan.gps.item.LoadMoreViewData
import com.valrevan.gps.item.LoadMoreViewDelegate
import com.valrevan.gps.item.MoreViewData
import com.valrevan.gps.item.MoreViewDelegate
import com.valrevan.gps.item.RecordViewData
import com.valrevan.gps.item.RecordViewDelegate

open class MultiTypeListAdapter: MultiTypeAdapter() {

    /**
     * Each view-data class is paired with the delegate that renders it; every subclass inherits
     * these seven types.
     */
    init {
        register(LoadMoreViewData::class.java, LoadMoreViewDelegate())
        register(CommandRecordViewData::class.java, CommandRecordViewDelegate())
        register(AlarmSettingViewData::class.java, AlarmSettingViewDelegate())
        register(RecordViewData::class.java, RecordViewDelegate())
        register(HdVoiceViewData::class.java, HdVoiceViewDelegate())
        register(DeviceViewData::class.java, DeviceViewDelegate())
        register(MoreViewData::class.java, MoreViewDelegate())
    }

    /**
     * Returns null for a position outside 0 until itemCount, such as -1 or itemCount itself,
     * instead of throwing.
     */
    open fun getItemAt(position: Int): ListItem<*>? {
        if (position >= 0 && position < itemCount){
            return items[position] as ListItem<*>
        }
        return null
    }

    /**
     * 替换 item
     */
    open fun replaceItems(viewData: List<ListItem<*>>) {
        // The list is emptied and refilled in place, then every row is rebound, because no
        // finer-grained change is reported.
        items.clear()
        items.addAll(viewData)
        notifyDataSetChanged()
    }

    open fun clearItems() {
        // The count is read before clearing; afterwards itemCount would be 0, and the removal of,
        // say, 12 rows could not be reported.
        val size = itemCount
        items.clear()
        notifyItemRangeRemoved(0, size)
    }
}

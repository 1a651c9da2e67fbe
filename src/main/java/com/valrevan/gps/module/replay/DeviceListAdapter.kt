/*
 * Binds each Device to a track-device row: the name (wrapped in a "my location" string for the
 * user's own entry), pin icon, logo, either a voltage label or a battery gauge, and an offline
 * badge. The row whose deviceId matches selectedDevice is highlighted. setSelectedDevice only
 * stores the choice, so rows show it only when convert runs again. scheduleScrollToSelected then
 * scrolls the list to that row after pending layout.
 */
package com.valrevan.gps.module.replay

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.bean.Device
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.loadDeviceImage
import com.valrevan.gps.widget.MyBatteryView

class DeviceListAdapter(data: MutableList<Device>? = null) :
    BaseQuickAdapter<Device, BaseViewHolder>(R.layout.item_track_device, data) {

    /**
     * Compared by deviceId rather than by reference, so a reloaded Device object with the same id
     * stays highlighted.
     */
    private var selectedDevice: Device? = null

    override fun convert(holder: BaseViewHolder, item: Device) {
        holder.setText(
            R.id.tv_name, if (item.isMySelf) StringUtils.getString(R.string.my_location_ex, item.nickName) else item.nickName
        )
        holder.itemView.isSelected = selectedDevice?.deviceId == item.deviceId
        // Optional views are hidden first because a recycled holder may still show them from its
        // previous item; the branches below show again only what applies.
        holder.setGone(R.id.tv_offline_state, true)
        holder.setGone(R.id.iv_top, item.topStatus == 0)
        holder.setGone(R.id.img_battery, true)
        holder.setGone(R.id.iv_pos_type, true)
        holder.setGone(R.id.tv_voltage, true)
        holder.getView<ImageView>(R.id.iv_logo).loadDeviceImage(item)

        // Voltage takes precedence over battery. A "-1" voltage text means no voltage, and a
        // battery level of -1 then leaves both views hidden.
        if (AppHelper.getVoltageText(item) != "-1") {
            holder.getView<TextView>(R.id.tv_voltage).apply {
                visibility = View.VISIBLE
                text = AppHelper.getVoltageText(item)
            }
        } else if (AppHelper.getBatteryLevel(item) != -1) {
            holder.getView<MyBatteryView>(R.id.img_battery).apply {
                visibility = View.VISIBLE
                setShowPercentage(!(item.sceneType == 16))
                batteryLevel = AppHelper.getBatteryLevel(item)
                setCharging(AppHelper.isCharging(item))
            }
        }


        holder.getView<ImageView>(R.id.iv_offline).apply {
            // Order matters: an empty activeTime shows the never-online icon even when carStatusVo
            // reports online; online == 1 hides the badge; anything else, including a null
            // carStatusVo, shows the offline icon.
            when {
                TextUtils.isEmpty(item.activeTime) -> {
                    setBackgroundResource(R.drawable.ic_never_online)
                    visibility = View.VISIBLE
                }

                item.carStatusVo?.online == 1 -> visibility = View.GONE
                else -> {
                    setBackgroundResource(R.drawable.ic_float_off_line)
                    visibility = View.VISIBLE
                }
            }
        }


        // Shown only when carStatusVo is null; any status object hides it.
        holder.setGone(R.id.tv_down_time, item.carStatusVo != null)
    }

    fun scheduleScrollToSelected(recyclerView: RecyclerView) {
        // Posted to the view's queue so the lookup runs after any pending layout of newly set
        // data.
        recyclerView.post { scrollToSelected(recyclerView, this) }
    }

    private fun scrollToSelected(recyclerView: RecyclerView, adapter: DeviceListAdapter) {
        // The posted runnable may run after the RecyclerView has been given another adapter; in
        // that case it does nothing.
        if (recyclerView.adapter !== adapter) return
        // Without a selection nothing scrolls. Otherwise a linear search finds the first matching
        // id; if none matches, position stays -1 and no scroll happens.
        val selectedDeviceId = adapter.selectedDevice?.deviceId ?: return
        var position = -1
        for (i in 0 until adapter.data.size) {
            if (adapter.data[i].deviceId == selectedDeviceId) {
                position = i
                break
            }
        }
        if (position >= 0) {
            recyclerView.scrollToPosition(position)
        }
    }

    fun setSelectedDevice(device: Device?) {
        selectedDevice = device
    }

}

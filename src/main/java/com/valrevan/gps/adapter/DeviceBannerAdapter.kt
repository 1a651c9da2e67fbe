/*
 * Banner adapter that shows one card per Device, each holding a BottomDetailView. Bound views are
 * kept in a deviceId map, so refreshBottomSheet, updateDevice, updateHomeBox and setViewCallBack
 * can reach the visible card without rebinding the banner. Box info is kept separately by
 * deviceId, so a recycled card gets it back on its next bind. The group and callback are stored
 * and passed to each card as it binds.
 */
package com.valrevan.gps.adapter

import android.view.View
import android.view.ViewGroup
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.GroupResp
import com.valrevan.gps.bean.HomeBoxBean
import com.valrevan.gps.databinding.ItemCardBottomBinding
import com.valrevan.gps.listener.OnItemViewListener
import com.valrevan.gps.widget.BottomDetailView

class DeviceBannerAdapter(
    private val viewModel: AppViewModel,
    private val lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    private var group: GroupResp? = null,
    private var viewCallBack: OnItemViewListener<Int>? = null
) : com.zhpan.bannerview.BaseBannerAdapter<Device>() {

    // deviceId → BottomDetailView，用于按设备刷新
    private val bottomSheetViews = mutableMapOf<String, BottomDetailView>()
    // deviceId → HomeBoxBean，保存盒子信息，用于刷新时恢复
    private val homeBoxBeans = mutableMapOf<String, HomeBoxBean>()

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_card_bottom
    }

    override fun createViewHolder(parent: ViewGroup, itemView: View, viewType: Int): com.zhpan.bannerview.BaseViewHolder<Device> {
        val binding = ItemCardBottomBinding.bind(itemView)
        return DeviceCardHolder(binding)
    }

    override fun bindData(holder: com.zhpan.bannerview.BaseViewHolder<Device>, data: Device, position: Int, pageSize: Int) {
        if (holder is DeviceCardHolder) {
            // Views are recycled, so this sheet may still be registered under an earlier device.
            // Removing it by identity first keeps each sheet under one deviceId. A Device with a
            // null deviceId is not registered and gets no targeted updates.
            val bottomSheet = holder.binding.bottomSheet
            // 清除旧注册
            bottomSheetViews.entries.removeAll { it.value === bottomSheet }
            // 注册
            data.deviceId?.let { bottomSheetViews[it] = bottomSheet }
            bottomSheet.bindViewModel(viewModel, lifecycleOwner)
            bottomSheet.setViewCallBack(viewCallBack)
            // Box info is applied after the device data; it is null when none was saved for this
            // deviceId.
            bottomSheet.bindDeviceData(data, group)
            // 绑定数据时恢复之前保存的盒子信息
            bottomSheet.setHomeBoxBean(homeBoxBeans[data.deviceId])
        }
    }

    /**
     * 通过 index 获取设备数据
     */
    fun getDeviceAt(position: Int): Device? = mList.getOrNull(position)

    /**
     * 让指定设备的 BottomDetailView 重新读取自己的 Device 数据
     */
    fun refreshBottomSheet(deviceId: String) {
        // A no-op when the device has no bound sheet.
        bottomSheetViews[deviceId]?.refreshDevice()
    }

    /**
     * Only stores the group; already-bound sheets keep the old one until their next bind or
     * updateDevice.
     */
    fun setGroup(group: GroupResp?) {
        this.group = group
    }

    fun updateHomeBox(deviceId: String, value: HomeBoxBean?) {
        // Null drops the saved info; a bound sheet gets the new value at once.
        if (value == null) homeBoxBeans.remove(deviceId) else homeBoxBeans[deviceId] = value
        bottomSheetViews[deviceId]?.setHomeBoxBean(value)
    }

    fun setViewCallBack(viewCallBack: OnItemViewListener<Int>?) {
        this.viewCallBack = viewCallBack
        bottomSheetViews.values.forEach { it.setViewCallBack(viewCallBack) }
    }

    /**
     * 设备信息更新后同步更新列表item信息
     */
    fun updateDevice(data: Device, refreshView: Boolean = true) {
        // Matches by deviceId. Two null ids also match, so a null-id device replaces the first
        // null-id entry. When no entry matches, the list is left unchanged, but a bound sheet is
        // still refreshed. Notify is never called.
        val itemIndex = mList.indexOfFirst { it.deviceId == data.deviceId }
        if (itemIndex >= 0) {
            mList[itemIndex] = data
        }
        if (refreshView) {
            // 直接更新对应 bottomSheetView
            data.deviceId?.let { bottomSheetViews[it]?.bindDeviceData(data, group) }
        }
    }
}

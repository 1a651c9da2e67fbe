package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.valrevan.gps.adapter.DetailItemAdapter
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.bean.DetailItemEntity
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.GroupResp
import com.valrevan.gps.bean.HomeBoxBean
import com.valrevan.gps.constant.DeviceMenuBuilder
import com.valrevan.gps.databinding.ViewBottomDetailBinding
import com.valrevan.gps.listener.OnItemViewListener

/**
 * One page of the device card pager on the detail screen. It shows the bound device and its functions (DeviceMenuBuilder's
 * function list); a tap on a function hands its funcType to the screen's callback, a tap on the card the info page's (-7).
 * The pin switch (-35) pins or unpins the device at the top of its circle itself.
 */
class BottomDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = ViewBottomDetailBinding.inflate(LayoutInflater.from(context), this, true)
    private var viewModel: AppViewModel? = null
    private var owner: LifecycleOwner? = null
    private var viewCallBack: OnItemViewListener<Int>? = null
    private var device: Device? = null
    private var group: GroupResp? = null
    private var homeBoxBean: HomeBoxBean? = null
    private val menuAdapter: DetailItemAdapter = DetailItemAdapter(funcCallback = { option ->
        if (option.funcType == -35) {
            viewModel?.updateDeviceCircle(device, group?.circleId, if (option.isOpen) 0 else 1)
            menuAdapter.updateFuncOpen(!option.isOpen, -35)
        } else viewCallBack?.onItemView(option.funcType, this)
    })

    init {
        binding.recyclerMenu.layoutManager = LinearLayoutManager(context)
        binding.recyclerMenu.adapter = menuAdapter
        binding.viewDetailInfo.setOnClickListener { v -> viewCallBack?.onItemView(-7, v) }
    }

    fun bindViewModel(viewModel: AppViewModel, owner: LifecycleOwner) {
        this.viewModel = viewModel
        this.owner = owner
    }

    fun setViewCallBack(viewCallBack: OnItemViewListener<Int>?) {
        this.viewCallBack = viewCallBack
    }

    fun bindDeviceData(device: Device, group: GroupResp?) {
        this.device = device
        this.group = group
        binding.viewDetailInfo.setDevice(device)
        menuAdapter.setItems(listOf(DetailItemEntity.FuncItem(DeviceMenuBuilder.buildFuncList(device, group).toMutableList())))
    }

    fun setHomeBoxBean(homeBoxBean: HomeBoxBean?) {
        this.homeBoxBean = homeBoxBean
    }

    /**
     * Shows the bound device again, as its status has changed.
     */
    fun refreshDevice() {
        device?.let { binding.viewDetailInfo.setDevice(it) }
    }
}

package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.GroupResp
import com.valrevan.gps.bean.HomeBoxBean
import com.valrevan.gps.databinding.ViewBottomDetailBinding
import com.valrevan.gps.listener.OnItemViewListener

/**
 * One page of the device card pager on the detail screen. It shows the bound device; a tap on its
 * card goes to the screen's callback.
 */
class BottomDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = ViewBottomDetailBinding.inflate(LayoutInflater.from(context), this, true)
    private var viewModel: AppViewModel? = null
    private var owner: LifecycleOwner? = null
    private var viewCallBack: OnItemViewListener<Int>? = null
    private var device: Device? = null
    private var group: GroupResp? = null
    private var homeBoxBean: HomeBoxBean? = null

    init {
        binding.viewDetailInfo.setOnClickListener { v -> viewCallBack?.onItemView(null, v) }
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

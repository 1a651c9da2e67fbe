/*
 * Keeps the bottom-card view binding on a banner view holder, giving bind code direct view access
 * for Device pages.
 */
package com.valrevan.gps.adapter

import com.valrevan.gps.bean.Device
import com.valrevan.gps.databinding.ItemCardBottomBinding
import com.zhpan.bannerview.BaseViewHolder

class DeviceCardHolder(viewBinding: ItemCardBottomBinding): BaseViewHolder<Device>(viewBinding.root) {

    var binding: ItemCardBottomBinding = viewBinding
}

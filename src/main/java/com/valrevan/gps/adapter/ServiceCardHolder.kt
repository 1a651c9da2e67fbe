package com.valrevan.gps.adapter

import com.valrevan.gps.bean.PackageListBean
import com.valrevan.gps.databinding.ItemServiceCardBinding
import com.zhpan.bannerview.BaseViewHolder

/**
 * PackageBannerAdapter fills a page only when its holder is this type.
 */
class ServiceCardHolder(viewBinding: ItemServiceCardBinding): BaseViewHolder<PackageListBean.SceneListDTO.DevicePackageListDTO>(viewBinding.root) {

    var binding: ItemServiceCardBinding = viewBinding

}

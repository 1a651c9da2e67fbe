/*
 * Supplies the banner pages that show one device's service packages, each inflated from
 * item_service_card and wrapped in a ServiceCardHolder. The banner library calls getLayoutId, then
 * createViewHolder to bind the inflated view, then bindData for each page. bindData fills in the
 * device and scene names and picks the status and category icons from IconResources lookup maps.
 * It also sums up at most two packages with their expiry dates.
 */
package com.valrevan.gps.adapter

import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.PackageListBean
import com.valrevan.gps.constant.IconResources
import com.valrevan.gps.databinding.ItemServiceCardBinding
import com.valrevan.gps.util.DateUtils
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class PackageBannerAdapter: BaseBannerAdapter<PackageListBean.SceneListDTO.DevicePackageListDTO>() {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_service_card
    }

    override fun createViewHolder(
        parent: ViewGroup,
        itemView: View,
        viewType: Int
    ): BaseViewHolder<PackageListBean.SceneListDTO.DevicePackageListDTO> {
        // bindData later checks for this holder class, and a holder of any other class would be
        // skipped there.
        val binding = ItemServiceCardBinding.bind(itemView)
        return ServiceCardHolder(binding)
    }

    override fun bindData(
        holder: BaseViewHolder<PackageListBean.SceneListDTO.DevicePackageListDTO>,
        data: PackageListBean.SceneListDTO.DevicePackageListDTO,
        position: Int,
        pageSize: Int
    ) {
        // Pages whose holder is not a ServiceCardHolder are left unbound.
        if (holder is ServiceCardHolder) {
            val binding = holder.binding
            binding.run {
                tvName.text = data.machineName
                tvSceneName.text = data.packTypeName
                //车辆状态
                IconResources.statusSelectionIcons[data.carType]?.get(true)?.let {
                    ivImage.setImageResource(it)
                }

                // An unknown machineCategory leaves ivCard's image unset.
                IconResources.directionIcons[data.machineCategory]?.let {
                    ivCard.setImageResource(it)
                }

                val packageListDTOS = data.packageDeviceDetailVos
                // An empty or missing package list shows the recommend tip alone and hides the
                // second line.
                if (CollectionUtils.isEmpty(packageListDTOS)) {
                    tvBuy1.text = StringUtils.getString(R.string.home_recommend_tips)
                    tvBuy2.visibility = View.GONE
                } else {
                    // The first line reads the package name, a full-width colon, then the tip text
                    // with the expiry date formatted as yyyy/MM/dd.
                    tvBuy1.text = StringUtils.format(
                        "%s：%s",
                        packageListDTOS[0].packName,
                        StringUtils.getString(
                            R.string.service_package_tips, DateUtils.formatMillisWithPattern(
                                packageListDTOS[0].packExpTime,
                                "yyyy/MM/dd"
                            )
                        )
                    )
                    if (packageListDTOS.size > 1) {
                        tvBuy2.visibility = View.VISIBLE
                        // Only two packages are listed, and a third or later one is signalled by
                        // appending "...". For example, three packages give a second line ending
                        // in "...", while two give none.
                        val hasMoreSubPackage = if (packageListDTOS.size > 2) "..." else ""
                        tvBuy2.text = StringUtils.format(
                            "%s：%s%s",
                            packageListDTOS[1].packName,
                            StringUtils.getString(
                                R.string.service_package_tips,
                                DateUtils.formatMillisWithPattern(
                                    packageListDTOS[1].packExpTime,
                                    "yyyy/MM/dd"
                                )
                            ),
                            hasMoreSubPackage
                        )
                    } else {
                        tvBuy2.visibility = View.GONE
                    }
                }
            }
        }
    }

}

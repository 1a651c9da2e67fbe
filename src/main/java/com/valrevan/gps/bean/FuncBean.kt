/*
 * Bundles display and state data for one function entry, including lists typed from
 * HomeBoxBean.TopLayerVO; every property has a default, so no arguments are required.
 */
package com.valrevan.gps.bean

import com.blankj.utilcode.util.ColorUtils
import com.valrevan.gps.R

data class FuncBean(
    var name: String = "",
    var image: Int = 0,
    val funcType: Int = 0,
    var imgUrl: String = "",
    var buttonId: Int = 0,
    var routineSta: List<HomeBoxBean.TopLayerVO.RoutineSta> = arrayListOf(),
    var boxMessage: List<HomeBoxBean.TopLayerVO.BoxMessageDTO> = arrayListOf(),
    var des: String = "",
    var textColor: Int = ColorUtils.getColor(R.color.green_grey),
    var hasMsg: Boolean = false,
    var isOpen: Boolean = false,
    var enable: Boolean = true
)

package com.valrevan.gps.constant

import com.valrevan.gps.R
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.FuncBean
import com.valrevan.gps.bean.GroupResp

/**
 * Function lists of DeviceMenuBuilder, SceneManger and the More page by the names the panels use.
 */
object FuncConstants {
    /**
     * The More page's entries as MoreViewModel lists them, for the device's model: the anti-theft audio (1) and the
     * upload interval (3) only where the model has them; unbinding under the type MoreActivity handles (-16).
     */
    fun getMoreFuncList(sceneType: Int?, machineType: Int?): List<FuncBean> = mutableListOf<FuncBean>().apply {
        add(FuncBean("轨迹回放", R.drawable.more_icon_gjhf, 2))
        if (FeatureFlags.supportsAntiTheftAudio(machineType)) add(FuncBean("防盗音频", R.drawable.more_icon_fdyp, 1))
        add(FuncBean("远程控制", R.drawable.more_icon_ykkz, -2))
        add(FuncBean("导航寻车", R.drawable.more_icon_dhxc, -1))
        add(FuncBean("数据统计", R.drawable.more_icon_sjtj, 5))
        add(FuncBean("报警设置", R.drawable.more_icon_bjsz, 6))
        if (FeatureFlags.supportsUploadInterval(machineType)) add(FuncBean("上传间隔", R.drawable.more_icon_scjg, 3))
        add(FuncBean("解绑设备", R.drawable.more_icon_jbsb, -16))
    }

    fun getFuncs(device: Device?, homeBox: Any?, showAll: Boolean): List<FuncBean> = DeviceMenuBuilder.getFuncsForDevice(device)

    fun funcList(device: Device?): List<FuncBean> = DeviceMenuBuilder.getDeviceMenuFuncs(device)

    fun buildFuncs(device: Device?, group: GroupResp?): MutableList<FuncBean> =
        DeviceMenuBuilder.buildFuncList(device, group).toMutableList()

    /** The rows the switch states add to the device's functions. */
    fun buildSwitchFuncs(device: Device?, group: GroupResp?, switchStates: Map<Int, Boolean>): List<FuncBean> {
        val plain = DeviceMenuBuilder.buildFuncList(device, group).map { it.funcType }.toSet()
        return DeviceMenuBuilder.buildFuncList(device, group, switchStates).filter { it.funcType !in plain }
    }
}

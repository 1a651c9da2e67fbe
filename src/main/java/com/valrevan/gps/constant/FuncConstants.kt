package com.valrevan.gps.constant

import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.FuncBean
import com.valrevan.gps.bean.GroupResp

/**
 * Function lists of DeviceMenuBuilder and SceneManger by the names the panels use.
 */
object FuncConstants {
    fun getMoreFuncList(sceneType: Int?, machineType: Int?): List<FuncBean> = SceneManger.getFunctionScene(sceneType)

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

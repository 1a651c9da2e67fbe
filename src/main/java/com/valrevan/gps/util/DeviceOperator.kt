package com.valrevan.gps.util

import android.content.Context
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.GroupResp
import com.valrevan.gps.bean.User
import com.valrevan.gps.listener.OnValueListener

/**
 * The home panels' device functions: DeviceActionUtils by the names the panels use.
 */
object DeviceOperator {
    fun startFunc(funcType: Int, device: Device?, group: GroupResp?, isDetailPage: Boolean = true) =
        DeviceActionUtils.handleDeviceFunction(funcType, device, group, isDetailPage)

    fun executeFunc(funcType: Int, device: Device?, group: GroupResp?, buyState: Int = 0) =
        DeviceActionUtils.handleDeviceFunction(funcType, device, group, shareServiceStatus = buyState)

    fun execFunc(funcType: Int, device: Device?, user: User?) = DeviceActionUtils.handleDeviceFunction(funcType, device)

    /** Runs action when the device's service is usable, after prompting otherwise. */
    fun runChecked(context: Context?, device: Device?, action: () -> Unit) {
        context ?: return
        DeviceActionUtils.ensureServiceActive(context, device, action)
    }

    fun verifyDevice(context: Context?, device: Device?, action: () -> Unit) = runChecked(context, device, action)

    fun operate(context: Context?, device: Device?, action: () -> Unit) = runChecked(context, device, action)

    fun showConfirm(context: Context, title: String?, content: String?, action: () -> Unit) =
        DeviceActionUtils.showMessageDialog(context, content, title = title, confirmListener = OnValueListener<Any> { action() })

    /** The safety-check confirmation; callback runs on confirm. */
    fun openWithCallback(context: Context, callback: (Any?) -> Unit) =
        DeviceActionUtils.showSimpleConfirm(context, OnValueListener<Any> { callback(it) })

    /** The unbind confirmation; callback runs on confirm. */
    fun openSceneCallback(context: Context, callback: (Any?) -> Unit) =
        DeviceActionUtils.showUnbindConfirm(context, OnValueListener<Any> { callback(it) })
}

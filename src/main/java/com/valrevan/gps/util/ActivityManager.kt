package com.valrevan.gps.util

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.DeviceInfo
import com.valrevan.gps.module.home.AddFriendCapacityDialog
import com.valrevan.gps.module.monitor.MonitorMapActivity
import com.valrevan.gps.module.pay.ExtraListActivity
import com.valrevan.gps.module.pay.ExtraServiceActivity
import com.valrevan.gps.module.pay.OrderDetailActivity
import com.valrevan.gps.module.replay.TrackHistoryActivity
import com.valrevan.gps.persistence.GlobalValue

/**
 * Opens the app's pages and the checks in front of them; the function pages go through
 * DeviceActionUtils.handleDeviceFunction.
 */
object ActivityManager {

    fun startFuncActivity(context: Context?, funcType: Int) = DeviceActionUtils.handleDeviceFunction(funcType)

    fun startFuncActivity(context: Context?, device: Device?, funcType: Int) =
        DeviceActionUtils.handleDeviceFunction(funcType, device)

    /** The service packages of the given nature type, for the device given, else the one shown (GlobalValue.device). */
    fun startServiceActivity(natureType: String, device: Device? = GlobalValue.device) =
        ExtraServiceActivity.startActivity(device?.deviceId, natureType.toIntOrNull() ?: 0)

    fun startExtraListActivity(device: Device?) {
        GlobalValue.device = device
        ActivityUtils.startActivity(ExtraListActivity::class.java)
    }

    fun startOrderDetailActivity(outTradeNo: String?) = OrderDetailActivity.start(outTradeNo)

    fun showCapacityDialog(activity: FragmentActivity?) {
        activity ?: return
        AddFriendCapacityDialog().showNow(activity.supportFragmentManager, "AddFriendCapacityDialog")
    }

    fun goLoginDialog(activity: FragmentActivity) = DeviceActionUtils.showPasswordPrompt(activity)

    fun showMessageDialog(
        context: Context,
        content: String?,
        confirm: String?,
        cancel: String?,
        title: String?,
        listener: MessageDialog.ActionListener?,
    ) {
        MessageDialog(context).setTitle(title).setMessage(content)
            .addCancelAction(cancel, null)
            .addConfirmAction(confirm, listener)
            .show()
    }

    /** Whether the device's service is paid, so its paid pages open. */
    fun isAvailable(device: Device?): Boolean = AppHelper.getServiceState(device) == 1

    /** Runs action once the device's service checks pass. */
    fun checkThen(activity: FragmentActivity?, device: Device?, action: () -> Unit) {
        activity ?: return
        DeviceActionUtils.ensureServiceActive(activity, device, action)
    }

    /** As checkThen, after the lapsed-friend check when checkInvalidity is set. */
    fun checkThenDialog(activity: FragmentActivity, device: Device?, checkInvalidity: Boolean, action: () -> Unit) {
        if (checkInvalidity && device != null && CommonUtils.isInvalidity(activity, device)) return
        checkThen(activity, device, action)
    }

    fun startMonitorActivity(activity: FragmentActivity?, device: Device?) =
        checkThen(activity, device) { activity?.startActivity(Intent(activity, MonitorMapActivity::class.java)) }

    fun startReplayActivity(activity: FragmentActivity?, device: Device?) =
        checkThen(activity, device) { activity?.let { TrackHistoryActivity.start(it, device) } }

    /** The widgets hold a device as DeviceInfo; the pages take it as the Device of the same id. */
    private fun DeviceInfo.toDevice() = Device(carId.toString(), imei, machineType).also {
        it.machineName = machineName; it.activeTime = activeTime; it.expTime = expTime
        it.serviceStatus = serviceStatus; it.carType = carType; it.carNO = carNO; it.wireless = wireless
    }

    fun startFuncActivity(context: Context?, device: DeviceInfo?, funcType: Int) = startFuncActivity(context, device?.toDevice(), funcType)

    fun startExtraListActivity(device: DeviceInfo?) = startExtraListActivity(device?.toDevice())

    fun isAvailable(device: DeviceInfo?): Boolean = isAvailable(device?.toDevice())

    fun startMonitorActivity(activity: FragmentActivity?, device: DeviceInfo?) = startMonitorActivity(activity, device?.toDevice())

    fun startReplayActivity(activity: FragmentActivity?, device: DeviceInfo?) = startReplayActivity(activity, device?.toDevice())
}

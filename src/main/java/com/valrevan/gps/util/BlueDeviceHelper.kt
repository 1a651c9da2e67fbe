/*
 * Handles a tap on a device by going through the shared BleDeviceManager singleton. A device that
 * is already connected is acted on at once: scene type 17 opens the sound dialog, and any other
 * type gets a write with gattType 1. A device not seen in the scan gives a toast and starts a
 * scan. Otherwise a progress indicator shows and a connect begins. DeviceConnectCallback then
 * finishes the job: it opens the dialog on connection for type 17, or writes once services are
 * discovered for type 16. Each step first checks that the fragment is still added.
 */
package com.valrevan.gps.util

import android.bluetooth.BluetoothGatt
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.MapBaseFragment
import com.valrevan.gps.bean.BlueDevice
import com.valrevan.gps.bean.Device
import com.valrevan.gps.util.AppHelper.showToast
import com.valrevan.gps.module.blue.BleDeviceManager
import com.valrevan.gps.module.home.BlueSoundDialog

object BlueDeviceHelper {

    fun onDeviceClick(
        fragment: MapBaseFragment<*>,
        device: Device
    ) {
        if (!fragment.isAdded) return

        val manager = BleDeviceManager.getInstance()
        // The return inside this block means a connected device never goes on to the scan and
        // connect path below.
        manager.findConnectedDevice(device.mac)?.let {
            if (device.sceneType == 17) {
                showBlueSoundDialog(fragment, device)
            } else {
                // gattType is set before dispatchWrite, just as in onServicesDiscovered; here it
                // applies to every scene type except 17, not only 16.
                it.gattType = 1
                manager.dispatchWrite(it, null)
            }
            return
        }

        val scannedDevice = manager.getScannedDevice(device.mac)
        if (scannedDevice == null) {
            showToast(StringUtils.getString(R.string.device_no_nearby))
            // A running scan is left alone, so repeated taps don't restart it; the user has to tap
            // again once the device appears.
            if (!manager.isScanning) {
                manager.startScan(null)
            }
            return
        }

        if (scannedDevice.isConnected) return

        // Only DeviceConnectCallback hides this progress: on failure, on service discovery, or on
        // connection when the scene type is 17.
        fragment.showProgress()

        manager.connect(scannedDevice, DeviceConnectCallback(fragment, device, manager))

    }


    internal class DeviceConnectCallback(
        private val fragment: MapBaseFragment<*>,
        private val device: Device,
        private val manager: BleDeviceManager
    ) : BleConnectCallback<BlueDevice>() {

        override fun onConnectionChanged(blueDevice: BlueDevice?) {
            if (!fragment.isAdded) return
            // For scene types other than 17 a connection change does nothing, so the progress
            // stays until services are discovered or the connect fails.
            if (blueDevice != null && blueDevice.isConnected && device.sceneType == 17) {
                fragment.hideProgress()
                showBlueSoundDialog(fragment, device)
            }
        }

        override fun onConnectFailed(blueDevice: BlueDevice?, errorCode: Int) {
            super.onConnectFailed(blueDevice, errorCode)
            if (!fragment.isAdded) return
            fragment.hideProgress()
            showToast(StringUtils.getString(R.string.failed_connect))
        }

        override fun onServicesDiscovered(blueDevice: BlueDevice?, gatt: BluetoothGatt?) {
            super.onServicesDiscovered(blueDevice, gatt)
            if (!fragment.isAdded) return
            fragment.hideProgress()
            // Types other than 16 and 17 only get the progress hidden here, with no write.
            if (device.sceneType == 16 && blueDevice != null) {
                blueDevice.gattType = 1
                manager.dispatchWrite(blueDevice, null)
            }
        }

    }


    private fun showBlueSoundDialog(fragment: MapBaseFragment<*>, device: Device) {
        val manager = fragment.childFragmentManager
        // Both the click path and the callback can reach this. The tag check stops a second
        // dialog, and showNow commits at once so the tag is visible to the next call. isStateSaved
        // stops a commit after state is saved, which FragmentManager would reject.
        if (!manager.isStateSaved && manager.findFragmentByTag("BlueSoundDialog") == null) {
            BlueSoundDialog.create(device.mac)
                .showNow(manager, "BlueSoundDialog")
        }
    }
}

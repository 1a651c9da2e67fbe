/*
 * Bottom-anchored dialog that sends a write to the connected BLE device picked by the MAC given to
 * create, then shows the reply as an alarm state. create puts the MAC in the arguments and
 * onCreate reads it back. A tap on btState looks the device up, sets its gattType and dispatches
 * the write. The success callback turns the characteristic bytes into the alarm flag and redraws
 * the button text and small image on the UI thread. That flag is shared by the callback, setupView
 * and onDestroyView, which taps the button once more when the flag is still set.
 */
package com.valrevan.gps.module.home

import android.bluetooth.BluetoothGattCharacteristic
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback
import cn.com.heaton.blelibrary.ble.utils.ByteUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.BlueDevice
import com.valrevan.gps.databinding.DialogBlueSoundBinding
import com.valrevan.gps.module.blue.BleDeviceManager
import com.valrevan.gps.util.AppHelper

class BlueSoundDialog : BaseDialogFragment<DialogBlueSoundBinding>(), View.OnClickListener {

    /**
     * Passed to findConnectedDevice unchanged, so a dialog created without a MAC reaches that
     * lookup with null.
     */
    private var mac: String? = null
    /**
     * Changed only by a successful write reply, so it stays false until the first reply comes
     * back.
     */
    private var alarm: Boolean = false

    companion object {
        @JvmStatic
        fun create(mac: String?): BlueSoundDialog {
            return BlueSoundDialog().apply {
                arguments = bundleOf(
                    "parameter_key0" to mac
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mac = it.getString("parameter_key0")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.ivBack.setOnClickListener(this)
        viewBinding.btState.setOnClickListener(this)
    }

    override fun onViewReady() {
        dialog?.window?.let { window ->
            window.attributes.gravity = Gravity.BOTTOM
            window.setWindowAnimations(R.style.popup_window_animation)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> dismissAllowingStateLoss()
            R.id.bt_state -> {
                // Looked up again on every tap, so a device that has disconnected since the dialog
                // opened ends in the toast and no write.
                val bleDevice = BleDeviceManager.getInstance().findConnectedDevice(mac)
                if (bleDevice == null) {
                    AppHelper.showToast(StringUtils.getString(R.string.ble_not_connected))
                    return
                }
                // Set on the device object just before it is handed to dispatchWrite.
                bleDevice.gattType = 1
                BleDeviceManager.getInstance().dispatchWrite(
                    bleDevice,
                    object : BleWriteCallback<BlueDevice?>() {
                        override fun onWriteSuccess(
                            bleDevice: BlueDevice?,
                            characteristic: BluetoothGattCharacteristic
                        ) {
                            // Example: a reply of the single byte 0x01 becomes the hex text "01",
                            // so alarm turns true; a reply of 0x00 gives "00" and false.
                            val value = ByteUtils.bytes2HexStr(characteristic.value)
                            alarm = value.contains("01")
                            // The view change is posted through runOnUiThread instead of being
                            // made directly inside the write callback.
                            ThreadUtils.runOnUiThread { setupView(alarm) }
                        }
                    })
            }
            else -> {}
        }
    }


    override fun onDestroyView() {
        // When the last reply left alarm set, one more tap sends another write to the device
        // before the view is torn down.
        if (alarm) {
            viewBinding.btState.performClick()
        }
        super.onDestroyView()
    }

    private fun setupView(alarm: Boolean) {
        with(viewBinding) {
            if (alarm) {
                btState.text = StringUtils.getString(R.string.cancel_alarm)
                ivSmall.visibility = View.VISIBLE
            } else {
                btState.text = StringUtils.getString(R.string.click_tp_start_alarm)
                ivSmall.visibility = View.GONE
            }
        }
    }
}

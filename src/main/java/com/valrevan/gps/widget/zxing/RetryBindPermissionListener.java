/*
 * Permission callback used after the device-conflict dialog in BindDeviceCallback is confirmed: on
 * grant it opens AddBluetoothActivity with the scanning screen's circleId and scanType, unlike the
 * Bluetooth button's fixed 0.
 */
package com.valrevan.gps.widget.zxing;

import com.valrevan.gps.listener.PermissionCallback;
import com.valrevan.gps.module.mine.AddBluetoothActivity;

import java.util.List;

public class RetryBindPermissionListener implements PermissionCallback {
    public final BindDeviceCallback callback;

    public RetryBindPermissionListener(BindDeviceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onGranted(int requestCode, List<String> perms) {
        AddBluetoothActivity.Companion.startActivity(callback.captureActivity, callback.captureActivity.circleId, callback.captureActivity.scanType);
    }

    @Override
    public void onDenied(int requestCode, List<String> perms) {

    }
}

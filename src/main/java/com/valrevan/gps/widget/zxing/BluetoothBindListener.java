/*
 * Permission callback for CaptureActivity's Bluetooth button: once the requested permissions are
 * granted it opens AddBluetoothActivity for the screen's circleId with a fixed type of 0, whatever
 * scanType holds.
 */
package com.valrevan.gps.widget.zxing;

import com.valrevan.gps.listener.PermissionCallback;
import com.valrevan.gps.module.mine.AddBluetoothActivity;

import java.util.List;

public class BluetoothBindListener implements PermissionCallback {
    public final CaptureActivity captureActivity;

    public BluetoothBindListener(CaptureActivity captureActivity) {
        this.captureActivity = captureActivity;
    }

    @Override
    public void onGranted(int requestCode, List<String> perms) {
        AddBluetoothActivity.Companion.startActivity(captureActivity, captureActivity.circleId, 0);
    }

    @Override
    public void onDenied(int requestCode, List<String> perms) {

    }
}

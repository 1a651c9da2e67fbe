/*
 * Callback that receives a device's name, machine type and uuid as three strings.
 */
package com.valrevan.gps.listener;

public interface OnDeviceInfoListener {
    void onDeviceInfo(String name, String machineType, String uuid);
}

package com.valrevan.gps.ble.callback;

import android.bluetooth.BluetoothGatt;

/**
 * Steps of connecting to a Bluetooth device; a caller overrides the steps it cares about.
 */
public abstract class BleConnectCallback<T> {

    public void onStartConnect(T device) {
    }

    public void onConnectSuccess(T device, BluetoothGatt gatt) {
    }

    public void onConnectFail(T device, int code) {
    }
}

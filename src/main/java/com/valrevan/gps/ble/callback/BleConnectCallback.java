package com.valrevan.gps.ble.callback;

import android.bluetooth.BluetoothGatt;

/**
 * Steps of connecting to a Bluetooth device; a caller overrides the steps it cares about. BleDeviceManager.connect
 * takes it: the connection counts as made once the device's services are found, since no write works before.
 */
public abstract class BleConnectCallback<T> extends cn.com.heaton.blelibrary.ble.callback.BleConnectCallback<T> {

    public void onStartConnect(T device) {
    }

    public void onConnectSuccess(T device, BluetoothGatt gatt) {
    }

    public void onConnectFail(T device, int code) {
    }

    @Override
    public final void onConnectionChanged(T device) {
    }

    @Override
    public final void onConnectFailed(T device, int errorCode) {
        onConnectFail(device, errorCode);
    }

    @Override
    public final void onServicesDiscovered(T device, BluetoothGatt gatt) {
        onConnectSuccess(device, gatt);
    }
}

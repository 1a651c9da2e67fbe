package com.valrevan.gps.ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Outcome of a GATT exchange with a Bluetooth device: the answering characteristic, or an error code.
 */
public abstract class BleGattCallback<T> {

    public abstract void onCharacteristicChanged(T device, BluetoothGattCharacteristic characteristic);

    public void onError(T device, int error) {
    }
}

package com.valrevan.gps.ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Told each new value of the characteristic that a write to a Bluetooth device answers on.
 */
public abstract class BleCharacteristicCallback<T> {

    public abstract void onCharacteristicChanged(T device, BluetoothGattCharacteristic characteristic);
}

package com.valrevan.gps.ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;

/**
 * Told each new value of the characteristic that a write to a Bluetooth device answers on: the write's own answer
 * (BleDeviceManager.dispatchWrite) comes here.
 */
public abstract class BleCharacteristicCallback<T> extends BleWriteCallback<T> {

    public abstract void onCharacteristicChanged(T device, BluetoothGattCharacteristic characteristic);

    @Override
    public final void onWriteSuccess(T device, BluetoothGattCharacteristic characteristic) {
        onCharacteristicChanged(device, characteristic);
    }
}

package com.valrevan.gps.ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;

/**
 * Outcome of a GATT exchange with a Bluetooth device (a write sent by BleDeviceManager.dispatchWrite): the answering
 * characteristic, or an error code.
 */
public abstract class BleGattCallback<T> extends BleWriteCallback<T> {

    public abstract void onCharacteristicChanged(T device, BluetoothGattCharacteristic characteristic);

    public void onError(T device, int error) {
    }

    @Override
    public final void onWriteSuccess(T device, BluetoothGattCharacteristic characteristic) {
        onCharacteristicChanged(device, characteristic);
    }

    @Override
    public final void onWriteFailed(T device, int errorCode) {
        onError(device, errorCode);
    }
}

// Stand-in for Android-BLE's BleWriteCallback (cn.com.heaton.blelibrary, not served here).
package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

public abstract class BleWriteCallback<T> {
    public abstract void onWriteSuccess(T device, BluetoothGattCharacteristic characteristic);

    public void onWriteFailed(T device, int errorCode) {
    }
}

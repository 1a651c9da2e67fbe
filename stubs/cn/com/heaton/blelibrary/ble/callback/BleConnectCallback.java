// Stand-in for Android-BLE's BleConnectCallback (cn.com.heaton.blelibrary, not served here).
package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGatt;

public abstract class BleConnectCallback<T> {
    public abstract void onConnectionChanged(T device);

    public void onConnectFailed(T device, int errorCode) {
    }

    public void onServicesDiscovered(T device, BluetoothGatt gatt) {
    }
}

// Stand-in for Android-BLE's BleScanCallback (cn.com.heaton.blelibrary, not served here).
package cn.com.heaton.blelibrary.ble.callback;

public abstract class BleScanCallback<T> {
    public abstract void onLeScan(T device, int rssi, byte[] scanRecord);
}

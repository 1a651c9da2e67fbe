// Stand-in for Android-BLE's BleDevice (cn.com.heaton.blelibrary, not served here): a Bluetooth LE device by address and name,
// with its connection state (set by whoever drives the connection). No device is ever found by the stand-in.
package cn.com.heaton.blelibrary.ble.model;

public class BleDevice {
    public static final int DISCONNECT = 0;
    public static final int CONNECTING = 1;
    public static final int CONNECTED = 2;

    private final String bleAddress;
    private final String bleAlias;
    private int connectionState = DISCONNECT;

    protected BleDevice(String address, String name) {
        bleAddress = address;
        bleAlias = name;
    }

    public String getBleAddress() {
        return bleAddress;
    }

    public String getBleAlias() {
        return bleAlias;
    }

    public void setConnectionState(int state) {
        connectionState = state;
    }

    public boolean isConnected() {
        return connectionState == CONNECTED;
    }

    public boolean isConnecting() {
        return connectionState == CONNECTING;
    }
}

/*
 * Tags enter scannedDevices either from scan results (startScan, then onScanned on the main
 * thread) or from connect, and refreshServerDevices overlays the circle's data on them. connect
 * opens one GATT per tag, whose GattCallback updates the tag's state, informs the shared connect
 * callback and, after service discovery, runs the alias's handler. writeCharacteristic and
 * enableNotify then reach the tag's characteristics through that GATT, and their answers come back
 * through callbacks stored per tag. Every map is keyed by the upper-cased MAC from key(). initBle
 * must run first: until then there is no context, adapter() gives null, and Bluetooth counts as
 * off.
 */
package com.valrevan.gps.module.blue;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;

import com.valrevan.gps.bean.BlueDevice;
import com.valrevan.gps.bean.Device;
import com.valrevan.gps.bean.DeviceStatus;
import com.valrevan.gps.bean.GroupResp;
import com.valrevan.gps.constant.SceneTypes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The Bluetooth tags near the phone: scans for them (10 s a scan), connects over GATT, writes and listens to their
 * characteristics, and matches them by MAC to the circle's tags from the server (refreshServerDevices). The platform's
 * BluetoothAdapter does the radio work; without one, or with it off, nothing is found. Callbacks run on the main thread.
 */
@SuppressLint("MissingPermission")
public class BleDeviceManager {
    /**
     * Delay after which stopScanRunnable ends a scan that startScan began.
     */
    private static final long SCAN_MILLIS = 10000;
    /**
     * The Client Characteristic Configuration descriptor from the Bluetooth standard; writing it
     * switches notifications on or off on the tag.
     */
    private static final UUID NOTIFY_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Created lazily by getInstance.
     */
    private static BleDeviceManager instance;

    /**
     * Platform scan and GATT callbacks arrive off the main thread; each is reposted here, so the
     * maps and callbacks are used on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Every tag seen in a scan or passed to connect. Insertion order keeps getConnectedDevices in
     * first-seen order, and entries leave only through removeDevice.
     */
    private final Map<String, BlueDevice> scannedDevices = new LinkedHashMap<>();
    /**
     * The circle's Bluetooth-locate devices, replaced wholesale by each refreshServerDevices.
     */
    private final Map<String, Device> serverDevices = new HashMap<>();
    /**
     * The open GATT of each tag. connect replaces it, and removeDevice and a disconnected state
     * remove it.
     */
    private final Map<String, BluetoothGatt> gatts = new HashMap<>();
    /**
     * At most one pending write callback per tag; a second write before the first answers
     * overwrites it.
     */
    private final Map<String, BleWriteCallback<BlueDevice>> writeCallbacks = new HashMap<>();
    /**
     * One notify callback per tag, kept until enableNotify stores another.
     */
    private final Map<String, BleNotifyCallback<BlueDevice>> notifyCallbacks = new HashMap<>();
    /**
     * One held instance, so removeCallbacks in stopScan can cancel the pending timeout.
     */
    private final Runnable stopScanRunnable = this::stopScan;
    /**
     * Application context from initBle; null before that call.
     */
    private Context context;
    /**
     * One callback shared by all tags: the callback from the latest connect call hears every tag's
     * state changes.
     */
    private BleConnectCallback<BlueDevice> connectCallback;
    private BleScanCallback<BlueDevice> scanListener;
    /**
     * Non-null exactly while a scan runs; isScanning reads it.
     */
    private ScanCallback scanCallback;

    public static synchronized BleDeviceManager getInstance() {
        if (instance == null) instance = new BleDeviceManager();
        return instance;
    }

    public void initBle(Context context) {
        this.context = context.getApplicationContext();
    }

    private BluetoothAdapter adapter() {
        BluetoothManager manager = context == null ? null : (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    /**
     * Upper-casing makes "aa:bb:cc:dd:ee:ff" and "AA:BB:CC:DD:EE:FF" the same entry. A null MAC
     * maps to one shared key instead of throwing.
     */
    private static String key(String mac) {
        return mac == null ? "" : mac.toUpperCase(Locale.ROOT);
    }

    public boolean isBleEnabled() {
        BluetoothAdapter adapter = adapter();
        return adapter != null && adapter.isEnabled();
    }

    public boolean isScanning() {
        return scanCallback != null;
    }

    /** A scan already running goes on and reports to the new callback. */
    public void startScan(BleScanCallback<BlueDevice> callback) {
        // The listener is stored before the checks, so a call during a running scan redirects its
        // results. It is stored even when Bluetooth is off, and the caller then hears nothing.
        scanListener = callback;
        if (isScanning() || !isBleEnabled() || adapter().getBluetoothLeScanner() == null) return;
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                handler.post(() -> onScanned(result));
            }
        };
        try {
            adapter().getBluetoothLeScanner().startScan(scanCallback);
            // Ends the scan on its own after SCAN_MILLIS unless stopScan runs first.
            handler.postDelayed(stopScanRunnable, SCAN_MILLIS);
        } catch (SecurityException e) {
            // The platform refused the scan. Clearing the field keeps isScanning false, so a later
            // call can try again.
            scanCallback = null;
        }
    }

    public void stopScan() {
        // Cancels the timeout, so a manual stop is not followed by a second one.
        handler.removeCallbacks(stopScanRunnable);
        // With the adapter off, the platform call is skipped, but the field is still cleared so
        // the manager no longer reports a scan.
        if (scanCallback != null && isBleEnabled() && adapter().getBluetoothLeScanner() != null) {
            adapter().getBluetoothLeScanner().stopScan(scanCallback);
        }
        scanCallback = null;
    }

    private void onScanned(ScanResult result) {
        String mac = key(result.getDevice().getAddress());
        BlueDevice device = scannedDevices.get(mac);
        // Only the first sighting creates the object and links its server data. Later sightings
        // reuse it, so its connection state and server fields survive rescans.
        if (device == null) {
            device = new BlueDevice(mac, result.getDevice().getName());
            scannedDevices.put(mac, device);
            applyServerDevice(device);
        }
        // Told of every advertisement, repeats included, with its RSSI and the raw record bytes
        // (null when the result has no record).
        if (scanListener != null) {
            scanListener.onLeScan(device, result.getRssi(), result.getScanRecord() == null ? null : result.getScanRecord().getBytes());
        }
    }

    /** Keeps the circle's Bluetooth tags, and hands their server settings to the tags already seen. */
    public void refreshServerDevices(GroupResp group) {
        // Tags dropped from the circle are reset unbound by the reapply loop below, but their
        // earlier id and name stay on the object.
        serverDevices.clear();
        for (Device device : group.getDeviceAndStatusVOS()) {
            if (SceneTypes.INSTANCE.isBluetoothLocateDevice(device.getSceneType())) serverDevices.put(key(device.getMac()), device);
        }
        for (BlueDevice device : scannedDevices.values()) applyServerDevice(device);
    }

    private void applyServerDevice(BlueDevice blueDevice) {
        Device device = serverDevices.get(key(blueDevice.getBleAddress()));
        blueDevice.setBind(device != null);
        if (device == null) return;
        blueDevice.setDeviceId(device.getDeviceId());
        blueDevice.setName(device.getNickName());
        blueDevice.setMachineType(device.getMachineType());
        DeviceStatus status = device.getCarStatusVo();
        // Switches are copied only when a status exists; otherwise the tag keeps its previous
        // values.
        if (status != null) {
            blueDevice.setSearchPhoneSwitch(status.getSearchPhoneSwitch());
            blueDevice.setDisconnectAlarm(status.getDisconnectAlarm());
        }
    }

    public BlueDevice getScannedDevice(String mac) {
        return scannedDevices.get(key(mac));
    }

    /**
     * Null both for an unknown MAC and for a known tag that is not connected.
     */
    public BlueDevice findConnectedDevice(String mac) {
        BlueDevice device = getScannedDevice(mac);
        return device != null && device.isConnected() ? device : null;
    }

    /**
     * A new list each call, so callers may change it freely.
     */
    public List<BlueDevice> getConnectedDevices() {
        List<BlueDevice> devices = new ArrayList<>();
        for (BlueDevice device : scannedDevices.values()) if (device.isConnected()) devices.add(device);
        return devices;
    }

    public void connect(BlueDevice device, BleConnectCallback<BlueDevice> callback) {
        // Replaces the shared callback even when the attempt fails at once below.
        connectCallback = callback;
        BluetoothAdapter adapter = adapter();
        if (device == null || adapter == null || !adapter.isEnabled()) {
            // Reported synchronously with code -1; the device passed may be null.
            if (callback != null) callback.onConnectFailed(device, -1);
            return;
        }
        // Recorded so later lookups by MAC find a tag that was never scanned; this replaces any
        // scanned object with the same MAC.
        scannedDevices.put(key(device.getBleAddress()), device);
        // Closes an earlier connection to the same tag, keeping one GATT per MAC.
        BluetoothGatt previous = gatts.remove(key(device.getBleAddress()));
        if (previous != null) {
            previous.disconnect();
            previous.close();
        }
        device.setConnectionState(BleDevice.CONNECTING);
        // autoConnect is false, so this is a direct connection attempt. The callback is bound to
        // this device object.
        BluetoothGatt gatt = adapter.getRemoteDevice(device.getBleAddress()).connectGatt(context, false, new GattCallback(device));
        // Recorded only when the platform returned a handle.
        if (gatt != null) gatts.put(key(device.getBleAddress()), gatt);
    }

    public void clearConnectCallback() {
        connectCallback = null;
    }

    /** Forgets an unbound tag: its connection closes with no disconnect alarm, and the next scan finds it unbound. */
    public void removeDevice(String mac) {
        BluetoothGatt gatt = gatts.remove(key(mac));
        BlueDevice device = scannedDevices.remove(key(mac));
        serverDevices.remove(key(mac));
        if (device != null) device.setConnectionState(BleDevice.DISCONNECT);
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
        }
    }

    /** Keeps a switch that the server took in step on the tag seen nearby, so a later disconnect rings or not. */
    public void updateDisconnectAlarm(String mac, int disconnectAlarm) {
        // Only tags known in this session are updated.
        BlueDevice device = getScannedDevice(mac);
        if (device != null) device.setDisconnectAlarm(disconnectAlarm);
    }

    public void disconnect(BlueDevice device) {
        if (device != null) disconnectByAddress(device.getBleAddress());
    }

    public void disconnectByAddress(String mac) {
        // Only asks for the disconnect. GattCallback closes the GATT and drops the map entry when
        // the disconnected state arrives.
        BluetoothGatt gatt = gatts.get(key(mac));
        if (gatt != null) gatt.disconnect();
    }

    /** Sends the write that the tag's kind calls for (BlueHandlerFactory). */
    public void dispatchWrite(BlueDevice device, BleWriteCallback<BlueDevice> callback) {
        // The handler is chosen anew on each call from the tag's alias.
        if (device != null) BlueHandlerFactory.selectHandler(device.getBleAlias()).write(device, callback);
    }

    /**
     * Null when there is no GATT, or the service or characteristic is absent, for instance before
     * discovery. A malformed UUID string makes UUID.fromString throw IllegalArgumentException.
     */
    private BluetoothGattCharacteristic characteristic(String mac, String serviceUuid, String characteristicUuid) {
        BluetoothGatt gatt = gatts.get(key(mac));
        BluetoothGattService service = gatt == null ? null : gatt.getService(UUID.fromString(serviceUuid));
        return service == null ? null : service.getCharacteristic(UUID.fromString(characteristicUuid));
    }

    /** Writes hexText (e.g. "0100") as bytes; the callback hears of the tag's answer. No text (an entry without one) fails. */
    public void writeCharacteristic(String mac, String serviceUuid, String characteristicUuid, String hexText, BleWriteCallback<BlueDevice> callback) {
        BlueDevice device = findConnectedDevice(mac);
        BluetoothGattCharacteristic characteristic = characteristic(mac, serviceUuid, characteristicUuid);
        if (device != null && characteristic != null && hexText != null) {
            // Two hex digits per byte, and an odd trailing digit is dropped: "0100" becomes {0x01,
            // 0x00}. Non-hex characters throw NumberFormatException out of this method.
            byte[] value = new byte[hexText.length() / 2];
            for (int i = 0; i < value.length; i++) value[i] = (byte) Integer.parseInt(hexText.substring(2 * i, 2 * i + 2), 16);
            characteristic.setValue(value);
            // Stored before the write so that onCharacteristicWrite finds it.
            writeCallbacks.put(key(mac), callback);
            if (gatts.get(key(mac)).writeCharacteristic(characteristic)) return;
            // The platform did not queue the write, so the callback is taken back and told of
            // failure with -1.
            writeCallbacks.remove(key(mac));
        }
        // Also reached for an unconnected tag, an unknown characteristic or null text; the device
        // passed may then be null.
        if (callback != null) callback.onWriteFailed(device, -1);
    }

    public void enableNotify(String mac, String serviceUuid, String characteristicUuid, boolean enable, BleNotifyCallback<BlueDevice> callback) {
        BluetoothGattCharacteristic characteristic = characteristic(mac, serviceUuid, characteristicUuid);
        // Returns without telling the callback.
        if (characteristic == null) return;
        notifyCallbacks.put(key(mac), callback);
        // This only enables delivery on the phone; the descriptor write below tells the tag
        // itself, and its result is not awaited.
        gatts.get(key(mac)).setCharacteristicNotification(characteristic, enable);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(NOTIFY_DESCRIPTOR);
        if (descriptor != null) {
            descriptor.setValue(enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            gatts.get(key(mac)).writeDescriptor(descriptor);
        }
    }

    /**
     * One per connect call, bound to the BlueDevice object passed there.
     */
    private class GattCallback extends BluetoothGattCallback {
        private final BlueDevice device;

        GattCallback(BlueDevice device) {
            this.device = device;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            handler.post(() -> {
                // Read before the state changes, so that a drop of a live link can be told from a
                // failed attempt.
                boolean wasConnected = device.isConnected();
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    device.setConnectionState(BleDevice.CONNECTED);
                    device.bluetoothConnected();
                    if (connectCallback != null) connectCallback.onConnectionChanged(device);
                    // Service discovery ends in onServicesDiscovered, which readies the tag.
                    gatt.discoverServices();
                    return;
                }
                // Any state other than connected is handled as a disconnect.
                device.setConnectionState(BleDevice.DISCONNECT);
                // Drops the entry only if it still belongs to this GATT, so a late event from a
                // connection that connect replaced leaves the new one alone.
                if (gatts.get(key(device.getBleAddress())) == gatt) gatts.remove(key(device.getBleAddress()));
                gatt.close();
                // Example: a link that was up then dropped gets bluetoothDisconnect and
                // onConnectionChanged; an attempt that never connected gets onConnectFailed with
                // the platform's status.
                if (wasConnected) {
                    device.bluetoothDisconnect();
                    if (connectCallback != null) connectCallback.onConnectionChanged(device);
                } else if (connectCallback != null) {
                    connectCallback.onConnectFailed(device, status);
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            handler.post(() -> {
                // The connect callback runs first, then the alias's handleReady; both run for any
                // discovery status.
                if (connectCallback != null) connectCallback.onServicesDiscovered(device, gatt);
                BlueHandlerFactory.selectHandler(device.getBleAlias()).handleReady(device);
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            handler.post(() -> {
                // Removed, so each write is answered once.
                BleWriteCallback<BlueDevice> callback = writeCallbacks.remove(key(device.getBleAddress()));
                if (callback == null) return;
                if (status == BluetoothGatt.GATT_SUCCESS) callback.onWriteSuccess(device, characteristic);
                else callback.onWriteFailed(device, status);
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            handler.post(() -> {
                // Read rather than removed, so the callback hears every later notification.
                BleNotifyCallback<BlueDevice> callback = notifyCallbacks.get(key(device.getBleAddress()));
                if (callback != null) callback.onChanged(device, characteristic);
            });
        }
    }
}

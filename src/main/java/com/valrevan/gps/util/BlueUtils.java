/*
 * Tracks which Bluetooth tags the app should connect to and routes discovered devices either to a
 * connection or to a scan list. The wanted MAC addresses are saved as a JSON string list under
 * "blue_device_list" in PreferenceStore; startScan copies them into mConnectedList, and the add
 * and remove address methods update both. In scan type 1 a discovered device whose MAC is in that
 * copy becomes a BlueDevice in mBlueList and is handed to BleDeviceManager to connect. In type 0,
 * devices not yet in mBlueList are gathered in mList and pushed to the listener. Static helpers
 * look up GATT characteristics on a connected tag.
 */
package com.valrevan.gps.util;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gps.MyApplication;
import com.valrevan.gps.bean.BlueDevice;
import com.valrevan.gps.bean.Device;
import com.valrevan.gps.module.blue.BleDeviceManager;
import com.valrevan.gps.persistence.PreferenceStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * Description : 蓝牙设备扫描管理通道
 */
public class BlueUtils extends ScanCallback {
    private static BlueUtils instance;

    /**
     * Null on hardware without Bluetooth; every instance method that touches it checks for null
     * first.
     */
    private final BluetoothAdapter mBluetoothAdapter;
    private BlueListListener mListener;
    /**
     * Devices found in scan type 0, cleared at the start of every startScan and passed whole to
     * the listener on each accepted result.
     */
    private final List<BluetoothDevice> mList;
    private final List<BlueDevice> mBlueList = new ArrayList<>();//连接的设备列表
    private List<String> mConnectedList;
    private int mScanType = 0;//0是搜索新设备，1是刚登录需要连接的设备

    /**
     * Static list filled elsewhere; getDevice searches it by MAC.
     */
    public static List<Device> mBlueDeviceList = new ArrayList<>();//刚登录需要连接的设备

    public static BlueUtils getInstance() {
        if (instance == null) {
            instance = new BlueUtils();
        }
        return instance;
    }

    public BlueUtils() {
        this.mList = new ArrayList<>();
        BluetoothManager mBluetoothManager = (BluetoothManager) MyApplication.instance.getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = mBluetoothManager.getAdapter();
    }

    public void setScanType(int type){
        mScanType = type;
    }

    public void openBlue(Activity a) {
        if (mBluetoothAdapter == null || mBluetoothAdapter.isEnabled())
            return;
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        a.startActivityForResult(intent, REQUEST_ENABLE_BT);
    }

    public static final int REQUEST_ENABLE_BT = 1002;

    public void startScan() {
        if (mBluetoothAdapter == null) return;
        mList.clear();
        mConnectedList = getConnectedAddressList();//连接的设备的mac地址，有mac的才会扫描连接
        // On API 31 and later, without BLUETOOTH_SCAN the method returns quietly, after mList and
        // mConnectedList have already been reset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(MyApplication.instance, android.Manifest.permission.BLUETOOTH_SCAN)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (1 == mScanType && CollectionUtils.isEmpty(mConnectedList)){//没有需要连接的设备时不扫描
            return;
        }
        // Classic discovery: found devices are announced through the ACTION_FOUND broadcast, not
        // through ScanCallback methods.
        mBluetoothAdapter.startDiscovery();
    }

    public void stopScan() {
        if (mBluetoothAdapter == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(MyApplication.instance, android.Manifest.permission.BLUETOOTH_SCAN)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mBluetoothAdapter.cancelDiscovery();
    }

    /**
     * 获取实时通道
     */
    public static BluetoothGattCharacteristic getNotify(BluetoothGatt gatt) {
        // Returns null when the service is absent, which includes a gatt whose services have not
        // been discovered yet. getOfflineAlarm reads a different characteristic of this same
        // service.
        BluetoothGattService gattService = gatt.getService(UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"));
        if (gattService == null) return null;
        return gattService.getCharacteristic(UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb"));
    }

    /**
     * 一键报警功能通道
     */
    public static BluetoothGattCharacteristic getClickAlarm(BluetoothGatt gatt) {
        // Same null rule as getNotify, on a separate service and characteristic.
        BluetoothGattService gattService = gatt.getService(UUID.fromString("00001802-0000-1000-8000-00805f9b34fb"));
        if (gattService == null) return null;
        return gattService.getCharacteristic(UUID.fromString("00002a06-0000-1000-8000-00805f9b34fb"));
    }

    /**
     * 离线报警功能通道
     */
    public static BluetoothGattCharacteristic getOfflineAlarm(BluetoothGatt gatt) {
        BluetoothGattService gattService = gatt.getService(UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"));
        if (gattService == null) return null;
        return gattService.getCharacteristic(UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb"));
    }

    public void setBlueListener(BlueListListener l) {
        mListener = l;
    }

    public List<String> getConnectedAddressList() {
        // Returns a fresh empty list when nothing is saved; otherwise it returns what
        // CommonUtils.jsonToList parses from the stored JSON.
        String addressJson = PreferenceStore.INSTANCE.getString("blue_device_list");
        if (StringUtils.isEmpty(addressJson)) {
            return new ArrayList<>();
        }
        return CommonUtils.jsonToList(addressJson, String.class);
    }

    /**
     * 添加需要连接的设备
     */
    public void addConnectedDevice(BluetoothDevice device) {
        // BlueDevice equality decides whether the device is already present. Only a newly added
        // device is passed to BleDeviceManager.connect, so repeated scan hits for one tag do not
        // reconnect it.
        BlueDevice blueDevice = new BlueDevice(device.getAddress(), device.getName());
        if (!mBlueList.contains(blueDevice)) {
            mBlueList.add(blueDevice);
            BleDeviceManager.getInstance().connect(blueDevice, null);//连接设备
        }
    }

    /**
     * 添加需要连接设备的mac标识
     */
    public void addConnectedAddress(String mac) {
        // Reads the saved list, appends the MAC if missing, mirrors it into mConnectedList so the
        // current scan sees it, and always writes the list back. Example: with ["A"] saved, adding
        // "B" stores ["A","B"], while adding "A" again leaves ["A"].
        List<String> addressList = getConnectedAddressList();
        if (addressList == null) {
            addressList = new ArrayList<>();
        }
        if (!addressList.contains(mac)) {
            addressList.add(mac);

            if (mConnectedList == null) {
                mConnectedList = new ArrayList<>();
            }
            if (!mConnectedList.contains(mac)) {
                mConnectedList.add(mac);
            }
        }
        //保存本地
        PreferenceStore.INSTANCE.putString("blue_device_list", GsonUtils.toJson(addressList));
    }

    /**
     * Removes the MAC from both the saved list and the in-memory copy, then writes the saved list
     * back; an unknown MAC leaves both unchanged.
     */
    public void removeConnectedAddress(String mac) {
        List<String> addressList = getConnectedAddressList();
        if (addressList == null) {
            addressList = new ArrayList<>();
        }
        if (CollectionUtils.isNotEmpty(addressList)) {
            addressList.remove(mac);
        }

        if (CollectionUtils.isNotEmpty(mConnectedList)) {
            mConnectedList.remove(mac);
        }
        //保存本地
        PreferenceStore.INSTANCE.putString("blue_device_list", GsonUtils.toJson(addressList));
    }

    /**
     * 清空连接的列表
     */
    public void clearConnectedList() {
        // Each device is released in BleDeviceManager before the list itself is emptied; the saved
        // MAC list is not touched.
        if (CollectionUtils.isEmpty(mBlueList)) return;
        for (BlueDevice blueDevice : mBlueList) {
            BleDeviceManager.getInstance().removeDevice(blueDevice.getAddress());
        }
        mBlueList.clear();
    }

    /**
     * 移除蓝牙连接
     */
    public void removeConnectedItem(BlueDevice blueDevice) {
        // Removes every entry with the given address, not just the first, then releases that
        // address in BleDeviceManager. Any exception is printed and swallowed.
        try {
            if (CollectionUtils.isNotEmpty(mBlueList)) {
                Iterator<BlueDevice> it = mBlueList.iterator();//使用迭代器在遍历时安全删除
                while (it.hasNext()) {
                    BlueDevice device = it.next();
                    if (device.getAddress().equals(blueDevice.getAddress())) {
                        it.remove();
                    }
                }
            }
            if (blueDevice != null) {
                BleDeviceManager.getInstance().removeDevice(blueDevice.getAddress());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns null when nothing is tracked or when all tracked devices are connected.
     */
    public BlueDevice getNoConnectDevice() {
        if (CollectionUtils.isEmpty(mBlueList)) return null;
        for (BlueDevice device : mBlueList) {
            // Returns the first device, in the order added, that is not connected.
            if (!device.isConnected()) {
                return device;
            }
        }
        return null;
    }

    public BlueDevice getDeviceByAddress(String address) {
        if (CollectionUtils.isEmpty(mBlueList) || StringUtils.isEmpty(address)) return null;
        for (BlueDevice device : mBlueList) {
            if (address.equals(device.getAddress())) {
                return device;
            }
        }
        return null;
    }

    public void openBlue(Fragment frag) {
        if (mBluetoothAdapter == null || mBluetoothAdapter.isEnabled())
            return;
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        frag.startActivityForResult(intent, REQUEST_ENABLE_BT);
    }

    public boolean isOpen() {
        if (mBluetoothAdapter == null) {
            return false;
        }
        return mBluetoothAdapter.isEnabled();
    }

    public static Device getDevice(String deviceId) {
        // Matches deviceId against each Device's MAC and returns null for an empty id or an empty
        // list.
        if (StringUtils.isEmpty(deviceId)) return null;
        if (CollectionUtils.isEmpty(mBlueDeviceList)) return null;
        for (Device device : mBlueDeviceList) {
            if (deviceId.equals(device.getMac())) {
                return device;
            }
        }
        return null;
    }

    public void addConnectedAddress(List<Device> deviceList) {
        // Seeds the saved list only when it is empty, so an existing saved list is never replaced;
        // empty MACs are skipped and duplicates dropped. Example: MACs ["A","A",""] store ["A"].
        // mConnectedList is not updated here, so the new MACs take effect at the next startScan.
        if (CollectionUtils.isEmpty(deviceList)) return;
        if (CollectionUtils.isNotEmpty(getConnectedAddressList())) return;
        List<String> macList = new ArrayList<>();
        for (Device device : deviceList) {
            String mac = device.getMac();
            if (StringUtils.isEmpty(mac)) continue;
            if (!macList.contains(mac)) {
                macList.add(mac);
            }
        }
        PreferenceStore.INSTANCE.putString("blue_device_list", GsonUtils.toJson(macList));
    }

    //扫描结果返回的结果
    public void onScanResult(BluetoothDevice device) {
        if (device == null) return;
        String name = device.getName();
        // Only devices whose name contains "iTAG" pass; unnamed devices are ignored.
        if (StringUtils.isEmpty(name) || !name.contains("iTAG")) return;
        LogUtils.e("蓝牙设备--->：" + device);
        String address = device.getAddress();
        if (1 == mScanType) {//刚登录需要连接的设备
            if (CollectionUtils.isNotEmpty(mConnectedList) && mConnectedList.contains(address)) {
                // 连接设备
                BlueUtils.getInstance().addConnectedDevice(device);
            }
        } else {
            // getConnectedAddress returns null for an empty mBlueList, so the negated isNotEmpty
            // also covers null. Devices already tracked in mBlueList are kept out of the scan
            // list.
            if (!CollectionUtils.isNotEmpty(getConnectedAddress()) || !getConnectedAddress().contains(address)) {
                // Both branches add the device only when it is not yet listed; BluetoothDevice
                // equality is by address, so one tag appears once.
                if (CollectionUtils.isNotEmpty(mList)) {
                    if (!mList.contains(device)) {
                        mList.add(device);
                    }
                } else {
                    mList.add(device);
                }
                if (mListener != null) {
                    mListener.onScanList(mList);
                }
            }
        }
    }

    public void loginOut(){
        // Drops all tracked connections and cancels discovery; the saved MAC list remains for the
        // next login.
        clearConnectedList();
        stopScan();
    }

    public List<String> getConnectedAddress() {
        // Returns null, not an empty list, when nothing is tracked, so callers must check for
        // null.
        if (CollectionUtils.isEmpty(mBlueList)) return null;
        List<String> addressList = new ArrayList<>();
        for (BlueDevice device : mBlueList) {
            String address = device.getAddress();
            if (!addressList.contains(address)) {
                addressList.add(address);
            }
        }
        return addressList;
    }

    /**
     * Receives the full mList after each accepted result in scan type 0.
     */
    public interface BlueListListener {
        void onScanList(List<BluetoothDevice> mList);
    }
}

/*
 * Extends the BLE library's device with tag settings and server reporting. bluetoothConnected and
 * bluetoothDisconnect post the MAC address, plus the last known latitude and longitude when there
 * is one, to the position service without waiting for a result; disconnect then raises the offline
 * dialog if the alarm switch is on. Both switches are stored as ints, 1 for on and 0 for off.
 * Equality and hashing use only the BLE address.
 */
package com.valrevan.gps.bean;

import androidx.annotation.NonNull;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

import com.apkfuns.logutils.LogUtils;
import com.valrevan.gps.map.base.LatLng;
import com.valrevan.gps.module.blue.BleDeviceManager;
import com.valrevan.gps.network.base.BaseResponse;
import com.valrevan.gps.network.java.PosClient;
import com.valrevan.gps.persistence.AppStore;
import com.valrevan.gps.util.BlueDialogManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlueDevice extends BleDevice {

    private String name;
    private String addressName;
    private int gattType;
    private String deviceId;
    private int searchPhoneSwitch;//寻车开关
    private int disconnectAlarm;//连接断开报警
    private int machineType;
    private boolean isBind;//是否已绑定

    /**
     * The name goes both to the superclass and to this class's own field; getName reads the own
     * field, so later setName calls change only that copy.
     */
    public BlueDevice(String deviceMacAddress, String deviceName) {
        super(deviceMacAddress, deviceName);
        setName(deviceName);
    }

    public void bluetoothConnected() {
        Map<String, Object> map = new HashMap<>();
        map.put("mac", getBleAddress());
        LatLng latLng = AppStore.Companion.getLastLatLng();
        // Without a last location the lat and lon keys are left out and the request carries only
        // the MAC address.
        if (latLng != null) {
            map.put("lat", latLng.getLatSource());
            map.put("lon", latLng.getLonSource());
        }
        // Both callbacks are empty, so the server's answer and any failure are discarded.
        PosClient.getPosUrl().bluetoothConnected(map).enqueue(new Callback<BaseResponse<DataBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<DataBean>> call, @NonNull Response<BaseResponse<DataBean>> response) {
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<DataBean>> call, @NonNull Throwable t) {
            }
        });
    }

    public void bluetoothDisconnect() {
        // An exception while building or sending the request, or while showing the alarm, is
        // logged and dropped; a failure before the alarm step also skips the alarm.
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("mac", getBleAddress());
            LatLng latLng = AppStore.Companion.getLastLatLng();
            if (latLng != null) {
                map.put("lat", latLng.getLatSource());
                map.put("lon", latLng.getLonSource());
            }
            PosClient.getPosUrl().bluetoothDisconnect(map).enqueue(new Callback<BaseResponse<DataBean>>() {
                @Override
                public void onResponse(@NonNull Call<BaseResponse<DataBean>> call, @NonNull Response<BaseResponse<DataBean>> response) {
                }

                @Override
                public void onFailure(@NonNull Call<BaseResponse<DataBean>> call, @NonNull Throwable t) {
                }
            });
            // Runs right after the request is queued, not after the server replies.
            showDisconnectAlarm(this);
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
        }
    }


    /**
     * Alias for the BLE address; equals, hashCode and closeBluetoothGatt all go through it.
     */
    public String getAddress() {
        return getBleAddress();
    }


    public String getDeviceId() {
        return deviceId;
    }

    public int getSearchPhoneSwitch() {
        return searchPhoneSwitch;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGattType() {
        return gattType;
    }

    public void setGattType(int gattType) {
        this.gattType = gattType;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }

    public boolean isBind() {
        return isBind;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public void setSearchPhoneSwitch(int searchPhoneSwitch) {
        this.searchPhoneSwitch = searchPhoneSwitch;
    }

    public void setDisconnectAlarm(int disconnectAlarm) {
        this.disconnectAlarm = disconnectAlarm;
    }

    public int getDisconnectAlarm() {
        return disconnectAlarm;
    }

    public int getMachineType() {
        return machineType;
    }

    /** The tag detail dialog's switches, as on (true) or off. */
    public void searchSetting(boolean open) {
        // Stores 1 for on and 0 for off; isOpenSearch treats only 1 as on.
        searchPhoneSwitch = open ? 1 : 0;
    }

    public void offlineSetting(boolean open) {
        disconnectAlarm = open ? 1 : 0;
    }

    public boolean isOpenSearch() {
        return searchPhoneSwitch == 1;
    }

    public boolean isOpenOffline() {
        return disconnectAlarm == 1;
    }

    /** Marks the tag offline (true), as an unbound tag is shown. */
    public void offlineShowSetting(boolean offline) {
        // Passing false does nothing; this method never sets a connected state.
        if (offline) setConnectionState(DISCONNECT);
    }

    /** Closes the tag's link, with no disconnect alarm. */
    public void closeBluetoothGatt() {
        // This method itself sends no server report, unlike bluetoothDisconnect.
        BleDeviceManager.getInstance().removeDevice(getAddress());
    }

    public void setMachineType(int machineType) {
        this.machineType = machineType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BlueDevice)) return false;
        BlueDevice device = (BlueDevice) o;
        // Two instances with the same MAC address are equal whatever their names or settings, so a
        // set or map keyed by BlueDevice holds one entry per address.
        return Objects.equals(getAddress(), device.getAddress());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getAddress());
    }

    /**
     * Reads the flag from the argument, not from this object; bluetoothDisconnect passes itself.
     */
    public void showDisconnectAlarm(BlueDevice bleDevice) {
        boolean shouldAlarm = bleDevice.getDisconnectAlarm() == 1;
        LogUtils.d(bleDevice.getName() + "连接断开-->" + shouldAlarm);
        if (shouldAlarm) {
            BlueDialogManager.getInstance().showOfflineDevice(bleDevice);
        }
    }
}

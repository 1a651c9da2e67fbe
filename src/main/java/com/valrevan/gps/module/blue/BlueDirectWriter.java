/*
 * Writes a fixed, preconfigured characteristic value to a BLE device. It looks up the device alias
 * in BleCharacteristicConfig, takes the entry for the device's gatt type, and sends that entry's
 * characteristicText to its service and characteristic UUIDs through BleDeviceManager. A null
 * device, unknown alias or missing gatt-type entry ends the write silently. handleReady does
 * nothing, so devices served by this handler get no notification subscription.
 */
package com.valrevan.gps.module.blue;

import android.bluetooth.BluetoothGattCharacteristic;

import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;

import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gps.bean.BlueDevice;
import com.valrevan.gps.util.AppHelper;

import java.util.Map;

/**
 * 直连写入逻辑
 */
public class BlueDirectWriter implements BleDeviceHandler {
    /**
     * Created on the first getInstance and reused afterwards; BlueHandlerFactory hands out this
     * shared instance.
     */
    public static BlueDirectWriter instance;

    public static BlueDirectWriter getInstance() {
        if (instance == null) {
            instance = new BlueDirectWriter();
        }
        return instance;
    }

    @Override
    public void handleReady(BlueDevice device) {
    }

    @Override
    public void write(BlueDevice bleDevice, BleWriteCallback<BlueDevice> callback) {
        if (bleDevice == null) return;

        Map<Integer, Map<String, String>> characteristic = BleCharacteristicConfig.INSTANCE.getCharacteristicsByAlias(bleDevice.getBleAlias());
        if (characteristic == null) return;

        // The gatt type is the integer key into the alias map; each entry supplies the
        // serviceUuid, characteristicUuid and characteristicText strings read below.
        Map<String, String> orDefault = characteristic.get(bleDevice.getGattType());
        if (orDefault == null) return;

        LogUtils.d("\u5f00\u59cb\u5199\u5165\u7279\u5f81\u503c:" + orDefault.get("characteristicText"));
        // A caller-supplied callback replaces the default one entirely, so the logging and the
        // toast happen only when callback is null.
        BleWriteCallback<BlueDevice> bleWriteCallback = callback == null ? new BleWriteCallback<BlueDevice>() {
            @Override
            public void onWriteSuccess(BlueDevice data, BluetoothGattCharacteristic characteristic) {
                LogUtils.d("\u5199\u5165\u7279\u5f81\u503c\u6210\u529f");
                // Only gatt type 1 shows a toast on success; other types only log.
                if (data.getGattType() == 1) {
                    AppHelper.showToast(StringUtils.getString(2131889043));
                }
            }

            @Override
            public void onWriteFailed(BlueDevice data, int errorCode) {
                super.onWriteFailed(data, errorCode);
                LogUtils.d("\u5199\u5165\u7279\u5f81\u503c\u5931\u8d25");
            }
        } : callback;

        // Unlike BlueNotifyManager, the stored text is sent as is, with no value formatted into
        // it.
        BleDeviceManager.getInstance().writeCharacteristic(
                bleDevice.getBleAddress(),
                orDefault.get("serviceUuid"),
                orDefault.get("characteristicUuid"),
                orDefault.get("characteristicText"),
                bleWriteCallback
        );
    }
}

/*
 * Singleton BLE handler that writes alarm-switch values and reacts to device notifications. write
 * fills a '0' or '1' into a per-alias template and, on success, reads the written bytes back into
 * alarmEnabled. handleReady subscribes to the key-0 characteristic and routes each change to
 * onNotify. onNotify posts a bus event and, when the device's search switch is on, either feeds a
 * type-405 device into SosTrigger, which can end in a double-click request, or shows a search
 * dialog for two quick notifications. The state in alarmEnabled, searchTimer, sosDevice and
 * lastNotifyTime spans calls and devices.
 */
package com.valrevan.gps.module.blue;

import android.bluetooth.BluetoothGattCharacteristic;
import android.text.TextUtils;

import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.utils.ByteUtils;

import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gps.bean.BlueDevice;
import com.valrevan.gps.bean.DataBean;
import com.valrevan.gps.eventbus.XEventBus;
import com.valrevan.gps.network.base.BaseResponse;
import com.valrevan.gps.network.java.PosClient;
import com.valrevan.gps.util.AccountManager;
import com.valrevan.gps.util.BlueDialogManager;
import com.valrevan.gps.util.SosTrigger;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 蓝牙通知处理
 * 负责写入特征值与接收蓝牙设备通知
 */
public class BlueNotifyManager implements BleDeviceHandler {
    /**
     * Lazy singleton, also returned by BlueHandlerFactory for every alias that is not
     * direct-write.
     */
    public static BlueNotifyManager instance;
    /**
     * Chooses the value for writes other than gatt type 2. Example: false sends '1'; if the
     * written bytes then read back as containing 01, it becomes true and the next write sends '0'.
     */
    public boolean alarmEnabled;
    /**
     * Created on the first type-405 notification with search on, then reused for every later
     * press.
     */
    public SosTrigger searchTimer;
    /**
     * Device of the latest type-405 notification, used by the trigger action.
     */
    private BlueDevice sosDevice;
    /**
     * Time in ms of the previous non-405 notification with search on; it stays 0 until the first
     * one arrives.
     */
    public long lastNotifyTime = 0;

    public static BlueNotifyManager getInstance() {
        if (instance == null) {
            instance = new BlueNotifyManager();
        }
        return instance;
    }


    /**
     * 向设备写入特征值
     * 发送命令到蓝牙设备以控制其行为
     *
     * @param bleDevice 要写入的设备对象
     */
    @Override
    public void write(BlueDevice bleDevice, BleWriteCallback<BlueDevice> mBleWriteCallback) {
        if (bleDevice == null) return;
        // Same lookup chain as BlueDirectWriter: the alias config, then the gatt-type entry; a
        // missing level ends the write silently.
        Map<Integer, Map<String, String>> characteristic = BleCharacteristicConfig.INSTANCE.getCharacteristicsByAlias(bleDevice.getBleAlias());
        if (characteristic == null) return;
        Map<String, String> orDefault = characteristic.get(bleDevice.getGattType());
        if (orDefault == null) return;

        // 获取特征值内容
        String characteristicText = alarmEnabled ? "0" : "1";
        // Gatt type 2 ignores alarmEnabled. Without a callback it sends the stored disconnectAlarm
        // unchanged; with one it sends the inverse, so disconnectAlarm 1 gives '0' and any other
        // value gives '1'.
        if (bleDevice.getGattType() == 2) {
            if (mBleWriteCallback == null) {
                characteristicText = String.valueOf(bleDevice.getDisconnectAlarm());
            }else{
                characteristicText = bleDevice.getDisconnectAlarm() == 1 ? "0" : "1";
            }
        }

        // The template's placeholder is filled through StringUtils.format with the chosen text.
        // The caller's callback is wrapped here rather than passed to the library.
        BleDeviceManager.getInstance().writeCharacteristic(
                bleDevice.getBleAddress(),
                orDefault.get("serviceUuid"),
                orDefault.get("characteristicUuid"),
                StringUtils.format(orDefault.get("characteristicText"), characteristicText),
                new BleWriteCallback<BlueDevice>() {
                    @Override
                    public void onWriteSuccess(BlueDevice data, BluetoothGattCharacteristic characteristic) {
                        LogUtils.d("\u5199\u5165\u7279\u5f81\u503c\u6210\u529f");
                        // The value is read back from the characteristic rather than taken from
                        // the text sent, so alarmEnabled follows what was actually written.
                        String s = ByteUtils.bytes2HexStr(characteristic.getValue());
                        alarmEnabled = s.contains("01");

                        // Only with a caller callback is disconnectAlarm updated, to 0 when
                        // alarmEnabled and 1 otherwise, before the caller is told. Write failures
                        // never reach the caller.
                        if (mBleWriteCallback != null) {
                            if (alarmEnabled) {
                                data.setDisconnectAlarm(0);
                            } else {
                                data.setDisconnectAlarm(1);
                            }
                            mBleWriteCallback.onWriteSuccess(data, characteristic);
                        }

                    }

                    @Override
                    public void onWriteFailed(BlueDevice data, int errorCode) {
                        super.onWriteFailed(data, errorCode);
                        LogUtils.d("\u5199\u5165\u7279\u5f81\u503c\u5931\u8d25");
                    }
                }
        );
    }


    // 设备连接成功后启用通知
    @Override
    public void handleReady(BlueDevice device) {
        if (device == null) return;
        Map<Integer, Map<String, String>> characteristic = BleCharacteristicConfig.INSTANCE.getCharacteristicsByAlias(device.getBleAlias());
        if (characteristic == null) return;
        // Notifications always use the entry under key 0, whatever the device's gatt type.
        Map<String, String> orDefault = characteristic.get(0);
        if (orDefault == null) return;
        // Passing true enables notification; every change is routed to onNotify with the device
        // that the library reports.
        BleDeviceManager.getInstance().enableNotify(
                device.getBleAddress(),
                orDefault.get("serviceUuid"),
                orDefault.get("characteristicUuid"),
                true,
                new BleNotifyCallback<BlueDevice>() {
                    @Override
                    public void onChanged(BlueDevice device, BluetoothGattCharacteristic characteristic) {
                        onNotify(device);
                    }
                }
        );
    }

    // 发送双击请求
    public final void sendDoubleClick(BlueDevice device) {
        // device must be non-null. location carries the push token and is left out when that token
        // is null or empty.
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceId", device.getDeviceId());
        if (!TextUtils.isEmpty(com.valrevan.gps.push.PushManager.getPushToken()))
            params.put("location", com.valrevan.gps.push.PushManager.getPushToken());

        Call<BaseResponse<DataBean>> call = PosClient.getPosUrl().doubleClick(params);
        // BlueDoubleClickCallback ignores both outcomes, so the request's result is not acted on.
        call.enqueue(new BlueDoubleClickCallback(this));
    }


    /**
     * 蓝牙通知回调
     * 根据设备特定逻辑处理通知
     */
    public void onNotify(BlueDevice device) {
        if (device == null) return;
        //蓝牙推送监听
        XEventBus.INSTANCE.post("event_ble_notify");
        // Only searchPhoneSwitch equal to 1 leads to any further action.
        boolean search = device.getSearchPhoneSwitch() == 1;
        LogUtils.d(device.getName() + "\u63a5\u6536\u901a\u77e5-->" + search);

        if (search) {
            // Machine type 405 goes through SosTrigger instead of the 1000 ms window check below.
            if (device.getMachineType() == 405) {
                if (searchTimer == null) {
                    // The action reads the sosDevice field when it fires, not a device captured
                    // here, so it always uses the most recent type-405 device.
                    searchTimer = new SosTrigger(1000, 10000, () -> sendDoubleClick(sosDevice));
                }
                // Assigned before onPress, so a trigger that fires during this press already sees
                // this device.
                sosDevice = device;
                searchTimer.onPress();
            } else {
                // The window is shared by all non-405 devices. Example: notifications at 5000 and
                // 5800 ms give a gap of 800, so the dialog shows; the first-ever one compares
                // against 0 and never shows.
                if (System.currentTimeMillis() - lastNotifyTime <= 1000) {
                    BlueDialogManager.getInstance().showSearchDevice(device);
                }
                // Recorded on every such notification, shown or not, so a third notification
                // within 1000 ms of the second shows the dialog again.
                lastNotifyTime = System.currentTimeMillis();
            }
        }
    }
}

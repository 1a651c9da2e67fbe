package com.valrevan.gps.module.blue;

import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;

import com.valrevan.gps.bean.BlueDevice;

/**
 * What a kind of tag does once connected (handleReady) and how a write is sent to it; BlueHandlerFactory picks one
 * by the tag's alias.
 */
public interface BleDeviceHandler {
    void handleReady(BlueDevice device);

    void write(BlueDevice device, BleWriteCallback<BlueDevice> callback);
}

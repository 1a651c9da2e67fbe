package com.valrevan.gps.listener;

import com.valrevan.gps.bean.Device;

/** Click on a device marker, optionally with whether it is the current device. */
public interface DeviceClickListener {
    void onDeviceClick(Device device);

    void onDeviceClick(Device device, boolean current);
}

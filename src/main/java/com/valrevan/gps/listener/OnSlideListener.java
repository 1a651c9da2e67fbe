/*
 * Click callback for a device, with a flag saying whether it is open.
 */
package com.valrevan.gps.listener;

import com.valrevan.gps.bean.Device;

public interface OnSlideListener {
    void onClick(Device device, boolean isOpen);
}

/*
 * Click callback for a device, with a flag saying whether it is selected.
 */
package com.valrevan.gps.listener;

import com.valrevan.gps.bean.Device;

public interface OnMarker2Listener {
    void onClick(Device device, boolean isSelected);

}

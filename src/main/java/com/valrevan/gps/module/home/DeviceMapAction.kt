/*
 * Turns a home map tap on a device into a call to the shared device-function handler, tagged with
 * entry source "home_map".
 */
package com.valrevan.gps.module.home

import com.valrevan.gps.bean.Device
import com.valrevan.gps.util.DeviceActionUtils

class DeviceMapAction(
    private val device: Device,
    private val fragment: HomeFragment,
) : () -> Unit {
    /**
     * The current group is read when the action runs, not when it is built.
     */
    override fun invoke() {
        DeviceActionUtils.handleDeviceFunction(
            -9,
            device,
            fragment.currentGroup,
            false,
            entrySource = "home_map",
        )
    }
}

/*
 * Runs a deferred device click from the home bottom sheet, and skips it if the sheet has since
 * switched to another device.
 */
package com.valrevan.gps.module.home

import com.valrevan.gps.bean.Device
import com.valrevan.gps.databinding.FragmentHomeBinding
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.BlueDeviceHelper

class BuzzClickAction(private val binding: FragmentHomeBinding, private val device: Device, private val fragment: HomeFragment, private val buzzCode: Int) : () -> Unit {
    override fun invoke() {
        // 仅当底部面板仍显示该设备时执行
        if (binding.bottomSheet.device === device) {
            BlueDeviceHelper.onDeviceClick(fragment, device)

            // Only buzz code -19 is tracked, while the device click above runs for any code.
            if(buzzCode==-19){
                AnalyticsEvents.trackBuzzClick("Detail_Tag_Buzz_Click")
            }

        }
    }
}

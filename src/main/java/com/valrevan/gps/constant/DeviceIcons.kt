package com.valrevan.gps.constant

import com.valrevan.gps.R

object DeviceIcons {
    /** By icon type. */
    fun avatarIcons(): Map<Int, Int> = IconManger.deviceIcon

    /** Marker bubble backgrounds by point type; 0 offline. */
    fun bubbleBackgrounds(): Map<Int, Int> = mapOf(0 to R.drawable.shape_offline_bubble)
}

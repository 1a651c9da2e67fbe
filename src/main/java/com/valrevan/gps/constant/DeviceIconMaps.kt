package com.valrevan.gps.constant

/**
 * The icon tables of IconManger and IconResources by the names the detail pages and markers use.
 */
class DeviceIconMaps {
    companion object {
        /** By battery kind: 1 high, 2 middle, 3 low (CommonUtils.getPowerType). */
        @JvmStatic
        fun getPowerIconMap(): Map<Int, Int> = IconManger.powerIcon

        @JvmStatic
        fun batteryIcons(): Map<Int, Int> = IconManger.powerIcon

        /** By device type, then status. */
        @JvmStatic
        fun getIconMap(): Map<Int, Map<Int, Int>> = IconResources.typeStateIcons

        @JvmStatic
        fun dotIcons(): Map<Int, Int> = IconResources.stateIcons

        /** By icon type, then motion status. */
        @JvmStatic
        fun carIcons(): Map<Int, Map<Int, Int>> = IconManger.carIcon

        @JvmStatic
        fun getIconMaps(): Map<Int, Map<Int, Int>> = IconManger.carIcon

        /** By car type. */
        @JvmStatic
        fun carTypeIcons(): Map<Int, Int> = IconManger.deviceIcon
    }
}

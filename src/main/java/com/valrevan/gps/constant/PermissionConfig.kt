/*
 * Chooses, once when the object is initialized, which runtime permissions to request based on the
 * device's Android version.
 */
package com.valrevan.gps.constant

import android.Manifest
import android.os.Build

object PermissionConfig {

    /**
     * On API 31 (Android 12, S) and above this holds the three Bluetooth permissions; below that,
     * it holds the fine and coarse location permissions instead.
     */
    val permissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // 在 Android 12+ 上使用新的权限
        arrayOf(
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.BLUETOOTH_CONNECT
        )
    } else {
        // 在低版本上继续使用定位权限
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

}

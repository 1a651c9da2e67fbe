/*
 * Maps a Bluetooth device alias to GATT settings, keyed by an integer index. Each entry holds a
 * "serviceUuid", a "characteristicUuid" and, for most entries, a "characteristicText" payload. The
 * maps are built anew on each call, and an alias that matches no branch returns null.
 */
package com.valrevan.gps.module.blue

import com.valrevan.gps.constant.SceneTypes

object BleCharacteristicConfig {

    // 根据蓝牙类型获取配置
    fun getCharacteristicsByAlias(bleAlias: String?): Map<Int, Map<String, String>>? {
        // Branches are tried in order, so an alias accepted by SceneTypes.isCommonBleAlias gets
        // the first set even if it equals one of the literal aliases below. The literal aliases
        // are compared exactly and case-sensitively, so "ah1" returns null.
        return when {
            // "0%s" is a format template: formatting it with "1" gives "01". Index 0 carries no
            // payload text, only the service and characteristic.
            SceneTypes.isCommonBleAlias(bleAlias) -> mutableMapOf(
                1 to mutableMapOf(
                    "serviceUuid" to "00001802-0000-1000-8000-00805f9b34fb",
                    "characteristicUuid" to "00002a06-0000-1000-8000-00805f9b34fb",
                    "characteristicText" to "0%s"
                ),
                2 to mutableMapOf(
                    "serviceUuid" to "0000ffe0-0000-1000-8000-00805f9b34fb",
                    "characteristicUuid" to "0000ffe2-0000-1000-8000-00805f9b34fb",
                    "characteristicText" to "0%s"
                ),
                0 to mutableMapOf(
                    "serviceUuid" to "0000ffe0-0000-1000-8000-00805f9b34fb",
                    "characteristicUuid" to "0000ffe1-0000-1000-8000-00805f9b34fb",
                )
            )
            bleAlias == "AH1" -> mutableMapOf(
                1 to mutableMapOf(
                    "serviceUuid" to "0000FFE0-0000-1000-8000-00805f9b34fb",
                    "characteristicUuid" to "0000FFE5-0000-1000-8000-00805f9b34fb",
                    "characteristicText" to "C001030100"
                ),
                3 to mutableMapOf(
                    "serviceUuid" to "0000FFE0-0000-1000-8000-00805f9b34fb",
                    "characteristicUuid" to "0000FFE5-0000-1000-8000-00805f9b34fb",
                    "characteristicText" to "C001020100"
                ),
            )
            // Indexes 1, 4 and 5 share one service and characteristic and differ only in their
            // payload.
            bleAlias == "AC1" -> mutableMapOf(
                1 to mutableMapOf(
                    "serviceUuid" to "00005301-0000-0041-4c50-574953450000",
                    "characteristicUuid" to "00005302-0000-0041-4c50-574953450000",
                    "characteristicText" to "42"
                ),
                4 to mutableMapOf(
                    "serviceUuid" to "00005301-0000-0041-4c50-574953450000",
                    "characteristicUuid" to "00005302-0000-0041-4c50-574953450000",
                    "characteristicText" to "AA01"
                ),
                5 to mutableMapOf(
                    "serviceUuid" to "00005301-0000-0041-4c50-574953450000",
                    "characteristicUuid" to "00005302-0000-0041-4c50-574953450000",
                    "characteristicText" to "AA00"
                )
            )
            // Has only index 1, which matches the AC1 index 1 entry exactly.
            bleAlias == "iHere Tag" -> mutableMapOf(
                1 to mutableMapOf(
                    "serviceUuid" to "00005301-0000-0041-4c50-574953450000",
                    "characteristicUuid" to "00005302-0000-0041-4c50-574953450000",
                    "characteristicText" to "42"
                )
            )
            else -> null
        }
    }
}

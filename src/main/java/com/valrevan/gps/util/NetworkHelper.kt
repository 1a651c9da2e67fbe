/*
 * Reports whether the device has a network connection, using NetworkUtils.
 */
package com.valrevan.gps.util

import com.blankj.utilcode.util.NetworkUtils

object NetworkHelper {
    fun isNetworkAvailable(): Boolean = NetworkUtils.isConnected()
}

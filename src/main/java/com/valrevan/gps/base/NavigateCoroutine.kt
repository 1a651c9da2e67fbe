/*
 * Calls NetworkApi.navigate with the id and ignores any result.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

internal suspend fun navigateCoroutine(id: String) {
    NetworkApi.navigate(id)
}

/*
 * Passes params, null values included, to saveOrUpdate and stores the response in bindResult.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

suspend fun AppViewModel.saveOrUpdate(params: HashMap<String, Any?>) {
    val result = NetworkApi.saveOrUpdate(params)
    bindResult.value = result
}

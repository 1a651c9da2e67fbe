/*
 * Wraps the trade number in a one-entry map and sends it to complete payment.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

/**
 * 执行完成支付协程
 * @param busTradeNo String
 */
suspend fun finishPayCoroutine(busTradeNo: String) {
    val params = HashMap<String, Any>()
    params["busTradeNo"] = busTradeNo
    NetworkApi.finishPay(params)
}

/*
 * Passes each event's b() value and a nullable order id on to the injected service's e method.
 */
package com.paypal.android.paypalwebpayments.analytics

class b(analyticsService: com.paypal.android.corepayments.analytics.b) {

    private val a: com.paypal.android.corepayments.analytics.b = analyticsService

    fun a(event: a, orderId: String?) {
        a.e(event.b(), orderId)
    }
}

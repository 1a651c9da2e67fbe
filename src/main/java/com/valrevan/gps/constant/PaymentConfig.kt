/*
 * Keeps the PayPal client ID, the PayPal Environment fixed to LIVE, and the Stripe key string as
 * constants on one object.
 */
package com.valrevan.gps.constant

import com.paypal.android.corepayments.Environment

/**
 * 支付配置 - Payment SDK Keys
 */
object PaymentConfig {

    // PayPal
    val clientId: String = "YOUR_PAYPAL_CLIENT_ID"
    val environment: Environment = Environment.LIVE

    val stripeKey =
        "YOUR_STRIPE_PUBLISHABLE_KEY"
}

/*
 * Observes a lifecycle and, on every ON_RESUME event, calls j on the held client; it does nothing
 * on any other event.
 */
package com.paypal.android.paypalwebpayments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

internal class PayPalWebCheckoutLifeCycleObserver internal constructor(private val payPalClient: c) :
    LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun resume() {
            payPalClient.j()
        }
    }

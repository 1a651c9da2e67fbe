// Stand-in for Stripe's PaymentConfiguration (com.stripe:stripe-android, a billing SDK not rebuilt here): keeps the
// publishable key the app starts it with. Nothing is paid through it.
package com.stripe.android;

import android.content.Context;

public final class PaymentConfiguration {
    private static String publishableKey;

    private PaymentConfiguration() {
    }

    public static void init(Context context, String key) {
        publishableKey = key;
    }
}

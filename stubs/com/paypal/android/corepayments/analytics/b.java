// Stand-in for the PayPal Android SDK's AnalyticsService under its obfuscated name corepayments.analytics.b (com.paypal.android.corepayments,
// not served here). PayPal's analytics service can't be reached from here: events go to the log (e = send event).
package com.paypal.android.corepayments.analytics;

import android.util.Log;

public class b {
    public void e(String name, String orderId) {
        Log.i("PayPalAnalytics", name + (orderId == null ? "" : " order " + orderId));
    }
}

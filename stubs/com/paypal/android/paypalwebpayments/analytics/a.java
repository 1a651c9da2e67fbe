// Stand-in for the PayPal Android SDK's PayPalWebAnalyticsEvent under its obfuscated name paypalwebpayments.analytics.a
// (com.paypal.android.paypalwebpayments, not served here): an event and its name (b).
package com.paypal.android.paypalwebpayments.analytics;

public class a {
    private final String name;

    public a(String name) {
        this.name = name;
    }

    public String b() {
        return name;
    }
}

// Stand-in for the PayPal Android SDK's PayPalWebCheckoutClient under its obfuscated name paypalwebpayments.b
// (com.paypal.android.paypalwebpayments, not served here). Paying happens on PayPal's web checkout, which can't
// be reached from here: starting (e) reports that the checkout was started, and the result read back after it
// (c, finishStart) is always cancelled, never paid. With nothing started, c answers null.
package com.paypal.android.paypalwebpayments;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

public class b extends c {
    private final Application application;
    private final com.paypal.android.corepayments.d config;
    private final String urlScheme;
    private e pending;

    public b(Application application, com.paypal.android.corepayments.d config, String urlScheme) {
        this.application = application;
        this.config = config;
        this.urlScheme = urlScheme;
    }

    public void e(Activity activity, e request, PayPalWebStartCallback callback) {
        pending = request;
        if (callback != null) callback.onPayPalWebStartResult(new com.paypal.android.paypalwebpayments.a.b());
    }

    public c c(Intent intent) {
        if (pending == null) return null;
        pending = null;
        return new c.a();
    }
}

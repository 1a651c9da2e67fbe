// Stand-in for the PayPal Android SDK's start callback (com.paypal.android.paypalwebpayments, not served here): hears whether the checkout
// was started.
package com.paypal.android.paypalwebpayments;

public interface PayPalWebStartCallback {
    void onPayPalWebStartResult(a result);
}

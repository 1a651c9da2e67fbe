// Stand-in for the PayPal Android SDK's PayPalWebCheckoutRequest under its obfuscated name paypalwebpayments.e
// (com.paypal.android.paypalwebpayments, not served here): the order to pay and how.
package com.paypal.android.paypalwebpayments;

public class e {
    public final String orderId;
    public final d fundingSource;

    public e(String orderId, d fundingSource) {
        this.orderId = orderId;
        this.fundingSource = fundingSource;
    }
}

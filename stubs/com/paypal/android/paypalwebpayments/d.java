// Stand-in for the PayPal Android SDK's PayPalWebCheckoutFundingSource under its obfuscated name paypalwebpayments.d
// (com.paypal.android.paypalwebpayments, not served here).
package com.paypal.android.paypalwebpayments;

public enum d {
    PAYPAL
}

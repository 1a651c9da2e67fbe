// Stand-in for the PayPal Android SDK's Environment (com.paypal.android.corepayments, not served here).
package com.paypal.android.corepayments;

public enum Environment {
    LIVE, SANDBOX
}

// Stand-in for the PayPal Android SDK's PayPalPresentAuthChallengeResult under its obfuscated name paypalwebpayments.a
// (com.paypal.android.paypalwebpayments, not served here): whether the checkout could be started
// (b = started, a_2 = failed, with its error as a()).
package com.paypal.android.paypalwebpayments;

public abstract class a {
    private a() {
    }

    public static final class b extends a {
    }

    public static final class a_2 extends a {
        private final Exception error;

        public a_2(Exception error) {
            this.error = error;
        }

        public Exception a() {
            return error;
        }
    }
}

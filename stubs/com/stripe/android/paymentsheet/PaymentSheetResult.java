// Stand-in for Stripe's PaymentSheetResult (com.stripe:stripe-android, a billing SDK not rebuilt here): how a payment
// sheet ended. The stand-in sheet only ever ends Canceled.
package com.stripe.android.paymentsheet;

public abstract class PaymentSheetResult {
    private PaymentSheetResult() {
    }

    public static final class Completed extends PaymentSheetResult {
    }

    public static final class Canceled extends PaymentSheetResult {
    }

    public static final class Failed extends PaymentSheetResult {
        private final Throwable error;

        public Failed(Throwable error) {
            this.error = error;
        }

        public Throwable getError() {
            return error;
        }
    }
}

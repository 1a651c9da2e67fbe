// Stand-in for the PayPal Android SDK's PayPalWebCheckoutFinishStartResult under its obfuscated name paypalwebpayments.c
// (com.paypal.android.paypalwebpayments, not served here): how a checkout ended (d = paid, b = failed with its
// error as a(), a = cancelled). j is the resume hook the checkout's lifecycle observer calls; the stand-in has no
// browser hand-off to finish there.
package com.paypal.android.paypalwebpayments;

public abstract class c {
    public void j() {
    }

    public static final class d extends c {
    }

    public static final class b extends c {
        private final Exception error;

        public b(Exception error) {
            this.error = error;
        }

        public Exception a() {
            return error;
        }
    }

    public static final class a extends c {
    }
}

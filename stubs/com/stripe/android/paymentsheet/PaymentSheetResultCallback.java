// Stand-in for Stripe's PaymentSheetResultCallback (com.stripe:stripe-android, a billing SDK not rebuilt here): how the
// sheet hands back its result.
package com.stripe.android.paymentsheet;

public interface PaymentSheetResultCallback {
    void onPaymentSheetResult(PaymentSheetResult paymentSheetResult);
}

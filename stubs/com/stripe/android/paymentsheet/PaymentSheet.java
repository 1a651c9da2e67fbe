// Stand-in for Stripe's PaymentSheet (com.stripe:stripe-android, a billing SDK not rebuilt here): Stripe can't be
// reached, so a presented sheet takes no payment and comes back Canceled, never Completed.
package com.stripe.android.paymentsheet;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

public final class PaymentSheet {
    private final PaymentSheetResultCallback callback;

    public PaymentSheet(Fragment fragment, PaymentSheetResultCallback callback) {
        this.callback = callback;
    }

    public void presentWithPaymentIntent(String paymentIntentClientSecret, Configuration configuration) {
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onPaymentSheetResult(new PaymentSheetResult.Canceled()));
    }

    public static final class Configuration {
        private final String merchantDisplayName;
        private final CustomerConfiguration customer;

        public Configuration(String merchantDisplayName, CustomerConfiguration customer) {
            this.merchantDisplayName = merchantDisplayName;
            this.customer = customer;
        }

        /** With Google Pay and the pay button's colour, which the stand-in sheet does not show. */
        public Configuration(String merchantDisplayName, CustomerConfiguration customer, Object googlePay, Object primaryButtonColor) {
            this(merchantDisplayName, customer);
        }
    }

    public static final class CustomerConfiguration {
        private final String id;
        private final String ephemeralKeySecret;

        public CustomerConfiguration(String id, String ephemeralKeySecret) {
            this.id = id;
            this.ephemeralKeySecret = ephemeralKeySecret;
        }
    }
}

/*
 * Pays an order with the Stripe PaymentSheet and shows the outcome as a toast, opening the success
 * screen only when payment completes. attach must run first: it creates the sheet, bound to a
 * fragment, with this object as the result callback. The trade number is shared state between
 * startPay and the result callback, and one lazily created instance is shared.
 */
package com.valrevan.gps.core.pay;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.StringUtils;
import com.mobile.auth.R;
import com.valrevan.gps.bean.PayResponse;
import com.valrevan.gps.listener.OnDataListener;
import com.valrevan.gps.module.pay.PaypalSuccessActivity;
import com.valrevan.gps.util.AppHelper;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.PaymentSheetResult;
import com.stripe.android.paymentsheet.PaymentSheetResultCallback;

public class StripePayHandler implements PayHandler, PaymentSheetResultCallback {

    public static StripePayHandler instance;

    public PaymentSheet paymentSheet;
    public String tradeNo;

    public StripePayHandler() {
    }

    public static StripePayHandler getInstance() {
        if (instance == null) {
            instance = new StripePayHandler();
        }

        return instance;
    }

    @Override
    public void attach(Fragment fragment) {
        paymentSheet = new PaymentSheet(fragment, this);
    }


    @Override
    public void startPay(PayResponse orderInfo, final OnDataListener listener) {
        // Returns silently while attach has not run yet.
        if (paymentSheet == null) {
            return;
        }
        // Stored so that the success screen opened from onPaymentSheetResult shows this order; a
        // second startPay before the result arrives replaces it.
        this.tradeNo = orderInfo.getBusTradeNo();
        // Present Payment Sheet
        PaymentSheet.Configuration configuration = new PaymentSheet.Configuration(
                StringUtils.getString(R.string.app_name),
                buildCustomerConfig(orderInfo.getCustomerId(), orderInfo.getEphemeralKey()),
                null, null);
        // The value from getQrUrl is passed as the PaymentIntent client secret.
        paymentSheet.presentWithPaymentIntent(orderInfo.getQrUrl(), configuration);
    }

    public final PaymentSheet.CustomerConfiguration buildCustomerConfig(String customerId, String ephemeralKey) {
        // Unless both a customer id and an ephemeral key are present, the sheet gets no customer
        // configuration rather than a partial one.
        if (TextUtils.isEmpty(customerId) || TextUtils.isEmpty(ephemeralKey)) {
            return null;
        }
        return new PaymentSheet.CustomerConfiguration(customerId, ephemeralKey);
    }

    public final void showResult(String msg, int type) {
        AppHelper.showToast(msg);
        // Only type 1 (completed) opens PaypalSuccessActivity; types 2 and 3 only show the toast.
        if (type == 1) {
            PaypalSuccessActivity.Companion.start(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), tradeNo);
        }
    }

    @Override
    public void onPaymentSheetResult(@NonNull PaymentSheetResult paymentSheetResult) {
        if (paymentSheetResult instanceof PaymentSheetResult.Completed) {
            showResult(StringUtils.getString(R.string.pay_success), 1);
        } else if (paymentSheetResult instanceof PaymentSheetResult.Canceled) {
            showResult(StringUtils.getString(R.string.pay_canceled), 2);
        } else if (paymentSheetResult instanceof PaymentSheetResult.Failed) {
            // A failed result shows the SDK error's own localized message. The generic pay_failed
            // string is used only for any other kind of result.
            Throwable error = ((PaymentSheetResult.Failed) paymentSheetResult).getError();
            showResult(error.getLocalizedMessage(), 3);
        } else {
            showResult(StringUtils.getString(R.string.pay_failed), 3);
        }
    }
}

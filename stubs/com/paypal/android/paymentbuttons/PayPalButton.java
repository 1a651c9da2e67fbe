// Stand-in for the PayPal Android SDK's PayPalButton (com.paypal.android.paymentbuttons, not served here): a plain button labelled PayPal.
package com.paypal.android.paymentbuttons;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class PayPalButton extends AppCompatButton {
    public PayPalButton(Context context) {
        this(context, null);
    }

    public PayPalButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("PayPal");
    }
}

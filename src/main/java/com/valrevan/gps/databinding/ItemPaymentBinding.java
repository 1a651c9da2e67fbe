/*
 * Wraps an inflated item_payment layout whose root is itself a TextView, so the binding has no
 * child fields and getRoot returns that same view. Both inflate overloads lead into bind, which
 * checks only for a null root and then casts it.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;

/**
 * Holds the views of R.layout.item_payment that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class ItemPaymentBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemPaymentBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach false so the inflater can build layout params from it.
        // The root is added by addView only when asked, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaymentBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any class other than TextView makes this cast throw ClassCastException.
        return new ItemPaymentBinding((TextView) rootView);
    }
}

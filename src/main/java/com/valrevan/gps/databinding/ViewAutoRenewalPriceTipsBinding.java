/*
 * Wraps the one-view layout view_auto_renewal_price_tips, whose root is itself a TextView, so
 * getRoot and tvAutoRenewalPriceTips return the same object. Callers either inflate the layout,
 * which passes the new view to bind, or call bind on a view they already have.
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

public final class ViewAutoRenewalPriceTipsBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvAutoRenewalPriceTips;

    private ViewAutoRenewalPriceTipsBinding(@NonNull TextView rootView, @NonNull TextView tvAutoRenewalPriceTips) {
        this.rootView = rootView;
        this.tvAutoRenewalPriceTips = tvAutoRenewalPriceTips;
    }

    @NonNull
    public static ViewAutoRenewalPriceTipsBinding bind(@NonNull View rootView) {
        // The @NonNull annotation does not stop a null at run time, so this check makes a null
        // argument fail here, with the parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is done, so the bound view itself must be the TextView. Any other view
        // type throws ClassCastException on this cast.
        TextView textView = (TextView) rootView;
        return new ViewAutoRenewalPriceTipsBinding(textView, textView);
    }

    @NonNull
    public static ViewAutoRenewalPriceTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAutoRenewalPriceTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.view_auto_renewal_price_tips, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}

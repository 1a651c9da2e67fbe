/*
 * Binds the custom_full_port layout: a ConstraintLayout root with one ImageView and two TextViews.
 * bind finds iv_back, iv_login_switch and iv_login_third in that order. It constructs the binding
 * only when all three are present; otherwise the first absent id is named in a
 * NullPointerException.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class CustomFullPortBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    /**
     * Typed TextView. bind requires the view under iv_login_switch to be a TextView or a subclass,
     * or it fails with ClassCastException.
     */
    @NonNull
    public final TextView ivLoginSwitch;

    @NonNull
    public final TextView ivLoginThird;

    private CustomFullPortBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
            @NonNull TextView ivLoginSwitch, @NonNull TextView ivLoginThird) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivLoginSwitch = ivLoginSwitch;
        this.ivLoginThird = ivLoginThird;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomFullPortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomFullPortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. attachToParent true needs a non-null parent for the
        // addView below.
        View root = inflater.inflate(R.layout.custom_full_port, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomFullPortBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Example: if iv_back is missing, the block exits at the first check and the message names
        // iv_back without trying the other two ids.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_login_switch;
            TextView ivLoginSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivLoginSwitch == null) {
                break missingId;
            }

            id = R.id.iv_login_third;
            TextView ivLoginThird = ViewBindings.findChildViewById(rootView, id);
            if (ivLoginThird == null) {
                break missingId;
            }

            // Reached only when all three views were found. The ConstraintLayout cast still fails
            // if the tree's root has another type.
            return new CustomFullPortBinding((ConstraintLayout) rootView, ivBack, ivLoginSwitch,
                    ivLoginThird);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

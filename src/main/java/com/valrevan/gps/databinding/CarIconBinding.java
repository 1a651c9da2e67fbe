/*
 * Binds the car_icon layout, whose root is itself the only bound view. The root ImageView is
 * returned by getRoot and also exposed as ivCarSrc. There is no child lookup and therefore no
 * missing-id case.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;

public final class CarIconBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    /**
     * The same object as rootView, not a child. A change through either reference affects the one
     * ImageView.
     */
    @NonNull
    public final ImageView ivCarSrc;

    private CarIconBinding(@NonNull ImageView rootView, @NonNull ImageView ivCarSrc) {
        this.rootView = rootView;
        this.ivCarSrc = ivCarSrc;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static CarIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        View root = inflater.inflate(R.layout.car_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarIconBinding bind(@NonNull View rootView) {
        // The annotation is not enforced at runtime, so a null root is rejected here with the
        // parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This cast throws ClassCastException if the root is any view other than an ImageView.
        ImageView ivCarSrc = (ImageView) rootView;

        return new CarIconBinding((ImageView) rootView, ivCarSrc);
    }
}

/*
 * Wraps a layout whose root is a FrameLayout with no id-bound children, so bind only checks the
 * root for null and casts it.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;

public final class LayoutTestBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private LayoutTestBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the FrameLayout root is returned, not parent. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTestBinding bind(@NonNull View rootView) {
        // Checked explicitly so that a null root gives a NullPointerException with the message
        // "rootView" rather than failing inside the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // No descendants are required. Any non-null FrameLayout binds, while a root of any other
        // type throws a ClassCastException.
        return new LayoutTestBinding((FrameLayout) rootView);
    }
}

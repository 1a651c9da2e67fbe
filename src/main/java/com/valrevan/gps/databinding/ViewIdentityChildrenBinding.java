/*
 * Wraps the grid root of the identity children layout. It names no child views, so bind only
 * checks and casts the root. Both inflate overloads inflate the layout, optionally add it to the
 * parent, and pass it to bind.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;

/**
 * Holds the views of R.layout.view_identity_children that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class ViewIdentityChildrenBinding implements ViewBinding {
    @NonNull
    private final GridLayout rootView;

    private ViewIdentityChildrenBinding(@NonNull GridLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public GridLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewIdentityChildrenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewIdentityChildrenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets parent shape the layout params, while the explicit
        // addView below decides attachment.
        View root = inflater.inflate(R.layout.view_identity_children, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewIdentityChildrenBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a GridLayout fails here with a ClassCastException.
        return new ViewIdentityChildrenBinding((GridLayout) rootView);
    }
}

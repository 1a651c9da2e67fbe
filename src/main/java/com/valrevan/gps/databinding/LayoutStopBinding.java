/*
 * Wraps a layout that consists of a single TextView. That view serves as both the root and the
 * numTv field, so bind performs no id lookup and only casts the root.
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

public final class LayoutStopBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * The same object as rootView, since bind passes the one TextView for both arguments.
     */
    @NonNull
    public final TextView numTv;

    private LayoutStopBinding(@NonNull TextView rootView, @NonNull TextView numTv) {
        this.rootView = rootView;
        this.numTv = numTv;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_stop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStopBinding bind(@NonNull View rootView) {
        // Explicit null check, so a null root fails with a NullPointerException whose message is
        // "rootView" rather than with a failed cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TextView numTv = (TextView) rootView;
        // A root that is not a TextView throws a ClassCastException on the line above, before this
        // line is reached.
        return new LayoutStopBinding(numTv, numTv);
    }
}

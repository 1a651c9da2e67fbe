/*
 * Binds the view_bottom_fun layout, whose root is a RecyclerView; no child views are looked up, so
 * the binding carries only that root.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;

public final class ViewBottomFunBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    private ViewBottomFunBinding(@NonNull RecyclerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBottomFunBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBottomFunBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent for LayoutParams; addView runs only when attachToParent is
        // true, and a non-null parent is then required.
        View root = inflater.inflate(R.layout.view_bottom_fun, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBottomFunBinding bind(@NonNull View rootView) {
        // Explicit check, since the @NonNull annotation does not stop a null argument at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Fails with ClassCastException if the layout's root is not a RecyclerView.
        return new ViewBottomFunBinding((RecyclerView) rootView);
    }
}

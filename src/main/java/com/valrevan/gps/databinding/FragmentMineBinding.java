/*
 * Binds the fragment_mine layout, whose root is itself a RecyclerView, so both the root and
 * viewRecycler refer to that one view. Callers either inflate the layout or pass an inflated root
 * to bind, and no child lookup is done.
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

public final class FragmentMineBinding implements ViewBinding {

    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView viewRecycler;

    private FragmentMineBinding(@NonNull RecyclerView rootView,
        @NonNull RecyclerView viewRecycler) {
        this.rootView = rootView;
        this.viewRecycler = viewRecycler;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attachment happens through addView, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // Explicit null check despite the annotation, so a null root fails with a
        // NullPointerException whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not a RecyclerView.
        RecyclerView viewRecycler = (RecyclerView) rootView;

        return new FragmentMineBinding((RecyclerView) rootView, viewRecycler);
    }
}

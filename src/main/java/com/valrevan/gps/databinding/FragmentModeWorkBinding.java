/*
 * Binds the fragment_mode_work layout for typed access. Its root is a RecyclerView, and
 * viewRecycler is that same root, not a child. inflate creates the tree and then calls bind, which
 * only checks and casts the root.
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

public final class FragmentModeWorkBinding implements ViewBinding {

    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView viewRecycler;

    private FragmentModeWorkBinding(@NonNull RecyclerView rootView,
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
    public static FragmentModeWorkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentModeWorkBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; when attachToParent is true the view is added to parent,
        // which must then be non-null.
        View root = inflater.inflate(R.layout.fragment_mode_work, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentModeWorkBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No id lookup happens here: the root is cast directly, failing with ClassCastException
        // for any other view type.
        RecyclerView viewRecycler = (RecyclerView) rootView;

        return new FragmentModeWorkBinding((RecyclerView) rootView, viewRecycler);
    }
}

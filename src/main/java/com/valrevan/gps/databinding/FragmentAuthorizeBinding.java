/*
 * Binds the fragment_authorize layout: a ConstraintLayout root holding a NavigationView and a
 * RecyclerView. inflate creates the tree without attaching it, adds it to the parent if asked,
 * then calls bind, which finds the two children by id in order. If either is missing, the labeled
 * block is left with id on that child and the method throws with its name.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class FragmentAuthorizeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NavigationView viewNavigation;

    @NonNull
    public final RecyclerView viewRecycler;

    private FragmentAuthorizeBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull NavigationView viewNavigation,
        @NonNull RecyclerView viewRecycler
    ) {
        this.rootView = rootView;
        this.viewNavigation = viewNavigation;
        this.viewRecycler = viewRecycler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAuthorizeBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Attach is false so that the root handed to bind is the inflated layout itself; with
        // true, the parent would be returned instead.
        View root = inflater.inflate(R.layout.fragment_authorize, parent, false);
        // A null parent is fine unless this flag is true, in which case addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAuthorizeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The navigation view is checked first, so if both children are missing only its id is
            // reported.
            id = R.id.view_navigation;
            NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
            if (viewNavigation == null) {
                break missingId;
            }

            id = R.id.view_recycler;
            RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
            if (viewRecycler == null) {
                break missingId;
            }

            // Only reached when both lookups returned views; the root cast to ConstraintLayout
            // comes last and throws ClassCastException for any other root type.
            return new FragmentAuthorizeBinding((ConstraintLayout) rootView, viewNavigation,
                    viewRecycler);
        }
        // Resolves the failing id to its package:type/name form for the message; an id that is not
        // a known resource throws Resources.NotFoundException here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

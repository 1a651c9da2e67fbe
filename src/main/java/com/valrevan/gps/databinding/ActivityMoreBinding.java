/*
 * Binds the activity_more layout, whose ConstraintLayout root holds a required NavigationView and
 * RecyclerView. inflate creates the tree, and bind looks both children up by ID, throwing if
 * either is absent.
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

public final class ActivityMoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final NavigationView viewNavigation;
    @NonNull
    public final RecyclerView viewRecycler;

    /**
     * Private: it is reached only from bind, once both children are found.
     */
    private ActivityMoreBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull NavigationView navigationView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.viewNavigation = navigationView;
        this.viewRecycler = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMoreBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityMoreBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached, so viewGroup only provides layout params; attachToParent true
        // requires a non-null viewGroup for addView.
        View inflate = layoutInflater.inflate(R.layout.activity_more, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityMoreBinding bind(@NonNull View view) {
        // i follows the lookup in progress: if view_navigation exists but view_recycler does not,
        // the message names view_recycler.
        int i = R.id.view_navigation;
        NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(view, R.id.view_navigation);
        if (navigationView != null) {
            i = R.id.view_recycler;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.view_recycler);
            if (recyclerView != null) {
                // Casting the root to ConstraintLayout fails with ClassCastException if the layout
                // root is another type.
                return new ActivityMoreBinding((ConstraintLayout) view, navigationView, recyclerView);
            }
        }
        // Only the first missing ID in lookup order is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

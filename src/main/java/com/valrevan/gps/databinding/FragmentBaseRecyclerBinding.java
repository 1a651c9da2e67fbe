/*
 * Binds the fragment_base_recycler layout, a ConstraintLayout root with one XRecyclerView child
 * found by id. inflate builds the tree detached and attaches it only on request before calling
 * bind. With a single lookup, bind throws directly in the if-branch instead of using a labeled
 * block like the multi-view bindings.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.base.list.XRecyclerView;

public final class FragmentBaseRecyclerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final XRecyclerView viewRecycler;

    private FragmentBaseRecyclerBinding(@NonNull ConstraintLayout rootView,
            @NonNull XRecyclerView viewRecycler) {
        this.rootView = rootView;
        this.viewRecycler = viewRecycler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBaseRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBaseRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the layout's own root as the value passed to bind.
        View root = inflater.inflate(R.layout.fragment_base_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBaseRecyclerBinding bind(@NonNull View rootView) {
        // If the id is present but holds a view of another class, the assignment throws
        // ClassCastException rather than reaching the null check.
        int id = R.id.view_recycler;
        XRecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
        if (viewRecycler == null) {
            // Gives the type/name form of the id so the message points at the missing layout
            // entry; an unknown id throws Resources.NotFoundException instead.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast runs after the lookup, so a root that is not a ConstraintLayout fails here
        // even when the child exists.
        return new FragmentBaseRecyclerBinding((ConstraintLayout) rootView, viewRecycler);
    }
}

/*
 * Wraps the dialog_group_type view tree and exposes its confirm button and recycler list as typed
 * fields, so dialog code needs no id lookups of its own. Both inflate overloads build the tree and
 * then pass its root to bind, and bind can also be called on a tree that already exists. bind
 * looks up each child in a fixed order and either returns a filled instance or stops at the first
 * absent id and throws a NullPointerException naming it.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * Holds the views of R.layout.dialog_group_type that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class DialogGroupTypeBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, which is the view a caller attaches or shows.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final RecyclerView viewRecycler;

    private DialogGroupTypeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
            @NonNull RecyclerView viewRecycler) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.viewRecycler = viewRecycler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGroupTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGroupTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when a parent is given, so the parent only supplies
        // layout params; a true attachToParent then adds the view by hand and requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_group_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGroupTypeBinding bind(@NonNull View rootView) {
        // Tracks the id being searched; after a break it holds the absent one for the message
        // below.
        int id;
        missingId: {
            id = R.id.btn_confirm;
            // findChildViewById searches the views beneath rootView, not rootView itself, and
            // returns null when nothing matches.
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            // Reached only once btn_confirm is found, so if both are absent the message names
            // btn_confirm.
            id = R.id.view_recycler;
            RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
            if (viewRecycler == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the tree's root is not a ConstraintLayout,
            // even when both children exist.
            return new DialogGroupTypeBinding((ConstraintLayout) rootView, btnConfirm,
                    viewRecycler);
        }
        // Turns the numeric id into its full package:type/name resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

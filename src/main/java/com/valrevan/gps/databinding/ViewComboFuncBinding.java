/*
 * Binds view_combo_func, a ConstraintLayout root with a single required WRecyclerView child. It
 * uses the same path as the other bindings here: inflate always detaches, optionally adds the root
 * to parent, and hands the root to bind.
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
import com.valrevan.gps.base.list.WRecyclerView;

/**
 * Holds the views of R.layout.view_combo_func that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class ViewComboFuncBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WRecyclerView viewRecycler;

    private ViewComboFuncBinding(@NonNull ConstraintLayout rootView,
            @NonNull WRecyclerView viewRecycler) {
        this.rootView = rootView;
        this.viewRecycler = viewRecycler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewComboFuncBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewComboFuncBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_combo_func, parent, false);
        // parent must be non-null here. The overload without a parent always passes false and
        // skips this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewComboFuncBinding bind(@NonNull View rootView) {
        // With only one lookup, id always equals R.id.view_recycler when the block is left, so the
        // thrown message can name only that view.
        int id;
        missingId: {
            id = R.id.view_recycler;
            // The result is cast to WRecyclerView, so a view_recycler of any other class fails
            // with ClassCastException rather than the missing-view message.
            WRecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
            if (viewRecycler == null) {
                break missingId;
            }

            return new ViewComboFuncBinding((ConstraintLayout) rootView, viewRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

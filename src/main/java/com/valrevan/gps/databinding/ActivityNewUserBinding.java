/*
 * Wraps two views of the new-user layout, view1 and view2, behind typed fields. inflate builds the
 * layout and delegates to bind, which looks up each view in order and builds the holder or throws
 * for the first one not found.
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

/**
 * Holds the views of R.layout.activity_new_user that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class ActivityNewUserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    private ActivityNewUserBinding(@NonNull ConstraintLayout rootView, @NonNull View view1,
            @NonNull View view2) {
        this.rootView = rootView;
        this.view1 = view1;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only for layout params; the root is attached below via addView so the
        // returned view is the layout root, not parent.
        View root = inflater.inflate(R.layout.activity_new_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewUserBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.view1;
            // Searched as plain View, so any widget class carrying this id satisfies the lookup;
            // only its absence leads to the exception.
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the cast requires the layout's root to be a
            // ConstraintLayout.
            return new ActivityNewUserBinding((ConstraintLayout) rootView, view1, view2);
        }
        // Runs only after a break, when id holds the missing view's id; if view1 is absent, view2
        // is never searched and the message names view1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the inflated dialog_fence_type layout: a ConstraintLayout root holding the
 * TextViews tvArea, tvCancel and tvInfo. Both inflate overloads create the tree and hand its root
 * to bind, which resolves the three children by ID and builds the binding only when all of them
 * are found.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * Holds the views of R.layout.dialog_fence_type that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class DialogFenceTypeBinding implements ViewBinding {
    /**
     * The top view the binding was built from, returned by getRoot; the three TextViews below are
     * all found within it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvArea;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvInfo;

    private DialogFenceTypeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvArea,
            @NonNull TextView tvCancel, @NonNull TextView tvInfo) {
        this.rootView = rootView;
        this.tvArea = tvArea;
        this.tvCancel = tvCancel;
        this.tvInfo = tvInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFenceTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is optional, but it must be non-null when attachToParent is true, because addView is
     * called on it. The root is then added to parent as its last child.
     */
    @NonNull
    public static DialogFenceTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_fence_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFenceTypeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order tv_area, tv_cancel, tv_info. The first one that returns null
        // jumps to the throw with id still set to its own ID.
        missingId: {
            id = R.id.tv_area;
            TextView tvArea = ViewBindings.findChildViewById(rootView, id);
            if (tvArea == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            return new DialogFenceTypeBinding((ConstraintLayout) rootView, tvArea, tvCancel,
                    tvInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds the zoom-in and zoom-out image views of a ConstraintLayout layout so callers can attach
 * handlers to them. inflate builds the layout and hands its root to bind. bind looks up both
 * children in order and stops at the first one that is missing, throwing a NullPointerException
 * with that child's resource name.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewMapZoomBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivZoomIn;

    @NonNull
    public final ImageView ivZoomOut;

    private ViewMapZoomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivZoomIn, @NonNull ImageView ivZoomOut) {
        this.rootView = rootView;
        this.ivZoomIn = ivZoomIn;
        this.ivZoomOut = ivZoomOut;
    }

    @NonNull
    public static ViewMapZoomBinding bind(@NonNull View view) {
        // i is set before each lookup so the error names the right view: if ivZoomIn is present
        // but ivZoomOut is not, i ends at 2131363010.
        int i = 2131363009;
        ImageView ivZoomIn = (ImageView) ViewBindings.findChildViewById(view, 2131363009);
        if (ivZoomIn != null) {
            i = 2131363010;
            ImageView ivZoomOut = (ImageView) ViewBindings.findChildViewById(view, 2131363010);
            if (ivZoomOut != null) {
                // Both children were found, and the root is cast to ConstraintLayout, which throws
                // if the layout root has a different type.
                return new ViewMapZoomBinding((ConstraintLayout) view, ivZoomIn, ivZoomOut);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewMapZoomBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewMapZoomBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is kept false so the returned view is this layout's root, not viewGroup.
        View root = layoutInflater.inflate(2131559341, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

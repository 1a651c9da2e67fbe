/*
 * Binds five children of a ConstraintLayout dialog layout: two image views, two text views and a
 * LinearLayout container. inflate creates the layout and passes its root to bind. bind finds each
 * child in a fixed order and stops at the first one that is missing, throwing a
 * NullPointerException that names it. The returned binding keeps its views in final fields for its
 * whole lifetime.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewMarkerAddressDialogBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivLocation;

    @NonNull
    public final TextView tvBlueName;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final LinearLayout viewBlue;

    private ViewMarkerAddressDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivLocation, @NonNull TextView tvBlueName, @NonNull TextView tvLocation, @NonNull LinearLayout viewBlue) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivLocation = ivLocation;
        this.tvBlueName = tvBlueName;
        this.tvLocation = tvLocation;
        this.viewBlue = viewBlue;
    }

    @NonNull
    public static ViewMarkerAddressDialogBinding bind(@NonNull View view) {
        // Each ID is stored in i before its lookup, so the nested checks fall through to one throw
        // that carries the right name: if ivAvatar, ivLocation and tvBlueName are found but
        // tvLocation is missing, i is 2131364177.
        int i = 2131362812;
        ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(view, 2131362812);
        if (ivAvatar != null) {
            i = 2131362917;
            ImageView ivLocation = (ImageView) ViewBindings.findChildViewById(view, 2131362917);
            if (ivLocation != null) {
                i = 2131363960;
                TextView tvBlueName = (TextView) ViewBindings.findChildViewById(view, 2131363960);
                if (tvBlueName != null) {
                    i = 2131364177;
                    TextView tvLocation = (TextView) ViewBindings.findChildViewById(view, 2131364177);
                    if (tvLocation != null) {
                        i = 2131364596;
                        // viewBlue is cast to LinearLayout, so that ID must refer to a
                        // LinearLayout in this layout.
                        LinearLayout viewBlue = (LinearLayout) ViewBindings.findChildViewById(view, 2131364596);
                        if (viewBlue != null) {
                            // The binding is built only once all five lookups have succeeded; the
                            // root must be a ConstraintLayout for this cast to pass.
                            return new ViewMarkerAddressDialogBinding((ConstraintLayout) view, ivAvatar, ivLocation, tvBlueName, tvLocation, viewBlue);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewMarkerAddressDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewMarkerAddressDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated detached so bind gets its root; adding it to viewGroup is a
        // separate step controlled by attachToParent.
        View root = layoutInflater.inflate(2131559343, viewGroup, false);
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

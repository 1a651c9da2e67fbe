/*
 * Binds the one RoundedImageView icon inside a ConstraintLayout marker layout. inflate creates the
 * layout and passes its root to bind. bind either returns a binding that holds the icon or throws
 * a NullPointerException naming the missing ID.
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

import com.makeramen.roundedimageview.RoundedImageView;

public final class ViewMarkerCarBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView ivIcon;

    private ViewMarkerCarBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView ivIcon) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
    }

    @NonNull
    public static ViewMarkerCarBinding bind(@NonNull View view) {
        // The icon is found by the same ID that ViewMarkerBubbleBinding and
        // ViewMarkerClusterAvatarBinding use for ivIcon.
        RoundedImageView ivIcon = (RoundedImageView) ViewBindings.findChildViewById(view, 2131362889);
        if (ivIcon != null) {
            return new ViewMarkerCarBinding((ConstraintLayout) view, ivIcon);
        }
        // The one ID is written here again, so the error always names the icon resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362889)));
    }

    @NonNull
    public static ViewMarkerCarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewMarkerCarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The root is inflated detached so bind receives it directly, and it is attached to
        // viewGroup only when attachToParent is true.
        View root = layoutInflater.inflate(2131559345, viewGroup, false);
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

/*
 * Binds three image views inside a FrameLayout avatar layout used for clustered markers. inflate
 * creates the layout and passes its root to bind. bind resolves ivAlpha, ivDot and ivIcon in that
 * order and builds the binding only when all three exist. Otherwise it throws a
 * NullPointerException that names the first missing resource.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ViewMarkerClusterAvatarBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivAlpha;

    @NonNull
    public final ImageView ivDot;

    @NonNull
    public final RoundedImageView ivIcon;

    private ViewMarkerClusterAvatarBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAlpha, @NonNull ImageView ivDot, @NonNull RoundedImageView ivIcon) {
        this.rootView = rootView;
        this.ivAlpha = ivAlpha;
        this.ivDot = ivDot;
        this.ivIcon = ivIcon;
    }

    @NonNull
    public static ViewMarkerClusterAvatarBinding bind(@NonNull View view) {
        // i is updated before each lookup: if ivAlpha is found but ivDot is missing, i is
        // 2131362856 when the chain reaches the throw.
        int i = 2131362804;
        ImageView ivAlpha = (ImageView) ViewBindings.findChildViewById(view, 2131362804);
        if (ivAlpha != null) {
            i = 2131362856;
            ImageView ivDot = (ImageView) ViewBindings.findChildViewById(view, 2131362856);
            if (ivDot != null) {
                i = 2131362889;
                // ivIcon must be a RoundedImageView here, matching its type in the bubble and car
                // bindings.
                RoundedImageView ivIcon = (RoundedImageView) ViewBindings.findChildViewById(view, 2131362889);
                if (ivIcon != null) {
                    // The root of this layout is a FrameLayout, and this cast throws if it is not.
                    return new ViewMarkerClusterAvatarBinding((FrameLayout) view, ivAlpha, ivDot, ivIcon);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewMarkerClusterAvatarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewMarkerClusterAvatarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating detached gives bind the avatar's own root, and addView attaches it afterwards
        // only on request.
        View root = layoutInflater.inflate(2131559348, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}

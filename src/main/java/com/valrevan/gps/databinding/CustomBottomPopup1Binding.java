/*
 * Binds the custom_bottom_popup1 layout: a ConstraintLayout root with two ImageViews and two
 * TextViews. inflate passes the new tree to bind, which finds iv_close, iv_sample, tv_info1 and
 * tv_info2 in that order. bind builds the binding only if all four exist; otherwise a
 * NullPointerException names the first missing id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class CustomBottomPopup1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * CustomBottomPopupBinding also uses the iv_close id, but each binding searches only its own
     * tree, so the two never clash.
     */
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivSample;

    @NonNull
    public final TextView tvInfo1;

    @NonNull
    public final TextView tvInfo2;

    private CustomBottomPopup1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivSample, @NonNull TextView tvInfo1, @NonNull TextView tvInfo2) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivSample = ivSample;
        this.tvInfo1 = tvInfo1;
        this.tvInfo2 = tvInfo2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomBottomPopup1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomBottomPopup1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. attachToParent true requires a non-null parent for
        // the addView below.
        View root = inflater.inflate(R.layout.custom_bottom_popup1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomBottomPopup1Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Example: a tree with iv_close and iv_sample but no tv_info1 breaks at the third check,
        // so id is R.id.tv_info1 and the exception reports that name.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_sample;
            ImageView ivSample = ViewBindings.findChildViewById(rootView, id);
            if (ivSample == null) {
                break missingId;
            }

            id = R.id.tv_info1;
            TextView tvInfo1 = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo1 == null) {
                break missingId;
            }

            id = R.id.tv_info2;
            TextView tvInfo2 = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo2 == null) {
                break missingId;
            }

            // Argument order must match the constructor. The two ImageViews and the two TextViews
            // share types, so a swap would compile but bind the wrong views.
            return new CustomBottomPopup1Binding((ConstraintLayout) rootView, ivClose, ivSample,
                    tvInfo1, tvInfo2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

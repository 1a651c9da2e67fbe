/*
 * Gives typed access to the inflated dialog_contact_reward layout: a ConstraintLayout root and one
 * ImageView, ivIcon. Both inflate overloads create the tree and pass its root to bind, which
 * builds the binding only if the ImageView is found.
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

import com.valrevan.gps.R;

/**
 * Holds the views of R.layout.dialog_contact_reward that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class DialogContactRewardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    private DialogContactRewardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivIcon) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogContactRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogContactRewardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only for layout params. Attachment, when asked for, is done by
        // addView below, so root is always the inflated layout's own top view.
        View root = inflater.inflate(R.layout.dialog_contact_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogContactRewardBinding bind(@NonNull View rootView) {
        int id;
        // A labeled block lets each failed lookup jump to the shared throw below with a single
        // break. The block cannot be left normally, because its last statement returns.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            return new DialogContactRewardBinding((ConstraintLayout) rootView, ivIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

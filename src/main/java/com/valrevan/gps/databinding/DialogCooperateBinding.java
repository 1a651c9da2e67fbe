/*
 * Gives typed access to the inflated dialog_cooperate layout: a ConstraintLayout root with an
 * ImageView, ivClose, and the TextViews tvContactEmail and tvContactMobile. Each inflate overload
 * builds the tree and passes its root to bind. bind checks the three children by ID and constructs
 * the binding only if none is missing.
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

/**
 * Holds the views of R.layout.dialog_cooperate that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class DialogCooperateBinding implements ViewBinding {
    /**
     * Private, so callers reach the root through getRoot; it is the same view that was passed to
     * bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvContactEmail;

    @NonNull
    public final TextView tvContactMobile;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked that
     * each argument is non-null.
     */
    private DialogCooperateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
            @NonNull TextView tvContactEmail, @NonNull TextView tvContactMobile) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvContactEmail = tvContactEmail;
        this.tvContactMobile = tvContactMobile;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCooperateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCooperateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_cooperate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCooperateBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching. A null result breaks to the throw below and skips
        // the remaining lookups, so if tv_contact_email is missing, tv_contact_mobile is never
        // searched for.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_contact_email;
            TextView tvContactEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvContactEmail == null) {
                break missingId;
            }

            id = R.id.tv_contact_mobile;
            TextView tvContactMobile = ViewBindings.findChildViewById(rootView, id);
            if (tvContactMobile == null) {
                break missingId;
            }

            return new DialogCooperateBinding((ConstraintLayout) rootView, ivClose, tvContactEmail,
                    tvContactMobile);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

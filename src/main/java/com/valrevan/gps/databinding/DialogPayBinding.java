/*
 * Wraps the dialog_pay tree and exposes three text views plus the plain View found under
 * view_line2. inflate builds the tree and hands the root to bind. bind searches tv_cancel,
 * tv_confirm, tv_content and view_line2 in order and throws a NullPointerException naming the
 * first id it cannot find.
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
 * Holds the views of R.layout.dialog_pay that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class DialogPayBinding implements ViewBinding {
    /**
     * Private root, exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    /**
     * Typed as plain View, so any kind of view carrying view_line2 satisfies the lookup.
     */
    @NonNull
    public final View viewLine2;

    /**
     * Only bind constructs this, after each lookup returned non-null.
     */
    private DialogPayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull View viewLine2) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.viewLine2 = viewLine2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only contributes layout params during inflation; attaching is done by the
        // addView below, which needs parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPayBinding bind(@NonNull View rootView) {
        // The id being looked up; after a break it names the absent view.
        int id;
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            // Searched only once tv_cancel is found, so with both missing the message names
            // tv_cancel.
            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.view_line2;
            // No cast narrower than View applies here, so this check fails only when no view
            // beneath the root has the id.
            View viewLine2 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine2 == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the tree's root is a
            // ConstraintLayout.
            return new DialogPayBinding((ConstraintLayout) rootView, tvCancel, tvConfirm, tvContent,
                    viewLine2);
        }
        // Turns the absent id into its resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

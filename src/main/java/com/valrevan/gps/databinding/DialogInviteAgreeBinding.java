/*
 * Wraps the dialog_invite_agree tree and exposes a confirm button, a cancel image and a title text
 * as typed fields. inflate builds the tree and passes it to bind, and bind can also be used on an
 * existing tree. Lookups run in the order btn_confirm, iv_cancel, tv_title, and the first one that
 * comes back empty ends the search with a NullPointerException naming that id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * Holds the views of R.layout.dialog_invite_agree that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class DialogInviteAgreeBinding implements ViewBinding {
    /**
     * Private root, handed out only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, after all three lookups returned views.
     */
    private DialogInviteAgreeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
            @NonNull ImageView ivCancel, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.ivCancel = ivCancel;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInviteAgreeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the root is inflated standalone.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInviteAgreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets a given parent provide layout params without
        // adding the view; the manual addView follows only when asked, and then parent must not be
        // null.
        View root = inflater.inflate(R.layout.dialog_invite_agree, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInviteAgreeBinding bind(@NonNull View rootView) {
        // The id of the lookup in progress; when a break leaves the block it is the one to report.
        int id;
        missingId: {
            id = R.id.btn_confirm;
            // The result is assigned straight to Button, so a view of another type with this id
            // would fail with ClassCastException rather than reach the null check.
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            // Example: with btn_confirm present and iv_cancel absent, id is iv_cancel at the break
            // and tv_title is never searched.
            id = R.id.iv_cancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout.
            return new DialogInviteAgreeBinding((ConstraintLayout) rootView, btnConfirm, ivCancel,
                    tvTitle);
        }
        // Builds the readable resource name of the absent id for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a dialog layout with one action button and one cancel image to typed final fields. inflate
 * builds the view tree and passes its root to bind, which must find both ids before the private
 * constructor runs; otherwise it throws a NullPointerException naming the absent id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * Holds the views of R.layout.dialog_friend_invitation that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class DialogFriendInvitationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnAction;

    @NonNull
    public final ImageView ivCancel;

    private DialogFriendInvitationBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnAction, @NonNull ImageView ivCancel) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.ivCancel = ivCancel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFriendInvitationBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument overload with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFriendInvitationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_friend_invitation, parent, false);
        // The root is added as parent's last child before bind runs, so if bind then throws, that
        // view is already attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFriendInvitationBinding bind(@NonNull View rootView) {
        // Declared outside the block so the code after it can still read which id was being
        // sought.
        int id;
        missingId: {
            id = R.id.btn_action;
            Button btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            // Reached only after btn_action is found; if both views are absent, the error names
            // btn_action.
            id = R.id.iv_cancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this cast throws.
            return new DialogFriendInvitationBinding((ConstraintLayout) rootView, btnAction,
                    ivCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

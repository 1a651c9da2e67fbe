/*
 * Binds a dialog's device, face, invite and Wechat buttons plus a cancel image to typed final
 * fields. inflate builds the tree, optionally attaches it to a parent, and hands the root to bind.
 * bind checks five ids in the order shown and builds the holder only when every one resolves;
 * otherwise it throws a NullPointerException naming the first missing id.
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
 * Holds the views of R.layout.dialog_group_invite that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class DialogGroupInviteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnDevice;

    @NonNull
    public final Button btnFace;

    @NonNull
    public final Button btnInvite;

    @NonNull
    public final Button btnWechat;

    @NonNull
    public final ImageView ivCancel;

    private DialogGroupInviteBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDevice,
            @NonNull Button btnFace, @NonNull Button btnInvite, @NonNull Button btnWechat,
            @NonNull ImageView ivCancel) {
        this.rootView = rootView;
        this.btnDevice = btnDevice;
        this.btnFace = btnFace;
        this.btnInvite = btnInvite;
        this.btnWechat = btnWechat;
        this.ivCancel = ivCancel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGroupInviteBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root is detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGroupInviteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps this the layout root rather than parent, which bind needs.
        View root = inflater.inflate(R.layout.dialog_group_invite, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGroupInviteBinding bind(@NonNull View rootView) {
        // Always set just before each lookup, so after a break it identifies the id that failed.
        int id;
        missingId: {
            // R.id.btnDevice and R.id.btnWechat use camel case while the other ids use snake_case;
            // each must match the layout's spelling exactly.
            id = R.id.btnDevice;
            Button btnDevice = ViewBindings.findChildViewById(rootView, id);
            if (btnDevice == null) {
                break missingId;
            }

            id = R.id.btn_face;
            Button btnFace = ViewBindings.findChildViewById(rootView, id);
            if (btnFace == null) {
                break missingId;
            }

            id = R.id.btn_invite;
            Button btnInvite = ViewBindings.findChildViewById(rootView, id);
            if (btnInvite == null) {
                break missingId;
            }

            id = R.id.btnWechat;
            Button btnWechat = ViewBindings.findChildViewById(rootView, id);
            if (btnWechat == null) {
                break missingId;
            }

            // Checked last; if btnDevice and iv_cancel are both absent, the message names
            // btnDevice.
            id = R.id.iv_cancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            // Argument order follows the constructor's parameters: device, face, invite, Wechat,
            // then cancel.
            return new DialogGroupInviteBinding((ConstraintLayout) rootView, btnDevice, btnFace,
                    btnInvite, btnWechat, ivCancel);
        }
        // Converts the int id into its resource name so the exception text identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

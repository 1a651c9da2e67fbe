/*
 * Binds a role-picking dialog to typed fields: cancel and confirm buttons, a radio group and two
 * radio buttons. inflate produces the tree and bind then checks five ids in turn. Every one must
 * be present before the private constructor runs; the first absent id ends the checks with a
 * NullPointerException naming it.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * Holds the views of R.layout.dialog_friend_role that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class DialogFriendRoleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    /**
     * Looked up from the root, not from rgRole, so this field is filled wherever the view sits
     * under the root.
     */
    @NonNull
    public final RadioButton rbAdmin;

    @NonNull
    public final RadioButton rbMember;

    /**
     * Held separately from rbAdmin and rbMember; bind does not check that the buttons are inside
     * this group.
     */
    @NonNull
    public final RadioGroup rgRole;

    private DialogFriendRoleBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnConfirm, @NonNull RadioButton rbAdmin, @NonNull RadioButton rbMember,
            @NonNull RadioGroup rgRole) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.rbAdmin = rbAdmin;
        this.rbMember = rbMember;
        this.rgRole = rgRole;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFriendRoleBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFriendRoleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Using false here keeps the returned view the layout's root instead of parent; the flag
        // is applied by the addView call that follows.
        View root = inflater.inflate(R.layout.dialog_friend_role, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFriendRoleBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so when a check fails it holds exactly the id that came back
        // null.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.rb_admin;
            // A view with this id that is not a RadioButton makes this assignment throw
            // ClassCastException rather than break to the missing-id path.
            RadioButton rbAdmin = ViewBindings.findChildViewById(rootView, id);
            if (rbAdmin == null) {
                break missingId;
            }

            id = R.id.rb_member;
            RadioButton rbMember = ViewBindings.findChildViewById(rootView, id);
            if (rbMember == null) {
                break missingId;
            }

            // Checked last: if every view is missing, the message names btn_cancel, the first one
            // tried.
            id = R.id.rg_role;
            RadioGroup rgRole = ViewBindings.findChildViewById(rootView, id);
            if (rgRole == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout for this cast to succeed.
            return new DialogFriendRoleBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
                    rbAdmin, rbMember, rgRole);
        }
        // The id resolves to a name of the form package:id/entry, which becomes the tail of the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

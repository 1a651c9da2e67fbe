/*
 * Ties the add-or-update email dialog's two text inputs, cancel and confirm texts, and title to
 * typed fields. Callers inflate the layout or pass an existing root to bind; bind seeks the five
 * views in order and returns a holder over all of them, throwing for the first one it cannot find.
 * The fields are final, so a holder stays tied to the views found at bind time.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * Holds the views of R.layout.dialog_add_or_update_email that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class DialogAddOrUpdateEmailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText edtEmail;

    @NonNull
    public final EditText edtName;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    private DialogAddOrUpdateEmailBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText edtEmail, @NonNull EditText edtName, @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.edtEmail = edtEmail;
        this.edtName = edtName;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddOrUpdateEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddOrUpdateEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent, when non-null, supplies layout params only; the view is added to it afterwards
        // when attachToParent asks, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_add_or_update_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddOrUpdateEmailBinding bind(@NonNull View rootView) {
        // id tracks the view being sought; a break from any check leaves it on that view's id for
        // the message below.
        int id;
        missingId: {
            // If both inputs are missing, the search stops at edt_email and edt_name is never
            // checked, so the message names edt_email.
            id = R.id.edt_email;
            EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
            if (edtEmail == null) {
                break missingId;
            }

            id = R.id.edt_name;
            EditText edtName = ViewBindings.findChildViewById(rootView, id);
            if (edtName == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to pass.
            return new DialogAddOrUpdateEmailBinding((ConstraintLayout) rootView, edtEmail, edtName,
                    tvCancel, tvConfirm, tvTitle);
        }
        // getResourceName gives the full resource name, e.g. a name ending in id/tv_confirm when
        // the confirm text is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

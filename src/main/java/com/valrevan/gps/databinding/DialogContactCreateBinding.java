/*
 * Gives typed access to the views of the inflated dialog_contact_create layout: a ConstraintLayout
 * root holding two EditText fields and two TextView controls. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up each required child by ID and constructs the
 * binding only when all four are found, throwing otherwise.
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
 * Holds the views of R.layout.dialog_contact_create that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class DialogContactCreateBinding implements ViewBinding {
    /**
     * The layout's root, exposed only through getRoot. bind casts the view it receives to this
     * type, so a root of another class fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText edtName;

    @NonNull
    public final EditText edtPhone;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    private DialogContactCreateBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText edtName, @NonNull EditText edtPhone, @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.edtName = edtName;
        this.edtPhone = edtPhone;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogContactCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because parent.addView is called on
     * it. The parent goes to the inflater only to give the root matching layout params. Attaching
     * by hand afterwards keeps root pointing at the layout's own top view, since inflating with
     * attach set would return the parent instead.
     */
    @NonNull
    public static DialogContactCreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_contact_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogContactCreateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.edt_name;
            EditText edtName = ViewBindings.findChildViewById(rootView, id);
            if (edtName == null) {
                break missingId;
            }

            id = R.id.edt_phone;
            EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
            if (edtPhone == null) {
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

            return new DialogContactCreateBinding((ConstraintLayout) rootView, edtName, edtPhone,
                    tvCancel, tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

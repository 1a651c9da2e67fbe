/*
 * Binds a dialog with a text input and two TextViews, labeled cancel and confirm, to typed final
 * fields. inflate produces the tree and bind checks the three ids in order, constructing the
 * holder only if every one resolves. A missing id ends bind with a NullPointerException naming
 * that id.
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
 * Holds the views of R.layout.dialog_group_create that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class DialogGroupCreateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText edtInput;

    /**
     * A TextView rather than a Button, so callers attach any click handling to a plain text view.
     */
    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    private DialogGroupCreateBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtInput,
            @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.edtInput = edtInput;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGroupCreateBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument overload with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGroupCreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root; parent, when given, only supplies
        // layout params here.
        View root = inflater.inflate(R.layout.dialog_group_create, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGroupCreateBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets one throw serve all three lookups: a break from any check lands
        // after the block.
        missingId: {
            id = R.id.edt_input;
            // The generic return type means a view with this id that is not an EditText throws
            // ClassCastException here.
            EditText edtInput = ViewBindings.findChildViewById(rootView, id);
            if (edtInput == null) {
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

            // The root must itself be a ConstraintLayout, or this cast fails.
            return new DialogGroupCreateBinding((ConstraintLayout) rootView, edtInput, tvCancel,
                    tvConfirm);
        }
        // The id still holds the failed lookup, so its resource name tells which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

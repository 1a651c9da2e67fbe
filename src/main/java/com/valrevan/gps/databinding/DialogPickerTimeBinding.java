/*
 * Wraps the dialog_picker_time tree and exposes cancel and confirm buttons and a FrameLayout
 * container. inflate builds the tree and passes it to bind. bind searches btn_cancel, btn_confirm
 * and viewContainer in order and throws a NullPointerException naming the first absent id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * Holds the views of R.layout.dialog_picker_time that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class DialogPickerTimeBinding implements ViewBinding {
    /**
     * Private root, returned from getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    /**
     * Found under the camel-case id viewContainer, unlike the snake-case ids of the buttons.
     */
    @NonNull
    public final FrameLayout viewContainer;

    /**
     * Private; bind is its only caller.
     */
    private DialogPickerTimeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnConfirm, @NonNull FrameLayout viewContainer) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.viewContainer = viewContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPickerTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPickerTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false means the parent, if given, only sets layout params; a true
        // attachToParent then attaches by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_picker_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPickerTimeBinding bind(@NonNull View rootView) {
        // The id being searched, left at the missing one by a break.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            // Example: with btn_cancel present and btn_confirm absent, the message names
            // btn_confirm and viewContainer is not searched.
            id = R.id.btn_confirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.viewContainer;
            // Assigned to FrameLayout, so another view type under this id throws
            // ClassCastException here.
            FrameLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewContainer == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout.
            return new DialogPickerTimeBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
                    viewContainer);
        }
        // Gives the readable resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

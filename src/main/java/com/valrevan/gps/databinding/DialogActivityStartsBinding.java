/*
 * Binds the activity-start dialog's action button, check box, cancel image, time text and title
 * text to typed fields. inflate builds the layout and passes its root to bind, or bind can wrap an
 * existing root. bind resolves all five views in a fixed order and returns a holder only when
 * every one is found; the first gap ends the search with an exception.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * Holds the views of R.layout.dialog_activity_starts that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class DialogActivityStartsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnAction;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    private DialogActivityStartsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnAction, @NonNull CheckBox checkBox, @NonNull ImageView ivCancel,
            @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.checkBox = checkBox;
        this.ivCancel = ivCancel;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogActivityStartsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogActivityStartsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and then calling addView keeps the layout root as the result;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_activity_starts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogActivityStartsBinding bind(@NonNull View rootView) {
        // Worked case: if only tv_time is missing, the button, check box and cancel image are
        // found, the fourth lookup returns null, the block is left with id equal to R.id.tv_time,
        // and tv_title is never searched.
        int id;
        missingId: {
            id = R.id.btn_action;
            Button btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.check_box;
            // The found view is cast to CheckBox at this assignment, so a view of another class
            // under check_box raises ClassCastException rather than the missing-view error.
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.iv_cancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All five views are non-null here; the cast requires the root to be a
            // ConstraintLayout.
            return new DialogActivityStartsBinding((ConstraintLayout) rootView, btnAction, checkBox,
                    ivCancel, tvTime, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

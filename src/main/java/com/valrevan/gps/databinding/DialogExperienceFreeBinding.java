/*
 * Gives typed access to the inflated dialog_experience_free layout: a ConstraintLayout root with a
 * Button, an ImageView and four TextViews, tv3 through tv6. Both inflate overloads build the tree
 * and pass its root to bind. bind looks up the six children by ID in declaration order and builds
 * the binding only if every one is present.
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
 * Holds the views of R.layout.dialog_experience_free that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class DialogExperienceFreeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnExperience;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final TextView tv5;

    @NonNull
    public final TextView tv6;

    /**
     * Private, so instances exist only through bind, which passes each view only after its null
     * check. The six public fields are final and are set once here.
     */
    private DialogExperienceFreeBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnExperience, @NonNull ImageView ivCancel, @NonNull TextView tv3,
            @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6) {
        this.rootView = rootView;
        this.btnExperience = btnExperience;
        this.ivCancel = ivCancel;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching; use the other overload when the root needs a
     * parent's layout params.
     */
    @NonNull
    public static DialogExperienceFreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExperienceFreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_experience_free, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogExperienceFreeBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so at any break it names the view just found
        // missing. For example, if tv4 and tv6 are both absent, the lookup of tv4 breaks first and
        // the message names tv4; tv5 and tv6 are never searched.
        missingId: {
            id = R.id.btn_experience;
            Button btnExperience = ViewBindings.findChildViewById(rootView, id);
            if (btnExperience == null) {
                break missingId;
            }

            id = R.id.iv_cancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.tv3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv4;
            TextView tv4 = ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.tv5;
            TextView tv5 = ViewBindings.findChildViewById(rootView, id);
            if (tv5 == null) {
                break missingId;
            }

            id = R.id.tv6;
            TextView tv6 = ViewBindings.findChildViewById(rootView, id);
            if (tv6 == null) {
                break missingId;
            }

            return new DialogExperienceFreeBinding((ConstraintLayout) rootView, btnExperience,
                    ivCancel, tv3, tv4, tv5, tv6);
        }
        // Runs only after a break, because the block ends in a return; getResourceName makes the
        // failing ID readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the view_prompt layout, exposing four children of its ConstraintLayout root: a TextView
 * named btnAction, an ImageView, a ProgressBar and a second TextView. Both inflate overloads
 * inflate the layout and delegate to bind. bind looks the children up in declaration order. It
 * either returns a binding with all four set or throws a NullPointerException naming the first
 * missing id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewPromptBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as a TextView, so only TextView methods are available on it through this field.
     */
    @NonNull
    public final TextView btnAction;

    @NonNull
    public final ImageView ivLoading;

    @NonNull
    public final ProgressBar progressLoading;

    @NonNull
    public final TextView tvLoading;

    /**
     * Called only by bind, after each of the four lookups has returned non-null.
     */
    private ViewPromptBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAction,
            @NonNull ImageView ivLoading, @NonNull ProgressBar progressLoading,
            @NonNull TextView tvLoading) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.ivLoading = ivLoading;
        this.progressLoading = progressLoading;
        this.tvLoading = tvLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPromptBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the returned root is detached and has no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPromptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; the separate addView call does the attaching, which
        // requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_prompt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPromptBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so the failure message names the missing view.
        int id;
        missingId: {
            // btn_action is checked first, so a layout missing both btn_action and tv_loading
            // reports btn_action.
            id = R.id.btn_action;
            TextView btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.iv_loading;
            ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            id = R.id.progress_loading;
            ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressLoading == null) {
                break missingId;
            }

            id = R.id.tv_loading;
            TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
            if (tvLoading == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException instead
            // of the missing-view exception below.
            return new ViewPromptBinding((ConstraintLayout) rootView, btnAction, ivLoading,
                    progressLoading, tvLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the item_scene_phone layout: a ConstraintLayout root whose children include two
 * ConstraintLayouts, four TextViews and an ImageView. inflate always ends in bind, which resolves
 * all seven children by id in a fixed order. It stops at the first absent child and throws a
 * NullPointerException that names it. A returned binding therefore has every field set, and its
 * references stay fixed because all fields are final.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ItemScenePhoneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBoxDot;

    @NonNull
    public final TextView tvBoxContent;

    @NonNull
    public final TextView tvBoxTitle;

    @NonNull
    public final TextView tvRestContent;

    @NonNull
    public final TextView tvRestTitle;

    @NonNull
    public final ConstraintLayout viewBox;

    @NonNull
    public final ConstraintLayout viewRest;

    /**
     * Private; its only caller is bind, once all seven lookups have succeeded.
     */
    private ItemScenePhoneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBoxDot,
            @NonNull TextView tvBoxContent, @NonNull TextView tvBoxTitle,
            @NonNull TextView tvRestContent, @NonNull TextView tvRestTitle,
            @NonNull ConstraintLayout viewBox, @NonNull ConstraintLayout viewRest) {
        this.rootView = rootView;
        this.ivBoxDot = ivBoxDot;
        this.tvBoxContent = tvBoxContent;
        this.tvBoxTitle = tvBoxTitle;
        this.tvRestContent = tvRestContent;
        this.tvRestTitle = tvRestTitle;
        this.viewBox = viewBox;
        this.viewRest = viewRest;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScenePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes from the XML are not turned into
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScenePhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is honoured by an explicit addView below, so it needs a non-null parent.
        View root = inflater.inflate(R.layout.item_scene_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScenePhoneBinding bind(@NonNull View rootView) {
        int id;
        // Each search first stores its id, and a break jumps past the return with id still holding
        // the failed one. With both tv_box_title and view_rest absent, only tv_box_title is
        // reported, because lookups stop at the first miss.
        missingId: {
            id = R.id.iv_box_dot;
            ImageView ivBoxDot = ViewBindings.findChildViewById(rootView, id);
            if (ivBoxDot == null) {
                break missingId;
            }

            id = R.id.tv_box_content;
            TextView tvBoxContent = ViewBindings.findChildViewById(rootView, id);
            if (tvBoxContent == null) {
                break missingId;
            }

            id = R.id.tv_box_title;
            TextView tvBoxTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBoxTitle == null) {
                break missingId;
            }

            id = R.id.tv_rest_content;
            TextView tvRestContent = ViewBindings.findChildViewById(rootView, id);
            if (tvRestContent == null) {
                break missingId;
            }

            id = R.id.tv_rest_title;
            TextView tvRestTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRestTitle == null) {
                break missingId;
            }

            id = R.id.view_box;
            ConstraintLayout viewBox = ViewBindings.findChildViewById(rootView, id);
            if (viewBox == null) {
                break missingId;
            }

            id = R.id.view_rest;
            ConstraintLayout viewRest = ViewBindings.findChildViewById(rootView, id);
            if (viewRest == null) {
                break missingId;
            }

            // The root view is cast, so a layout whose root is not a ConstraintLayout fails here
            // with ClassCastException.
            return new ItemScenePhoneBinding((ConstraintLayout) rootView, ivBoxDot, tvBoxContent,
                                             tvBoxTitle, tvRestContent, tvRestTitle, viewBox,
                                             viewRest);
        }
        // The failed id is turned into its resource name to make the error message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

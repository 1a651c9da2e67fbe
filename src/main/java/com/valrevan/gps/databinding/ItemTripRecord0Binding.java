/*
 * Binds an item_trip_record_0 tree, which has a ConstraintLayout root, and exposes five required
 * children as typed final fields. inflate creates the tree and hands it to bind, and bind can also
 * be used on an existing tree. bind looks up each id in order and constructs the binding only when
 * none is missing; otherwise it throws an exception naming the first absent id.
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

public final class ItemTripRecord0Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivLine;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvPush;

    @NonNull
    public final TextView tvTime;

    /**
     * view_oval is typed as a plain View, so any view class at that id satisfies bind; callers get
     * only View methods through it.
     */
    @NonNull
    public final View viewOval;

    private ItemTripRecord0Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLine,
            @NonNull TextView tvContent, @NonNull TextView tvPush, @NonNull TextView tvTime, @NonNull View viewOval) {
        this.rootView = rootView;
        this.ivLine = ivLine;
        this.tvContent = tvContent;
        this.tvPush = tvPush;
        this.tvTime = tvTime;
        this.viewOval = viewOval;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTripRecord0Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTripRecord0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns this layout's own root, not the parent.
        View root = inflater.inflate(R.layout.item_trip_record_0, parent, false);
        // Attachment is manual, so a null parent with attachToParent true fails inside addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTripRecord0Binding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id holding the resource that was not
        // found; the return inside runs only if all five lookups succeed.
        missingId: {
            id = R.id.iv_line;
            ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
            if (ivLine == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_push;
            TextView tvPush = ViewBindings.findChildViewById(rootView, id);
            if (tvPush == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.view_oval;
            View viewOval = ViewBindings.findChildViewById(rootView, id);
            if (viewOval == null) {
                break missingId;
            }

            // The cast requires the bound tree's root to be a ConstraintLayout; another root type
            // throws ClassCastException.
            return new ItemTripRecord0Binding((ConstraintLayout) rootView, ivLine, tvContent, tvPush, tvTime, viewOval);
        }
        // For example, if only view_oval is absent, the four earlier lookups succeed, id ends as
        // R.id.view_oval, and the message ends with package:id/view_oval.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

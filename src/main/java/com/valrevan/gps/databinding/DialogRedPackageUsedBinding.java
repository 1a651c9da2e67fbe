/*
 * Binds the views of the dialog_red_package_used layout: two images, a text view and the root
 * ConstraintLayout. inflate turns the layout into views and passes the root to bind. bind finds
 * iv_activity, iv_close and tv_total in that order and throws a NullPointerException naming the
 * first one missing. getRoot returns the root for showing as dialog content.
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

public final class DialogRedPackageUsedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivActivity;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvTotal;

    /**
     * Same object as rootView; bind hands the single cast root to both constructor parameters.
     */
    @NonNull
    public final ConstraintLayout viewActivity;

    private DialogRedPackageUsedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivActivity,
            @NonNull ImageView ivClose, @NonNull TextView tvTotal,
            @NonNull ConstraintLayout viewActivity) {
        this.rootView = rootView;
        this.ivActivity = ivActivity;
        this.ivClose = ivClose;
        this.tvTotal = tvTotal;
        this.viewActivity = viewActivity;
    }

    @NonNull
    public static DialogRedPackageUsedBinding bind(@NonNull View view) {
        // Only these three children are required. A missing one stops the search at that point and
        // leaves id set to it for the message below.
        int id = R.id.iv_activity;
        ImageView ivActivity = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_activity);
        if (ivActivity != null) {
            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
            if (ivClose != null) {
                id = R.id.tv_total;
                TextView tvTotal = (TextView) ViewBindings.findChildViewById(view, R.id.tv_total);
                if (tvTotal != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    return new DialogRedPackageUsedBinding(constraintLayout, ivActivity, ivClose, tvTotal,
                            constraintLayout);
                }
            }
        }
        // getResourceName turns the failing id into its full name, so the message identifies the
        // missing child rather than a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogRedPackageUsedBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogRedPackageUsedBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // When a parent is given, it only supplies layout params here because attachToRoot is
        // false; attachToParent true requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.dialog_red_package_used, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Binds the views of the dialog_red_package_free layout to typed fields, so callers reach the
 * button, image and text without their own lookups. Either inflate overload builds the view tree
 * and passes it to bind. bind checks that every required child exists, casts the root and
 * constructs the immutable holder. getRoot then returns that root for use as dialog content.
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

public final class DialogRedPackageFreeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnGet;

    @NonNull
    public final ImageView ivActivity;

    @NonNull
    public final TextView tvFree;

    /**
     * Holds the same ConstraintLayout object as rootView, because bind passes the one cast root
     * for both constructor arguments.
     */
    @NonNull
    public final ConstraintLayout viewActivity;

    private DialogRedPackageFreeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGet,
            @NonNull ImageView ivActivity, @NonNull TextView tvFree,
            @NonNull ConstraintLayout viewActivity) {
        this.rootView = rootView;
        this.btnGet = btnGet;
        this.ivActivity = ivActivity;
        this.tvFree = tvFree;
        this.viewActivity = viewActivity;
    }

    @NonNull
    public static DialogRedPackageFreeBinding bind(@NonNull View view) {
        // id is updated before each lookup, so when one fails it still names the child that was
        // not found.
        int id = R.id.btn_get;
        Button btnGet = (Button) ViewBindings.findChildViewById(view, R.id.btn_get);
        if (btnGet != null) {
            id = R.id.iv_activity;
            ImageView ivActivity = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_activity);
            if (ivActivity != null) {
                id = R.id.tv_free;
                TextView tvFree = (TextView) ViewBindings.findChildViewById(view, R.id.tv_free);
                if (tvFree != null) {
                    // The root itself must be a ConstraintLayout; any other root type makes this
                    // cast throw a ClassCastException.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    return new DialogRedPackageFreeBinding(constraintLayout, btnGet, ivActivity, tvFree,
                            constraintLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogRedPackageFreeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogRedPackageFreeBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false here, so the parent only supplies layout params. Attaching is done
        // below, and that path needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.dialog_red_package_free, viewGroup, false);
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

/*
 * Binds the views of the dialog_red_package_grab layout to typed fields: one button, one image,
 * three text views and the root. inflate builds the tree from the layout and hands it to bind.
 * bind resolves the five children in a fixed order and fails on the first one that is absent. The
 * resulting object only stores references, so reading a field later reaches the live view.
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

public final class DialogRedPackageGrabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnGet;

    @NonNull
    public final ImageView ivActivity;

    @NonNull
    public final TextView ivLook;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTotal;

    /**
     * Refers to the root ConstraintLayout again; bind passes the same cast view as both rootView
     * and this field.
     */
    @NonNull
    public final ConstraintLayout viewActivity;

    private DialogRedPackageGrabBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGet,
            @NonNull ImageView ivActivity, @NonNull TextView ivLook, @NonNull TextView tvTips,
            @NonNull TextView tvTotal, @NonNull ConstraintLayout viewActivity) {
        this.rootView = rootView;
        this.btnGet = btnGet;
        this.ivActivity = ivActivity;
        this.ivLook = ivLook;
        this.tvTips = tvTips;
        this.tvTotal = tvTotal;
        this.viewActivity = viewActivity;
    }

    @NonNull
    public static DialogRedPackageGrabBinding bind(@NonNull View view) {
        // Lookups run btn_get, iv_activity, iv_look, tv_tips, tv_total, and each must succeed
        // before the next is tried. For example, if the first two are found but iv_look is
        // missing, id is left at R.id.iv_look and the exception message ends with the full
        // resource name of iv_look.
        int id = R.id.btn_get;
        Button btnGet = (Button) ViewBindings.findChildViewById(view, R.id.btn_get);
        if (btnGet != null) {
            id = R.id.iv_activity;
            ImageView ivActivity = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_activity);
            if (ivActivity != null) {
                id = R.id.iv_look;
                TextView ivLook = (TextView) ViewBindings.findChildViewById(view, R.id.iv_look);
                if (ivLook != null) {
                    id = R.id.tv_tips;
                    TextView tvTips = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tips);
                    if (tvTips != null) {
                        id = R.id.tv_total;
                        TextView tvTotal = (TextView) ViewBindings.findChildViewById(view, R.id.tv_total);
                        if (tvTotal != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            return new DialogRedPackageGrabBinding(constraintLayout, btnGet, ivActivity, ivLook,
                                    tvTips, tvTotal, constraintLayout);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so layout_ attributes on the layout's root are not resolved against
     * any container.
     */
    @NonNull
    public static DialogRedPackageGrabBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogRedPackageGrabBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_red_package_grab, viewGroup, false);
        // The view is added here after inflating with attachToRoot false, so inflate still returns
        // the layout root rather than the parent.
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

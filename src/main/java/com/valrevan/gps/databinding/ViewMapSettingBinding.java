/*
 * Wraps a ConstraintLayout settings view and exposes one check box and two image views as final
 * fields. The fields are resolved once in bind, which inflate calls on the freshly inflated root.
 * A child that cannot be found ends bind with a NullPointerException that names that child's
 * resource, so no partly filled binding is ever built.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewMapSettingBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbSatellite;

    @NonNull
    public final ImageView ivRobot;

    @NonNull
    public final ImageView ivSetting;

    private ViewMapSettingBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSatellite, @NonNull ImageView ivRobot, @NonNull ImageView ivSetting) {
        this.rootView = rootView;
        this.cbSatellite = cbSatellite;
        this.ivRobot = ivRobot;
        this.ivSetting = ivSetting;
    }

    @NonNull
    public static ViewMapSettingBinding bind(@NonNull View view) {
        // i moves forward with each lookup, so the message names the first absent view: if
        // cbSatellite and ivRobot are found but ivSetting is missing, i is 2131362974 when the
        // throw runs.
        int i = 2131362232;
        CheckBox cbSatellite = (CheckBox) ViewBindings.findChildViewById(view, 2131362232);
        if (cbSatellite != null) {
            i = 2131362968;
            ImageView ivRobot = (ImageView) ViewBindings.findChildViewById(view, 2131362968);
            if (ivRobot != null) {
                i = 2131362974;
                ImageView ivSetting = (ImageView) ViewBindings.findChildViewById(view, 2131362974);
                if (ivSetting != null) {
                    // The root cast requires the layout root to be a ConstraintLayout.
                    return new ViewMapSettingBinding((ConstraintLayout) view, cbSatellite, ivRobot, ivSetting);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewMapSettingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewMapSettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated detached so that bind receives its root; it is added to viewGroup
        // only when attachToParent asks for it.
        View root = layoutInflater.inflate(2131559340, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

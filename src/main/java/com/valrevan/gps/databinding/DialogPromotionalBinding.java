/*
 * Binds the dialog_promotional layout: a ConstraintLayout root holding a check box, an ad image
 * and a cancel image. inflate creates the tree and passes its root to bind. bind finds the three
 * children in a fixed order and throws, naming the first absent ID, if any is missing.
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

import com.valrevan.gps.R;

public final class DialogPromotionalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbAd;

    @NonNull
    public final ImageView ivAd;

    @NonNull
    public final ImageView ivCancel;

    private DialogPromotionalBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CheckBox checkBox,
            @NonNull ImageView ivAd, @NonNull ImageView ivCancel) {
        this.rootView = constraintLayout;
        this.cbAd = checkBox;
        this.ivAd = ivAd;
        this.ivCancel = ivCancel;
    }

    @NonNull
    public static DialogPromotionalBinding bind(@NonNull View view) {
        // i follows the lookup order cb_ad, iv_ad, iv_cancel. If cb_ad exists but iv_ad does not,
        // the error names iv_ad and iv_cancel is never looked up.
        int i = R.id.cb_ad;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.cb_ad);
        if (checkBox != null) {
            i = R.id.iv_ad;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_ad);
            if (imageView != null) {
                i = R.id.iv_cancel;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_cancel);
                if (imageView2 != null) {
                    // ivAd and ivCancel are both ImageViews, so only their position in this call
                    // keeps them apart; a swap would compile and bind silently to the wrong views.
                    return new DialogPromotionalBinding((ConstraintLayout) view, checkBox, imageView, imageView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogPromotionalBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogPromotionalBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // A given parent only provides layout parameters here. With z true the view is added
        // afterwards, which needs a non-null parent, and it is added before bind runs, so it stays
        // attached even if bind then throws.
        View inflate = layoutInflater.inflate(R.layout.dialog_promotional, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

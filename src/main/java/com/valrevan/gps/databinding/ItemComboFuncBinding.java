/*
 * Gives typed access to the icon and two text views of the item_combo_func layout under a
 * ConstraintLayout root. The inflate overloads inflate the layout and hand its root to bind, which
 * finds the three children by ID and throws if any is absent.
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

public final class ItemComboFuncBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    private ItemComboFuncBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
                                 @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemComboFuncBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block past the return. Lookups run in the
        // order iv_icon, tv_sub_title, tv_title, so with only tv_title missing the first two
        // succeed and the message names tv_title.
        missingId:
        {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemComboFuncBinding((ConstraintLayout) rootView, ivIcon, tvSubTitle, tvTitle);
        }
        // getResourceName turns the numeric ID held in id into its package:type/name form for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemComboFuncBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from one and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemComboFuncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Passing false keeps inflate returning the new root rather than the parent; the attach is
        // done by addView.
        View root = inflater.inflate(R.layout.item_combo_func, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}

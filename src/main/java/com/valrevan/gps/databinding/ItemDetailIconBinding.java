/*
 * Binds a ConstraintLayout row holding an icon, a title and a description, so callers can fill
 * them without their own id lookups. inflate creates the row from its layout and can attach it to
 * a parent. bind then checks that each of the three children exists, in the order icon,
 * description, title, before the holder is built.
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

/**
 * Holds the views of R.layout.item_detail_icon that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class ItemDetailIconBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    private ItemDetailIconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
            @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDetailIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false the inflater returns the row itself rather than parent, which is the
        // view bind must inspect.
        View root = inflater.inflate(R.layout.item_detail_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailIconBinding bind(@NonNull View rootView) {
        int id;
        // A break from this labeled block skips the constructor and falls to the error path, with
        // id set to the last id tried. For a row with an icon but no tv_desc, the check stops at
        // the second step and reports tv_desc.
        missingId: {
            id = R.id.iv_icon;
            // findChildViewById returns null when nothing below rootView has this id. A match of
            // another class fails the assignment with ClassCastException instead.
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the cast requires the root to be a
            // ConstraintLayout.
            return new ItemDetailIconBinding((ConstraintLayout) rootView, ivIcon, tvDesc, tvTitle);
        }
        // Error path: getResourceName resolves the failing id to its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

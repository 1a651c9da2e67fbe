/*
 * Binds the item_detail_func layout, a ConstraintLayout root holding two ImageViews and a
 * TextView, to typed fields. Both inflate overloads end in bind, which looks up each required
 * child by id. It throws a NullPointerException naming the first id not found, so a binding that
 * exists always has every field set.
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

public final class ItemDetailFuncBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivMenu;

    @NonNull
    public final ImageView ivMenuIcon;

    @NonNull
    public final TextView tvMenuName;

    /**
     * Private, so instances come only from bind after all three views are found.
     */
    private ItemDetailFuncBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMenu,
            @NonNull ImageView ivMenuIcon, @NonNull TextView tvMenuName) {
        this.rootView = rootView;
        this.ivMenu = ivMenu;
        this.ivMenuIcon = ivMenuIcon;
        this.tvMenuName = tvMenuName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailFuncBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the XML get no LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDetailFuncBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build matching LayoutParams, but adding is done
        // here by hand; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_detail_func, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailFuncBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search so that, after a break, it names the view that was missing.
        missingId: {
            id = R.id.iv_menu;
            ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivMenu == null) {
                break missingId;
            }

            id = R.id.iv_menu_icon;
            ImageView ivMenuIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivMenuIcon == null) {
                break missingId;
            }

            id = R.id.tv_menu_name;
            TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuName == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemDetailFuncBinding((ConstraintLayout) rootView, ivMenu, ivMenuIcon,
                                             tvMenuName);
        }
        // getResourceName gives the full package:type/name form of the id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

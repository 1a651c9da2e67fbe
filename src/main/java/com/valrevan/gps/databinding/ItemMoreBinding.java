/*
 * Gives typed access to a function entry row: an icon image and a function-name label inside a
 * ConstraintLayout. The inflate overloads produce the row and pass the root to bind. bind finds
 * iv_function_icon and then tv_function_name, and builds the holder only when both lookups
 * succeed.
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
 * Holds the views of R.layout.item_more that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class ItemMoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivFunctionIcon;

    @NonNull
    public final TextView tvFunctionName;

    private ItemMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFunctionIcon,
            @NonNull TextView tvFunctionName) {
        this.rootView = rootView;
        this.ivFunctionIcon = ivFunctionIcon;
        this.tvFunctionName = tvFunctionName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false the returned view is the row, not parent; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMoreBinding bind(@NonNull View rootView) {
        int id;
        // Ids are checked in declaration order, and a break jumps straight to the error path
        // below. If neither child exists, the message names iv_function_icon, the first one tried.
        missingId: {
            id = R.id.iv_function_icon;
            // Null means no view below rootView has this id; a view of the wrong class makes the
            // assignment throw ClassCastException.
            ImageView ivFunctionIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivFunctionIcon == null) {
                break missingId;
            }

            id = R.id.tv_function_name;
            TextView tvFunctionName = ViewBindings.findChildViewById(rootView, id);
            if (tvFunctionName == null) {
                break missingId;
            }

            return new ItemMoreBinding((ConstraintLayout) rootView, ivFunctionIcon, tvFunctionName);
        }
        // getResourceName gives the full resource name of the id that failed, used in the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

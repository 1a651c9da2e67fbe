/*
 * Inflates or wraps the item_group_menu layout and exposes an icon, a name text and a third view
 * typed only as View, all under a ConstraintLayout root. inflate builds the tree and calls bind,
 * which resolves the three ids in order and throws with the first absent id's resource name, so a
 * returned binding always holds all three.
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

public final class ItemGroupMenuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvName;

    /**
     * Declared as plain View, so the layout may use any widget class under this id and callers get
     * only View methods without a cast.
     */
    @NonNull
    public final View viewUnread;

    /**
     * Stores views that bind has already checked; no lookup or validation happens here.
     */
    private ItemGroupMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
            @NonNull TextView tvName, @NonNull View viewUnread) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.viewUnread = viewUnread;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null since addView is called on it after
     * inflation.
     */
    @NonNull
    public static ItemGroupMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return this layout's own root, which
        // bind needs, while a non-null parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.item_group_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires a ConstraintLayout root from item_group_menu; the cast before construction throws
     * ClassCastException for any other root type.
     */
    @NonNull
    public static ItemGroupMenuBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups run ivIcon, tvName, viewUnread; a null result breaks out here with id pointing
        // at that view, so if ivIcon and viewUnread are both missing only ivIcon is named.
        missingId: {
            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.viewUnread;
            View viewUnread = ViewBindings.findChildViewById(rootView, id);
            if (viewUnread == null) {
                break missingId;
            }

            return new ItemGroupMenuBinding((ConstraintLayout) rootView, ivIcon, tvName,
                    viewUnread);
        }
        // The int id becomes a package:type/entry name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

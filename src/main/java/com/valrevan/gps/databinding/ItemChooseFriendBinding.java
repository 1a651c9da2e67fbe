/*
 * Gives typed access to the five child views of the item_choose_friend layout under a
 * ConstraintLayout root. Both inflate overloads inflate the layout and pass its root to bind, and
 * bind can also be called directly on a root inflated elsewhere. bind looks each child up by ID in
 * a fixed order and builds the holder only when every lookup succeeds; otherwise it throws.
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

public final class ItemChooseFriendBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivChecked;

    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final ConstraintLayout viewFriend;

    private ItemChooseFriendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivChecked,
                                    @NonNull ImageView ivHeader, @NonNull TextView tvMessage, @NonNull TextView tvName,
                                    @NonNull ConstraintLayout viewFriend) {
        this.rootView = rootView;
        this.ivChecked = ivChecked;
        this.ivHeader = ivHeader;
        this.tvMessage = tvMessage;
        this.tvName = tvName;
        this.viewFriend = viewFriend;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChooseFriendBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still holds the ID of the view that
        // was not found.
        int id;
        // Any failed lookup breaks out of this block to the throw below. Only the first missing
        // view is reported, so if iv_header and tv_name are both absent the message names
        // iv_header.
        missingId:
        {
            id = R.id.iv_checked;
            ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
            if (ivChecked == null) {
                break missingId;
            }

            id = R.id.iv_header;
            ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.view_friend;
            ConstraintLayout viewFriend = ViewBindings.findChildViewById(rootView, id);
            if (viewFriend == null) {
                break missingId;
            }

            // The root is cast unchecked, so a root that is not a ConstraintLayout fails here with
            // ClassCastException, after all children were found.
            return new ItemChooseFriendBinding((ConstraintLayout) rootView, ivChecked, ivHeader, tvMessage,
                    tvName, viewFriend);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemChooseFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooseFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done by addView, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_choose_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

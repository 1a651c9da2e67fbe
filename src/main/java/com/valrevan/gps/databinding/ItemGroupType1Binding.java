/*
 * Inflates or wraps the item_group_type1 layout and exposes a rounded header image, a name text
 * and a role text of a custom text-view class under a ConstraintLayout root. inflate produces the
 * tree and hands it to bind; bind looks up the three ids in a fixed order and throws with the
 * first absent id's resource name, so every field of a returned binding is non-null.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.RoundCornerTextView;

/**
 * The private constructor leaves inflate and bind as the only ways to create an instance, and both
 * go through the lookups in bind.
 */
public final class ItemGroupType1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView ivHeader;

    @NonNull
    public final TextView tvName;

    /**
     * Typed as RoundCornerTextView, so the layout entry with this id must be that class or a
     * subclass for bind to assign it.
     */
    @NonNull
    public final RoundCornerTextView tvRole;

    private ItemGroupType1Binding(@NonNull ConstraintLayout rootView,
            @NonNull RoundedImageView ivHeader, @NonNull TextView tvName,
            @NonNull RoundCornerTextView tvRole) {
        this.rootView = rootView;
        this.ivHeader = ivHeader;
        this.tvName = tvName;
        this.tvRole = tvRole;
    }

    /**
     * The covariant ConstraintLayout return spares callers a cast from View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent the root gets no layout params from a container and is returned detached,
     * leaving the caller to add it somewhere.
     */
    @NonNull
    public static ItemGroupType1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupType1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout's root, not parent; parent
        // only serves to build layout params here.
        View root = inflater.inflate(R.layout.item_group_type1, parent, false);
        // Adding to parent here requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The view passed in must be a ConstraintLayout root of item_group_type1; a different root
     * type fails at the cast, not in the lookups.
     */
    @NonNull
    public static ItemGroupType1Binding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A null lookup jumps past the return to the throw below, leaving id on the view that was
        // not found; ivHeader is checked first, so when it and tvRole are both absent only
        // ivHeader is reported.
        missingId: {
            id = R.id.ivHeader;
            RoundedImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvRole;
            RoundCornerTextView tvRole = ViewBindings.findChildViewById(rootView, id);
            if (tvRole == null) {
                break missingId;
            }

            return new ItemGroupType1Binding((ConstraintLayout) rootView, ivHeader, tvName, tvRole);
        }
        // Reports the resource's package:type/entry name rather than the bare int, so the message
        // points at the layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

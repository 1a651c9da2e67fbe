/*
 * Inflates or wraps the item_group_members layout, whose only bound child is a RecyclerView under
 * a ConstraintLayout root. inflate builds the tree and passes it to bind, which finds the list by
 * id and returns an immutable holder, or throws with the resource name when the list is absent.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * The RecyclerView reference is all this holds besides the root; adapters and layout managers are
 * left for the caller to attach.
 */
public final class ItemGroupMembersBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerGroup;

    private ItemGroupMembersBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerGroup) {
        this.rootView = rootView;
        this.recyclerGroup = recyclerGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupMembersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupMembersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout's root rather than parent because attachToRoot is false, while
        // parent, if present, still supplies layout params.
        View root = inflater.inflate(R.layout.item_group_members, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout and contain recyclerGroup under it; otherwise the cast
     * or the missing-view path below throws.
     */
    @NonNull
    public static ItemGroupMembersBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, reaching the throw always means recyclerGroup was not found, and
        // id holds its value for the message.
        missingId: {
            id = R.id.recyclerGroup;
            RecyclerView recyclerGroup = ViewBindings.findChildViewById(rootView, id);
            if (recyclerGroup == null) {
                break missingId;
            }

            return new ItemGroupMembersBinding((ConstraintLayout) rootView, recyclerGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

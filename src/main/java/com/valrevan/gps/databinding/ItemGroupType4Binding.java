/*
 * Inflates or wraps the item_group_type4 layout, exposing a single TextView and the
 * ConstraintLayout root that holds it. inflate builds the tree and hands it to bind, which finds
 * the text view by id and either returns an immutable holder or throws a NullPointerException
 * naming the absent id.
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

import com.valrevan.gps.R;

/**
 * Only inflate and bind create instances, and both go through the single lookup in bind before the
 * private constructor runs.
 */
public final class ItemGroupType4Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvName;

    private ItemGroupType4Binding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupType4Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root has no layout params from a container and is returned
        // detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupType4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false the returned view is this layout's root rather than
        // parent; a non-null parent only supplies layout params.
        View root = inflater.inflate(R.layout.item_group_type4, parent, false);
        // parent must be non-null whenever this is true, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs a ConstraintLayout root from item_group_type4; a root of any other class throws
     * ClassCastException at the cast below.
     */
    @NonNull
    public static ItemGroupType4Binding bind(@NonNull View rootView) {
        int id;
        // A null tvName breaks out of this labelled block to the throw, with id holding its value
        // for the message.
        missingId: {
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemGroupType4Binding((ConstraintLayout) rootView, tvName);
        }
        // getResourceName converts the int id into its package:type/entry name so the exception
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

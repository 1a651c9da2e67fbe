/*
 * Inflates or wraps the item_group_type2 layout and exposes five bound children, a rounded logo,
 * two image views and two text views, under a ConstraintLayout root. inflate creates the tree and
 * passes it to bind; bind looks the children up in a fixed order and, at the first one absent,
 * throws with that id's resource name instead of building the binding. A returned binding is a
 * fixed set of non-null references.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;

/**
 * Created only through inflate or bind; it keeps no state beyond the view references captured when
 * it was built.
 */
public final class ItemGroupType2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView ivLogo;

    @NonNull
    public final ImageView ivRemove;

    @NonNull
    public final ImageView ivUnbind;

    @NonNull
    public final TextView tvImei;

    @NonNull
    public final TextView tvName;

    /**
     * Parameters are positional and several share a type, such as ivRemove and ivUnbind or tvImei
     * and tvName, so a swapped argument in bind would compile but bind the wrong view.
     */
    private ItemGroupType2Binding(@NonNull ConstraintLayout rootView,
            @NonNull RoundedImageView ivLogo, @NonNull ImageView ivRemove,
            @NonNull ImageView ivUnbind, @NonNull TextView tvImei, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.ivRemove = ivRemove;
        this.ivUnbind = ivUnbind;
        this.tvImei = tvImei;
        this.tvName = tvName;
    }

    /**
     * Gives callers the root as a ConstraintLayout rather than a plain View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root is returned unattached and without layout params from any
     * container.
     */
    @NonNull
    public static ItemGroupType2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupType2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns this layout's root instead of parent, and
        // parent, if given, supplies that root's layout params.
        View root = inflater.inflate(R.layout.item_group_type2, parent, false);
        // addView is invoked on parent only when this flag is true, so that case needs a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be an item_group_type2 root of type ConstraintLayout; the final cast throws
     * ClassCastException for any other root.
     */
    @NonNull
    public static ItemGroupType2Binding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Any absent child breaks out of this labelled block with id still set to it, skipping the
        // remaining lookups; with ivRemove and tvImei both missing, the message names ivRemove
        // because it is checked first.
        missingId: {
            id = R.id.ivLogo;
            RoundedImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ivRemove;
            ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
            if (ivRemove == null) {
                break missingId;
            }

            id = R.id.ivUnbind;
            ImageView ivUnbind = ViewBindings.findChildViewById(rootView, id);
            if (ivUnbind == null) {
                break missingId;
            }

            id = R.id.tvImei;
            TextView tvImei = ViewBindings.findChildViewById(rootView, id);
            if (tvImei == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only after all five lookups returned views, so every argument here is
            // non-null.
            return new ItemGroupType2Binding((ConstraintLayout) rootView, ivLogo, ivRemove,
                    ivUnbind, tvImei, tvName);
        }
        // getResourceName turns the stored id into a package:type/entry string, making the failing
        // id readable in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

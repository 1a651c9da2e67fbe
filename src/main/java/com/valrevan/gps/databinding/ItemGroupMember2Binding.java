/*
 * Inflates or wraps the item_group_member2 layout and exposes its nine bound child views as typed
 * final fields under a ConstraintLayout root. A caller either calls inflate, which builds the view
 * tree and passes it straight to bind, or calls bind on a tree it already inflated from that
 * layout. bind looks up each required child by id in a fixed order and stops at the first one it
 * cannot find, so any binding it returns holds every view non-null. An instance holds only these
 * references and never changes after construction.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.DrawableCenterTextView;
import com.valrevan.gps.widget.MyBatteryView;

/**
 * Instances come only from inflate or bind, since the constructor is private; callers keep one per
 * inflated tree and read the fields instead of repeating id lookups.
 */
public final class ItemGroupMember2Binding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot; bind casts the looked-up root to
     * ConstraintLayout before storing it here.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A constraint-layout Group draws nothing itself and acts on the views it references, yet it
     * is still a required child here and a missing one fails bind.
     */
    @NonNull
    public final Group groupNoLocation;

    @NonNull
    public final ImageView ivAlpha;

    @NonNull
    public final ImageView ivBattery;

    @NonNull
    public final ImageView ivDot;

    @NonNull
    public final RoundedImageView ivHeader;

    @NonNull
    public final ImageView ivNoLocation;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final DrawableCenterTextView tvVoltage;

    @NonNull
    public final MyBatteryView viewBattery;

    /**
     * Receives views that bind has already checked for null; it performs no lookups of its own and
     * stores each argument unchanged.
     */
    private ItemGroupMember2Binding(@NonNull ConstraintLayout rootView,
            @NonNull Group groupNoLocation, @NonNull ImageView ivAlpha,
            @NonNull ImageView ivBattery, @NonNull ImageView ivDot,
            @NonNull RoundedImageView ivHeader, @NonNull ImageView ivNoLocation,
            @NonNull ImageView ivTop, @NonNull DrawableCenterTextView tvVoltage,
            @NonNull MyBatteryView viewBattery) {
        this.rootView = rootView;
        this.groupNoLocation = groupNoLocation;
        this.ivAlpha = ivAlpha;
        this.ivBattery = ivBattery;
        this.ivDot = ivDot;
        this.ivHeader = ivHeader;
        this.ivNoLocation = ivNoLocation;
        this.ivTop = ivTop;
        this.tvVoltage = tvVoltage;
        this.viewBattery = viewBattery;
    }

    /**
     * Returns ConstraintLayout rather than plain View, so callers can use constraint-layout
     * methods on the root without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no parent to build layout params from, so the root's own
     * layout attributes are not applied and the root stays detached.
     */
    @NonNull
    public static ItemGroupMember2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupMember2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout params while the
        // call still returns the layout's own root rather than the parent, which is the view bind
        // needs.
        View root = inflater.inflate(R.layout.item_group_member2, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it here;
        // the root is added after the parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects the root of an item_group_member2 tree: every id below must be found under it, and
     * the root must be a ConstraintLayout or the final cast throws ClassCastException.
     */
    @NonNull
    public static ItemGroupMember2Binding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this labelled block with id still holding the absent
        // view's id and skips the return; if several are absent only the first in this order is
        // reported, so with ivDot and ivTop both absent the message names ivDot.
        missingId: {
            id = R.id.groupNoLocation;
            Group groupNoLocation = ViewBindings.findChildViewById(rootView, id);
            if (groupNoLocation == null) {
                break missingId;
            }

            id = R.id.ivAlpha;
            ImageView ivAlpha = ViewBindings.findChildViewById(rootView, id);
            if (ivAlpha == null) {
                break missingId;
            }

            id = R.id.ivBattery;
            ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
            if (ivBattery == null) {
                break missingId;
            }

            id = R.id.ivDot;
            ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
            if (ivDot == null) {
                break missingId;
            }

            id = R.id.ivHeader;
            RoundedImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.ivNoLocation;
            ImageView ivNoLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivNoLocation == null) {
                break missingId;
            }

            id = R.id.ivTop;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.tvVoltage;
            DrawableCenterTextView tvVoltage = ViewBindings.findChildViewById(rootView, id);
            if (tvVoltage == null) {
                break missingId;
            }

            id = R.id.viewBattery;
            MyBatteryView viewBattery = ViewBindings.findChildViewById(rootView, id);
            if (viewBattery == null) {
                break missingId;
            }

            // Reached only after all nine lookups returned non-null views.
            return new ItemGroupMember2Binding((ConstraintLayout) rootView, groupNoLocation,
                    ivAlpha, ivBattery, ivDot, ivHeader, ivNoLocation, ivTop, tvVoltage,
                    viewBattery);
        }
        // getResourceName turns the int id into its package:type/entry name for the message; a
        // resource missing from the package would make this call throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

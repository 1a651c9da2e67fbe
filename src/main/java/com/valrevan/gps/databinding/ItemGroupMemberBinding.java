/*
 * Inflates or wraps the item_group_member layout and exposes sixteen bound child views, ranging
 * from plain image and text views to custom widgets, under a ConstraintLayout root. inflate
 * creates the tree and hands it to bind; bind can also be called on a tree the caller inflated.
 * bind resolves each child by id one after another and, at the first absent id, abandons
 * construction and throws with that id's resource name, so every field of a returned binding is
 * non-null. The object is a fixed set of references with no further state or behaviour.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.AddressTextView;
import com.valrevan.gps.widget.DeviceFuncView;
import com.valrevan.gps.widget.DeviceLocationHintView;
import com.valrevan.gps.widget.DrawableCenterTextView;
import com.valrevan.gps.widget.MyBatteryView;

/**
 * Obtainable only through the static inflate and bind factories; one instance matches one inflated
 * tree and should not be reused for another.
 */
public final class ItemGroupMemberBinding implements ViewBinding {
    /**
     * The tree's root, hidden behind getRoot; it reaches here only after bind has cast it to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A constraint-layout Group that acts on the views it references; it is required like every
     * other child, so a layout without it cannot be bound.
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
    public final ImageView ivNavi;

    @NonNull
    public final ImageView ivNoLocation;

    @NonNull
    public final ImageView ivTop;

    /**
     * Typed as RoundedImageView, so the layout entry with this id must be that class or a subclass
     * for the assignment in bind to succeed.
     */
    @NonNull
    public final RoundedImageView ivUrl;

    @NonNull
    public final AddressTextView tvAddress;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvUpdateTime;

    @NonNull
    public final DrawableCenterTextView tvVoltage;

    @NonNull
    public final MyBatteryView viewBattery;

    @NonNull
    public final DeviceFuncView viewFunc;

    @NonNull
    public final DeviceLocationHintView viewLocationHint;

    /**
     * Arguments are positional and many share a type, such as the four TextView parameters, so a
     * swapped pair in the call from bind would still compile while binding the wrong views; keep
     * the call order matching this signature.
     */
    private ItemGroupMemberBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group groupNoLocation, @NonNull ImageView ivAlpha,
            @NonNull ImageView ivBattery, @NonNull ImageView ivDot, @NonNull ImageView ivNavi,
            @NonNull ImageView ivNoLocation, @NonNull ImageView ivTop,
            @NonNull RoundedImageView ivUrl, @NonNull AddressTextView tvAddress,
            @NonNull TextView tvName, @NonNull TextView tvStatus, @NonNull TextView tvUpdateTime,
            @NonNull DrawableCenterTextView tvVoltage, @NonNull MyBatteryView viewBattery,
            @NonNull DeviceFuncView viewFunc, @NonNull DeviceLocationHintView viewLocationHint) {
        this.rootView = rootView;
        this.groupNoLocation = groupNoLocation;
        this.ivAlpha = ivAlpha;
        this.ivBattery = ivBattery;
        this.ivDot = ivDot;
        this.ivNavi = ivNavi;
        this.ivNoLocation = ivNoLocation;
        this.ivTop = ivTop;
        this.ivUrl = ivUrl;
        this.tvAddress = tvAddress;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
        this.tvUpdateTime = tvUpdateTime;
        this.tvVoltage = tvVoltage;
        this.viewBattery = viewBattery;
        this.viewFunc = viewFunc;
        this.viewLocationHint = viewLocationHint;
    }

    /**
     * Narrows the interface's View return type to ConstraintLayout, saving callers a cast when
     * they need constraint-layout APIs on the root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the root unattached and without parent layout params, so layout attributes on the
     * root element take no effect until something adds it to a container.
     */
    @NonNull
    public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the layout's root rather than
        // the parent; parent, when given, is still used to create layout params for that root.
        View root = inflater.inflate(R.layout.item_group_member, parent, false);
        // parent is dereferenced when this flag is true, so the caller must then pass a non-null
        // parent; the row is appended after the parent's current children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the root of an item_group_member tree and a ConstraintLayout, or the cast
     * before the constructor throws ClassCastException.
     */
    @NonNull
    public static ItemGroupMemberBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Any null lookup breaks out of this block to the throw below, leaving id set to the view
        // that was not found; lookups after it are skipped, so when both tvName and viewFunc are
        // absent only tvName is reported.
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

            id = R.id.ivNavi;
            ImageView ivNavi = ViewBindings.findChildViewById(rootView, id);
            if (ivNavi == null) {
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

            id = R.id.ivUrl;
            RoundedImageView ivUrl = ViewBindings.findChildViewById(rootView, id);
            if (ivUrl == null) {
                break missingId;
            }

            // Assignment from the lookup relies on the view under this id really being an
            // AddressTextView; a different class there fails with ClassCastException rather than
            // the missing-view error.
            id = R.id.tvAddress;
            AddressTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvUpdateTime;
            TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateTime == null) {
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

            id = R.id.viewFunc;
            DeviceFuncView viewFunc = ViewBindings.findChildViewById(rootView, id);
            if (viewFunc == null) {
                break missingId;
            }

            id = R.id.viewLocationHint;
            DeviceLocationHintView viewLocationHint = ViewBindings.findChildViewById(rootView, id);
            if (viewLocationHint == null) {
                break missingId;
            }

            // Only reached when all sixteen lookups succeeded, so each argument passed here is
            // non-null.
            return new ItemGroupMemberBinding((ConstraintLayout) rootView, groupNoLocation, ivAlpha,
                    ivBattery, ivDot, ivNavi, ivNoLocation, ivTop, ivUrl, tvAddress, tvName,
                    tvStatus, tvUpdateTime, tvVoltage, viewBattery, viewFunc, viewLocationHint);
        }
        // The message uses the full package:type/entry resource name, which is easier to trace to
        // the layout file than the raw int id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to a message row inside a ConstraintLayout. The row holds a selection
 * CheckBox, an icon, an AddressTextView for the address, and text views for machine name,
 * reminder, status, time and type name. The inflate overloads create the row and pass its root to
 * bind, which runs eight id lookups in sequence. The holder is built only when all eight succeed;
 * otherwise bind throws for the first id it failed to find, and ids after it are not searched.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.AddressTextView;

/**
 * Holds the views of R.layout.item_msg that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class ItemMsgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView ivIcon;

    /**
     * Declared as AddressTextView, so bind requires the view under tv_address_content to be that
     * class or a subclass.
     */
    @NonNull
    public final AddressTextView tvAddressContent;

    @NonNull
    public final TextView tvMachineName;

    @NonNull
    public final TextView tvRemind;

    @NonNull
    public final TextView tvStatusContent;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTypeName;

    private ItemMsgBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
            @NonNull ImageView ivIcon, @NonNull AddressTextView tvAddressContent,
            @NonNull TextView tvMachineName, @NonNull TextView tvRemind,
            @NonNull TextView tvStatusContent, @NonNull TextView tvTime,
            @NonNull TextView tvTypeName) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.ivIcon = ivIcon;
        this.tvAddressContent = tvAddressContent;
        this.tvMachineName = tvMachineName;
        this.tvRemind = tvRemind;
        this.tvStatusContent = tvStatusContent;
        this.tvTime = tvTime;
        this.tvTypeName = tvTypeName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_msg, parent, false);
        // parent must be non-null when attachToParent is true. The row is added only after
        // inflation so that the root, not parent, goes to bind.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMsgBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break carries the failing id out of the block.
        // If tv_time were the only missing child, the first six lookups succeed and the seventh
        // breaks. The message then names tv_time, and tv_type_name is never checked.
        missingId: {
            id = R.id.check_box;
            // findChildViewById returns null when no view below rootView carries this id.
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_address_content;
            // A view under this id that is not an AddressTextView throws ClassCastException on
            // assignment, before the null check runs.
            AddressTextView tvAddressContent = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressContent == null) {
                break missingId;
            }

            id = R.id.tv_machine_name;
            TextView tvMachineName = ViewBindings.findChildViewById(rootView, id);
            if (tvMachineName == null) {
                break missingId;
            }

            id = R.id.tv_remind;
            TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
            if (tvRemind == null) {
                break missingId;
            }

            id = R.id.tv_status_content;
            TextView tvStatusContent = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusContent == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_type_name;
            TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeName == null) {
                break missingId;
            }

            // All eight views are present at this point; the cast requires the row's root to be a
            // ConstraintLayout.
            return new ItemMsgBinding((ConstraintLayout) rootView, checkBox, ivIcon,
                    tvAddressContent, tvMachineName, tvRemind, tvStatusContent, tvTime, tvTypeName);
        }
        // getResourceName turns the id left by the break into its readable name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

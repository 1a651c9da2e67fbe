/*
 * Gives typed access to the item_contact_emergency layout, whose root is a RoundCornerView. Six
 * children are found by ID, but surface is not looked up: bind casts the root itself, so surface
 * and getRoot refer to the same object. The inflate overloads inflate the layout and pass its root
 * to bind, which throws on the first missing child.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.RoundCornerView;

public final class ItemContactEmergencyBinding implements ViewBinding {

    @NonNull
    private final RoundCornerView rootView;

    /**
     * A ConstraintLayout Group, which sets the visibility of the views it references together.
     */
    @NonNull
    public final Group groupExpand;

    @NonNull
    public final ImageView ivDel;

    @NonNull
    public final RoundCornerView surface;

    @NonNull
    public final TextView tvContactCount;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    /**
     * Held as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View viewLine;

    private ItemContactEmergencyBinding(@NonNull RoundCornerView rootView, @NonNull Group groupExpand,
                                        @NonNull ImageView ivDel, @NonNull RoundCornerView surface,
                                        @NonNull TextView tvContactCount, @NonNull TextView tvName,
                                        @NonNull TextView tvPhone, @NonNull View viewLine) {
        this.rootView = rootView;
        this.groupExpand = groupExpand;
        this.ivDel = ivDel;
        this.surface = surface;
        this.tvContactCount = tvContactCount;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public RoundCornerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContactEmergencyBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks to the throw after this block, with id naming the view that
        // was missing. If iv_del is absent, for example, the lookups after it never run.
        missingId:
        {
            id = R.id.group_expand;
            Group groupExpand = ViewBindings.findChildViewById(rootView, id);
            if (groupExpand == null) {
                break missingId;
            }

            id = R.id.iv_del;
            ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
            if (ivDel == null) {
                break missingId;
            }

            // There is no lookup and no null check here. The cast throws ClassCastException if the
            // root is not a RoundCornerView, and it does so before the remaining children are
            // checked.
            RoundCornerView surface = (RoundCornerView) rootView;

            id = R.id.tv_contact_count;
            TextView tvContactCount = ViewBindings.findChildViewById(rootView, id);
            if (tvContactCount == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // This second cast of the same root cannot fail once the one above has passed.
            return new ItemContactEmergencyBinding((RoundCornerView) rootView, groupExpand, ivDel, surface,
                    tvContactCount, tvName, tvPhone, viewLine);
        }
        // getResourceName gives the failing ID in package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemContactEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContactEmergencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The parent only supplies layout params. Attaching happens in addView, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_contact_emergency, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}

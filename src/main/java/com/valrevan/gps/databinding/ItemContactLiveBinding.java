/*
 * Gives typed access to the item_contact_live layout, whose root is a SwipeLayout from the swipe
 * library. All five children are found by ID under the root, including the RoundCornerView named
 * surface and a LinearLayout. The inflate overloads inflate the layout and pass its root to bind,
 * which throws if any child is absent and otherwise builds the holder.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.RoundCornerView;

public final class ItemContactLiveBinding implements ViewBinding {

    @NonNull
    private final SwipeLayout rootView;

    @NonNull
    public final ImageView ivDel;

    @NonNull
    public final RoundCornerView surface;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final LinearLayout viewDrag;

    private ItemContactLiveBinding(@NonNull SwipeLayout rootView, @NonNull ImageView ivDel,
                                   @NonNull RoundCornerView surface, @NonNull TextView tvName,
                                   @NonNull TextView tvPhone, @NonNull LinearLayout viewDrag) {
        this.rootView = rootView;
        this.ivDel = ivDel;
        this.surface = surface;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.viewDrag = viewDrag;
    }

    @Override
    @NonNull
    public SwipeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContactLiveBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup breaks out to the throw below with id still set to that view's
        // ID. The order iv_del, surface, tv_name, tv_phone, view_drag therefore decides which
        // missing view is named first.
        missingId:
        {
            id = R.id.iv_del;
            ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
            if (ivDel == null) {
                break missingId;
            }

            id = R.id.surface;
            RoundCornerView surface = ViewBindings.findChildViewById(rootView, id);
            if (surface == null) {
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

            id = R.id.view_drag;
            LinearLayout viewDrag = ViewBindings.findChildViewById(rootView, id);
            if (viewDrag == null) {
                break missingId;
            }

            // The root cast is unchecked and comes after all lookups, so a root that is not a
            // SwipeLayout throws ClassCastException only when every child was found.
            return new ItemContactLiveBinding((SwipeLayout) rootView, ivDel, surface, tvName, tvPhone,
                    viewDrag);
        }
        // getResourceName turns the failing ID into package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemContactLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContactLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // This returns the new root rather than the parent because attach is false. addView then
        // attaches it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_contact_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}

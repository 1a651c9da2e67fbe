/*
 * Gives typed access to a device row: a car image plus text views for the IMEI, name and status,
 * all inside a ConstraintLayout. The inflate overloads create the row and feed its root to bind.
 * bind finds the four children by id in the order image, IMEI, name, status, and throws on the
 * first one not found.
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

/**
 * Holds the views of R.layout.item_device that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class ItemDeviceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCar;

    @NonNull
    public final TextView tvImei;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvStatus;

    private ItemDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCar,
            @NonNull TextView tvImei, @NonNull TextView tvName, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.ivCar = ivCar;
        this.tvImei = tvImei;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_device, parent, false);
        // Attaching here, after inflating with attach false, lets bind receive the row itself.
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeviceBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup. If tv_imei and tv_status were both absent, the
        // message would name tv_imei, the earlier of the two.
        missingId: {
            id = R.id.iv_car;
            ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
            if (ivCar == null) {
                break missingId;
            }

            id = R.id.tv_imei;
            TextView tvImei = ViewBindings.findChildViewById(rootView, id);
            if (tvImei == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // The holder is built only when all four lookups succeeded; the root cast throws if
            // the layout's root is not a ConstraintLayout.
            return new ItemDeviceBinding((ConstraintLayout) rootView, ivCar, tvImei, tvName,
                    tvStatus);
        }
        // getResourceName resolves the numeric id to its full resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

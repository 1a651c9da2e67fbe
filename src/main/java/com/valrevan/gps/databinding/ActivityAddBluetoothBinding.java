/*
 * Binds the Bluetooth-adding screen's layout: the inflate methods build the tree and call bind,
 * which finds the image, the list and the navigation view by id and either builds the binding or
 * throws, naming the first id it could not find.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityAddBluetoothBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NavigationView viewNavigation;

    /**
     * Private so that instances are made only by bind, once all three children have been found.
     */
    private ActivityAddBluetoothBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
            @NonNull RecyclerView recyclerView, @NonNull NavigationView viewNavigation) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.recyclerView = recyclerView;
        this.viewNavigation = viewNavigation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddBluetoothBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the root to parent by hand, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_add_bluetooth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddBluetoothBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can be reported by name.
        int id;
        // Each null result breaks to the throw below; the lookups run from ivImage through
        // viewNavigation.
        missingId: {
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.view_navigation;
            NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
            if (viewNavigation == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout, or ClassCastException is
            // thrown.
            return new ActivityAddBluetoothBinding((LinearLayout) rootView, ivImage, recyclerView,
                    viewNavigation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

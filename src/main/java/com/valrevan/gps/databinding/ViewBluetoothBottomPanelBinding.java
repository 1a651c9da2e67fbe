/*
 * Binds the views of view_bluetooth_bottom_panel, a LinearLayoutCompat root holding two text
 * views, to typed fields. The inflate overloads build the tree and pass its root to bind. bind
 * looks up tv_item1 then tv_item2 and throws a NullPointerException naming the first id not found.
 * Only after both are found is the root cast and the private constructor called.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewBluetoothBottomPanelBinding implements ViewBinding {
    /**
     * Returned by getRoot with the narrower LinearLayoutCompat type. A root of another class makes
     * the cast in bind fail with ClassCastException.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView tvItem1;

    @NonNull
    public final TextView tvItem2;

    private ViewBluetoothBottomPanelBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull TextView tvItem1, @NonNull TextView tvItem2) {
        this.rootView = rootView;
        this.tvItem1 = tvItem1;
        this.tvItem2 = tvItem2;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBluetoothBottomPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, since addView is called on it. The
     * inflater is always told not to attach, so bind gets the layout's own root rather than
     * parent.
     */
    @NonNull
    public static ViewBluetoothBottomPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_bluetooth_bottom_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBluetoothBottomPanelBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.tv_item1;
            TextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
            if (tvItem1 == null) {
                break missingId;
            }

            id = R.id.tv_item2;
            TextView tvItem2 = ViewBindings.findChildViewById(rootView, id);
            if (tvItem2 == null) {
                break missingId;
            }

            return new ViewBluetoothBottomPanelBinding((LinearLayoutCompat) rootView, tvItem1,
                    tvItem2);
        }
        // Example: if tv_item1 is missing, tv_item2 is never looked up, and the message names
        // tv_item1 alone, in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

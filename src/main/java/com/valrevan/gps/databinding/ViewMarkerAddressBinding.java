/*
 * Binds the single address TextView of a LinearLayout layout. inflate creates the layout and calls
 * bind on its root. bind either returns a binding that holds the text view or throws a
 * NullPointerException naming the missing resource.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewMarkerAddressBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAddress;

    private ViewMarkerAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddress) {
        this.rootView = rootView;
        this.tvAddress = tvAddress;
    }

    @NonNull
    public static ViewMarkerAddressBinding bind(@NonNull View view) {
        // With only one child to find, the ID is written directly in both the lookup and the error
        // message, so no tracking variable is needed.
        TextView tvAddress = (TextView) ViewBindings.findChildViewById(view, 2131363927);
        if (tvAddress != null) {
            // The root is cast to LinearLayout, so a root of another type fails here with
            // ClassCastException.
            return new ViewMarkerAddressBinding((LinearLayout) view, tvAddress);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363927)));
    }

    @NonNull
    public static ViewMarkerAddressBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewMarkerAddressBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating without attaching makes inflate return the layout root that bind expects.
        View root = layoutInflater.inflate(2131559342, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Binds the pop_track_back_video layout, a LinearLayout root with a CardView, two ImageViews, a
 * TextView and a map section that has its own binding class. inflate creates the layout and passes
 * its root to bind. bind finds each child by id in order. For mapView it takes a plain View and
 * hands it to ViewWrapperMapViewBinding.bind, storing the nested binding rather than the view. Any
 * absent id ends in a NullPointerException that names it.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class PopTrackBackVideoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView ivCloseMap;

    @NonNull
    public final ImageView ivNavigation;

    /**
     * A nested binding, not a View. The map section's own views are reached through it.
     */
    @NonNull
    public final ViewWrapperMapViewBinding mapView;

    @NonNull
    public final TextView tvAddress;

    private PopTrackBackVideoBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
            @NonNull ImageView ivCloseMap, @NonNull ImageView ivNavigation,
            @NonNull ViewWrapperMapViewBinding mapView, @NonNull TextView tvAddress) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivCloseMap = ivCloseMap;
        this.ivNavigation = ivNavigation;
        this.mapView = mapView;
        this.tvAddress = tvAddress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopTrackBackVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is left unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopTrackBackVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching is done below. A true attachToParent
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.pop_track_back_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopTrackBackVideoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // On a failed lookup the break goes to the throw with id naming that view. If
        // iv_navigation and tv_address are both absent, iv_navigation is reported.
        missingId: {
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.iv_close_map;
            ImageView ivCloseMap = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseMap == null) {
                break missingId;
            }

            id = R.id.iv_navigation;
            ImageView ivNavigation = ViewBindings.findChildViewById(rootView, id);
            if (ivNavigation == null) {
                break missingId;
            }

            id = R.id.mapView;
            // Found as a plain View, because only the nested binding's bind works with its
            // contents.
            View mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }
            // The nested bind receives the view found just above, not rootView, and runs before
            // tv_address is looked up.
            ViewWrapperMapViewBinding mapViewBinding = ViewWrapperMapViewBinding.bind(mapView);

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after every lookup has passed. Another root
            // type throws a ClassCastException here.
            return new PopTrackBackVideoBinding((LinearLayout) rootView, cardView, ivCloseMap,
                    ivNavigation, mapViewBinding, tvAddress);
        }
        // Reached only through a break. The resource name makes the missing id readable in the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

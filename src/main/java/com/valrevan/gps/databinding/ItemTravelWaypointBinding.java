/*
 * Binds one item_travel_waypoint row under a LinearLayout root and exposes four required children:
 * two image views and two text views. inflate builds the row and passes it to bind, and bind can
 * also wrap a row that already exists. bind resolves the ids in order and stops at the first
 * missing one with an exception that names it.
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

import com.valrevan.gps.R;

public final class ItemTravelWaypointBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnDeleteWaypoint;

    @NonNull
    public final ImageView btnDragHandle;

    @NonNull
    public final TextView tvSequence;

    @NonNull
    public final TextView tvWaypointName;

    private ItemTravelWaypointBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDeleteWaypoint,
            @NonNull ImageView btnDragHandle, @NonNull TextView tvSequence, @NonNull TextView tvWaypointName) {
        this.rootView = rootView;
        this.btnDeleteWaypoint = btnDeleteWaypoint;
        this.btnDragHandle = btnDragHandle;
        this.tvSequence = tvSequence;
        this.tvWaypointName = tvWaypointName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTravelWaypointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTravelWaypointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the row itself; the parent is still used
        // to create its layout params.
        View root = inflater.inflate(R.layout.item_travel_waypoint, parent, false);
        // If attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTravelWaypointBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup breaks out of this block with id set to the missing view, and
        // control skips straight to the exception.
        missingId: {
            id = R.id.btn_delete_waypoint;
            ImageView btnDeleteWaypoint = ViewBindings.findChildViewById(rootView, id);
            if (btnDeleteWaypoint == null) {
                break missingId;
            }

            id = R.id.btn_drag_handle;
            ImageView btnDragHandle = ViewBindings.findChildViewById(rootView, id);
            if (btnDragHandle == null) {
                break missingId;
            }

            id = R.id.tv_sequence;
            TextView tvSequence = ViewBindings.findChildViewById(rootView, id);
            if (tvSequence == null) {
                break missingId;
            }

            id = R.id.tv_waypoint_name;
            TextView tvWaypointName = ViewBindings.findChildViewById(rootView, id);
            if (tvWaypointName == null) {
                break missingId;
            }

            // The cast requires the row's root to be a LinearLayout, otherwise ClassCastException
            // is thrown.
            return new ItemTravelWaypointBinding((LinearLayout) rootView, btnDeleteWaypoint, btnDragHandle,
                    tvSequence, tvWaypointName);
        }
        // For example, if btn_delete_waypoint and btn_drag_handle are found but tv_sequence is
        // not, the exception message ends with its name in package:id/tv_sequence form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the view_panel_home layout, whose root is a ConstraintLayout, and exposes its five
 * RoundCornerImageView children as public final fields. Both inflate overloads inflate the layout
 * and pass the root to bind. bind looks up each child by id, stops at the first one missing and
 * throws with that id's resource name; otherwise it builds the instance through the private
 * constructor. An instance therefore exists only when every child was found, and its references
 * never change afterwards.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.RoundCornerImageView;

public final class ViewPanelHomeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundCornerImageView btnFence;

    @NonNull
    public final RoundCornerImageView btnLayer;

    @NonNull
    public final RoundCornerImageView btnLocation;

    @NonNull
    public final RoundCornerImageView btnShare;

    @NonNull
    public final RoundCornerImageView btnSos;

    /**
     * Private and called only from bind, after each argument has been checked for null, so every
     * field of an instance refers to a view that was found.
     */
    private ViewPanelHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundCornerImageView btnFence, @NonNull RoundCornerImageView btnLayer,
            @NonNull RoundCornerImageView btnLocation, @NonNull RoundCornerImageView btnShare,
            @NonNull RoundCornerImageView btnSos) {
        this.rootView = rootView;
        this.btnFence = btnFence;
        this.btnLayer = btnLayer;
        this.btnLocation = btnLocation;
        this.btnShare = btnShare;
        this.btnSos = btnSos;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPanelHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root comes back detached, and LayoutInflater has no parent from
        // which to build layout params for it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPanelHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root receive layout params made by
        // parent, and attaching is done separately below. When attachToParent is true, parent must
        // be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.view_panel_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPanelHomeBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so the failure message names the missing view.
        int id;
        missingId: {
            id = R.id.btnFence;
            RoundCornerImageView btnFence = ViewBindings.findChildViewById(rootView, id);
            if (btnFence == null) {
                break missingId;
            }

            id = R.id.btnLayer;
            RoundCornerImageView btnLayer = ViewBindings.findChildViewById(rootView, id);
            if (btnLayer == null) {
                break missingId;
            }

            id = R.id.btnLocation;
            RoundCornerImageView btnLocation = ViewBindings.findChildViewById(rootView, id);
            if (btnLocation == null) {
                break missingId;
            }

            id = R.id.btnShare;
            RoundCornerImageView btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.btnSos;
            RoundCornerImageView btnSos = ViewBindings.findChildViewById(rootView, id);
            if (btnSos == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view given to bind is not a
            // ConstraintLayout, even when all five children were found.
            return new ViewPanelHomeBinding((ConstraintLayout) rootView, btnFence, btnLayer,
                    btnLocation, btnShare, btnSos);
        }
        // Reached only through a break, with id still holding the lookup that returned null. For
        // example, if btnFence is found but btnLayer is not, the message carries the resource name
        // of R.id.btnLayer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the activity_monitor layout to typed fields. inflate builds the tree from the resource and
 * passes the root to bind, which requires nine children by ID: two guidelines, an included bottom
 * section wrapped in its own ViewBottomBinding, the map container and several custom map widgets.
 * Lookups run in a fixed order, and the first absent ID ends bind with an exception, so a returned
 * binding has every field set. getRoot gives the ConstraintLayout root for use as the content
 * view.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.MapLocationView;
import com.valrevan.gps.widget.MapPanelView;
import com.valrevan.gps.widget.MapZoomView;
import com.valrevan.gps.widget.NavigationView;
import com.valrevan.gps.widget.StreetView;

public final class ActivityMonitorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The two guidelines are required and checked like any other child, even though a Guideline is
     * a ConstraintLayout helper rather than visible content.
     */
    @NonNull
    public final Guideline endDp14;
    @NonNull
    public final Guideline startDp15;
    /**
     * Holds a binding built from the included bottom layout rather than a View, so that section's
     * widgets are reached through this binding.
     */
    @NonNull
    public final ViewBottomBinding viewBottom;
    @NonNull
    public final MapLocationView viewLocation;
    @NonNull
    public final FrameLayout viewMap;
    @NonNull
    public final NavigationView viewNavigation;
    @NonNull
    public final MapPanelView viewPanel;
    @NonNull
    public final StreetView viewStreet;
    @NonNull
    public final MapZoomView viewZoom;

    /**
     * Private: only bind creates instances, once every lookup has succeeded.
     */
    private ActivityMonitorBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull Guideline guideline,
            @NonNull Guideline guideline2,
            @NonNull ViewBottomBinding viewBottomBinding,
            @NonNull MapLocationView mapLocationView,
            @NonNull FrameLayout frameLayout,
            @NonNull NavigationView navigationView,
            @NonNull MapPanelView mapPanelView,
            @NonNull StreetView streetView,
            @NonNull MapZoomView mapZoomView) {
        this.rootView = constraintLayout;
        this.endDp14 = guideline;
        this.startDp15 = guideline2;
        this.viewBottom = viewBottomBinding;
        this.viewLocation = mapLocationView;
        this.viewMap = frameLayout;
        this.viewNavigation = navigationView;
        this.viewPanel = mapPanelView;
        this.viewStreet = streetView;
        this.viewZoom = mapZoomView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMonitorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityMonitorBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false, so viewGroup, when given, only shapes the layout
        // params. The explicit addView then attaches the view, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_monitor, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityMonitorBinding bind(@NonNull View view) {
        // i always holds the ID of the current lookup. Example: if both guidelines and view_bottom
        // are found but view_location is not, i is R.id.view_location at the throw, and the
        // message names that view.
        int i = R.id.end_dp14;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.end_dp14);
        if (guideline != null) {
            i = R.id.start_dp15;
            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.start_dp15);
            if (guideline2 != null) {
                i = R.id.view_bottom;
                // Fetched as a plain View because the field stores the binding made from it, not
                // the view itself.
                View bottomView = ViewBindings.findChildViewById(view, R.id.view_bottom);
                if (bottomView != null) {
                    // Runs only after the null check, so ViewBottomBinding.bind is never given
                    // null; i still names view_bottom until the next line.
                    ViewBottomBinding bind = ViewBottomBinding.bind(bottomView);
                    i = R.id.view_location;
                    MapLocationView mapLocationView = (MapLocationView) ViewBindings.findChildViewById(view, R.id.view_location);
                    if (mapLocationView != null) {
                        i = R.id.view_map;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.view_map);
                        if (frameLayout != null) {
                            i = R.id.view_navigation;
                            NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(view, R.id.view_navigation);
                            if (navigationView != null) {
                                i = R.id.view_panel;
                                MapPanelView mapPanelView = (MapPanelView) ViewBindings.findChildViewById(view, R.id.view_panel);
                                if (mapPanelView != null) {
                                    i = R.id.view_street;
                                    StreetView streetView = (StreetView) ViewBindings.findChildViewById(view, R.id.view_street);
                                    if (streetView != null) {
                                        i = R.id.view_zoom;
                                        MapZoomView mapZoomView = (MapZoomView) ViewBindings.findChildViewById(view, R.id.view_zoom);
                                        if (mapZoomView != null) {
                                            // Arguments follow the constructor's parameter order.
                                            // The two Guideline arguments share a type, so
                                            // swapping them would compile but store each in the
                                            // other's field.
                                            return new ActivityMonitorBinding((ConstraintLayout) view, guideline, guideline2, bind, mapLocationView, frameLayout, navigationView, mapPanelView, streetView, mapZoomView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

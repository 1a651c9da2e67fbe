/*
 * Gives typed access to the views of the activity_monitor_map layout: two guidelines and the map,
 * location, navigation, panel, switch and zoom widgets. The inflate overloads create the view tree
 * and hand it to bind. bind looks up each id, stops at the first one absent and throws with its
 * resource name, or else builds the binding. The instance only holds references into that one tree
 * and does no work of its own.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.MapLocationView;
import com.valrevan.gps.widget.MapPanelView;
import com.valrevan.gps.widget.MapView;
import com.valrevan.gps.widget.MapZoomView;
import com.valrevan.gps.widget.NavigationView;
import com.valrevan.gps.widget.SwitchCarView;

/**
 * Every field refers into a single inflated tree, and all are final after construction.
 */
public final class ActivityMonitorMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are bound like any other view, so removing either one from the layout makes bind
   * throw even though a guideline draws nothing.
   */
  @NonNull
  public final Guideline endDp14;

  @NonNull
  public final Guideline startDp15;

  @NonNull
  public final MapLocationView viewLocation;

  @NonNull
  public final MapView viewMap;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final MapPanelView viewPanel;

  @NonNull
  public final SwitchCarView viewSwitch;

  @NonNull
  public final MapZoomView viewZoom;

  /**
   * Private, so bind's checks are the only route to an instance.
   */
  private ActivityMonitorMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endDp14, @NonNull Guideline startDp15,
      @NonNull MapLocationView viewLocation, @NonNull MapView viewMap,
      @NonNull NavigationView viewNavigation, @NonNull MapPanelView viewPanel,
      @NonNull SwitchCarView viewSwitch, @NonNull MapZoomView viewZoom) {
    this.rootView = rootView;
    this.endDp14 = endDp14;
    this.startDp15 = startDp15;
    this.viewLocation = viewLocation;
    this.viewMap = viewMap;
    this.viewNavigation = viewNavigation;
    this.viewPanel = viewPanel;
    this.viewSwitch = viewSwitch;
    this.viewZoom = viewZoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout given to bind, with no copy made.
    return rootView;
  }

  @NonNull
  public static ActivityMonitorMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so the result is this layout's root and not
    // parent.
    View root = inflater.inflate(R.layout.activity_monitor_map, parent, false);
    if (attachToParent) {
      // Needs a non-null parent here, otherwise this throws before any binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorMapBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Guidelines are looked up first, so a missing guideline is reported before any missing
      // widget.
      id = R.id.end_dp_14;
      Guideline endDp14 = ViewBindings.findChildViewById(rootView, id);
      if (endDp14 == null) {
        break missingId;
      }

      id = R.id.start_dp_15;
      Guideline startDp15 = ViewBindings.findChildViewById(rootView, id);
      if (startDp15 == null) {
        break missingId;
      }

      id = R.id.view_location;
      MapLocationView viewLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewLocation == null) {
        break missingId;
      }

      // MapView here is the widget class imported from the app's widget package.
      id = R.id.view_map;
      MapView viewMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.view_panel;
      MapPanelView viewPanel = ViewBindings.findChildViewById(rootView, id);
      if (viewPanel == null) {
        break missingId;
      }

      id = R.id.view_switch;
      SwitchCarView viewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitch == null) {
        break missingId;
      }

      id = R.id.view_zoom;
      MapZoomView viewZoom = ViewBindings.findChildViewById(rootView, id);
      if (viewZoom == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws a
      // ClassCastException.
      return new ActivityMonitorMapBinding((ConstraintLayout) rootView, endDp14, startDp15,
          viewLocation, viewMap, viewNavigation, viewPanel, viewSwitch, viewZoom);
    }
    // Gives the full resource name, e.g. "com.valrevan.gps:id/view_map".
    String missingId = rootView.getResources().getResourceName(id);
    // With id left at the failed lookup, the message names exactly one absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

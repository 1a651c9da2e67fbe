/*
 * Binds the view_trip_map layout, whose root is itself a TripMapView that contains a play
 * ImageView and a FrameLayout. bind finds the two children by id and reuses the root as tripMap,
 * so the tripMap field and getRoot return the same object. Of the three fields, only the two
 * children can be reported missing, because the root is never looked up.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.TripMapView;

public final class ViewTripMapBinding implements ViewBinding {
  @NonNull
  private final TripMapView rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final FrameLayout mapView;

  @NonNull
  public final TripMapView tripMap;

  /**
   * rootView and tripMap are passed the same view by bind.
   */
  private ViewTripMapBinding(@NonNull TripMapView rootView, @NonNull ImageView ivPlay,
      @NonNull FrameLayout mapView, @NonNull TripMapView tripMap) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.mapView = mapView;
    this.tripMap = tripMap;
  }

  @Override
  @NonNull
  public TripMapView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTripMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTripMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, a non-null parent is required for the addView call below. The
    // parent here only shapes the root's layout params.
    View root = inflater.inflate(R.layout.view_trip_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTripMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The two lookups run in this order, so a layout missing both ids reports ivPlay.
      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.mapView;
      FrameLayout mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // No lookup is needed here, because the root is the map view. The cast throws
      // ClassCastException if the root is any other type, after both children were found.
      TripMapView tripMap = (TripMapView) rootView;

      return new ViewTripMapBinding((TripMapView) rootView, ivPlay, mapView, tripMap);
    }
    // Reached only through a break, with id set to the child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_alarm_map layout, whose root is an AlarmMapView, to typed fields. inflate expands
 * the layout and hands the root to bind. bind looks up the play image, the map FrameLayout and the
 * click view by id and throws on the first one that is absent.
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
import com.valrevan.gps.widget.AlarmMapView;

public final class ViewAlarmMapBinding implements ViewBinding {

  @NonNull
  private final AlarmMapView rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final AlarmMapView mapParent;

  @NonNull
  public final FrameLayout mapView;

  @NonNull
  public final View viewClick;

  private ViewAlarmMapBinding(@NonNull AlarmMapView rootView, @NonNull ImageView ivPlay,
      @NonNull AlarmMapView mapParent, @NonNull FrameLayout mapView, @NonNull View viewClick) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.mapParent = mapParent;
    this.mapView = mapView;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public AlarmMapView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlarmMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlarmMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_alarm_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlarmMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.iv_play;
      // Looked up first, so if iv_play is missing the message names it even when later views are
      // also absent.
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // The root itself fills mapParent, with no lookup and no change to id, so mapParent and
      // rootView are the same object. A root of another type throws ClassCastException here, but
      // only after iv_play has been found.
      AlarmMapView mapParent = (AlarmMapView) rootView;

      id = R.id.map_view;
      FrameLayout mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.view_click;
      // Typed as a plain View, so any view class under view_click is accepted.
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      return new ViewAlarmMapBinding((AlarmMapView) rootView, ivPlay, mapParent, mapView,
          viewClick);
    }
    // id still holds the last id tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

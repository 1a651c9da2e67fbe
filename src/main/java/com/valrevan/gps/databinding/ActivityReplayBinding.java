/*
 * Binds the activity_replay layout under a ConstraintLayout root. bind looks up eight views by ID,
 * in a fixed order, and holds them in final fields: two TextViews, a RelativeLayout, a FrameLayout
 * and four custom widgets. The first absent view aborts with an exception naming its ID. Both
 * inflate overloads end in bind, so an instance has all eight views or is never created.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.MapSettingView;
import com.valrevan.gps.widget.MapZoomView;
import com.valrevan.gps.widget.NavigationView;
import com.valrevan.gps.widget.ReplayBottomView;

public final class ActivityReplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvComboContent;

  @NonNull
  public final TextView tvUpdate;

  /**
   * viewBottom, viewSetting, viewZoom and viewNavigation are typed by their own widget classes, so
   * the layout must declare exactly those classes (or subclasses) under these IDs for bind to
   * succeed.
   */
  @NonNull
  public final ReplayBottomView viewBottom;

  @NonNull
  public final RelativeLayout viewExperience;

  @NonNull
  public final FrameLayout viewMap;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final MapSettingView viewSetting;

  @NonNull
  public final MapZoomView viewZoom;

  /**
   * Private; callers obtain instances only through bind or the inflate overloads.
   */
  private ActivityReplayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvComboContent,
      @NonNull TextView tvUpdate, @NonNull ReplayBottomView viewBottom,
      @NonNull RelativeLayout viewExperience, @NonNull FrameLayout viewMap,
      @NonNull NavigationView viewNavigation, @NonNull MapSettingView viewSetting,
      @NonNull MapZoomView viewZoom) {
    this.rootView = rootView;
    this.tvComboContent = tvComboContent;
    this.tvUpdate = tvUpdate;
    this.viewBottom = viewBottom;
    this.viewExperience = viewExperience;
    this.viewMap = viewMap;
    this.viewNavigation = viewNavigation;
    this.viewSetting = viewSetting;
    this.viewZoom = viewZoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root comes back detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; parent only provides layout params.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityReplayBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed check breaks out of this labeled block with id naming the view not found. Example:
    // if tvComboContent and tvUpdate are found but view_bottom is absent, id is R.id.view_bottom
    // and the five later IDs are never searched.
    missingId: {
      id = R.id.tvComboContent;
      TextView tvComboContent = ViewBindings.findChildViewById(rootView, id);
      if (tvComboContent == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // The type is inferred from the variable. A view with this ID declared as a class other than
      // ReplayBottomView or a subclass throws ClassCastException here, not the missing-view
      // message.
      ReplayBottomView viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_experience;
      RelativeLayout viewExperience = ViewBindings.findChildViewById(rootView, id);
      if (viewExperience == null) {
        break missingId;
      }

      id = R.id.view_map;
      FrameLayout viewMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.view_setting;
      MapSettingView viewSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewSetting == null) {
        break missingId;
      }

      id = R.id.view_zoom;
      MapZoomView viewZoom = ViewBindings.findChildViewById(rootView, id);
      if (viewZoom == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ActivityReplayBinding((ConstraintLayout) rootView, tvComboContent, tvUpdate,
          viewBottom, viewExperience, viewMap, viewNavigation, viewSetting, viewZoom);
    }
    // getResourceName converts id to its package:type/entry name for the message, and throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds final references to the root and seven child views of layout activity_replay_detail, so
 * callers use fields instead of their own id lookups. A binding comes either from an inflate
 * method, which inflates the layout and hands the result to bind, or from calling bind on a tree
 * inflated elsewhere. bind checks every child before building the instance, so each field is
 * non-null. If any of the seven ids is absent, no binding is returned and bind throws instead.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.MapSettingView;
import com.valrevan.gps.widget.MapZoomView;
import com.valrevan.gps.widget.ReplayDetailBottomView;

public final class ActivityReplayDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is always a ConstraintLayout because bind casts the root it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnSatellite;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ReplayDetailBottomView viewBottom;

  @NonNull
  public final FrameLayout viewMap;

  @NonNull
  public final MapSettingView viewSetting;

  @NonNull
  public final FrameLayout viewSketch;

  @NonNull
  public final MapZoomView viewZoom;

  /**
   * Private, so instances come only from bind, which has already rejected null for every argument.
   * The parameter order must match the argument list in bind.
   */
  private ActivityReplayDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnSatellite, @NonNull ImageView ivBack,
      @NonNull ReplayDetailBottomView viewBottom, @NonNull FrameLayout viewMap,
      @NonNull MapSettingView viewSetting, @NonNull FrameLayout viewSketch,
      @NonNull MapZoomView viewZoom) {
    this.rootView = rootView;
    this.btnSatellite = btnSatellite;
    this.ivBack = ivBack;
    this.viewBottom = viewBottom;
    this.viewMap = viewMap;
    this.viewSetting = viewSetting;
    this.viewSketch = viewSketch;
    this.viewZoom = viewZoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false stops
    // inflate from attaching. The addView below attaches only when asked. If attachToParent is
    // true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_replay_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplayDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that was not found. For
    // example, if btn_satellite and iv_back are found but view_bottom is not, the block is left at
    // that check with id equal to R.id.view_bottom.
    missingId: {
      id = R.id.btn_satellite;
      AppCompatImageView btnSatellite = ViewBindings.findChildViewById(rootView, id);
      if (btnSatellite == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      ReplayDetailBottomView viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_map;
      FrameLayout viewMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      id = R.id.view_setting;
      MapSettingView viewSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewSetting == null) {
        break missingId;
      }

      id = R.id.view_sketch;
      FrameLayout viewSketch = ViewBindings.findChildViewById(rootView, id);
      if (viewSketch == null) {
        break missingId;
      }

      id = R.id.view_zoom;
      MapZoomView viewZoom = ViewBindings.findChildViewById(rootView, id);
      if (viewZoom == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. A rootView that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ActivityReplayDetailBinding((ConstraintLayout) rootView, btnSatellite, ivBack,
          viewBottom, viewMap, viewSetting, viewSketch, viewZoom);
    }
    // Turns the numeric id into its full resource name, so the message names the missing view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

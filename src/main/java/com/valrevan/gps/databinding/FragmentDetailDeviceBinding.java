/*
 * Inflates one layout resource and binds eight required descendant views, several of them
 * app-specific view classes, into public final fields. Control runs from inflate to bind and then
 * to the private constructor. bind checks the ids in declaration order and throws a
 * NullPointerException carrying the resource name of the first absent id, so a caller gets either
 * a fully populated binding or an exception.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.DetailPanelView;
import com.valrevan.gps.widget.DeviceTopPanelView;
import com.valrevan.gps.widget.MapBoundaryOverlay;
import com.valrevan.gps.widget.StreetView;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentDetailDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bottomSheet;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView ibBack;

  @NonNull
  public final MapBoundaryOverlay mapBoundaryOverlay;

  @NonNull
  public final DetailPanelView rightActions;

  @NonNull
  public final FrameLayout viewMap;

  @NonNull
  public final StreetView viewStreet;

  @NonNull
  public final DeviceTopPanelView viewTopPanel;

  private FragmentDetailDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bottomSheet, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView ibBack, @NonNull MapBoundaryOverlay mapBoundaryOverlay,
      @NonNull DetailPanelView rightActions, @NonNull FrameLayout viewMap,
      @NonNull StreetView viewStreet, @NonNull DeviceTopPanelView viewTopPanel) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.coordinatorLayout = coordinatorLayout;
    this.ibBack = ibBack;
    this.mapBoundaryOverlay = mapBoundaryOverlay;
    this.rightActions = rightActions;
    this.viewMap = viewMap;
    this.viewStreet = viewStreet;
    this.viewTopPanel = viewTopPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Hands on a null parent with attach false, so the root comes back detached and without
    // parent-derived layout params, and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; addView below attaches instead, so the
    // value handed to bind is always the inflated root. A true attachToParent requires a non-null
    // parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_detail_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_sheet;
      // findChildViewById returns a generic type, so a view that has this id but a different class
      // fails the implicit cast here with ClassCastException, not with the missing-view exception
      // below.
      BannerViewPager bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.ib_back;
      TextView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.map_boundary_overlay;
      MapBoundaryOverlay mapBoundaryOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mapBoundaryOverlay == null) {
        break missingId;
      }

      id = R.id.right_actions;
      DetailPanelView rightActions = ViewBindings.findChildViewById(rootView, id);
      if (rightActions == null) {
        break missingId;
      }

      id = R.id.view_map;
      FrameLayout viewMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      id = R.id.view_street;
      StreetView viewStreet = ViewBindings.findChildViewById(rootView, id);
      if (viewStreet == null) {
        break missingId;
      }

      id = R.id.view_top_panel;
      DeviceTopPanelView viewTopPanel = ViewBindings.findChildViewById(rootView, id);
      if (viewTopPanel == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; binding any other
      // view type throws ClassCastException, but only after every child lookup has passed.
      return new FragmentDetailDeviceBinding((ConstraintLayout) rootView, bottomSheet,
          coordinatorLayout, ibBack, mapBoundaryOverlay, rightActions, viewMap, viewStreet,
          viewTopPanel);
    }
    // getResourceName yields the full package:type/entry form, so a missing right_actions view,
    // for example, produces a message ending in :id/right_actions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the five child views of the activity_trip_record layout, one of them
 * an included layout wrapped in LayoutNoDataBinding. inflate builds the view tree and passes it to
 * bind. bind looks up each view in order and builds the instance only if every lookup succeeds,
 * and otherwise throws with the name of the missing id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityTripRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the include whose id is ll_no_data. Its inner views are reached through it.
   */
  @NonNull
  public final LayoutNoDataBinding llNoData;

  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTripRecord;

  @NonNull
  public final NavigationView viewNavigation;

  private ActivityTripRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNoDataBinding llNoData, @NonNull ClassicsHeader refreshHeader,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvTripRecord,
      @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.llNoData = llNoData;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.rvTripRecord = rvTripRecord;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which bind needs. The
    // parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_trip_record, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a new binding per call. It checks ll_no_data, refresh_header, refreshLayout,
   * rvTripRecord and viewNavigation in that order and reports the first one missing.
   */
  @NonNull
  public static ActivityTripRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_no_data;
      View llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }
      // The include is wrapped before the other lookups run. If refresh_header then turns out to
      // be missing, this nested binding is simply discarded.
      LayoutNoDataBinding binding_llNoData = LayoutNoDataBinding.bind(llNoData);

      id = R.id.refresh_header;
      ClassicsHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvTripRecord;
      RecyclerView rvTripRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvTripRecord == null) {
        break missingId;
      }

      id = R.id.viewNavigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Otherwise a ClassCastException
      // is thrown here instead of the missing-view error.
      return new ActivityTripRecordBinding((ConstraintLayout) rootView, binding_llNoData,
          refreshHeader, refreshLayout, rvTripRecord, viewNavigation);
    }
    // Converts the first missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

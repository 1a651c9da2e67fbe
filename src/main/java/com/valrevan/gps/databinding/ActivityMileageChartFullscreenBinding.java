/*
 * Gives typed access to the fullscreen mileage chart screen's views. inflate creates the layout
 * and passes its root to bind, and bind can also be called on an existing view. bind looks up the
 * chart and then the back frame, and either returns a holder with both or throws naming the first
 * one absent. Each call to bind builds a new holder over the same views.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.valrevan.gps.R;

/**
 * Views of R.layout.activity_mileage_chart_fullscreen: the back button and the mileage bar chart,
 * both required.
 */
public final class ActivityMileageChartFullscreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart bcMileageStatistics;

  @NonNull
  public final FrameLayout flBack;

  private ActivityMileageChartFullscreenBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart bcMileageStatistics, @NonNull FrameLayout flBack) {
    this.rootView = rootView;
    this.bcMileageStatistics = bcMileageStatistics;
    this.flBack = flBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMileageChartFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMileageChartFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, not parent, while parent,
    // when given, still supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_mileage_chart_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMileageChartFullscreenBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the view it sought, so the
    // error names the first missing view in lookup order.
    missingId: {
      id = R.id.bc_mileage_statistics;
      BarChart bcMileageStatistics = ViewBindings.findChildViewById(rootView, id);
      if (bcMileageStatistics == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      return new ActivityMileageChartFullscreenBinding((LinearLayout) rootView, bcMileageStatistics,
          flBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

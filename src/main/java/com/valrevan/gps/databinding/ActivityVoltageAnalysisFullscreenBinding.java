/*
 * Wraps the activity_voltage_analysis_fullscreen layout, exposing a FrameLayout named flBack and a
 * LineChart from the charting library under a LinearLayout root. inflate builds the tree without
 * attaching it, adds it to a parent if asked, and passes the root to bind. bind finds the two
 * children in order and returns a binding of final references. A missing child produces a
 * NullPointerException naming its id.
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

import com.github.mikephil.charting.charts.LineChart;
import com.valrevan.gps.R;

/**
 * View Binding 工具类
 */
public final class ActivityVoltageAnalysisFullscreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final LineChart lineChart;

  private ActivityVoltageAnalysisFullscreenBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBack, @NonNull LineChart lineChart) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.lineChart = lineChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoltageAnalysisFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoltageAnalysisFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout's own root as the value handed to bind. When
    // attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_voltage_analysis_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoltageAnalysisFullscreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id always holds the most recent lookup, so a break reports exactly the missing view; with
    // flBack present but the chart absent, the message names lineChart.
    missingId: {
      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      // Reached only with both children non-null; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ActivityVoltageAnalysisFullscreenBinding((LinearLayout) rootView, flBack,
          lineChart);
    }
    // Converts the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

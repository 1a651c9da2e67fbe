/*
 * Holds typed references to the two views of the full-screen oil statistics chart layout: a back
 * area and a line chart. inflate builds the tree, optionally adds it to a parent, and passes the
 * root to bind. bind finds both children or throws an exception naming the first missing id.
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

public final class ActivityOilStatisticsChartFullscreenBinding implements ViewBinding {
  /**
   * The layout root; bind casts it to LinearLayout and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final LineChart lcOilStatistics;

  private ActivityOilStatisticsChartFullscreenBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBack, @NonNull LineChart lcOilStatistics) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.lcOilStatistics = lcOilStatistics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOilStatisticsChartFullscreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOilStatisticsChartFullscreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that inflate returns the layout root, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_oil_statistics_chart_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOilStatisticsChartFullscreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // When a lookup breaks out, id still holds that view's id, and the code after the block
    // reports it.
    missingId: {
      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.lc_oil_statistics;
      LineChart lcOilStatistics = ViewBindings.findChildViewById(rootView, id);
      if (lcOilStatistics == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws a ClassCastException.
      return new ActivityOilStatisticsChartFullscreenBinding((LinearLayout) rootView, flBack,
          lcOilStatistics);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

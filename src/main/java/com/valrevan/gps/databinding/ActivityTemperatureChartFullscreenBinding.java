/*
 * Holds typed references to the full-screen temperature chart layout. That layout has a back area,
 * a legend container, a line chart and four temperature rows, each with its own label TextView.
 * inflate creates the tree detached, adds it to a parent only if asked, and then calls bind. bind
 * resolves all twelve children in a fixed order and throws on the first one missing, so callers
 * never see a partly filled binding. The fields are declared and passed to the constructor in
 * alphabetical order (One, Three, Two, Zero), not in numeric order, so pick the fields by name
 * rather than by their place in the list.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.flexbox.FlexboxLayout;
import com.valrevan.gps.R;

public final class ActivityTemperatureChartFullscreenBinding implements ViewBinding {
  /**
   * The layout root, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FlexboxLayout flLegendContainer;

  @NonNull
  public final LineChart lcTemperatureStatistics;

  /**
   * The four row layouts pair by suffix with the four tvTemperature text views below; for example
   * llTempTwo holds the row whose label is tvTemperatureTwo.
   */
  @NonNull
  public final LinearLayout llTempOne;

  @NonNull
  public final LinearLayout llTempThree;

  @NonNull
  public final LinearLayout llTempTwo;

  @NonNull
  public final LinearLayout llTempZero;

  @NonNull
  public final TextView tvTemperatureOne;

  @NonNull
  public final TextView tvTemperatureThree;

  @NonNull
  public final TextView tvTemperatureTwo;

  @NonNull
  public final TextView tvTemperatureZero;

  /**
   * Four parameters share the LinearLayout type and four share TextView, so swapped arguments
   * would still compile. The order here must match the call in bind.
   */
  private ActivityTemperatureChartFullscreenBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBack, @NonNull FlexboxLayout flLegendContainer,
      @NonNull LineChart lcTemperatureStatistics, @NonNull LinearLayout llTempOne,
      @NonNull LinearLayout llTempThree, @NonNull LinearLayout llTempTwo,
      @NonNull LinearLayout llTempZero, @NonNull TextView tvTemperatureOne,
      @NonNull TextView tvTemperatureThree, @NonNull TextView tvTemperatureTwo,
      @NonNull TextView tvTemperatureZero) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.flLegendContainer = flLegendContainer;
    this.lcTemperatureStatistics = lcTemperatureStatistics;
    this.llTempOne = llTempOne;
    this.llTempThree = llTempThree;
    this.llTempTwo = llTempTwo;
    this.llTempZero = llTempZero;
    this.tvTemperatureOne = tvTemperatureOne;
    this.tvTemperatureThree = tvTemperatureThree;
    this.tvTemperatureTwo = tvTemperatureTwo;
    this.tvTemperatureZero = tvTemperatureZero;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemperatureChartFullscreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload passes a null parent and no attach, so the root's XML layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemperatureChartFullscreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, which bind needs to
    // find the children.
    View root = inflater.inflate(R.layout.activity_temperature_chart_fullscreen, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemperatureChartFullscreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before checking, so a break leaves id at the first missing view in
    // this order.
    missingId: {
      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.fl_legend_container;
      FlexboxLayout flLegendContainer = ViewBindings.findChildViewById(rootView, id);
      if (flLegendContainer == null) {
        break missingId;
      }

      id = R.id.lc_temperature_statistics;
      LineChart lcTemperatureStatistics = ViewBindings.findChildViewById(rootView, id);
      if (lcTemperatureStatistics == null) {
        break missingId;
      }

      // The temperature rows are looked up in alphabetical order. For example, if ll_temp_one and
      // ll_temp_zero are both missing, only ll_temp_one is reported.
      id = R.id.ll_temp_one;
      LinearLayout llTempOne = ViewBindings.findChildViewById(rootView, id);
      if (llTempOne == null) {
        break missingId;
      }

      id = R.id.ll_temp_three;
      LinearLayout llTempThree = ViewBindings.findChildViewById(rootView, id);
      if (llTempThree == null) {
        break missingId;
      }

      id = R.id.ll_temp_two;
      LinearLayout llTempTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTempTwo == null) {
        break missingId;
      }

      id = R.id.ll_temp_zero;
      LinearLayout llTempZero = ViewBindings.findChildViewById(rootView, id);
      if (llTempZero == null) {
        break missingId;
      }

      id = R.id.tv_temperature_one;
      TextView tvTemperatureOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureOne == null) {
        break missingId;
      }

      id = R.id.tv_temperature_three;
      TextView tvTemperatureThree = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureThree == null) {
        break missingId;
      }

      id = R.id.tv_temperature_two;
      TextView tvTemperatureTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureTwo == null) {
        break missingId;
      }

      id = R.id.tv_temperature_zero;
      TextView tvTemperatureZero = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureZero == null) {
        break missingId;
      }

      // The arguments follow the constructor's alphabetical order. A mix-up among the same-typed
      // rows or labels would compile but bind the wrong views.
      return new ActivityTemperatureChartFullscreenBinding((LinearLayout) rootView, flBack,
          flLegendContainer, lcTemperatureStatistics, llTempOne, llTempThree, llTempTwo, llTempZero,
          tvTemperatureOne, tvTemperatureThree, tvTemperatureTwo, tvTemperatureZero);
    }
    // The numeric id is turned into its full resource name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

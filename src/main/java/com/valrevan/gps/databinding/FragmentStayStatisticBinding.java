/*
 * Binds the fragment_stay_statistic layout to typed fields, including two nested bindings for
 * included sub-layouts. inflate creates the tree and passes its root to bind. bind resolves each
 * child by id in a fixed order and wraps the include and llNotBuy views in
 * LayoutStatisticTimeNewBinding and LayoutBuyHintBinding, so callers reach those sub-layouts'
 * views through the nested objects. A missing id ends the lookups with a NullPointerException that
 * names the resource.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.CustomRoundBarChart;

/**
 * Only bind creates instances, so the chart, the containers, the text views and both nested
 * bindings are present together or not at all.
 */
public final class FragmentStayStatisticBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's root element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomRoundBarChart bcMileageStatistics;

  @NonNull
  public final FrameLayout flChartZoom;

  /**
   * Binding of the included sub-layout, not the raw view; its own fields give access to that
   * sub-layout's children.
   */
  @NonNull
  public final LayoutStatisticTimeNewBinding include;

  @NonNull
  public final LinearLayout llMileageStatistics;

  @NonNull
  public final LayoutBuyHintBinding llNotBuy;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvTotalMileageNumber;

  @NonNull
  public final TextView tvTotalMileageNumberTitle;

  /**
   * Private; callers go through inflate or bind.
   */
  private FragmentStayStatisticBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomRoundBarChart bcMileageStatistics, @NonNull FrameLayout flChartZoom,
      @NonNull LayoutStatisticTimeNewBinding include, @NonNull LinearLayout llMileageStatistics,
      @NonNull LayoutBuyHintBinding llNotBuy, @NonNull TextView tvMileage,
      @NonNull TextView tvTotalMileageNumber, @NonNull TextView tvTotalMileageNumberTitle) {
    this.rootView = rootView;
    this.bcMileageStatistics = bcMileageStatistics;
    this.flChartZoom = flChartZoom;
    this.include = include;
    this.llMileageStatistics = llMileageStatistics;
    this.llNotBuy = llNotBuy;
    this.tvMileage = tvMileage;
    this.tvTotalMileageNumber = tvTotalMileageNumber;
    this.tvTotalMileageNumberTitle = tvTotalMileageNumberTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStayStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStayStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root that bind casts; attaching, if
    // asked, is done separately.
    View root = inflater.inflate(R.layout.fragment_stay_statistic, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStayStatisticBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it names the view that was not found.
    int id;
    // Only a break leaves this block without returning, and every break leads to the throw.
    missingId: {
      id = R.id.bcMileageStatistics;
      CustomRoundBarChart bcMileageStatistics = ViewBindings.findChildViewById(rootView, id);
      if (bcMileageStatistics == null) {
        break missingId;
      }

      id = R.id.flChartZoom;
      FrameLayout flChartZoom = ViewBindings.findChildViewById(rootView, id);
      if (flChartZoom == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View because it is only the root of an included layout; its typed
      // children come from the nested bind below.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, so anything it throws surfaces before
      // the remaining lookups here run.
      LayoutStatisticTimeNewBinding binding_include = LayoutStatisticTimeNewBinding.bind(include);

      id = R.id.llMileageStatistics;
      LinearLayout llMileageStatistics = ViewBindings.findChildViewById(rootView, id);
      if (llMileageStatistics == null) {
        break missingId;
      }

      id = R.id.llNotBuy;
      View llNotBuy = ViewBindings.findChildViewById(rootView, id);
      if (llNotBuy == null) {
        break missingId;
      }
      // Same wrapping as include: the found view becomes the root of a LayoutBuyHintBinding.
      LayoutBuyHintBinding binding_llNotBuy = LayoutBuyHintBinding.bind(llNotBuy);

      id = R.id.tvMileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tvTotalMileageNumber;
      TextView tvTotalMileageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMileageNumber == null) {
        break missingId;
      }

      id = R.id.tvTotalMileageNumberTitle;
      TextView tvTotalMileageNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMileageNumberTitle == null) {
        break missingId;
      }

      // The nested binding objects, not the raw included views, are stored in the include and
      // llNotBuy fields.
      return new FragmentStayStatisticBinding((RelativeLayout) rootView, bcMileageStatistics,
          flChartZoom, binding_include, llMileageStatistics, binding_llNotBuy, tvMileage,
          tvTotalMileageNumber, tvTotalMileageNumberTitle);
    }
    // Example: if llMileageStatistics is absent, id holds R.id.llMileageStatistics and the message
    // ends with :id/llMileageStatistics.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

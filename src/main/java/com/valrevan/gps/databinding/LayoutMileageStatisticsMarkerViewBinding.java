/*
 * Binds the layout_mileage_statistics_marker_view layout: a LinearLayout root with two TextViews.
 * Both inflate methods end in bind, which looks up tv_mileage and then tv_time. It builds the
 * binding only if both are found and otherwise throws a NullPointerException naming the first
 * missing id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class LayoutMileageStatisticsMarkerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null on any instance, because bind throws before construction if either lookup fails.
   */
  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvTime;

  private LayoutMileageStatisticsMarkerViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMileage, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvMileage = tvMileage;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMileageStatisticsMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMileageStatisticsMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params while attachToRoot stays false; a true attachToParent
    // adds the root afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_mileage_statistics_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMileageStatisticsMarkerViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Checked first, so with both views absent the error names tv_mileage.
      id = R.id.tv_mileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      // tv_time is also used in layout_instruction_filter, but the lookup is limited to this
      // rootView's subtree, so only this layout's view is found.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new LayoutMileageStatisticsMarkerViewBinding((LinearLayout) rootView, tvMileage,
          tvTime);
    }
    // id holds whichever of the two ids failed, rendered as package:id/entry, for example
    // pkg:id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view_weight_select layout, a FrameLayout root holding three WheelView children with
 * ids max, min and unit. The inflate overloads build the tree and pass it to bind. bind casts the
 * root, looks up the three wheels in that order and stops at the first missing one with a
 * NullPointerException naming its id. The root is exposed twice, through getRoot and through the
 * flData field.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.module.pet.WheelView;

public final class ViewWeightSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as the root view, not a separate child; bind fills it by casting the
   * root.
   */
  @NonNull
  public final FrameLayout flData;

  @NonNull
  public final WheelView max;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView unit;

  private ViewWeightSelectBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flData,
      @NonNull WheelView max, @NonNull WheelView min, @NonNull WheelView unit) {
    this.rootView = rootView;
    this.flData = flData;
    this.max = max;
    this.min = min;
    this.unit = unit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeightSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true a non-null parent is required, since addView is called on it directly
   * after inflating unattached.
   */
  @NonNull
  public static ViewWeightSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_weight_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeightSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when all three wheels are present.
      FrameLayout flData = (FrameLayout) rootView;

      id = R.id.max;
      WheelView max = ViewBindings.findChildViewById(rootView, id);
      if (max == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.unit;
      WheelView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      return new ViewWeightSelectBinding((FrameLayout) rootView, flData, max, min, unit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

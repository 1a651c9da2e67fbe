/*
 * Binds eight children of layout layout_alarm_131 under a ConstraintLayout root: ImageViews
 * iv_battery, iv_date and iv_location, a plain View with id line, and TextViews tv_battery,
 * tv_date, tv_location and tv_name. Both inflate overloads pass the new tree to bind, which
 * resolves the children by id in that order. It builds the binding only when all eight are
 * present; otherwise it throws a NullPointerException carrying the resource name of the first id
 * not found.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class LayoutAlarm131Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivLocation;

  /**
   * Typed only as View, so a view of any class with id line satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  private LayoutAlarm131Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBattery,
      @NonNull ImageView ivDate, @NonNull ImageView ivLocation, @NonNull View line,
      @NonNull TextView tvBattery, @NonNull TextView tvDate, @NonNull TextView tvLocation,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBattery = ivBattery;
    this.ivDate = ivDate;
    this.ivLocation = ivLocation;
    this.line = line;
    this.tvBattery = tvBattery;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlarm131Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlarm131Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, then added with addView when asked. attachToParent true with
    // a null parent makes that addView call throw.
    View root = inflater.inflate(R.layout.layout_alarm_131, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlarm131Binding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If tv_date is missing, for example, the three image views,
    // line and tv_battery are found, and the block exits with id equal to R.id.tv_date.
    // tv_location and tv_name are then never searched.
    missingId: {
      id = R.id.iv_battery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
      // otherwise; the found views are passed in the order the constructor's parameters expect.
      return new LayoutAlarm131Binding((ConstraintLayout) rootView, ivBattery, ivDate, ivLocation,
          line, tvBattery, tvDate, tvLocation, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

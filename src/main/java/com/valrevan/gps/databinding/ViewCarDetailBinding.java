/*
 * Binds the view_car_detail layout, a ConstraintLayout root with eleven required children, giving
 * callers typed final fields in place of repeated findViewById calls. Both inflate overloads
 * create the tree from the layout resource and hand it to bind. bind resolves each ID in order and
 * only then calls the private constructor, so every field of a returned binding is non-null. A
 * missing view stops bind with an exception that names the failing ID instead of returning a
 * partial binding.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.BatteryView;

public final class ViewCarDetailBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final RelativeLayout rlDevice;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDevice;

  /**
   * Declared as a BatteryView despite the tv prefix, so TextView methods cannot be called on it.
   */
  @NonNull
  public final BatteryView tvElectricity;

  @NonNull
  public final TextView tvMultipleContent;

  @NonNull
  public final TextView tvSignal;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final LinearLayout viewElectricity;

  /**
   * Parameters are positional and several share a type: five TextViews, two ImageViews, and
   * clInfo, which has the same type as rootView. Swapping same-typed arguments compiles but binds
   * fields to the wrong views, so keep this order identical to the call in bind.
   */
  private ViewCarDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInfo, @NonNull ImageView ivArrow, @NonNull ImageView ivChange,
      @NonNull RelativeLayout rlDevice, @NonNull TextView tvAddress, @NonNull TextView tvDevice,
      @NonNull BatteryView tvElectricity, @NonNull TextView tvMultipleContent,
      @NonNull TextView tvSignal, @NonNull TextView tvTime, @NonNull LinearLayout viewElectricity) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.ivArrow = ivArrow;
    this.ivChange = ivChange;
    this.rlDevice = rlDevice;
    this.tvAddress = tvAddress;
    this.tvDevice = tvDevice;
    this.tvElectricity = tvElectricity;
    this.tvMultipleContent = tvMultipleContent;
    this.tvSignal = tvSignal;
    this.tvTime = tvTime;
    this.viewElectricity = viewElectricity;
  }

  /**
   * Returns the object bind was given, typed as ConstraintLayout instead of the plain View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so the parent only supplies layout
    // parameters. The explicit addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_car_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCarDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is reassigned before each lookup so that, after a break, it still holds the ID that
    // failed. For example, if clInfo and ivArrow are found but ivChange is not, the thrown message
    // ends with the resource name for R.id.ivChange.
    missingId: {
      id = R.id.clInfo;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivChange;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.rlDevice;
      RelativeLayout rlDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlDevice == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDevice;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tvElectricity;
      // The result takes its type from this declaration, so a view with this ID that is not a
      // BatteryView throws ClassCastException here before the null check.
      BatteryView tvElectricity = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricity == null) {
        break missingId;
      }

      id = R.id.tvMultipleContent;
      TextView tvMultipleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipleContent == null) {
        break missingId;
      }

      id = R.id.tvSignal;
      TextView tvSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvSignal == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewElectricity;
      LinearLayout viewElectricity = ViewBindings.findChildViewById(rootView, id);
      if (viewElectricity == null) {
        break missingId;
      }

      // Requires the layout's root element to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewCarDetailBinding((ConstraintLayout) rootView, clInfo, ivArrow, ivChange,
          rlDevice, tvAddress, tvDevice, tvElectricity, tvMultipleContent, tvSignal, tvTime,
          viewElectricity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

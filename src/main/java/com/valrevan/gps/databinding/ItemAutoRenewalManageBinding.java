/*
 * Gives typed access to the views of the item_auto_renewal_manage layout. inflate loads the layout
 * and sends its root to bind; bind resolves eight children in a fixed order and builds the binding
 * only when every one is found. The layout ids are snake_case, such as tv_device_name, and each is
 * exposed under a camelCase field, such as tvDeviceName. A missing child aborts binding with an
 * exception naming its resource id.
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

/**
 * Each field is final and is set only by the private constructor that bind calls, so the
 * references never change after creation.
 */
public final class ItemAutoRenewalManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWarning;

  /**
   * Typed as plain View, so whatever view class the layout uses for the divider is accepted
   * without a cast.
   */
  @NonNull
  public final View viewDivider;

  private ItemAutoRenewalManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivDeviceIcon, @NonNull TextView tvDeviceName,
      @NonNull TextView tvExpireTime, @NonNull TextView tvPeriod, @NonNull TextView tvStatus,
      @NonNull TextView tvWarning, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivDeviceIcon = ivDeviceIcon;
    this.tvDeviceName = tvDeviceName;
    this.tvExpireTime = tvExpireTime;
    this.tvPeriod = tvPeriod;
    this.tvStatus = tvStatus;
    this.tvWarning = tvWarning;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view handed to bind, cast there to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ItemAutoRenewalManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoRenewalManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches the root; with a parent given, it only gains layout params
    // from it. addView below attaches it on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_auto_renewal_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoRenewalManageBinding bind(@NonNull View rootView) {
    // The first missing required child leaves the block with its id for the error below.
    int id;
    missingId: {
      // Lookups use the snake_case ids, and their order decides which one is reported: with
      // iv_arrow and tv_status both absent, the error names iv_arrow.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_device_icon;
      ImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // No subtype is required here, so any view found under view_divider satisfies the lookup.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all eight lookups have succeeded; a root that is not a ConstraintLayout
      // makes the cast throw ClassCastException.
      return new ItemAutoRenewalManageBinding((ConstraintLayout) rootView, ivArrow, ivDeviceIcon,
          tvDeviceName, tvExpireTime, tvPeriod, tvStatus, tvWarning, viewDivider);
    }
    // Converts the id of the failed lookup into its package:id/entry resource name, so the message
    // shows a snake_case name such as tv_period rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

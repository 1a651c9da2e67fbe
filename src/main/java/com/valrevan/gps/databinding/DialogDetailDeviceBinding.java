/*
 * Binds the dialog_detail_device layout to typed fields for its twelve child views, including the
 * status, voltage and light logo views. Both inflate methods build the view tree and hand it to
 * bind, which may also be given a view inflated elsewhere. bind looks up each child by id in a
 * fixed order, then either builds the binding or throws with the first missing id. A returned
 * instance therefore always has all twelve fields set, and getRoot gives back the outer
 * RoundCornerView.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.MyBatteryView;
import com.valrevan.gps.widget.RoundCornerTextView;
import com.valrevan.gps.widget.RoundCornerView;

public final class DialogDetailDeviceBinding implements ViewBinding {
  /**
   * The layout's outermost view, exposed only through getRoot.
   */
  @NonNull
  private final RoundCornerView rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final ImageView ivLightLogo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final RoundCornerTextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvVoltage;

  @NonNull
  public final MyBatteryView viewBattery;

  @NonNull
  public final RoundCornerView viewName;

  @NonNull
  public final RecyclerView viewRecycler;

  private DialogDetailDeviceBinding(@NonNull RoundCornerView rootView, @NonNull ImageView ivCancel,
      @NonNull RoundedImageView ivHeader, @NonNull ImageView ivLightLogo, @NonNull TextView tvAddress,
      @NonNull RoundCornerTextView tvLabel, @NonNull TextView tvName, @NonNull TextView tvOffline,
      @NonNull TextView tvStatus, @NonNull TextView tvVoltage, @NonNull MyBatteryView viewBattery,
      @NonNull RoundCornerView viewName, @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivHeader = ivHeader;
    this.ivLightLogo = ivLightLogo;
    this.tvAddress = tvAddress;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvOffline = tvOffline;
    this.tvStatus = tvStatus;
    this.tvVoltage = tvVoltage;
    this.viewBattery = viewBattery;
    this.viewName = viewName;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public RoundCornerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the call returns the layout root rather than
    // the parent; the parent only supplies layout params, and the attach is done below.
    View root = inflater.inflate(R.layout.dialog_detail_device, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailDeviceBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; since id is set
    // before each lookup, it still holds the failing id after the jump.
    missingId: {
      id = R.id.iv_cancel;
      // Each cast assumes the view with this id has the declared type; a view of another type
      // throws ClassCastException instead of the missing-view error.
      ImageView ivCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_header;
      RoundedImageView ivHeader = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_light_logo;
      ImageView ivLightLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLightLogo == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_label;
      RoundCornerTextView tvLabel = (RoundCornerTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      TextView tvOffline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // tv_voltage is checked after tv_status, so a layout missing both reports tv_status, the
      // first one hit.
      id = R.id.tv_voltage;
      TextView tvVoltage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoltage == null) {
        break missingId;
      }

      id = R.id.view_battery;
      MyBatteryView viewBattery = (MyBatteryView) ViewBindings.findChildViewById(rootView, id);
      if (viewBattery == null) {
        break missingId;
      }

      id = R.id.view_name;
      RoundCornerView viewName = (RoundCornerView) ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      id = R.id.view_recycler;
      RecyclerView viewRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      // Only reached when all twelve lookups found a view; the root cast fails with
      // ClassCastException if the layout's outer view is not a RoundCornerView.
      return new DialogDetailDeviceBinding((RoundCornerView) rootView, ivCancel, ivHeader,
          ivLightLogo, tvAddress, tvLabel, tvName, tvOffline, tvStatus, tvVoltage, viewBattery,
          viewName, viewRecycler);
    }
    // getResourceName converts the id to a package:id/entry string, giving messages such as one
    // ending in id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

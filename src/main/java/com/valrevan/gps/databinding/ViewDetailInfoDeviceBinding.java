/*
 * Holds typed references to the views of the view_detail_info_device layout, so callers read
 * fields instead of searching by id. Both inflate overloads build the tree without letting the
 * inflater attach it, optionally add it to a parent, and pass it to bind. bind looks up each
 * required child in a fixed order and throws on the first one that is absent, naming its resource.
 * The root must be a ConstraintLayout; it is kept as rootView, returned by getRoot, and also
 * exposed as viewName, so those two name the same object.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.MyBatteryView;
import com.valrevan.gps.widget.RoundCornerTextView;

/**
 * Instances come only from bind, since the constructor is private, and every field is set once and
 * is non-null after bind returns.
 */
public final class ViewDetailInfoDeviceBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind stores the same object in viewName as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAlpha;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final ImageView ivLightLogo;

  @NonNull
  public final LinearLayout layoutUpdateTime;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final RoundCornerTextView tvFlow;

  @NonNull
  public final RoundCornerTextView tvGpsStatus;

  @NonNull
  public final RoundCornerTextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNavi;

  @NonNull
  public final RoundCornerTextView tvNetworkStatus;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final RoundCornerTextView tvStatus;

  @NonNull
  public final RoundCornerTextView tvUpdateDelay;

  @NonNull
  public final TextView tvVoltage;

  @NonNull
  public final MyBatteryView viewBattery;

  /**
   * Not a separate child: bind assigns the cast root here, so layout or visibility changes made
   * through viewName apply to the whole root.
   */
  @NonNull
  public final ConstraintLayout viewName;

  /**
   * Stores the views bind already found, unchanged; it does no lookups or null checks of its own.
   */
  private ViewDetailInfoDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAlpha,
      @NonNull ImageView ivDot, @NonNull RoundedImageView ivHeader, @NonNull ImageView ivLightLogo,
      @NonNull LinearLayout layoutUpdateTime, @NonNull TextView tvAddress,
      @NonNull RoundCornerTextView tvFlow, @NonNull RoundCornerTextView tvGpsStatus,
      @NonNull RoundCornerTextView tvLabel, @NonNull TextView tvName, @NonNull TextView tvNavi,
      @NonNull RoundCornerTextView tvNetworkStatus, @NonNull TextView tvOffline,
      @NonNull RoundCornerTextView tvStatus, @NonNull RoundCornerTextView tvUpdateDelay,
      @NonNull TextView tvVoltage, @NonNull MyBatteryView viewBattery,
      @NonNull ConstraintLayout viewName) {
    this.rootView = rootView;
    this.ivAlpha = ivAlpha;
    this.ivDot = ivDot;
    this.ivHeader = ivHeader;
    this.ivLightLogo = ivLightLogo;
    this.layoutUpdateTime = layoutUpdateTime;
    this.tvAddress = tvAddress;
    this.tvFlow = tvFlow;
    this.tvGpsStatus = tvGpsStatus;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvNavi = tvNavi;
    this.tvNetworkStatus = tvNetworkStatus;
    this.tvOffline = tvOffline;
    this.tvStatus = tvStatus;
    this.tvUpdateDelay = tvUpdateDelay;
    this.tvVoltage = tvVoltage;
    this.viewBattery = viewBattery;
    this.viewName = viewName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout_* attributes get no parent to build layout
   * params from, and nothing is attached.
   */
  @NonNull
  public static ViewDetailInfoDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailInfoDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it never attaches; parent is passed only so the root's
    // layout params are built for it, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.view_detail_info_device, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view whose tree carries these ids and whose root is a
   * ConstraintLayout, not only one built by inflate.
   */
  @NonNull
  public static ViewDetailInfoDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return and leaves id at the lookup that failed. For example, if tv_flow
    // and tv_name are both absent, only tv_flow is reported, because it is checked first.
    missingId: {
      id = R.id.iv_alpha;
      // The search covers rootView's children and their descendants, not rootView itself.
      ImageView ivAlpha = ViewBindings.findChildViewById(rootView, id);
      if (ivAlpha == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_header;
      // The type comes from the assignment target, so a view with this id that is not a
      // RoundedImageView throws ClassCastException here.
      RoundedImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_light_logo;
      ImageView ivLightLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLightLogo == null) {
        break missingId;
      }

      id = R.id.layout_update_time;
      LinearLayout layoutUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_flow;
      RoundCornerTextView tvFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvFlow == null) {
        break missingId;
      }

      id = R.id.tv_gps_status;
      RoundCornerTextView tvGpsStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsStatus == null) {
        break missingId;
      }

      id = R.id.tv_label;
      RoundCornerTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_navi;
      TextView tvNavi = ViewBindings.findChildViewById(rootView, id);
      if (tvNavi == null) {
        break missingId;
      }

      id = R.id.tv_network_status;
      RoundCornerTextView tvNetworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkStatus == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tv_status;
      RoundCornerTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_update_delay;
      RoundCornerTextView tvUpdateDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateDelay == null) {
        break missingId;
      }

      id = R.id.tv_voltage;
      TextView tvVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltage == null) {
        break missingId;
      }

      id = R.id.view_battery;
      MyBatteryView viewBattery = ViewBindings.findChildViewById(rootView, id);
      if (viewBattery == null) {
        break missingId;
      }

      // No lookup is needed for viewName, because it is the root itself. A root that is not a
      // ConstraintLayout throws ClassCastException here, after every child was found.
      ConstraintLayout viewName = (ConstraintLayout) rootView;

      // The root is cast again for rootView, so two fields end up pointing at one object.
      return new ViewDetailInfoDeviceBinding((ConstraintLayout) rootView, ivAlpha, ivDot, ivHeader,
          ivLightLogo, layoutUpdateTime, tvAddress, tvFlow, tvGpsStatus, tvLabel, tvName, tvNavi,
          tvNetworkStatus, tvOffline, tvStatus, tvUpdateDelay, tvVoltage, viewBattery, viewName);
    }
    // Reached only through a break. getResourceName turns the failing int id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name; a missing tv_voltage, for instance, yields a
    // name ending in id/tv_voltage.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

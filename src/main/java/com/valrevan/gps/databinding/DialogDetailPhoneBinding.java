/*
 * Binds the dialog_detail_phone layout to typed fields for its sixteen child views, including a
 * permission prompt made of a Group, a background image, a text and a close icon, plus step, wifi
 * and push texts. Both inflate methods produce the view tree and pass it to bind, which also
 * accepts a view inflated elsewhere. bind looks up every child by id in a fixed order and either
 * returns a fully filled binding or throws naming the first missing id. getRoot returns the outer
 * RoundCornerView for attaching or showing.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.MyBatteryView;
import com.valrevan.gps.widget.RoundCornerTextView;
import com.valrevan.gps.widget.RoundCornerView;

public final class DialogDetailPhoneBinding implements ViewBinding {
  /**
   * The outermost view of the layout, reached only through getRoot.
   */
  @NonNull
  private final RoundCornerView rootView;

  /**
   * A ConstraintLayout Group shows or hides all the views it references together, which suits the
   * permission prompt's views; it is itself a view, so bind finds it like the rest.
   */
  @NonNull
  public final Group groupPermission;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final ImageView ivPermissionBg;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final RoundCornerTextView tvCreator;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvPush;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvWifi;

  @NonNull
  public final MyBatteryView viewBattery;

  @NonNull
  public final RoundCornerView viewName;

  @NonNull
  public final RecyclerView viewRecycler;

  private DialogDetailPhoneBinding(@NonNull RoundCornerView rootView,
      @NonNull Group groupPermission, @NonNull ImageView ivCancel, @NonNull ImageView ivClose,
      @NonNull RoundedImageView ivHeader, @NonNull ImageView ivPermissionBg,
      @NonNull TextView tvAddress, @NonNull RoundCornerTextView tvCreator, @NonNull TextView tvName,
      @NonNull TextView tvOffline, @NonNull TextView tvPermission, @NonNull TextView tvPush,
      @NonNull TextView tvStep, @NonNull TextView tvWifi, @NonNull MyBatteryView viewBattery,
      @NonNull RoundCornerView viewName, @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.groupPermission = groupPermission;
    this.ivCancel = ivCancel;
    this.ivClose = ivClose;
    this.ivHeader = ivHeader;
    this.ivPermissionBg = ivPermissionBg;
    this.tvAddress = tvAddress;
    this.tvCreator = tvCreator;
    this.tvName = tvName;
    this.tvOffline = tvOffline;
    this.tvPermission = tvPermission;
    this.tvPush = tvPush;
    this.tvStep = tvStep;
    this.tvWifi = tvWifi;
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
  public static DialogDetailPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned and the parent only shapes its
    // layout params; attaching happens just below.
    View root = inflater.inflate(R.layout.dialog_detail_phone, parent, false);
    // Setting attachToParent true with a null parent throws when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailPhoneBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each step sets id before its lookup, so a break carries the missing id out of the block.
    // group_permission is looked up first, so a layout missing it and several other views reports
    // group_permission.
    missingId: {
      id = R.id.group_permission;
      // If the view with this id is not a Group, the cast throws ClassCastException rather than
      // the missing-view error; the same holds for each typed cast below.
      Group groupPermission = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupPermission == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_header;
      RoundedImageView ivHeader = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_permission_bg;
      ImageView ivPermissionBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPermissionBg == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_creator;
      RoundCornerTextView tvCreator = (RoundCornerTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreator == null) {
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

      id = R.id.tv_permission;
      TextView tvPermission = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tv_push;
      TextView tvPush = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPush == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_wifi;
      TextView tvWifi = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWifi == null) {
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

      // Reached only after all sixteen lookups found a view; the cast to RoundCornerView throws
      // ClassCastException if the layout's root has another type.
      return new DialogDetailPhoneBinding((RoundCornerView) rootView, groupPermission, ivCancel,
          ivClose, ivHeader, ivPermissionBg, tvAddress, tvCreator, tvName, tvOffline, tvPermission,
          tvPush, tvStep, tvWifi, viewBattery, viewName, viewRecycler);
    }
    // Resolves the int id to a package:id/entry name, so a missing tv_wifi gives a message ending
    // in id/tv_wifi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

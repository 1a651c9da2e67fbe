/*
 * Wraps an inflated detail-info layout and holds a typed reference to each child view that callers
 * use. inflate builds the view tree and hands it to bind, which looks up every required child by
 * id and fails on the first one that is absent; bind can also be called directly on a tree
 * inflated elsewhere. Once built, the binding keeps no other state, and its root also serves as
 * the viewName field, so both refer to one view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.DetailRightTopView;
import com.valrevan.gps.widget.MyBatteryView;
import com.valrevan.gps.widget.RoundCornerTextView;
import com.valrevan.gps.widget.RoundCornerView;

public final class ViewDetailInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to RoundCornerView, so the layout's top-level
   * element must be of that type or a ClassCastException is thrown.
   */
  @NonNull
  private final RoundCornerView rootView;

  /**
   * A ConstraintLayout Group: changing its visibility changes that of each view it references, so
   * a whole set of children can be shown or hidden at once; groupPet and groupPhone work the same
   * way.
   */
  @NonNull
  public final Group groupDevice;

  @NonNull
  public final Group groupPet;

  @NonNull
  public final Group groupPhone;

  @NonNull
  public final ImageView ivAlpha;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final ImageView ivLightLogo;

  @NonNull
  public final DetailRightTopView topView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final RoundCornerTextView tvCreator;

  @NonNull
  public final RoundCornerTextView tvFlow;

  @NonNull
  public final RoundCornerTextView tvGpsStatus;

  @NonNull
  public final RoundCornerTextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RoundCornerTextView tvNetworkStatus;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvVoltage;

  @NonNull
  public final TextView tvWifi;

  @NonNull
  public final MyBatteryView viewBattery;

  /**
   * Same object as rootView, since bind passes the root for both constructor arguments, so changes
   * through either reference affect one view.
   */
  @NonNull
  public final RoundCornerView viewName;

  /**
   * Only bind calls this, after each child lookup has succeeded, so no argument is null.
   */
  private ViewDetailInfoBinding(@NonNull RoundCornerView rootView, @NonNull Group groupDevice,
      @NonNull Group groupPet, @NonNull Group groupPhone, @NonNull ImageView ivAlpha,
      @NonNull ImageView ivEdit, @NonNull RoundedImageView ivHeader,
      @NonNull ImageView ivLightLogo, @NonNull DetailRightTopView topView,
      @NonNull TextView tvAddress, @NonNull RoundCornerTextView tvCreator,
      @NonNull RoundCornerTextView tvFlow, @NonNull RoundCornerTextView tvGpsStatus,
      @NonNull RoundCornerTextView tvLabel, @NonNull TextView tvName,
      @NonNull RoundCornerTextView tvNetworkStatus, @NonNull TextView tvOffline,
      @NonNull TextView tvStatus, @NonNull TextView tvStep, @NonNull TextView tvVoltage,
      @NonNull TextView tvWifi, @NonNull MyBatteryView viewBattery,
      @NonNull RoundCornerView viewName) {
    this.rootView = rootView;
    this.groupDevice = groupDevice;
    this.groupPet = groupPet;
    this.groupPhone = groupPhone;
    this.ivAlpha = ivAlpha;
    this.ivEdit = ivEdit;
    this.ivHeader = ivHeader;
    this.ivLightLogo = ivLightLogo;
    this.topView = topView;
    this.tvAddress = tvAddress;
    this.tvCreator = tvCreator;
    this.tvFlow = tvFlow;
    this.tvGpsStatus = tvGpsStatus;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvNetworkStatus = tvNetworkStatus;
    this.tvOffline = tvOffline;
    this.tvStatus = tvStatus;
    this.tvStep = tvStep;
    this.tvVoltage = tvVoltage;
    this.tvWifi = tvWifi;
    this.viewBattery = viewBattery;
    this.viewName = viewName;
  }

  /**
   * Implements ViewBinding and returns the root as its concrete type, so callers need no cast.
   */
  @Override
  @NonNull
  public RoundCornerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams from a container, and the
    // tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent build LayoutParams from the root's layout_
    // attributes while leaving the add to the next step; parent must be non-null when
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, and it searches only the newly inflated
    // tree.
    return bind(root);
  }

  @NonNull
  public static ViewDetailInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching, so when a check breaks out of the labeled
    // block, id still names the view that was absent, and the first failure in this fixed order is
    // the one reported.
    int id;
    missingId: {
      id = R.id.group_device;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has the id; its generic result is cast to the declared type, so a view of
      // another class with this id fails with ClassCastException.
      Group groupDevice = ViewBindings.findChildViewById(rootView, id);
      if (groupDevice == null) {
        break missingId;
      }

      id = R.id.group_pet;
      Group groupPet = ViewBindings.findChildViewById(rootView, id);
      if (groupPet == null) {
        break missingId;
      }

      id = R.id.group_phone;
      Group groupPhone = ViewBindings.findChildViewById(rootView, id);
      if (groupPhone == null) {
        break missingId;
      }

      id = R.id.ivAlpha;
      ImageView ivAlpha = ViewBindings.findChildViewById(rootView, id);
      if (ivAlpha == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      RoundedImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ivLightLogo;
      ImageView ivLightLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLightLogo == null) {
        break missingId;
      }

      id = R.id.topView;
      DetailRightTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCreator;
      RoundCornerTextView tvCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.tvFlow;
      RoundCornerTextView tvFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvFlow == null) {
        break missingId;
      }

      id = R.id.tvGpsStatus;
      RoundCornerTextView tvGpsStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsStatus == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      RoundCornerTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNetworkStatus;
      RoundCornerTextView tvNetworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkStatus == null) {
        break missingId;
      }

      id = R.id.tvOffline;
      TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStep;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tvVoltage;
      TextView tvVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltage == null) {
        break missingId;
      }

      id = R.id.tvWifi;
      TextView tvWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvWifi == null) {
        break missingId;
      }

      id = R.id.viewBattery;
      MyBatteryView viewBattery = ViewBindings.findChildViewById(rootView, id);
      if (viewBattery == null) {
        break missingId;
      }

      // The root view doubles as the name view.
      RoundCornerView viewName = (RoundCornerView) rootView;

      // Reached only when every lookup succeeded; the root is cast to RoundCornerView here and
      // passed both as the root and as viewName.
      return new ViewDetailInfoBinding((RoundCornerView) rootView, groupDevice, groupPet, groupPhone,
          ivAlpha, ivEdit, ivHeader, ivLightLogo, topView, tvAddress, tvCreator, tvFlow,
          tvGpsStatus, tvLabel, tvName, tvNetworkStatus, tvOffline, tvStatus, tvStep, tvVoltage,
          tvWifi, viewBattery, viewName);
    }
    // The name is in package:type/entry form, for example "com.valrevan.gps:id/tvWifi" when tvWifi
    // is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding; the message ends with the resolved resource
    // name, so the absent view can be found in the layout without mapping raw ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

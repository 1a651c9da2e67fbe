/*
 * Binds the views of the activity_pet_device_base_info layout to typed fields so callers reach
 * them without their own lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind resolves each required child by id in a fixed order and hands all of them to the
 * private constructor. The root is a LinearLayout that also serves as the field main. Once built,
 * the object only holds references and never looks views up again.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.RoundCornerBtnView;

public final class ActivityPetDeviceBaseInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the same object as main; it is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerBtnView btnSubscribe;

  @NonNull
  public final LinearLayout llPlan;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvHintTime;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvIsRenewal;

  @NonNull
  public final TextView tvModelName;

  @NonNull
  public final TextView tvNameInfo;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTypeInfo;

  @NonNull
  public final RelativeLayout viewName;

  @NonNull
  public final RelativeLayout viewType;

  /**
   * Only bind calls this, after every child lookup has returned non-null, so each public field is
   * set once and is never null.
   */
  private ActivityPetDeviceBaseInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerBtnView btnSubscribe, @NonNull LinearLayout llPlan,
      @NonNull LinearLayout main, @NonNull TextView tvHintTime, @NonNull TextView tvImei,
      @NonNull TextView tvIsRenewal, @NonNull TextView tvModelName, @NonNull TextView tvNameInfo,
      @NonNull TextView tvPlan, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTypeInfo, @NonNull RelativeLayout viewName,
      @NonNull RelativeLayout viewType) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.llPlan = llPlan;
    this.main = main;
    this.tvHintTime = tvHintTime;
    this.tvImei = tvImei;
    this.tvIsRenewal = tvIsRenewal;
    this.tvModelName = tvModelName;
    this.tvNameInfo = tvNameInfo;
    this.tvPlan = tvPlan;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTypeInfo = tvTypeInfo;
    this.viewName = viewName;
    this.viewType = viewType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetDeviceBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetDeviceBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent's layout params apply to
    // root while leaving the add to the next step; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_pet_device_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetDeviceBaseInfoBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each lookup runs in the order below and the first null breaks out, so if both tv_imei and
    // tv_plan were absent, only tv_imei would be reported.
    missingId: {
      id = R.id.btn_subscribe;
      RoundCornerBtnView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.ll_plan;
      LinearLayout llPlan = ViewBindings.findChildViewById(rootView, id);
      if (llPlan == null) {
        break missingId;
      }

      // main names the root itself, so it comes from a cast rather than a child lookup; a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv_hint_time;
      TextView tvHintTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTime == null) {
        break missingId;
      }

      id = R.id.tv_imei;
      TextView tvImei = ViewBindings.findChildViewById(rootView, id);
      if (tvImei == null) {
        break missingId;
      }

      id = R.id.tv_is_renewal;
      TextView tvIsRenewal = ViewBindings.findChildViewById(rootView, id);
      if (tvIsRenewal == null) {
        break missingId;
      }

      id = R.id.tv_model_name;
      TextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      id = R.id.tv_name_info;
      TextView tvNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNameInfo == null) {
        break missingId;
      }

      id = R.id.tv_plan;
      TextView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type_info;
      TextView tvTypeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeInfo == null) {
        break missingId;
      }

      id = R.id.view_name;
      RelativeLayout viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      id = R.id.view_type;
      RelativeLayout viewType = ViewBindings.findChildViewById(rootView, id);
      if (viewType == null) {
        break missingId;
      }

      // Reached only when all thirteen child lookups succeeded; rootView and main are passed as
      // the same object.
      return new ActivityPetDeviceBaseInfoBinding((LinearLayout) rootView, btnSubscribe, llPlan,
          main, tvHintTime, tvImei, tvIsRenewal, tvModelName, tvNameInfo, tvPlan, tvStatus, tvTime,
          tvTypeInfo, viewName, viewType);
    }
    // Turns the numeric id into its resource name for the message, for example
    // "com.valrevan.gps:id/tv_plan" when tv_plan was the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception at bind time instead of as a null field, so a layout
    // change that drops one of these ids fails as soon as the screen is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

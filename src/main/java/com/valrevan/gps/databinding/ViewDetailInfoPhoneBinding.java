/*
 * Binds the view_detail_info_phone layout to typed fields, one per required child, plus the
 * ConstraintLayout root. A caller inflates through either inflate overload, or passes an existing
 * tree to bind. bind walks the ids in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. As in the device variant, viewName
 * is not looked up; it is the root itself, so viewName and getRoot return the same object.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.DeviceLocationHintView;
import com.valrevan.gps.widget.MyBatteryView;
import com.valrevan.gps.widget.RoundCornerTextView;

/**
 * Only bind creates instances, so every field is guaranteed non-null and fixed for the binding's
 * lifetime.
 */
public final class ViewDetailInfoPhoneBinding implements ViewBinding {
  /**
   * The ConstraintLayout root; the same object is also stored in viewName.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers are ConstraintLayout helpers rather than visible content, but they are still required
   * here: removing either one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierDetailInfoBottom;

  @NonNull
  public final Barrier barrierNameBottom;

  @NonNull
  public final ImageView ivAlpha;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final LinearLayout routineTags;

  /**
   * Typed as HorizontalScrollView, so the view with id scroll_status_tags must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final HorizontalScrollView scrollStatusTags;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final RoundCornerTextView tvCreator;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNavi;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final RoundCornerTextView tvStatus;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvWifi;

  @NonNull
  public final MyBatteryView viewBattery;

  /**
   * A custom widget that bind locates like any other child; bind does not set up its contents.
   */
  @NonNull
  public final DeviceLocationHintView viewLocationHint;

  /**
   * Points at the root, not at a child, so changes made through it apply to the whole root.
   */
  @NonNull
  public final ConstraintLayout viewName;

  /**
   * Only stores what bind found; argument order must match bind's call exactly, since several
   * parameters share the TextView type and a swap would still compile.
   */
  private ViewDetailInfoPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierDetailInfoBottom, @NonNull Barrier barrierNameBottom,
      @NonNull ImageView ivAlpha, @NonNull ImageView ivDot, @NonNull RoundedImageView ivHeader,
      @NonNull LinearLayout routineTags, @NonNull HorizontalScrollView scrollStatusTags,
      @NonNull TextView tvAddress, @NonNull RoundCornerTextView tvCreator, @NonNull TextView tvName,
      @NonNull TextView tvNavi, @NonNull TextView tvOffline, @NonNull RoundCornerTextView tvStatus,
      @NonNull TextView tvStep, @NonNull TextView tvWifi, @NonNull MyBatteryView viewBattery,
      @NonNull DeviceLocationHintView viewLocationHint, @NonNull ConstraintLayout viewName) {
    this.rootView = rootView;
    this.barrierDetailInfoBottom = barrierDetailInfoBottom;
    this.barrierNameBottom = barrierNameBottom;
    this.ivAlpha = ivAlpha;
    this.ivDot = ivDot;
    this.ivHeader = ivHeader;
    this.routineTags = routineTags;
    this.scrollStatusTags = scrollStatusTags;
    this.tvAddress = tvAddress;
    this.tvCreator = tvCreator;
    this.tvName = tvName;
    this.tvNavi = tvNavi;
    this.tvOffline = tvOffline;
    this.tvStatus = tvStatus;
    this.tvStep = tvStep;
    this.tvWifi = tvWifi;
    this.viewBattery = viewBattery;
    this.viewLocationHint = viewLocationHint;
    this.viewName = viewName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have no parent to build layout params from, and
   * nothing is attached.
   */
  @NonNull
  public static ViewDetailInfoPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailInfoPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.view_detail_info_phone, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching comes first, so a missing-view failure in bind leaves the root already inside
    // parent.
    return bind(root);
  }

  /**
   * Works on any tree that carries these ids and has a ConstraintLayout root, not only one
   * inflated by this class.
   */
  @NonNull
  public static ViewDetailInfoPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break jumps past the return with id still holding the failed lookup. If
    // barrier_name_bottom and tv_wifi are both absent, only barrier_name_bottom is reported,
    // because it comes earlier.
    missingId: {
      id = R.id.barrier_detail_info_bottom;
      // Searches rootView's children and their descendants, not rootView itself.
      Barrier barrierDetailInfoBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierDetailInfoBottom == null) {
        break missingId;
      }

      id = R.id.barrier_name_bottom;
      Barrier barrierNameBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierNameBottom == null) {
        break missingId;
      }

      id = R.id.iv_alpha;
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
      RoundedImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.routine_tags;
      LinearLayout routineTags = ViewBindings.findChildViewById(rootView, id);
      if (routineTags == null) {
        break missingId;
      }

      id = R.id.scroll_status_tags;
      HorizontalScrollView scrollStatusTags = ViewBindings.findChildViewById(rootView, id);
      if (scrollStatusTags == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_creator;
      RoundCornerTextView tvCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvCreator == null) {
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

      id = R.id.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_wifi;
      TextView tvWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvWifi == null) {
        break missingId;
      }

      id = R.id.view_battery;
      MyBatteryView viewBattery = ViewBindings.findChildViewById(rootView, id);
      if (viewBattery == null) {
        break missingId;
      }

      id = R.id.view_location_hint;
      // The type comes from the assignment target; a view with this id of another class throws
      // ClassCastException here.
      DeviceLocationHintView viewLocationHint = ViewBindings.findChildViewById(rootView, id);
      if (viewLocationHint == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, only after every
      // child lookup succeeded.
      ConstraintLayout viewName = (ConstraintLayout) rootView;

      return new ViewDetailInfoPhoneBinding((ConstraintLayout) rootView, barrierDetailInfoBottom,
          barrierNameBottom, ivAlpha, ivDot, ivHeader, routineTags, scrollStatusTags, tvAddress,
          tvCreator, tvName, tvNavi, tvOffline, tvStatus, tvStep, tvWifi, viewBattery,
          viewLocationHint, viewName);
    }
    // Only reached after a break; getResourceName resolves the int id to package:type/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing tv_step, the message ends with id/tv_step.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

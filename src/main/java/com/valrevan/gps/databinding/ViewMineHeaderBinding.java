/*
 * Holds direct references to the views of the view_mine_header layout so callers can reach them
 * without their own lookups. Either inflate overload creates the layout and passes its root to
 * bind, or a caller hands bind an already inflated root. bind finds each required child in a fixed
 * order and calls the private constructor only when all fourteen are present. A missing child
 * makes bind throw instead of returning a partial object, and every public field is final and set
 * once in the constructor.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.RoundCornerView;

public final class ViewMineHeaderBinding implements ViewBinding {
  /**
   * Root of the bound layout, kept private and exposed only through getRoot; bind casts it to
   * ConstraintLayout, so the layout root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flService;

  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final ImageView ivHeaderBg;

  @NonNull
  public final ImageView ivRobot;

  @NonNull
  public final ImageView ivSetting;

  /**
   * Typed as the RoundedImageView library class, so the element under iv_userHeader must be that
   * class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivUserHeader;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * SmartRefreshHorizontal comes from the smartrefresh library, and the same type rule applies to
   * the element under refreshLayout.
   */
  @NonNull
  public final SmartRefreshHorizontal refreshLayout;

  @NonNull
  public final TextView tvAllActivity;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final RoundCornerView viewActivity;

  /**
   * Only bind calls this constructor, after checking that every argument is non-null, so a binding
   * never holds a null view.
   */
  private ViewMineHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flService,
      @NonNull ImageView ivActivity, @NonNull ImageView ivHeaderBg, @NonNull ImageView ivRobot,
      @NonNull ImageView ivSetting, @NonNull RoundedImageView ivUserHeader,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshHorizontal refreshLayout,
      @NonNull TextView tvAllActivity, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvTitle, @NonNull TextView tvUserName, @NonNull RoundCornerView viewActivity) {
    this.rootView = rootView;
    this.flService = flService;
    this.ivActivity = ivActivity;
    this.ivHeaderBg = ivHeaderBg;
    this.ivRobot = ivRobot;
    this.ivSetting = ivSetting;
    this.ivUserHeader = ivUserHeader;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvAllActivity = tvAllActivity;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.viewActivity = viewActivity;
  }

  /**
   * Returns the same root object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's own layout_ attributes are not turned into layout
   * params and the view is returned detached; the caller must add it to a view tree itself.
   */
  @NonNull
  public static ViewMineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while keeping attachToParent false lets the inflater build the root's layout
   * params from parent without adding it.
   */
  @NonNull
  public static ViewMineHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root; if it attached itself
    // it would return parent, and bind would receive parent instead.
    View root = inflater.inflate(R.layout.view_mine_header, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any root that already holds this layout, including one inflated elsewhere.
   */
  @NonNull
  public static ViewMineHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out of
    // this labelled block, id still names the missing view. Lookups run in field order: if both
    // tv_name and tv_phone were absent, only tv_name would be reported.
    missingId: {
      id = R.id.fl_service;
      FrameLayout flService = ViewBindings.findChildViewById(rootView, id);
      if (flService == null) {
        break missingId;
      }

      id = R.id.iv_activity;
      ImageView ivActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivActivity == null) {
        break missingId;
      }

      id = R.id.iv_headerBg;
      ImageView ivHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.iv_robot;
      ImageView ivRobot = ViewBindings.findChildViewById(rootView, id);
      if (ivRobot == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_userHeader;
      RoundedImageView ivUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshHorizontal refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_allActivity;
      TextView tvAllActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvAllActivity == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_activity;
      RoundCornerView viewActivity = ViewBindings.findChildViewById(rootView, id);
      if (viewActivity == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups have succeeded.
      return new ViewMineHeaderBinding((ConstraintLayout) rootView, flService, ivActivity,
          ivHeaderBg, ivRobot, ivSetting, ivUserHeader, recyclerView, refreshLayout, tvAllActivity,
          tvName, tvPhone, tvTitle, tvUserName, viewActivity);
    }
    // getResourceName turns the numeric id into its full name, of the form package:type/entry, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_hide_location layout: a ConstraintLayout root with two included sub-layouts, a
 * cancel image, a loading row with a progress bar and text, and title, subtitle and time text
 * views. For each included view, bind calls DialogHideLocation1Binding.bind or
 * DialogHideLocation2Binding.bind, so the finished object holds those two bindings as fields.
 * Lookups run in a fixed order and stop at the first failure, whether it arises here or in a
 * nested bind.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogHideLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding, and its views are reached through it, for example
   * includeLocation1.btnHide. Its getRoot() is the included view found under include_location_1.
   */
  @NonNull
  public final DialogHideLocation1Binding includeLocation1;

  @NonNull
  public final DialogHideLocation2Binding includeLocation2;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTimeInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewLoading;

  private DialogHideLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogHideLocation1Binding includeLocation1,
      @NonNull DialogHideLocation2Binding includeLocation2, @NonNull ImageView ivCancel,
      @NonNull ProgressBar progressLoading, @NonNull TextView tvLoading,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTimeInfo, @NonNull TextView tvTitle,
      @NonNull LinearLayout viewLoading) {
    this.rootView = rootView;
    this.includeLocation1 = includeLocation1;
    this.includeLocation2 = includeLocation2;
    this.ivCancel = ivCancel;
    this.progressLoading = progressLoading;
    this.tvLoading = tvLoading;
    this.tvSubTitle = tvSubTitle;
    this.tvTimeInfo = tvTimeInfo;
    this.tvTitle = tvTitle;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHideLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHideLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_hide_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHideLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include id is looked up as a plain View because only its presence matters here. The
      // nested bind then casts it to ConstraintLayout and checks its own children.
      View includeLocation1 = ViewBindings.findChildViewById(rootView, R.id.include_location_1);
      if (includeLocation1 == null) {
        id = R.id.include_location_1;
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If the included layout lacks btn_hide,
      // the exception names btn_hide even when later ids such as iv_cancel are also missing.
      DialogHideLocation1Binding binding_includeLocation1 = DialogHideLocation1Binding.bind(includeLocation1);

      View includeLocation2 = ViewBindings.findChildViewById(rootView, R.id.include_location_2);
      if (includeLocation2 == null) {
        id = R.id.include_location_2;
        break missingId;
      }
      DialogHideLocation2Binding binding_includeLocation2 = DialogHideLocation2Binding.bind(includeLocation2);

      ImageView ivCancel = ViewBindings.findChildViewById(rootView, R.id.iv_cancel);
      if (ivCancel == null) {
        id = R.id.iv_cancel;
        break missingId;
      }

      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, R.id.progress_loading);
      if (progressLoading == null) {
        id = R.id.progress_loading;
        break missingId;
      }

      TextView tvLoading = ViewBindings.findChildViewById(rootView, R.id.tv_loading);
      if (tvLoading == null) {
        id = R.id.tv_loading;
        break missingId;
      }

      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, R.id.tv_sub_title);
      if (tvSubTitle == null) {
        id = R.id.tv_sub_title;
        break missingId;
      }

      TextView tvTimeInfo = ViewBindings.findChildViewById(rootView, R.id.tv_time_info);
      if (tvTimeInfo == null) {
        id = R.id.tv_time_info;
        break missingId;
      }

      // tv_title is also used as an id in dialog_associated_friend, but lookups are scoped to this
      // root, so sharing id names across layouts does not clash.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      LinearLayout viewLoading = ViewBindings.findChildViewById(rootView, R.id.view_loading);
      if (viewLoading == null) {
        id = R.id.view_loading;
        break missingId;
      }

      // Every argument here is non-null, because reaching this line means each lookup and both
      // nested binds succeeded.
      return new DialogHideLocationBinding((ConstraintLayout) rootView, binding_includeLocation1,
          binding_includeLocation2, ivCancel, progressLoading, tvLoading, tvSubTitle, tvTimeInfo,
          tvTitle, viewLoading);
    }
    // Reached only through break, with id holding the first missing id this method found. Failures
    // inside the nested binds throw from those classes and never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

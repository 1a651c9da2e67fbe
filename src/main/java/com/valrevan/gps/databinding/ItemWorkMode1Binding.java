/*
 * Binds layout item_work_mode_1, whose RelativeLayout root holds CheckBox cb_mode, ImageView
 * iv_mode_icon and TextViews tv_mode_message, tv_mode_times and tv_mode_title. bind finds these
 * five children by id, then reuses the root itself as viewPowerMode, so the same RelativeLayout is
 * exposed through getRoot and through that field. A missing child makes bind throw with that
 * child's resource name.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ItemWorkMode1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbMode;

  @NonNull
  public final ImageView ivModeIcon;

  @NonNull
  public final TextView tvModeMessage;

  @NonNull
  public final TextView tvModeTimes;

  @NonNull
  public final TextView tvModeTitle;

  /**
   * Refers to the same RelativeLayout as rootView, not to a separate child view.
   */
  @NonNull
  public final RelativeLayout viewPowerMode;

  private ItemWorkMode1Binding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbMode,
      @NonNull ImageView ivModeIcon, @NonNull TextView tvModeMessage, @NonNull TextView tvModeTimes,
      @NonNull TextView tvModeTitle, @NonNull RelativeLayout viewPowerMode) {
    this.rootView = rootView;
    this.cbMode = cbMode;
    this.ivModeIcon = ivModeIcon;
    this.tvModeMessage = tvModeMessage;
    this.tvModeTimes = tvModeTimes;
    this.tvModeTitle = tvModeTitle;
    this.viewPowerMode = viewPowerMode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkMode1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkMode1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does it only on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_work_mode_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkMode1Binding bind(@NonNull View rootView) {
    int id;
    // Children are checked in this order: checkbox, icon, message, times, title. The first null
    // ends the block with id still set. A missing tv_mode_times, for example, leaves tvModeTitle
    // unresolved, and the message names tv_mode_times.
    missingId: {
      id = R.id.cb_mode;
      CheckBox cbMode = ViewBindings.findChildViewById(rootView, id);
      if (cbMode == null) {
        break missingId;
      }

      id = R.id.iv_mode_icon;
      ImageView ivModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivModeIcon == null) {
        break missingId;
      }

      id = R.id.tv_mode_message;
      TextView tvModeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvModeMessage == null) {
        break missingId;
      }

      id = R.id.tv_mode_times;
      TextView tvModeTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvModeTimes == null) {
        break missingId;
      }

      id = R.id.tv_mode_title;
      TextView tvModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModeTitle == null) {
        break missingId;
      }

      // This field needs no lookup because the root is cast directly, so it can never be reported
      // missing. A root of any other class fails here with ClassCastException.
      RelativeLayout viewPowerMode = (RelativeLayout) rootView;

      return new ItemWorkMode1Binding((RelativeLayout) rootView, cbMode, ivModeIcon, tvModeMessage,
          tvModeTimes, tvModeTitle, viewPowerMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

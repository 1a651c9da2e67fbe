/*
 * Binds the item_alarm_type2 layout, a ConstraintLayout root, to twelve children. alarm_map
 * becomes a nested ViewAlarmMapBinding and the rest are direct view references. Both inflate
 * overloads build the view tree and pass it to bind. bind resolves each ID in turn and stops at
 * the first missing one and throws; otherwise it passes all references to the private constructor.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;

public final class ItemAlarmType2Binding implements ViewBinding {
  /**
   * Returned by getRoot. This is the view handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewAlarmMapBinding alarmMap;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout clLeft;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final TextView tvAlarmName;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvMachineName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final LinearLayout viewIcon;

  private ItemAlarmType2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ViewAlarmMapBinding alarmMap, @NonNull CheckBox checkBox,
      @NonNull ConstraintLayout clLeft, @NonNull RoundedImageView ivLogo,
      @NonNull TextView tvAlarmName, @NonNull TextView tvDetail, @NonNull TextView tvMachineName,
      @NonNull TextView tvName, @NonNull TextView tvRemind, @NonNull TextView tvTime,
      @NonNull LinearLayout viewContent, @NonNull LinearLayout viewIcon) {
    this.rootView = rootView;
    this.alarmMap = alarmMap;
    this.checkBox = checkBox;
    this.clLeft = clLeft;
    this.ivLogo = ivLogo;
    this.tvAlarmName = tvAlarmName;
    this.tvDetail = tvDetail;
    this.tvMachineName = tvMachineName;
    this.tvName = tvName;
    this.tvRemind = tvRemind;
    this.tvTime = tvTime;
    this.viewContent = viewContent;
    this.viewIcon = viewIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmType2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching is done separately by addView, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_alarm_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmType2Binding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so that after a break the error path knows which view was
    // missing.
    int id;
    missingId: {
      id = R.id.alarm_map;
      View alarmMap = ViewBindings.findChildViewById(rootView, id);
      if (alarmMap == null) {
        break missingId;
      }
      // Built right after the null check on alarm_map and before the other lookups. Anything it
      // throws reaches the caller before later IDs are checked.
      ViewAlarmMapBinding binding_alarmMap = ViewAlarmMapBinding.bind(alarmMap);

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.cl_left;
      ConstraintLayout clLeft = ViewBindings.findChildViewById(rootView, id);
      if (clLeft == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      RoundedImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_alarm_name;
      TextView tvAlarmName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmName == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_machine_name;
      TextView tvMachineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineName == null) {
        break missingId;
      }

      // tv_name is looked up after tv_machine_name. With both missing, the message names
      // tv_machine_name because the block breaks at the first null.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_content;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // view_icon is the last lookup, so reaching the return below means all twelve children were
      // found.
      id = R.id.view_icon;
      LinearLayout viewIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Another root class with the same child IDs ends
      // in a ClassCastException here instead of the missing-ID message.
      return new ItemAlarmType2Binding((ConstraintLayout) rootView, binding_alarmMap, checkBox,
          clLeft, ivLogo, tvAlarmName, tvDetail, tvMachineName, tvName, tvRemind, tvTime,
          viewContent, viewIcon);
    }
    // getResourceName converts the failing ID into its full resource name, and the message is that
    // name appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

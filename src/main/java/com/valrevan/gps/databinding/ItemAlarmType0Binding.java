/*
 * Binds the item_alarm_type0 layout, rooted in a ConstraintLayout, to ten children, one of which
 * is itself a nested binding. bind first resolves the alarm_map view and wraps it with
 * ViewAlarmMapBinding.bind, then finds the remaining views in order. The inflate overloads only
 * create the tree and delegate to bind. A missing ID ends in a NullPointerException naming that
 * ID, so the constructor receives only resolved references.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;

public final class ItemAlarmType0Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the result of ViewAlarmMapBinding.bind on the alarm_map view rather than the view
   * itself.
   */
  @NonNull
  public final ViewAlarmMapBinding alarmMap;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout clLeft;

  @NonNull
  public final RoundedImageView ivDevice;

  @NonNull
  public final AppCompatTextView tvAlarmName;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvMachineName;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final LinearLayout viewContent;

  private ItemAlarmType0Binding(@NonNull ConstraintLayout rootView,
      @NonNull ViewAlarmMapBinding alarmMap, @NonNull CheckBox checkBox,
      @NonNull ConstraintLayout clLeft, @NonNull RoundedImageView ivDevice,
      @NonNull AppCompatTextView tvAlarmName, @NonNull TextView tvDetail,
      @NonNull TextView tvMachineName, @NonNull TextView tvRemind, @NonNull TextView tvTime,
      @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.alarmMap = alarmMap;
    this.checkBox = checkBox;
    this.clLeft = clLeft;
    this.ivDevice = ivDevice;
    this.tvAlarmName = tvAlarmName;
    this.tvDetail = tvDetail;
    this.tvMachineName = tvMachineName;
    this.tvRemind = tvRemind;
    this.tvTime = tvTime;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmType0Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmType0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here. attachToParent is applied
    // by addView just below, which needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_alarm_type0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmType0Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alarm_map;
      // Found as a plain View because its binding is built from it in the next step. The null
      // check comes first so the nested bind gets a non-null view.
      View alarmMap = ViewBindings.findChildViewById(rootView, id);
      if (alarmMap == null) {
        break missingId;
      }
      // Runs before check_box and the later views are looked up, so any exception from the nested
      // bind surfaces before a missing ID in this layout could be reported.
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

      id = R.id.iv_device;
      RoundedImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.tv_alarm_name;
      AppCompatTextView tvAlarmName = ViewBindings.findChildViewById(rootView, id);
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

      // The cast fixes the root type to ConstraintLayout. The same IDs under a different root
      // class would fail here with a ClassCastException.
      return new ItemAlarmType0Binding((ConstraintLayout) rootView, binding_alarmMap, checkBox,
          clLeft, ivDevice, tvAlarmName, tvDetail, tvMachineName, tvRemind, tvTime, viewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

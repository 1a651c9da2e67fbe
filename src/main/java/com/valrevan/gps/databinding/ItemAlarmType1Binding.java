/*
 * Binds the item_alarm_type1 layout, a ConstraintLayout root, to eleven children, including a
 * nested ViewAlarmMapBinding. Either inflate overload leads into bind. bind resolves alarm_map
 * into its nested binding first, then the other ten views by ID, in the order the constructor
 * takes them. The first missing ID stops the lookup and is reported in a NullPointerException, so
 * the constructor is reached only with every view found.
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

public final class ItemAlarmType1Binding implements ViewBinding {
  /**
   * Stored apart from the child fields and returned by getRoot. It is the same view that was
   * passed to bind, cast to ConstraintLayout.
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
  public final TextView tvFenceName;

  @NonNull
  public final TextView tvMachineName;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final LinearLayout viewContent;

  private ItemAlarmType1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ViewAlarmMapBinding alarmMap, @NonNull CheckBox checkBox,
      @NonNull ConstraintLayout clLeft, @NonNull RoundedImageView ivLogo,
      @NonNull TextView tvAlarmName, @NonNull TextView tvDetail, @NonNull TextView tvFenceName,
      @NonNull TextView tvMachineName, @NonNull TextView tvRemind, @NonNull TextView tvTime,
      @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.alarmMap = alarmMap;
    this.checkBox = checkBox;
    this.clLeft = clLeft;
    this.ivLogo = ivLogo;
    this.tvAlarmName = tvAlarmName;
    this.tvDetail = tvDetail;
    this.tvFenceName = tvFenceName;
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
  public static ItemAlarmType1Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. When it is true, the root is added by the
    // addView below, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_alarm_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmType1Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the error path after it. Only a complete set of
    // views reaches the return inside.
    missingId: {
      id = R.id.alarm_map;
      View alarmMap = ViewBindings.findChildViewById(rootView, id);
      if (alarmMap == null) {
        break missingId;
      }
      // Created as soon as alarm_map is found, before the remaining lookups, so an exception from
      // it takes precedence over any later missing ID.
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

      // If the view with this ID is not a RoundedImageView, the assignment fails with a
      // ClassCastException rather than the missing-ID error.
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

      id = R.id.tv_fence_name;
      TextView tvFenceName = ViewBindings.findChildViewById(rootView, id);
      if (tvFenceName == null) {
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

      // Arguments follow the constructor's declared order. Swapping two TextViews would still
      // compile but wire the fields to the wrong views.
      return new ItemAlarmType1Binding((ConstraintLayout) rootView, binding_alarmMap, checkBox,
          clLeft, ivLogo, tvAlarmName, tvDetail, tvFenceName, tvMachineName, tvRemind, tvTime,
          viewContent);
    }
    // The ID left in id after the break is turned into its resource name for the message, e.g. the
    // name for tv_time if that was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

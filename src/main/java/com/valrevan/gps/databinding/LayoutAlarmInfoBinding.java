/*
 * Wraps the alarm info layout, a ConstraintLayout root holding three image views, four
 * LinearLayout containers and five text views, in typed fields so callers never look these views
 * up by ID themselves. Both inflate overloads build the view tree and hand it to bind. bind
 * resolves the twelve children one by one and, if any is absent, throws a NullPointerException
 * naming the first missing ID; otherwise it passes them all to the private constructor. The fields
 * are final, so a binding always points at the same views it was built with.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class LayoutAlarmInfoBinding implements ViewBinding {
  /**
   * Root view handed out by getRoot; bind casts whatever root it is given to ConstraintLayout, so
   * the layout's top element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llAlarmInfo;

  @NonNull
  public final LinearLayout llFenceName;

  @NonNull
  public final LinearLayout llSpeedContainer;

  @NonNull
  public final LinearLayout llTimeContainer;

  @NonNull
  public final TextView textCarNo;

  @NonNull
  public final TextView textPosition;

  @NonNull
  public final TextView textSpeed;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView tvFenceName;

  /**
   * The constructor is private, so the non-null promise on every public field rests on bind's
   * checks, the only path that calls it.
   */
  private LayoutAlarmInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView ivAddress, @NonNull ImageView ivArrow, @NonNull LinearLayout llAlarmInfo,
      @NonNull LinearLayout llFenceName, @NonNull LinearLayout llSpeedContainer,
      @NonNull LinearLayout llTimeContainer, @NonNull TextView textCarNo,
      @NonNull TextView textPosition, @NonNull TextView textSpeed, @NonNull TextView textTime,
      @NonNull TextView tvFenceName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivAddress = ivAddress;
    this.ivArrow = ivArrow;
    this.llAlarmInfo = llAlarmInfo;
    this.llFenceName = llFenceName;
    this.llSpeedContainer = llSpeedContainer;
    this.llTimeContainer = llTimeContainer;
    this.textCarNo = textCarNo;
    this.textPosition = textPosition;
    this.textSpeed = textSpeed;
    this.textTime = textTime;
    this.tvFenceName = tvFenceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlarmInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the returned root is detached and its layout params are not
    // built for any particular container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlarmInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent, when given, is still passed so the
    // root's layout attributes become LayoutParams of that parent's type. Attaching happens by
    // hand on the next lines, so bind receives the same root in both cases.
    View root = inflater.inflate(R.layout.layout_alarm_info, parent, false);
    if (attachToParent) {
      // Calls addView on parent directly, so parent must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlarmInfoBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after a break it names exactly the view
    // that was not found.
    int id;
    // Labeled block: each failed lookup breaks out of it, and only a pass in which all twelve
    // views are found reaches the return inside. Checks run in field order, so if both iv_arrow
    // and text_time are absent, the error names iv_arrow.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_alarm_info;
      LinearLayout llAlarmInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmInfo == null) {
        break missingId;
      }

      id = R.id.ll_fence_name;
      LinearLayout llFenceName = ViewBindings.findChildViewById(rootView, id);
      if (llFenceName == null) {
        break missingId;
      }

      id = R.id.ll_speed_container;
      LinearLayout llSpeedContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedContainer == null) {
        break missingId;
      }

      id = R.id.ll_time_container;
      LinearLayout llTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTimeContainer == null) {
        break missingId;
      }

      id = R.id.text_car_no;
      TextView textCarNo = ViewBindings.findChildViewById(rootView, id);
      if (textCarNo == null) {
        break missingId;
      }

      id = R.id.text_position;
      TextView textPosition = ViewBindings.findChildViewById(rootView, id);
      if (textPosition == null) {
        break missingId;
      }

      id = R.id.text_speed;
      TextView textSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textSpeed == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.tv_fence_name;
      TextView tvFenceName = ViewBindings.findChildViewById(rootView, id);
      if (tvFenceName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new LayoutAlarmInfoBinding((ConstraintLayout) rootView, imageView, ivAddress, ivArrow,
          llAlarmInfo, llFenceName, llSpeedContainer, llTimeContainer, textCarNo, textPosition,
          textSpeed, textTime, tvFenceName);
    }
    // getResourceName returns the full package:type/entry form, so the message ends in something
    // like id/tv_fence_name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

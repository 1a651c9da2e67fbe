/*
 * Binds the view_switch_car layout, a ConstraintLayout with a device-list icon and left and right
 * icons. inflate creates the tree and delegates to bind. bind looks up the three images in order
 * and returns a holder only when all are present. A missing child stops binding with a
 * NullPointerException that carries the first absent id's resource name.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewSwitchCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeviceList;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  private ViewSwitchCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeviceList, @NonNull ImageView ivLeft, @NonNull ImageView ivRight) {
    this.rootView = rootView;
    this.ivDeviceList = ivDeviceList;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwitchCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwitchCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params, and the view is added afterwards by
    // hand. A true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.view_switch_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwitchCarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_device_list is checked first, so when it is missing no later id is ever reported, even
      // if those are missing too.
      ImageView ivDeviceList = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_device_list);
      if (ivDeviceList == null) {
        id = R.id.iv_device_list;
        break missingId;
      }
      ImageView ivLeft = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_left);
      if (ivLeft == null) {
        id = R.id.iv_left;
        break missingId;
      }
      ImageView ivRight = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_right);
      if (ivRight == null) {
        id = R.id.iv_right;
        break missingId;
      }
      // The root is cast to ConstraintLayout here, so a different top element in the layout throws
      // ClassCastException.
      return new ViewSwitchCarBinding((ConstraintLayout) rootView, ivDeviceList, ivLeft, ivRight);
    }
    // For example, if iv_device_list and iv_left are found but iv_right is not, the message names
    // iv_right's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

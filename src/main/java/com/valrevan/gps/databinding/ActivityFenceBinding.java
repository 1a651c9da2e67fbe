/*
 * Holds typed references to the views of the activity_fence layout, so callers reach them without
 * searching the tree. Both inflate overloads end in bind. bind looks up each required child id in
 * a fixed order and throws as soon as one is missing, so a returned binding has every field set.
 * getRoot returns the layout's top LinearLayout, which is the view an activity or parent actually
 * displays.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.FenceTypeSwitchView;

public final class ActivityFenceBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout; getRoot hands it out unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FenceTypeSwitchView fenceSwitchView;

  @NonNull
  public final ImageView fenceTypeIv;

  @NonNull
  public final LinearLayout fenceTypeLv;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final TextView typeTv;

  /**
   * This constructor is private, so instances come only from bind, which checks every view before
   * calling it.
   */
  private ActivityFenceBinding(@NonNull LinearLayout rootView,
      @NonNull FenceTypeSwitchView fenceSwitchView, @NonNull ImageView fenceTypeIv,
      @NonNull LinearLayout fenceTypeLv, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView ivBack, @NonNull EditText searchEt, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.fenceSwitchView = fenceSwitchView;
    this.fenceTypeIv = fenceTypeIv;
    this.fenceTypeLv = fenceTypeLv;
    this.fragmentContainer = fragmentContainer;
    this.ivBack = ivBack;
    this.searchEt = searchEt;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that inflate returns the layout's own root
    // rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_fence, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFenceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the null check. A break therefore leaves id holding the first
    // missing view in this order, and the code after the block reports that one.
    missingId: {
      id = R.id.fenceSwitchView;
      FenceTypeSwitchView fenceSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (fenceSwitchView == null) {
        break missingId;
      }

      id = R.id.fenceTypeIv;
      ImageView fenceTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (fenceTypeIv == null) {
        break missingId;
      }

      id = R.id.fenceTypeLv;
      LinearLayout fenceTypeLv = ViewBindings.findChildViewById(rootView, id);
      if (fenceTypeLv == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The root of the layout must be a LinearLayout; calling bind on another view type fails
      // with a ClassCastException.
      return new ActivityFenceBinding((LinearLayout) rootView, fenceSwitchView, fenceTypeIv,
          fenceTypeLv, fragmentContainer, ivBack, searchEt, typeTv);
    }
    // getResourceName gives the full name in package:id/entry form, so the message names the
    // missing view, not just its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

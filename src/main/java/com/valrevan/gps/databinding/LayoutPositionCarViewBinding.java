/*
 * Binds a layout whose FrameLayout root also serves as the flFindCar frame and contains the
 * iv_position_car image. inflate creates the layout and delegates to bind, which casts the root,
 * resolves the image and builds the instance. As a result, rootView and flFindCar hold the same
 * object.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class LayoutPositionCarViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFindCar;

  @NonNull
  public final ImageView ivPositionCar;

  private LayoutPositionCarViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFindCar, @NonNull ImageView ivPositionCar) {
    this.rootView = rootView;
    this.flFindCar = flFindCar;
    this.ivPositionCar = ivPositionCar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPositionCarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPositionCarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view manually keeps the inflater from attaching it. It still
    // takes layout params from parent when one is given.
    View root = inflater.inflate(R.layout.layout_position_car_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPositionCarViewBinding bind(@NonNull View rootView) {
    // The root view itself is the flFindCar frame.
    FrameLayout flFindCar = (FrameLayout) rootView;

    // Only one child is looked up; if it is missing, the block is left and its id is reported by
    // name. The earlier cast runs first, so a root that is not a FrameLayout fails with
    // ClassCastException before any lookup.
    int id;
    missingId: {
      id = R.id.iv_position_car;
      ImageView ivPositionCar = ViewBindings.findChildViewById(rootView, id);
      if (ivPositionCar == null) {
        break missingId;
      }

      return new LayoutPositionCarViewBinding((FrameLayout) rootView, flFindCar, ivPositionCar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

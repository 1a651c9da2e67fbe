/*
 * Gives typed access to a layout's LinearLayout root and its three children: two images and a
 * SeekBar. The inflate overloads build the tree and pass it to bind. bind resolves all three
 * children into final fields in one pass, so a missing child or a root of another type surfaces as
 * an exception there.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class FenceCircleInfoBaiduBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageZoomIn;

  @NonNull
  public final ImageView imageZoomOut;

  @NonNull
  public final SeekBar seekbarRadius;

  /**
   * Private; every instance comes from bind with all references already checked non-null.
   */
  private FenceCircleInfoBaiduBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageZoomIn, @NonNull ImageView imageZoomOut,
      @NonNull SeekBar seekbarRadius) {
    this.rootView = rootView;
    this.imageZoomIn = imageZoomIn;
    this.imageZoomOut = imageZoomOut;
    this.seekbarRadius = seekbarRadius;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FenceCircleInfoBaiduBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so no container-based layout params are created for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FenceCircleInfoBaiduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root instead of parent. Attaching is done below and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fence_circle_info_baidu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FenceCircleInfoBaiduBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // If image_zoom_in and image_zoom_out resolve but seekbar_radius does not, break leaves id at
    // R.id.seekbar_radius, and the message names that entry.
    missingId: {
      id = R.id.image_zoom_in;
      ImageView imageZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (imageZoomIn == null) {
        break missingId;
      }

      id = R.id.image_zoom_out;
      ImageView imageZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (imageZoomOut == null) {
        break missingId;
      }

      id = R.id.seekbar_radius;
      SeekBar seekbarRadius = ViewBindings.findChildViewById(rootView, id);
      if (seekbarRadius == null) {
        break missingId;
      }

      return new FenceCircleInfoBaiduBinding((LinearLayout) rootView, imageZoomIn, imageZoomOut,
          seekbarRadius);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

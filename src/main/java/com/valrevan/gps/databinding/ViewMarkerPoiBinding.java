/*
 * Binds the view_marker_poi layout, a ConstraintLayout root with three ImageViews and one
 * RoundedImageView. inflate builds the tree and hands the root to bind. bind looks the four
 * children up in order and returns a binding only if every one is present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first absent ID.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;

public final class ViewMarkerPoiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAlpha;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDot;

  /**
   * Must resolve to a RoundedImageView or a subclass. Another view type under iv_icon fails with a
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final RoundedImageView ivIcon;

  private ViewMarkerPoiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAlpha,
      @NonNull ImageView ivBg, @NonNull ImageView ivDot, @NonNull RoundedImageView ivIcon) {
    this.rootView = rootView;
    this.ivAlpha = ivAlpha;
    this.ivBg = ivBg;
    this.ivDot = ivDot;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarkerPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarkerPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params during inflation. Attaching happens through addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_marker_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarkerPoiBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Order is alpha, bg, dot, icon. For example, a layout lacking only iv_dot breaks at the third
    // check, leaving id equal to R.id.iv_dot.
    missingId: {
      id = R.id.iv_alpha;
      ImageView ivAlpha = ViewBindings.findChildViewById(rootView, id);
      if (ivAlpha == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      RoundedImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      return new ViewMarkerPoiBinding((ConstraintLayout) rootView, ivAlpha, ivBg, ivDot, ivIcon);
    }
    // Converts the failing numeric ID into its resource name, so the message shows a readable
    // identifier rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

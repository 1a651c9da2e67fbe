/*
 * Binds a layout with a LinearLayout root and two FrameLayout children. bind looks the children up
 * by id and stores them, with the root, in final fields; either inflate method inflates the layout
 * and then calls bind.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutZoomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMapMinus;

  @NonNull
  public final FrameLayout flMapPlus;

  /**
   * Holds the same object as the root that getRoot returns, not a separate child.
   */
  @NonNull
  public final LinearLayout llMapOperator;

  private LayoutZoomViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMapMinus,
      @NonNull FrameLayout flMapPlus, @NonNull LinearLayout llMapOperator) {
    this.rootView = rootView;
    this.flMapMinus = flMapMinus;
    this.flMapPlus = flMapPlus;
    this.llMapOperator = llMapOperator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZoomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZoomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558983, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZoomViewBinding bind(@NonNull View rootView) {
    // Looks up every required child; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      // Writing id before each lookup lets a failed lookup report its own resource name.
      id = 2131362490;
      FrameLayout flMapMinus = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flMapMinus == null) {
        break missingId;
      }

      id = 2131362491;
      FrameLayout flMapPlus = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flMapPlus == null) {
        break missingId;
      }

      // No lookup here: findChildViewById searches below the given view and would not match the
      // root, so the root itself is cast and stored as this field.
      LinearLayout llMapOperator = (LinearLayout) rootView;

      return new LayoutZoomViewBinding((LinearLayout) rootView, flMapMinus, flMapPlus,
          llMapOperator);
    }
    // Reached only when one of the two FrameLayout lookups gave null; id holds that lookup's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

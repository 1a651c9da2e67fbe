/*
 * Gives typed access to the fence_circle_centre layout: its RelativeLayout root, which doubles as
 * circleLocatorLayout, a FrameLayout and a text view. Both inflate methods delegate to bind, which
 * resolves the two children by id and fails with a message naming the first one missing.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class FenceCircleCentreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns both from the root.
   */
  @NonNull
  public final RelativeLayout circleLocatorLayout;

  @NonNull
  public final FrameLayout flHint;

  @NonNull
  public final TextView textRaduis;

  private FenceCircleCentreBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout circleLocatorLayout, @NonNull FrameLayout flHint,
      @NonNull TextView textRaduis) {
    this.rootView = rootView;
    this.circleLocatorLayout = circleLocatorLayout;
    this.flHint = flHint;
    this.textRaduis = textRaduis;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FenceCircleCentreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FenceCircleCentreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-based layout params while still returning
    // the root itself to bind. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fence_circle_centre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FenceCircleCentreBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The root is cast, not searched for, because child lookup starts below the root. A root
      // that is not a RelativeLayout throws ClassCastException here, before any child is checked.
      RelativeLayout circleLocatorLayout = (RelativeLayout) rootView;

      id = R.id.fl_hint;
      FrameLayout flHint = ViewBindings.findChildViewById(rootView, id);
      if (flHint == null) {
        break missingId;
      }

      id = R.id.text_raduis;
      TextView textRaduis = ViewBindings.findChildViewById(rootView, id);
      if (textRaduis == null) {
        break missingId;
      }

      return new FenceCircleCentreBinding((RelativeLayout) rootView, circleLocatorLayout, flHint,
          textRaduis);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

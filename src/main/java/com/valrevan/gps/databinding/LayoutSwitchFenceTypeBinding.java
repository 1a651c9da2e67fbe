/*
 * Binds a small layout whose root is a LinearLayout, exposing one FrameLayout and three TextViews
 * as final fields. Both inflate methods inflate the layout and pass its top view to bind. bind
 * finds the four children in order and throws a NullPointerException naming the first absent one;
 * the private constructor is reached only after every lookup succeeds.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSwitchFenceTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCircle;

  @NonNull
  public final TextView tvPolygon;

  private LayoutSwitchFenceTypeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBg, @NonNull TextView tvArea, @NonNull TextView tvCircle,
      @NonNull TextView tvPolygon) {
    this.rootView = rootView;
    this.flBg = flBg;
    this.tvArea = tvArea;
    this.tvCircle = tvCircle;
    this.tvPolygon = tvPolygon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwitchFenceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwitchFenceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root. Attaching,
    // when asked, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(2131558975, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwitchFenceTypeBinding bind(@NonNull View rootView) {
    // Looks up every required child; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      // id is set ahead of each lookup so the exception can name the child that was absent; the
      // order decides which one is reported when several are missing.
      id = 2131362481;
      FrameLayout flBg = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flBg == null) {
        break missingId;
      }

      id = 2131363579;
      TextView tvArea = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = 2131363620;
      TextView tvCircle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCircle == null) {
        break missingId;
      }

      id = 2131363841;
      TextView tvPolygon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPolygon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, so a root of another type fails with a
      // ClassCastException only after all four children were found.
      return new LayoutSwitchFenceTypeBinding((LinearLayout) rootView, flBg, tvArea, tvCircle,
          tvPolygon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

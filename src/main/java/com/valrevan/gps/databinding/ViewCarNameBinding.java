/*
 * Binds a small layout made of an arrow icon and a car-name label under a ConstraintLayout root.
 * Inflating delegates to bind, which looks up both views and returns an instance only when both
 * exist. Otherwise it throws NullPointerException naming the first missing ID.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewCarNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvCarName;

  /**
   * Private, so an instance always holds two non-null views that bind has already found.
   */
  private ViewCarNameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull TextView tvCarName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvCarName = tvCarName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCarNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only provides layout params; it is added at most once
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_car_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCarNameBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID name.
    int id;
    missingId: {
      // ivArrow is checked first, so when both views are absent the message names only
      // R.id.ivArrow.
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvCarName;
      TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      // The root cast runs after both lookups succeed; a root of another class throws
      // ClassCastException.
      return new ViewCarNameBinding((ConstraintLayout) rootView, ivArrow, tvCarName);
    }
    // id holds whichever of the two IDs was last tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

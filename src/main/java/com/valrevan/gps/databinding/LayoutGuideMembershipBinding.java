/*
 * Binds the layout_guide_membership layout, a ConstraintLayout root with the ImageView ivFinger
 * and TextViews tvKnow and tvTips. Both inflate overloads reach bind, which resolves the three
 * children in order and returns a binding only when all exist; otherwise it throws a
 * NullPointerException naming the missing ID.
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

public final class LayoutGuideMembershipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFinger;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvTips;

  private LayoutGuideMembershipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFinger, @NonNull TextView tvKnow, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivFinger = ivFinger;
    this.tvKnow = tvKnow;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_guide_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideMembershipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one ends in an exception naming its ID.
    int id;
    // Lookups run iv_finger, tvKnow, tvTips, and the first null one breaks out with id still set
    // to it; e.g. a layout lacking tvKnow reports tvKnow and never searches for tvTips.
    missingId: {
      id = R.id.iv_finger;
      ImageView ivFinger = ViewBindings.findChildViewById(rootView, id);
      if (ivFinger == null) {
        break missingId;
      }

      id = R.id.tvKnow;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Every view passed here was null-checked above, so the @NonNull fields hold for the
      // binding's lifetime.
      return new LayoutGuideMembershipBinding((ConstraintLayout) rootView, ivFinger, tvKnow,
          tvTips);
    }
    // Only the break paths reach here, because the block's normal end is a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

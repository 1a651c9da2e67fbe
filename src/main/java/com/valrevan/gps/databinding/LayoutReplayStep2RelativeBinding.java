/*
 * Binds a guide step layout holding an arrow image and a tips text view under a ConstraintLayout
 * root. Callers reach bind either through the inflate overloads or directly with an inflated view.
 * bind resolves the arrow and then the tips text, and stops at the first that is absent with a
 * NullPointerException carrying that view's resource name.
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

public final class LayoutReplayStep2RelativeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuideArrow;

  @NonNull
  public final TextView tvGuideTips;

  private LayoutReplayStep2RelativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGuideArrow, @NonNull TextView tvGuideTips) {
    this.rootView = rootView;
    this.ivGuideArrow = ivGuideArrow;
    this.tvGuideTips = tvGuideTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReplayStep2RelativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReplayStep2RelativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the next branch does that only on request and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_replay_step2_relative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReplayStep2RelativeBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before each search, the break exits with the id of the view that
    // was not found. The arrow is tried first.
    missingId: {
      id = R.id.iv_guide_arrow;
      ImageView ivGuideArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideArrow == null) {
        break missingId;
      }

      id = R.id.tv_guide_tips;
      TextView tvGuideTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTips == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new LayoutReplayStep2RelativeBinding((ConstraintLayout) rootView, ivGuideArrow,
          tvGuideTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_scene_trajectory layout: a ConstraintLayout root with a FrameLayout content area
 * plus title and more TextViews. inflate produces the root and hands it to bind. bind resolves
 * trajectoryContent, tvMore and tvTitle in that order, and either returns a complete binding or
 * throws an exception naming the first absent id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ItemSceneTrajectoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout trajectoryContent;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private ItemSceneTrajectoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout trajectoryContent, @NonNull TextView tvMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.trajectoryContent = trajectoryContent;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneTrajectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneTrajectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching inside inflate would make the call
    // return the parent instead of the item view that bind expects.
    View root = inflater.inflate(R.layout.item_scene_trajectory, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneTrajectoryBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the return inside this block means all three children exist; any break jumps past
    // it to the error path below.
    missingId: {
      id = R.id.trajectoryContent;
      FrameLayout trajectoryContent = ViewBindings.findChildViewById(rootView, id);
      if (trajectoryContent == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSceneTrajectoryBinding((ConstraintLayout) rootView, trajectoryContent, tvMore,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

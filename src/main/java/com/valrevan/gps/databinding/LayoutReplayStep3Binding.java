/*
 * Binds a guide step layout exposing jump and next text views under a ConstraintLayout root.
 * Either inflate overload inflates the layout and calls bind. bind looks up the two views in order
 * and builds the instance, or reports the first missing id by name.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class LayoutReplayStep3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGuideJump;

  @NonNull
  public final TextView tvGuideNext;

  private LayoutReplayStep3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvGuideJump, @NonNull TextView tvGuideNext) {
    this.rootView = rootView;
    this.tvGuideJump = tvGuideJump;
    this.tvGuideNext = tvGuideNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReplayStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReplayStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and with layout params from parent if given. It is added to
    // parent only in the branch below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_replay_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReplayStep3Binding bind(@NonNull View rootView) {
    int id;
    // The jump view is searched before next, and id tracks whichever search ran last. With both
    // absent, the exception names tv_guide_jump.
    missingId: {
      id = R.id.tv_guide_jump;
      TextView tvGuideJump = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideJump == null) {
        break missingId;
      }

      id = R.id.tv_guide_next;
      TextView tvGuideNext = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideNext == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new LayoutReplayStep3Binding((ConstraintLayout) rootView, tvGuideJump, tvGuideNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

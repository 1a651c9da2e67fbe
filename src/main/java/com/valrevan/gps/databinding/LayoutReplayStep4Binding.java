/*
 * Wraps the replay step-four layout, whose root is a ConstraintLayout, and keeps final references
 * to its two text views so callers reach them without repeated lookups. Both inflate overloads
 * build the view tree and hand its root to bind, which resolves each child by ID and fails fast if
 * one is absent. bind can also wrap a view tree inflated elsewhere.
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

public final class LayoutReplayStep4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGuideJump;

  @NonNull
  public final TextView tvGuideNext;

  private LayoutReplayStep4Binding(@NonNull ConstraintLayout rootView, @NonNull TextView tvGuideJump,
      @NonNull TextView tvGuideNext) {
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
  public static LayoutReplayStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReplayStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout parameters be resolved against it. Attaching by hand
    // afterwards keeps the returned view the layout root rather than the parent, and bind must
    // receive that root.
    View root = inflater.inflate(R.layout.layout_replay_step_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReplayStep4Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits on the first missing view. id then still holds that view's ID, so
    // the error names exactly the view that was not found.
    missingId: {
      id = R.id.tvGuideJump;
      TextView tvGuideJump = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideJump == null) {
        break missingId;
      }

      id = R.id.tvGuideNext;
      TextView tvGuideNext = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideNext == null) {
        break missingId;
      }

      return new LayoutReplayStep4Binding((ConstraintLayout) rootView, tvGuideJump, tvGuideNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

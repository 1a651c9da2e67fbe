/*
 * Wraps the second voice-guide step's relative layout, which has the same view set as the first
 * step's: a ConstraintLayout root, ivGuideArrow and tvGuideTips. bind fills both fields from the
 * inflated tree or throws. Callers holding an instance can use every field without null checks.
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

public final class LayoutVoiceStep2RelativeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuideArrow;

  @NonNull
  public final TextView tvGuideTips;

  private LayoutVoiceStep2RelativeBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutVoiceStep2RelativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoiceStep2RelativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_voice_step_2_relative, parent, false);
    // This is a manual attach after inflation; with attachToParent true the caller must pass a
    // non-null parent or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoiceStep2RelativeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Leaving the labeled block by break skips the return, so the code after it runs only on a
    // failed lookup.
    missingId: {
      id = R.id.ivGuideArrow;
      ImageView ivGuideArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideArrow == null) {
        break missingId;
      }

      id = R.id.tvGuideTips;
      TextView tvGuideTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTips == null) {
        break missingId;
      }

      return new LayoutVoiceStep2RelativeBinding((ConstraintLayout) rootView, ivGuideArrow,
          tvGuideTips);
    }
    // id still holds the failed lookup's id here, for example R.id.tvGuideTips if only that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

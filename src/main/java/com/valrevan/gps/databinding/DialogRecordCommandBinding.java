/*
 * Binds the dialog_record_command layout, a ConstraintLayout root holding a ProgressBar and a
 * TextView. inflate creates the tree and calls bind. bind checks both children and throws a
 * NullPointerException that names the first missing one, so a returned binding always has both
 * set.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogRecordCommandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView tvLoading;

  private DialogRecordCommandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressLoading, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.progressLoading = progressLoading;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordCommandBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only contributes layout params; the root is not attached during
    // inflation.
    View root = inflater.inflate(R.layout.dialog_record_command, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordCommandBinding bind(@NonNull View rootView) {
    // Resolves each required child view; stops at the first one that is missing.
    int id;
    missingId: {
      id = R.id.progress_loading;
      // The progress_loading view must be a ProgressBar; another class throws ClassCastException
      // instead of being treated as missing.
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogRecordCommandBinding((ConstraintLayout) rootView, progressLoading,
          tvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only two lookups exist, so the message names either progress_loading or, if that one was
    // found, tv_loading.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_map_lock layout, which has a ConstraintLayout root, to one typed field: an
 * ImageView found by the iv_lock ID. inflate builds the tree and hands it to bind. bind throws
 * NullPointerException naming iv_lock if that view is absent.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewMapLockBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLock;

  /**
   * Private, so the only way to get an instance is bind with iv_lock present.
   */
  private ViewMapLockBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLock) {
    this.rootView = rootView;
    this.ivLock = ivLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a standalone tree with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies LayoutParams; the check below does the attaching.
    View root = inflater.inflate(R.layout.view_map_lock, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapLockBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left early only when iv_lock is missing, and then id still holds
    // R.id.iv_lock for the error message.
    missingId: {
      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      // Cast requires the layout root to be a ConstraintLayout.
      return new ViewMapLockBinding((ConstraintLayout) rootView, ivLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

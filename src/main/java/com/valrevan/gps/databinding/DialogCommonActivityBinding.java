/*
 * Binds the dialog_common_activity layout: a ConstraintLayout root holding two ImageViews. inflate
 * builds the tree and calls bind, which looks up iv_activity and then iv_close and returns a
 * binding, or throws naming the first missing one. viewActivity is not looked up; it is the root
 * itself, so it and getRoot() return the same object.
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

public final class DialogCommonActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final ImageView ivClose;

  /**
   * The same object as rootView, set from the cast root in bind.
   */
  @NonNull
  public final ConstraintLayout viewActivity;

  private DialogCommonActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivActivity, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout viewActivity) {
    this.rootView = rootView;
    this.ivActivity = ivActivity;
    this.ivClose = ivClose;
    this.viewActivity = viewActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate keeps root as the layout's own view. With attachToParent true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_common_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_activity;
      ImageView ivActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivActivity == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Needs no null check: it is the root cast to ConstraintLayout, so it cannot be missing.
      ConstraintLayout viewActivity = (ConstraintLayout) rootView;

      return new DialogCommonActivityBinding((ConstraintLayout) rootView, ivActivity, ivClose,
          viewActivity);
    }
    // id only ever holds R.id.iv_activity or R.id.iv_close here, since viewActivity is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

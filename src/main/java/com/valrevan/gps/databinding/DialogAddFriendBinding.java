/*
 * Binds the dialog_add_friend layout to typed fields. inflate builds the view tree, then bind
 * looks up the cancel image and the add-device container by id and stores them with the root.
 * Lookup stops at the first missing child and throws with that view's resource name.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogAddFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RelativeLayout viewAddDevice;

  private DialogAddFriendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCancel,
      @NonNull RelativeLayout viewAddDevice) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.viewAddDevice = viewAddDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree, so the caller adds getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the parent gains the view only once, below. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddFriendBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of that view.
    int id;
    // Each lookup sets id before searching, so breaking out leaves id holding the first view that
    // was not found.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.view_add_device;
      RelativeLayout viewAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (viewAddDevice == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout, and any other root type throws
      // ClassCastException.
      return new DialogAddFriendBinding((ConstraintLayout) rootView, ivCancel, viewAddDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

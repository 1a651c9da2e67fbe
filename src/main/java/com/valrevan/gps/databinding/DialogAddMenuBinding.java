/*
 * Wraps the inflated add-menu dialog layout, whose four required children are all TextViews.
 * inflate builds the view tree and hands its root to bind. bind finds each child by id in
 * declaration order and builds the binding only when all four exist; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class DialogAddMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAddBlue;

  @NonNull
  public final TextView tvAddDevice;

  @NonNull
  public final TextView tvAddFriend;

  @NonNull
  public final TextView tvCancel;

  private DialogAddMenuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAddBlue,
      @NonNull TextView tvAddDevice, @NonNull TextView tvAddFriend, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tvAddBlue = tvAddBlue;
    this.tvAddDevice = tvAddDevice;
    this.tvAddFriend = tvAddFriend;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is given, but attaching is done separately;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_add_blue;
      // Searching starts below rootView, so the root view itself is never matched even if it
      // carries this id.
      TextView tvAddBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBlue == null) {
        break missingId;
      }

      id = R.id.tv_add_device;
      TextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDevice == null) {
        break missingId;
      }

      id = R.id.tv_add_friend;
      TextView tvAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriend == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogAddMenuBinding((ConstraintLayout) rootView, tvAddBlue, tvAddDevice,
          tvAddFriend, tvCancel);
    }
    // If tv_add_device is the first absent id, tv_add_blue was found, and the message names
    // tv_add_device.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_sexual layout, whose ConstraintLayout root holds a Button, a FrameLayout, an
 * ImageView and a WheelView from the pet module. Creation goes through the shared
 * inflate-then-bind path, and bind returns a binding only after all four child views are found.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.module.pet.WheelView;

public final class DialogSexualBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final FrameLayout flData;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final WheelView wheelView;

  private DialogSexualBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull FrameLayout flData, @NonNull ImageView ivClose, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.flData = flData;
    this.ivClose = ivClose;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSexualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSexualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params only; addView runs afterwards, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sexual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSexualBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btnSave, flData, ivClose, wheelView; the first one that returns
    // null ends the block with id pointing at it.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.flData;
      FrameLayout flData = ViewBindings.findChildViewById(rootView, id);
      if (flData == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.wheelView;
      // The view under this ID must be the WheelView from com.valrevan.gps.module.pet. Any other
      // type throws ClassCastException on assignment.
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the passed root to be a
      // ConstraintLayout.
      return new DialogSexualBinding((ConstraintLayout) rootView, btnSave, flData, ivClose,
          wheelView);
    }
    // Builds the message from the resource name, so a layout lacking flData yields a message
    // ending in that ID's full resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

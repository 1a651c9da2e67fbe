/*
 * Binds the dialog_emergency_assistance layout to fields for two buttons, a cancel image, a header
 * image, a name text and a FrameLayout map area. inflate produces the view tree and forwards its
 * root to bind. bind requires all six children, checks them in declaration order and throws on the
 * first one absent. The root must be a ConstraintLayout for the final cast to succeed.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogEmergencyAssistanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLook;

  @NonNull
  public final Button btnNavi;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvName;

  /**
   * Only its presence is checked; bind leaves whatever goes inside this container to the code
   * using the binding.
   */
  @NonNull
  public final FrameLayout viewMap;

  private DialogEmergencyAssistanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLook, @NonNull Button btnNavi, @NonNull ImageView ivCancel,
      @NonNull ImageView ivHeader, @NonNull TextView tvName, @NonNull FrameLayout viewMap) {
    this.rootView = rootView;
    this.btnLook = btnLook;
    this.btnNavi = btnNavi;
    this.ivCancel = ivCancel;
    this.ivHeader = ivHeader;
    this.tvName = tvName;
    this.viewMap = viewMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmergencyAssistanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmergencyAssistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own top view; attaching happens just
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_emergency_assistance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmergencyAssistanceBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips construction and falls to the error path with id still set
    // to the lookup that returned null, for example R.id.ivHeader when only the header image is
    // absent.
    missingId: {
      id = R.id.btnLook;
      Button btnLook = ViewBindings.findChildViewById(rootView, id);
      if (btnLook == null) {
        break missingId;
      }

      id = R.id.btnNavi;
      Button btnNavi = ViewBindings.findChildViewById(rootView, id);
      if (btnNavi == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewMap;
      FrameLayout viewMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      return new DialogEmergencyAssistanceBinding((ConstraintLayout) rootView, btnLook, btnNavi,
          ivCancel, ivHeader, tvName, viewMap);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

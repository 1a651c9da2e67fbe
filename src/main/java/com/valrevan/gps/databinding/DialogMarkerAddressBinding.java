/*
 * Wraps the dialog_marker_address layout: arrow and avatar ImageViews, address, name and off-time
 * TextViews, and two RoundCornerView widgets. Callers either inflate it or bind an existing tree.
 * bind checks seven ids in order and either returns the holder or throws a NullPointerException
 * with the first absent id's resource name. No state beyond the final view references is kept.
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
import com.valrevan.gps.widget.RoundCornerView;

public final class DialogMarkerAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBlueName;

  @NonNull
  public final TextView tvOffTime;

  @NonNull
  public final RoundCornerView viewAddress;

  @NonNull
  public final RoundCornerView viewName;

  /**
   * Private; bind is the sole caller and passes only views it has confirmed non-null, so every
   * public field is set.
   */
  private DialogMarkerAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivAvatar, @NonNull TextView tvAddress,
      @NonNull TextView tvBlueName, @NonNull TextView tvOffTime,
      @NonNull RoundCornerView viewAddress, @NonNull RoundCornerView viewName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.tvAddress = tvAddress;
    this.tvBlueName = tvBlueName;
    this.tvOffTime = tvOffTime;
    this.viewAddress = viewAddress;
    this.viewName = viewName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarkerAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarkerAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned View is the layout root; when attachToParent is
    // true, the next lines attach it instead.
    View root = inflater.inflate(R.layout.dialog_marker_address, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarkerAddressBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // iv_arrow is checked first, so a layout missing both it and view_name reports iv_arrow.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_blue_name;
      TextView tvBlueName = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueName == null) {
        break missingId;
      }

      id = R.id.tv_off_time;
      TextView tvOffTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOffTime == null) {
        break missingId;
      }

      id = R.id.view_address;
      // view_address and view_name must be RoundCornerView instances; a different class at either
      // id throws ClassCastException at the assignment rather than the missing-view error.
      RoundCornerView viewAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewAddress == null) {
        break missingId;
      }

      id = R.id.view_name;
      RoundCornerView viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another root type fails here with
      // ClassCastException.
      return new DialogMarkerAddressBinding((ConstraintLayout) rootView, ivArrow, ivAvatar,
          tvAddress, tvBlueName, tvOffTime, viewAddress, viewName);
    }
    // For example, if only tv_off_time is missing, id is still R.id.tv_off_time and the message
    // ends in id/tv_off_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

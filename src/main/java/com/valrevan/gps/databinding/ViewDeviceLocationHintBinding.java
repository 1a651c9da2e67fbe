/*
 * Binds the view_device_location_hint layout: a ConstraintLayout root with a plain TextView and a
 * RoundCornerTextView. Callers inflate it, or call bind on an existing tree. bind finds both
 * children and throws a NullPointerException naming the first absent id.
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
import com.valrevan.gps.widget.RoundCornerTextView;

public final class ViewDeviceLocationHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final RoundCornerTextView tvOtherClick;

  /**
   * Private, so only bind creates instances, and both fields are non-null once it returns.
   */
  private ViewDeviceLocationHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvOther, @NonNull RoundCornerTextView tvOtherClick) {
    this.rootView = rootView;
    this.tvOther = tvOther;
    this.tvOtherClick = tvOtherClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceLocationHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceLocationHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; parent only shapes the root's layout params, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_device_location_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeviceLocationHintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return with id at the failed lookup; tv_other is checked first, so it is
    // reported when both ids are absent.
    missingId: {
      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_other_click;
      RoundCornerTextView tvOtherClick = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherClick == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewDeviceLocationHintBinding((ConstraintLayout) rootView, tvOther,
          tvOtherClick);
    }
    // getResourceName turns the failing int id into package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

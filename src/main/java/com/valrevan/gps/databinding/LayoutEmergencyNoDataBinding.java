/*
 * Wraps the emergency empty-state layout, a ConstraintLayout root with a RoundCornerTextView
 * btnSetting from the app's widget package and a TextView tvEmpty, in typed fields. inflate
 * creates the tree and passes it to bind. bind checks btn_setting and then tv_empty, returning a
 * binding only when both exist and otherwise throwing a NullPointerException naming the first one
 * missing.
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

public final class LayoutEmergencyNoDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerTextView btnSetting;

  @NonNull
  public final TextView tvEmpty;

  private LayoutEmergencyNoDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerTextView btnSetting, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnSetting = btnSetting;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmergencyNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmergencyNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches while inflating. A given parent affects only LayoutParams, and the manual
    // addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_emergency_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmergencyNoDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_setting;
      // The view at btn_setting must be a RoundCornerTextView. A plain TextView there throws
      // ClassCastException on this assignment.
      RoundCornerTextView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutEmergencyNoDataBinding((ConstraintLayout) rootView, btnSetting, tvEmpty);
    }
    // Builds the message from the full resource name of the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_hide_location_2 layout, which holds a close button and a count-down text view
 * under a ConstraintLayout root. DialogHideLocationBinding reuses this bind for its
 * include_location_2 section, so a missing child there surfaces as this class's exception, naming
 * btn_close or tv_count_down.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogHideLocation2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final TextView tvCountDown;

  private DialogHideLocation2Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnClose,
      @NonNull TextView tvCountDown) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHideLocation2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller is responsible for placing
    // getRoot() into a container or dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHideLocation2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_hide_location_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHideLocation2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      Button btnClose = ViewBindings.findChildViewById(rootView, R.id.btn_close);
      if (btnClose == null) {
        id = R.id.btn_close;
        break missingId;
      }

      // Checked only after btn_close. If both are absent, the message names btn_close because the
      // first failure wins.
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, R.id.tv_count_down);
      if (tvCountDown == null) {
        id = R.id.tv_count_down;
        break missingId;
      }

      // The cast depends on the layout root, not on the ids, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new DialogHideLocation2Binding((ConstraintLayout) rootView, btnClose, tvCountDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

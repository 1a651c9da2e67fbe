/*
 * Binds the record-mode layout, four buttons and a title, to typed fields. Both inflate overloads
 * inflate the layout and pass the root to bind. bind yields an instance only when all five
 * children are found, and otherwise throws naming the first absent ID.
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

public final class ViewRecordModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAuto;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnManual;

  @NonNull
  public final Button btnSmart;

  @NonNull
  public final TextView tvTitle;

  private ViewRecordModeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAuto,
      @NonNull Button btnCancel, @NonNull Button btnManual, @NonNull Button btnSmart,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAuto = btnAuto;
    this.btnCancel = btnCancel;
    this.btnManual = btnManual;
    this.btnSmart = btnSmart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecordModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecordModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself. Attaching through the inflater
    // would return the parent, which is not the view bind expects.
    View root = inflater.inflate(R.layout.view_record_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecordModeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing breaks out and is reported by its ID.
    int id;
    // Any break lands after this block, where id still holds the ID of the child that was not
    // found.
    missingId: {
      id = R.id.btn_auto;
      Button btnAuto = ViewBindings.findChildViewById(rootView, id);
      if (btnAuto == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_manual;
      Button btnManual = ViewBindings.findChildViewById(rootView, id);
      if (btnManual == null) {
        break missingId;
      }

      id = R.id.btn_smart;
      Button btnSmart = ViewBindings.findChildViewById(rootView, id);
      if (btnSmart == null) {
        break missingId;
      }

      // tv_title is checked last, so a layout missing only the title passes all four button
      // lookups first and then reports an ID ending in id/tv_title.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewRecordModeBinding((ConstraintLayout) rootView, btnAuto, btnCancel, btnManual,
          btnSmart, tvTitle);
    }
    // Callers get an unchecked NullPointerException, so a layout without one of these IDs fails at
    // runtime inside bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

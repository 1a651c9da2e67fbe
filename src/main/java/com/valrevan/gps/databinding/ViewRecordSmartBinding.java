/*
 * Binds the smart-record layout, with three buttons, a title, a RadioGroup and two radio buttons,
 * to typed fields. Callers inflate through either overload or pass an inflated root to bind, and
 * both routes end in bind. bind searches the root's descendants for each of the seven IDs and
 * builds the instance only when none is absent; otherwise it throws with the first missing ID.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewRecordSmartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSwitch;

  @NonNull
  public final RadioGroup groupSwitch;

  /**
   * radioClose and radioOpen are found by their own IDs, not through groupSwitch, so bind does not
   * require them to sit inside that group.
   */
  @NonNull
  public final AppCompatRadioButton radioClose;

  @NonNull
  public final AppCompatRadioButton radioOpen;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private ViewRecordSmartBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAction,
      @NonNull Button btnCancel, @NonNull Button btnSwitch, @NonNull RadioGroup groupSwitch,
      @NonNull AppCompatRadioButton radioClose, @NonNull AppCompatRadioButton radioOpen,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnCancel = btnCancel;
    this.btnSwitch = btnSwitch;
    this.groupSwitch = groupSwitch;
    this.radioClose = radioClose;
    this.radioOpen = radioOpen;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecordSmartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecordSmartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the layout root, not the parent, comes back for bind. parent then
    // only supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.view_record_smart, parent, false);
    // Requires a non-null parent: a true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecordSmartBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing breaks out and is reported by its ID.
    int id;
    // Breaking out skips the return, leaving id at the lookup that returned null.
    missingId: {
      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      Button btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.group_switch;
      RadioGroup groupSwitch = ViewBindings.findChildViewById(rootView, id);
      if (groupSwitch == null) {
        break missingId;
      }

      // For example, when radio_close is missing, the four earlier lookups succeed, the break here
      // skips radio_open and tv_title, and the exception names radio_close.
      id = R.id.radio_close;
      AppCompatRadioButton radioClose = ViewBindings.findChildViewById(rootView, id);
      if (radioClose == null) {
        break missingId;
      }

      id = R.id.radio_open;
      AppCompatRadioButton radioOpen = ViewBindings.findChildViewById(rootView, id);
      if (radioOpen == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewRecordSmartBinding((ConstraintLayout) rootView, btnAction, btnCancel, btnSwitch,
          groupSwitch, radioClose, radioOpen, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

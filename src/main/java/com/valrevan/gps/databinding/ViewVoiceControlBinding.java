/*
 * Binds the view_voice_control layout: a ConstraintLayout root holding cancel and send buttons, a
 * radio group with high, middle and low options, and a title. inflate builds the tree and bind
 * resolves all seven children in a fixed order into public final fields, so callers can wire
 * listeners straight onto them. The binding keeps no state beyond these references, and it cannot
 * be created unless every child exists.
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

public final class ViewVoiceControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSend;

  /**
   * The radio buttons are kept as separate fields, so callers can read or set each option directly
   * as well as through this group.
   */
  @NonNull
  public final RadioGroup groupSwitch;

  @NonNull
  public final AppCompatRadioButton radioHigh;

  @NonNull
  public final AppCompatRadioButton radioLow;

  @NonNull
  public final AppCompatRadioButton radioMiddle;

  @NonNull
  public final TextView tvTitle;

  private ViewVoiceControlBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSend, @NonNull RadioGroup groupSwitch,
      @NonNull AppCompatRadioButton radioHigh, @NonNull AppCompatRadioButton radioLow,
      @NonNull AppCompatRadioButton radioMiddle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.groupSwitch = groupSwitch;
    this.radioHigh = radioHigh;
    this.radioLow = radioLow;
    this.radioMiddle = radioMiddle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoiceControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoiceControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the inflater from returning the parent
    // instead of the layout root, which bind needs.
    View root = inflater.inflate(R.layout.view_voice_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoiceControlBinding bind(@NonNull View rootView) {
    int id;
    // Resolves the children in this order: btn_cancel, btn_send, group_switch, radio_high,
    // radio_low, radio_middle, tv_title. Only the first missing one is reported; if both radio_low
    // and tv_title are absent, the exception names radio_low.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.group_switch;
      RadioGroup groupSwitch = ViewBindings.findChildViewById(rootView, id);
      if (groupSwitch == null) {
        break missingId;
      }

      // The radio buttons are looked up from rootView rather than from groupSwitch, so the lookup
      // does not rely on where they sit in the tree.
      id = R.id.radio_high;
      AppCompatRadioButton radioHigh = ViewBindings.findChildViewById(rootView, id);
      if (radioHigh == null) {
        break missingId;
      }

      id = R.id.radio_low;
      AppCompatRadioButton radioLow = ViewBindings.findChildViewById(rootView, id);
      if (radioLow == null) {
        break missingId;
      }

      id = R.id.radio_middle;
      AppCompatRadioButton radioMiddle = ViewBindings.findChildViewById(rootView, id);
      if (radioMiddle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after all seven lookups return non-null; the cast requires the layout root to
      // be a ConstraintLayout.
      return new ViewVoiceControlBinding((ConstraintLayout) rootView, btnCancel, btnSend,
          groupSwitch, radioHigh, radioLow, radioMiddle, tvTitle);
    }
    // At this point id holds the ID of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

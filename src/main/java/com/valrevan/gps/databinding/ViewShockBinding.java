/*
 * Wraps a layout of a title, a RadioGroup, six AppCompatRadioButtons named by level 1 to 6, and
 * cancel and send buttons, all below a ConstraintLayout root. inflate builds the tree and passes
 * it to bind, which finds the ten views in a fixed order and only then constructs the binding, so
 * each public field holds a found view. Callers use the fields to read the checked button and wire
 * the two buttons; this class holds no logic for what a level means.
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

public final class ViewShockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSend;

  /**
   * Found by its own lookup from the root, like each radio button field, so the radio fields do
   * not depend on where the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup groupSwitch;

  @NonNull
  public final AppCompatRadioButton radio1Level;

  @NonNull
  public final AppCompatRadioButton radio2Level;

  @NonNull
  public final AppCompatRadioButton radio3Level;

  @NonNull
  public final AppCompatRadioButton radio4Level;

  @NonNull
  public final AppCompatRadioButton radio5Level;

  @NonNull
  public final AppCompatRadioButton radio6Level;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes eleven views; bind is its only caller, and only after every lookup succeeded.
   */
  private ViewShockBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSend, @NonNull RadioGroup groupSwitch,
      @NonNull AppCompatRadioButton radio1Level, @NonNull AppCompatRadioButton radio2Level,
      @NonNull AppCompatRadioButton radio3Level, @NonNull AppCompatRadioButton radio4Level,
      @NonNull AppCompatRadioButton radio5Level, @NonNull AppCompatRadioButton radio6Level,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.groupSwitch = groupSwitch;
    this.radio1Level = radio1Level;
    this.radio2Level = radio2Level;
    this.radio3Level = radio3Level;
    this.radio4Level = radio4Level;
    this.radio5Level = radio5Level;
    this.radio6Level = radio6Level;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout root; the attachment below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_shock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    // Each of the ten lookups overwrites id before searching, so a break leaves id naming the
    // first view not found. With radio_4_level and tv_title both missing, the message names
    // radio_4_level.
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

      // The six radio lookups run in level order, 1 through 6, so a missing lower level is
      // reported before any higher one.
      id = R.id.radio_1_level;
      AppCompatRadioButton radio1Level = ViewBindings.findChildViewById(rootView, id);
      if (radio1Level == null) {
        break missingId;
      }

      id = R.id.radio_2_level;
      AppCompatRadioButton radio2Level = ViewBindings.findChildViewById(rootView, id);
      if (radio2Level == null) {
        break missingId;
      }

      id = R.id.radio_3_level;
      AppCompatRadioButton radio3Level = ViewBindings.findChildViewById(rootView, id);
      if (radio3Level == null) {
        break missingId;
      }

      id = R.id.radio_4_level;
      AppCompatRadioButton radio4Level = ViewBindings.findChildViewById(rootView, id);
      if (radio4Level == null) {
        break missingId;
      }

      id = R.id.radio_5_level;
      AppCompatRadioButton radio5Level = ViewBindings.findChildViewById(rootView, id);
      if (radio5Level == null) {
        break missingId;
      }

      id = R.id.radio_6_level;
      AppCompatRadioButton radio6Level = ViewBindings.findChildViewById(rootView, id);
      if (radio6Level == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout, and
      // it runs only after all ten views were found.
      return new ViewShockBinding((ConstraintLayout) rootView, btnCancel, btnSend, groupSwitch,
          radio1Level, radio2Level, radio3Level, radio4Level, radio5Level, radio6Level, tvTitle);
    }
    // getResourceName turns the int id into its package:type/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

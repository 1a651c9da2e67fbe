/*
 * Binds the manual-record layout, with three buttons, a title, a RadioGroup and nine radio
 * buttons, to typed fields. Both inflate overloads inflate the layout and end in bind, which finds
 * all fourteen children by ID before calling the private constructor, so every public field is
 * non-null once an instance exists. The class holds no state beyond these final references, which
 * are set once, and reading a field never searches the view tree again.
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

public final class ViewRecordManualBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSwitch;

  /**
   * groupSwitch and each radio button come from separate searches of the whole tree, so bind never
   * checks that the buttons are children of this group.
   */
  @NonNull
  public final RadioGroup groupSwitch;

  /**
   * Radio fields follow the alphabetical order of their names, so radio10Min precedes radio1Min.
   * The constructor parameters and the lookups in bind use the same order.
   */
  @NonNull
  public final AppCompatRadioButton radio10Min;

  @NonNull
  public final AppCompatRadioButton radio1Min;

  @NonNull
  public final AppCompatRadioButton radio20Min;

  @NonNull
  public final AppCompatRadioButton radio30Min;

  @NonNull
  public final AppCompatRadioButton radio30S;

  @NonNull
  public final AppCompatRadioButton radio3Min;

  @NonNull
  public final AppCompatRadioButton radio5Min;

  @NonNull
  public final AppCompatRadioButton radioGoingRecord;

  @NonNull
  public final AppCompatRadioButton radioStopRecord;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind passes the fourteen views positionally in this order. Since nine parameters share the
   * AppCompatRadioButton type, swapping two arguments would still compile and bind a field to the
   * wrong view.
   */
  private ViewRecordManualBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAction,
      @NonNull Button btnCancel, @NonNull Button btnSwitch, @NonNull RadioGroup groupSwitch,
      @NonNull AppCompatRadioButton radio10Min, @NonNull AppCompatRadioButton radio1Min,
      @NonNull AppCompatRadioButton radio20Min, @NonNull AppCompatRadioButton radio30Min,
      @NonNull AppCompatRadioButton radio30S, @NonNull AppCompatRadioButton radio3Min,
      @NonNull AppCompatRadioButton radio5Min, @NonNull AppCompatRadioButton radioGoingRecord,
      @NonNull AppCompatRadioButton radioStopRecord, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnCancel = btnCancel;
    this.btnSwitch = btnSwitch;
    this.groupSwitch = groupSwitch;
    this.radio10Min = radio10Min;
    this.radio1Min = radio1Min;
    this.radio20Min = radio20Min;
    this.radio30Min = radio30Min;
    this.radio30S = radio30S;
    this.radio3Min = radio3Min;
    this.radio5Min = radio5Min;
    this.radioGoingRecord = radioGoingRecord;
    this.radioStopRecord = radioStopRecord;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecordManualBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no parent-generated
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecordManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_record_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The attached and the detached paths both reach bind with the same root, so child lookup
    // never depends on the parent.
    return bind(root);
  }

  @NonNull
  public static ViewRecordManualBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing breaks out and is reported by its ID.
    int id;
    // A break from any lookup skips the return below and falls through to the exception, with id
    // still holding the ID that was not found.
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

      // For example, a layout that has radio_1_min but lacks radio_10_min stops here and reports
      // radio_10_min without running the nine lookups after it.
      id = R.id.radio_10_min;
      AppCompatRadioButton radio10Min = ViewBindings.findChildViewById(rootView, id);
      if (radio10Min == null) {
        break missingId;
      }

      id = R.id.radio_1_min;
      AppCompatRadioButton radio1Min = ViewBindings.findChildViewById(rootView, id);
      if (radio1Min == null) {
        break missingId;
      }

      id = R.id.radio_20_min;
      AppCompatRadioButton radio20Min = ViewBindings.findChildViewById(rootView, id);
      if (radio20Min == null) {
        break missingId;
      }

      id = R.id.radio_30_min;
      AppCompatRadioButton radio30Min = ViewBindings.findChildViewById(rootView, id);
      if (radio30Min == null) {
        break missingId;
      }

      id = R.id.radio_30_s;
      AppCompatRadioButton radio30S = ViewBindings.findChildViewById(rootView, id);
      if (radio30S == null) {
        break missingId;
      }

      id = R.id.radio_3_min;
      AppCompatRadioButton radio3Min = ViewBindings.findChildViewById(rootView, id);
      if (radio3Min == null) {
        break missingId;
      }

      id = R.id.radio_5_min;
      AppCompatRadioButton radio5Min = ViewBindings.findChildViewById(rootView, id);
      if (radio5Min == null) {
        break missingId;
      }

      id = R.id.radio_going_record;
      AppCompatRadioButton radioGoingRecord = ViewBindings.findChildViewById(rootView, id);
      if (radioGoingRecord == null) {
        break missingId;
      }

      id = R.id.radio_stop_record;
      AppCompatRadioButton radioStopRecord = ViewBindings.findChildViewById(rootView, id);
      if (radioStopRecord == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after all fourteen children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException, not the missing-view exception.
      return new ViewRecordManualBinding((ConstraintLayout) rootView, btnAction, btnCancel,
          btnSwitch, groupSwitch, radio10Min, radio1Min, radio20Min, radio30Min, radio30S, radio3Min,
          radio5Min, radioGoingRecord, radioStopRecord, tvTitle);
    }
    // The local String shares the block label's name, which Java allows because labels live in a
    // separate namespace. getResourceName renders the ID in package:type/entry form, ending in
    // id/radio_10_min in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

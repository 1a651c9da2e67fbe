/*
 * Binds the view_led layout to typed fields. inflate creates the view tree and bind resolves six
 * children by ID: an action button, a cancel button, a RadioGroup, two AppCompatRadioButton
 * options, and a title. They are stored with the ConstraintLayout root in one binding. bind checks
 * the views in the listed order and throws NullPointerException naming the first ID it cannot
 * find, so a returned binding always has every field set.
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

public final class ViewLedBinding implements ViewBinding {

  /**
   * Returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final RadioGroup groupSwitch;

  @NonNull
  public final AppCompatRadioButton radioClose;

  @NonNull
  public final AppCompatRadioButton radioOpen;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only once bind has found every view.
   */
  private ViewLedBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAction,
      @NonNull Button btnCancel, @NonNull RadioGroup groupSwitch,
      @NonNull AppCompatRadioButton radioClose, @NonNull AppCompatRadioButton radioOpen,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnCancel = btnCancel;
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
  public static ViewLedBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation with no parent view and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; attaching happens below so bind runs on the inflated root either way.
    View root = inflater.inflate(R.layout.view_led, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLedBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = 2131362030;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.group_switch;
      RadioGroup groupSwitch = ViewBindings.findChildViewById(rootView, id);
      if (groupSwitch == null) {
        break missingId;
      }

      // The two radio buttons are resolved independently of groupSwitch; whether they belong to
      // that group depends on the layout.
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

      // Cast requires the layout root to be a ConstraintLayout. Reached only when all six lookups
      // returned views.
      return new ViewLedBinding((ConstraintLayout) rootView, btnAction, btnCancel, groupSwitch,
          radioClose, radioOpen, tvTitle);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

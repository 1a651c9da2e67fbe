/*
 * Binds the dialog_location layout, whose three CheckBoxes cbGps, cbSatellite and cbWifi sit
 * alongside title, cancel and confirm TextViews, a LinearLayout viewCheck and a plain View
 * viewLine. The inflate overloads produce the tree and delegate to bind. bind resolves all eight
 * ids in a fixed order and either constructs the holder or throws naming the first missing id. The
 * resulting fields are public and final, so callers read the widgets directly.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbGps;

  @NonNull
  public final CheckBox cbSatellite;

  @NonNull
  public final CheckBox cbWifi;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewCheck;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only path that creates a holder, and it passes only non-null views.
   */
  private DialogLocationBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbGps,
      @NonNull CheckBox cbSatellite, @NonNull CheckBox cbWifi, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle, @NonNull LinearLayout viewCheck,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.cbGps = cbGps;
    this.cbSatellite = cbSatellite;
    this.cbWifi = cbWifi;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.viewCheck = viewCheck;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_location, parent, false);
    // attachToParent true with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // Order matters only for reporting: if both cb_gps and tv_title are absent, the search stops
      // at cb_gps, and that is the id named in the exception.
      id = R.id.cb_gps;
      CheckBox cbGps = ViewBindings.findChildViewById(rootView, id);
      if (cbGps == null) {
        break missingId;
      }

      id = R.id.cb_satellite;
      CheckBox cbSatellite = ViewBindings.findChildViewById(rootView, id);
      if (cbSatellite == null) {
        break missingId;
      }

      id = R.id.cb_wifi;
      CheckBox cbWifi = ViewBindings.findChildViewById(rootView, id);
      if (cbWifi == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_check;
      LinearLayout viewCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewCheck == null) {
        break missingId;
      }

      id = R.id.view_line;
      // viewLine is typed as plain View, so any widget carrying the view_line id satisfies this
      // check.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null; the root must be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new DialogLocationBinding((ConstraintLayout) rootView, cbGps, cbSatellite, cbWifi,
          tvCancel, tvConfirm, tvTitle, viewCheck, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

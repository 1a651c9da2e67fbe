/*
 * Binds the call-setting layout: a ConstraintLayout root with a title, cancel and send buttons,
 * and two option rows. Each option row has a LinearLayout, a CheckBox and a message TextView. bind
 * looks up nine child views by ID, stores them in final fields and calls the constructor only when
 * all nine are present. The binding holds references only and adds no listeners or state; inflate
 * merely delegates to bind after inflating.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewCallSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view a dialog or container shows.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final CheckBox cbBidirectional;

  @NonNull
  public final CheckBox cbUnidirectional;

  @NonNull
  public final TextView tvBidirectionalMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnidirectionalMessage;

  @NonNull
  public final LinearLayout viewBidirectional;

  @NonNull
  public final LinearLayout viewUnidirectional;

  /**
   * Several parameters share a type: two Buttons, two CheckBoxes, three TextViews and two
   * LinearLayouts. Argument order alone keeps each field on its own view.
   */
  private ViewCallSettingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSend, @NonNull CheckBox cbBidirectional, @NonNull CheckBox cbUnidirectional,
      @NonNull TextView tvBidirectionalMessage, @NonNull TextView tvTitle,
      @NonNull TextView tvUnidirectionalMessage, @NonNull LinearLayout viewBidirectional,
      @NonNull LinearLayout viewUnidirectional) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.cbBidirectional = cbBidirectional;
    this.cbUnidirectional = cbUnidirectional;
    this.tvBidirectionalMessage = tvBidirectionalMessage;
    this.tvTitle = tvTitle;
    this.tvUnidirectionalMessage = tvUnidirectionalMessage;
    this.viewBidirectional = viewBidirectional;
    this.viewUnidirectional = viewUnidirectional;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCallSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root, as for a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCallSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only shapes layout params; attaching, if
    // requested, happens once below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_call_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCallSettingBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID name.
    int id;
    // On a break, control skips to the throw with id set to the view that was not found. For
    // example, if both checkboxes are missing, only R.id.cbBidirectional is reported.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.cbBidirectional;
      CheckBox cbBidirectional = ViewBindings.findChildViewById(rootView, id);
      if (cbBidirectional == null) {
        break missingId;
      }

      id = R.id.cbUnidirectional;
      CheckBox cbUnidirectional = ViewBindings.findChildViewById(rootView, id);
      if (cbUnidirectional == null) {
        break missingId;
      }

      // The resource ID here is the underscore name tv_bidirectional_message while the field is
      // camelCase. A miss is reported under that underscore name, and renaming the ID in the
      // layout requires changing this line.
      id = R.id.tv_bidirectional_message;
      TextView tvBidirectionalMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBidirectionalMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnidirectionalMessage;
      TextView tvUnidirectionalMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUnidirectionalMessage == null) {
        break missingId;
      }

      // Each lookup searches from rootView, not inside a previously found row. Because of that,
      // whether a checkbox actually sits in its row container is not checked.
      id = R.id.viewBidirectional;
      LinearLayout viewBidirectional = ViewBindings.findChildViewById(rootView, id);
      if (viewBidirectional == null) {
        break missingId;
      }

      id = R.id.viewUnidirectional;
      LinearLayout viewUnidirectional = ViewBindings.findChildViewById(rootView, id);
      if (viewUnidirectional == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all nine lookups succeed. Argument order must
      // match the constructor, since same-typed swaps still compile.
      return new ViewCallSettingBinding((ConstraintLayout) rootView, btnCancel, btnSend,
          cbBidirectional, cbUnidirectional, tvBidirectionalMessage, tvTitle,
          tvUnidirectionalMessage, viewBidirectional, viewUnidirectional);
    }
    // Reached only through a break, so id is always a real ID that was looked up and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

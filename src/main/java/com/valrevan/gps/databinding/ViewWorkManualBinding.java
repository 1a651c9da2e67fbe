/*
 * Holds typed references to the views of the view_work_manual layout: a ConstraintLayout root,
 * action, cancel and switch buttons, a radio group with five radio buttons, a title, and a loading
 * frame with an image. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up each required child by id, then either builds the binding or throws with the name of
 * the first id it could not find. The private constructor sets every field once, so a binding
 * always refers to one view tree.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewWorkManualBinding implements ViewBinding {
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

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final AppCompatRadioButton radio10S;

  @NonNull
  public final AppCompatRadioButton radio30S;

  @NonNull
  public final AppCompatRadioButton radio5Min;

  @NonNull
  public final AppCompatRadioButton radio5S;

  @NonNull
  public final AppCompatRadioButton radio60S;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout viewLoading;

  private ViewWorkManualBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAction,
      @NonNull Button btnCancel, @NonNull Button btnSwitch, @NonNull RadioGroup groupSwitch,
      @NonNull ImageView ivLoading, @NonNull AppCompatRadioButton radio10S,
      @NonNull AppCompatRadioButton radio30S, @NonNull AppCompatRadioButton radio5Min,
      @NonNull AppCompatRadioButton radio5S, @NonNull AppCompatRadioButton radio60S,
      @NonNull TextView tvTitle, @NonNull FrameLayout viewLoading) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnCancel = btnCancel;
    this.btnSwitch = btnSwitch;
    this.groupSwitch = groupSwitch;
    this.ivLoading = ivLoading;
    this.radio10S = radio10S;
    this.radio30S = radio30S;
    this.radio5Min = radio5Min;
    this.radio5S = radio5S;
    this.radio60S = radio60S;
    this.tvTitle = tvTitle;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorkManualBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // until the caller attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWorkManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, but attach stays
    // false. This way inflate returns the layout's own root rather than parent, and bind always
    // searches the inflated tree. Attaching is done separately below, only when asked.
    View root = inflater.inflate(R.layout.view_work_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWorkManualBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it still holds the id that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below. Only a view
    // that passes all twelve checks reaches the return.
    missingId: {
      id = R.id.btn_action;
      // findChildViewById searches the descendants of rootView. Lookups run in field order, so if
      // several ids are missing, only the first one is reported; here btn_action would be reported
      // before any other.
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

      id = R.id.groupSwitch;
      RadioGroup groupSwitch = ViewBindings.findChildViewById(rootView, id);
      if (groupSwitch == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.radio_10_s;
      AppCompatRadioButton radio10S = ViewBindings.findChildViewById(rootView, id);
      if (radio10S == null) {
        break missingId;
      }

      id = R.id.radio_30_s;
      AppCompatRadioButton radio30S = ViewBindings.findChildViewById(rootView, id);
      if (radio30S == null) {
        break missingId;
      }

      id = R.id.radio_5_min;
      AppCompatRadioButton radio5Min = ViewBindings.findChildViewById(rootView, id);
      if (radio5Min == null) {
        break missingId;
      }

      id = R.id.radio_5_s;
      AppCompatRadioButton radio5S = ViewBindings.findChildViewById(rootView, id);
      if (radio5S == null) {
        break missingId;
      }

      id = R.id.radio_60_s;
      AppCompatRadioButton radio60S = ViewBindings.findChildViewById(rootView, id);
      if (radio60S == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_loading;
      FrameLayout viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout. Any other root type fails with
      // ClassCastException even when every child is present.
      return new ViewWorkManualBinding((ConstraintLayout) rootView, btnAction, btnCancel, btnSwitch,
          groupSwitch, ivLoading, radio10S, radio30S, radio5Min, radio5S, radio60S, tvTitle,
          viewLoading);
    }
    // Turns the numeric id into its full resource name, so a missing tv_title gives a message
    // ending in "id/tv_title" instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

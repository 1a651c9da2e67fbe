/*
 * Binds the view_interval_manual layout to typed fields. inflate creates the view tree and passes
 * it to bind, which resolves twelve child views by ID in a fixed order. Those views are three
 * buttons, a RadioGroup with five AppCompatRadioButton options, a title, and a FrameLayout loading
 * container holding an ImageView. They are stored with the ConstraintLayout root in one binding.
 * Callers take the root from getRoot and reach each view through a public final field. A layout
 * lacking any of the twelve IDs makes bind throw NullPointerException naming the first absent one,
 * so no binding ever holds a null field.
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

public final class ViewIntervalManualBinding implements ViewBinding {

  /**
   * Private root, returned as a ConstraintLayout by getRoot.
   */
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

  /**
   * Private, so every instance is built by bind after all twelve views were found.
   */
  private ViewIntervalManualBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAction, @NonNull Button btnCancel, @NonNull Button btnSwitch,
      @NonNull RadioGroup groupSwitch, @NonNull ImageView ivLoading,
      @NonNull AppCompatRadioButton radio10S, @NonNull AppCompatRadioButton radio30S,
      @NonNull AppCompatRadioButton radio5Min, @NonNull AppCompatRadioButton radio5S,
      @NonNull AppCompatRadioButton radio60S, @NonNull TextView tvTitle,
      @NonNull FrameLayout viewLoading) {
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
  public static ViewIntervalManualBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a standalone tree with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIntervalManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the explicit addView below decides attachment, so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.view_interval_manual, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIntervalManualBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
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

      // The group and each radio button are resolved by separate lookups under rootView. Nothing
      // here checks that the buttons sit inside the group.
      id = R.id.group_switch;
      RadioGroup groupSwitch = ViewBindings.findChildViewById(rootView, id);
      if (groupSwitch == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.radio_10s;
      AppCompatRadioButton radio10S = ViewBindings.findChildViewById(rootView, id);
      if (radio10S == null) {
        break missingId;
      }

      id = R.id.radio_30s;
      AppCompatRadioButton radio30S = ViewBindings.findChildViewById(rootView, id);
      if (radio30S == null) {
        break missingId;
      }

      // Lookups run in this listed order, so radio_5min is checked before radio_5s. If both are
      // absent, the exception names radio_5min.
      id = R.id.radio_5min;
      AppCompatRadioButton radio5Min = ViewBindings.findChildViewById(rootView, id);
      if (radio5Min == null) {
        break missingId;
      }

      id = R.id.radio_5s;
      AppCompatRadioButton radio5S = ViewBindings.findChildViewById(rootView, id);
      if (radio5S == null) {
        break missingId;
      }

      id = R.id.radio_60s;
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

      // The cast needs the layout's root element to be a ConstraintLayout. Any other root type
      // would fail here with ClassCastException, not with the missing-view error.
      return new ViewIntervalManualBinding((ConstraintLayout) rootView, btnAction, btnCancel,
          btnSwitch, groupSwitch, ivLoading, radio10S, radio30S, radio5Min, radio5S, radio60S,
          tvTitle, viewLoading);
    }
    // Turns the numeric id left by the last lookup into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

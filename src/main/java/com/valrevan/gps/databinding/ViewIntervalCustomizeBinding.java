/*
 * Binds the view_interval_customize layout to typed fields. Both inflate methods build the view
 * tree and pass it to bind. bind looks up nine child views by ID and stores them, with the
 * ConstraintLayout root, in one object whose fields cannot be reassigned. Callers get the root
 * from getRoot and reach the three buttons, the two XEditText inputs, two text views and two
 * LinearLayout containers through public final fields. Because every path ends in bind, a layout
 * missing any listed ID throws NullPointerException instead of returning a partly filled binding.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.XEditText;

public final class ViewIntervalCustomizeBinding implements ViewBinding {

  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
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
  public final XEditText edtHour;

  @NonNull
  public final XEditText edtMin;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewExplain;

  @NonNull
  public final LinearLayout viewInput;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ViewIntervalCustomizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAction, @NonNull Button btnCancel, @NonNull Button btnSwitch,
      @NonNull XEditText edtHour, @NonNull XEditText edtMin, @NonNull TextView tvDescribe,
      @NonNull TextView tvTitle, @NonNull LinearLayout viewExplain,
      @NonNull LinearLayout viewInput) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnCancel = btnCancel;
    this.btnSwitch = btnSwitch;
    this.edtHour = edtHour;
    this.edtMin = edtMin;
    this.tvDescribe = tvDescribe;
    this.tvTitle = tvTitle;
    this.viewExplain = viewExplain;
    this.viewInput = viewInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIntervalCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIntervalCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams can be built, with attach off; attaching is done
    // separately below so that the same root reaches bind in both cases.
    View root = inflater.inflate(R.layout.view_interval_customize, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIntervalCustomizeBinding bind(@NonNull View rootView) {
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

      id = R.id.edt_hour;
      XEditText edtHour = ViewBindings.findChildViewById(rootView, id);
      if (edtHour == null) {
        break missingId;
      }

      id = R.id.edt_min;
      XEditText edtMin = ViewBindings.findChildViewById(rootView, id);
      if (edtMin == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_explain;
      LinearLayout viewExplain = ViewBindings.findChildViewById(rootView, id);
      if (viewExplain == null) {
        break missingId;
      }

      id = R.id.view_input;
      LinearLayout viewInput = ViewBindings.findChildViewById(rootView, id);
      if (viewInput == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the layout's root element
      // to be a ConstraintLayout.
      return new ViewIntervalCustomizeBinding((ConstraintLayout) rootView, btnAction, btnCancel,
          btnSwitch, edtHour, edtMin, tvDescribe, tvTitle, viewExplain, viewInput);
    }
    // id still holds the ID that failed. For example, if btn_switch is absent, btn_action and
    // btn_cancel were found first, and the message names btn_switch's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

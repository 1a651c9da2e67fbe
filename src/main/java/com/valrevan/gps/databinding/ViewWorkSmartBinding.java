/*
 * Holds typed references to the views of the view_work_smart layout: a ConstraintLayout root,
 * action, cancel and switch buttons, XEditText fields for hour and minute, title and description
 * texts, and explain and input containers. inflate builds the tree and passes it to bind, which
 * resolves all nine children by id and throws if any is absent.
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

public final class ViewWorkSmartBinding implements ViewBinding {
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

  private ViewWorkSmartBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAction,
      @NonNull Button btnCancel, @NonNull Button btnSwitch, @NonNull XEditText edtHour,
      @NonNull XEditText edtMin, @NonNull TextView tvDescribe, @NonNull TextView tvTitle,
      @NonNull LinearLayout viewExplain, @NonNull LinearLayout viewInput) {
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
  public static ViewWorkSmartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root's layout params unresolved until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWorkSmartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root and not parent. The
    // optional addView below does the attaching, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.view_work_smart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWorkSmartBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the error path can name the child that was
    // missing.
    int id;
    // A failed lookup breaks out to the throw after this block. Falling through all nine checks is
    // the only way to the return.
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
      // XEditText is looked up like any other view; its id must refer to that type in the layout,
      // or the assignment fails with a ClassCastException.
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

      // Requires rootView to be a ConstraintLayout; a layout whose root is another type fails here
      // with ClassCastException.
      return new ViewWorkSmartBinding((ConstraintLayout) rootView, btnAction, btnCancel, btnSwitch,
          edtHour, edtMin, tvDescribe, tvTitle, viewExplain, viewInput);
    }
    // Resolves the last attempted id to its resource name, for example "id/edt_min", so the
    // exception message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

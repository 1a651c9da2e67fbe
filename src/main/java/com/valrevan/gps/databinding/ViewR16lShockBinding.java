/*
 * Holds the views of an inflated view_r16l_shock layout under a ConstraintLayout root: two
 * Buttons, an EditText and two TextViews. inflate builds the tree and passes it to bind, which
 * resolves btn_cancel, btn_send, edt_shock, tv_shock and tv_title in that order. bind throws a
 * NullPointerException naming the first id it cannot find, so no partly filled binding is
 * returned.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewR16lShockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSend;

  /**
   * Typed as EditText, so bind needs the view with id edt_shock to be an EditText or a subclass,
   * and fails with ClassCastException otherwise.
   */
  @NonNull
  public final EditText edtShock;

  @NonNull
  public final TextView tvShock;

  @NonNull
  public final TextView tvTitle;

  private ViewR16lShockBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSend, @NonNull EditText edtShock, @NonNull TextView tvShock,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.edtShock = edtShock;
    this.tvShock = tvShock;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewR16lShockBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from a container, so the
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewR16lShockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, never by the inflater, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_r16l_shock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewR16lShockBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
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

      id = R.id.edt_shock;
      EditText edtShock = ViewBindings.findChildViewById(rootView, id);
      if (edtShock == null) {
        break missingId;
      }

      id = R.id.tv_shock;
      TextView tvShock = ViewBindings.findChildViewById(rootView, id);
      if (tvShock == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException after
      // all five children were found.
      return new ViewR16lShockBinding((ConstraintLayout) rootView, btnCancel, btnSend, edtShock,
          tvShock, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

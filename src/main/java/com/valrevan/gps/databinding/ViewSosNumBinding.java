/*
 * Holds typed references to the view_sos_num layout: three text inputs, a send button, a cancel
 * text and a title. The inflate overloads build the tree and hand it to bind. bind resolves the
 * six child views by id in a fixed order and throws on the first one that is missing. The viewSos
 * field is the root itself rather than a separate child.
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

public final class ViewSosNumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText edtSos1;

  @NonNull
  public final EditText edtSos2;

  @NonNull
  public final EditText edtSos3;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRemoteTitle;

  /**
   * bind never looks this up by id; it is filled with the root view, so viewSos and getRoot()
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout viewSos;

  private ViewSosNumBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSend,
      @NonNull EditText edtSos1, @NonNull EditText edtSos2, @NonNull EditText edtSos3,
      @NonNull TextView tvCancel, @NonNull TextView tvRemoteTitle,
      @NonNull ConstraintLayout viewSos) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edtSos1 = edtSos1;
    this.edtSos2 = edtSos2;
    this.edtSos3 = edtSos3;
    this.tvCancel = tvCancel;
    this.tvRemoteTitle = tvRemoteTitle;
    this.viewSos = viewSos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSosNumBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSosNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout's root, which bind needs. The
    // parent, if given, only supplies layout params, and it must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_sos_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSosNumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Because id is updated before every lookup, a break leaves it naming the first absent view;
    // with edt_sos_2 and tv_cancel both missing, the message names edt_sos_2.
    missingId: {
      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edt_sos_1;
      EditText edtSos1 = ViewBindings.findChildViewById(rootView, id);
      if (edtSos1 == null) {
        break missingId;
      }

      id = R.id.edt_sos_2;
      EditText edtSos2 = ViewBindings.findChildViewById(rootView, id);
      if (edtSos2 == null) {
        break missingId;
      }

      id = R.id.edt_sos_3;
      EditText edtSos3 = ViewBindings.findChildViewById(rootView, id);
      if (edtSos3 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_remote_title;
      TextView tvRemoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteTitle == null) {
        break missingId;
      }

      // This is the same reference as rootView. The cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      ConstraintLayout viewSos = (ConstraintLayout) rootView;

      return new ViewSosNumBinding((ConstraintLayout) rootView, btnSend, edtSos1, edtSos2, edtSos3,
          tvCancel, tvRemoteTitle, viewSos);
    }
    // Converts the numeric id to its full resource name so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

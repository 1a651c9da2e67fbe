/*
 * Holds typed references to the view_sos_num_g510 layout: one text input with previous and next
 * image views, a send button, a cancel text, a title and a LinearLayout container. The inflate
 * overloads create the tree and pass it to bind. bind finds all seven children by id in a fixed
 * order and either returns a fully populated binding or throws, naming the first id it could not
 * find.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewSosNumG510Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText edtSos;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRemoteTitle;

  /**
   * Unlike ViewSosNumBinding, where viewSos is the root, this is a separate child found by the id
   * view_sos. It is a LinearLayout, distinct from the ConstraintLayout root.
   */
  @NonNull
  public final LinearLayout viewSos;

  private ViewSosNumG510Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnSend,
      @NonNull EditText edtSos, @NonNull ImageView ivNext, @NonNull ImageView ivPrev,
      @NonNull TextView tvCancel, @NonNull TextView tvRemoteTitle,
      @NonNull LinearLayout viewSos) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edtSos = edtSos;
    this.ivNext = ivNext;
    this.ivPrev = ivPrev;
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
  public static ViewSosNumG510Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSosNumG510Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the layout's own root; attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_sos_num_g510, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSosNumG510Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id tracks the lookup in progress, so after a break it is the first missing id in order; if
    // iv_prev and view_sos are both absent, iv_prev is reported.
    missingId: {
      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edt_sos;
      EditText edtSos = ViewBindings.findChildViewById(rootView, id);
      if (edtSos == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_prev;
      ImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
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

      // This is checked last, so a missing container is reported only when all the other six views
      // exist.
      id = R.id.view_sos;
      LinearLayout viewSos = ViewBindings.findChildViewById(rootView, id);
      if (viewSos == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; any other root class throws ClassCastException.
      return new ViewSosNumG510Binding((ConstraintLayout) rootView, btnSend, edtSos, ivNext, ivPrev,
          tvCancel, tvRemoteTitle, viewSos);
    }
    // Maps the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

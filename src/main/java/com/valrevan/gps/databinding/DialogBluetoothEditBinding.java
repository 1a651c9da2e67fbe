/*
 * Gives typed access to the dialog_bluetooth_edit layout, a ConstraintLayout holding two buttons,
 * a ClearEditText, two images and a title text view. inflate creates the view tree and always
 * finishes in bind. bind is also the direct entry point for a tree inflated elsewhere. bind either
 * returns a holder with all six fields set or throws, naming the first required id it could not
 * find.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.ClearEditText;

public final class DialogBluetoothEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btOk;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final ClearEditText edtName;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  private DialogBluetoothEditBinding(@NonNull ConstraintLayout rootView, @NonNull Button btOk,
      @NonNull Button btnUpload, @NonNull ClearEditText edtName, @NonNull ImageView ivCancel,
      @NonNull ImageView ivIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.btnUpload = btnUpload;
    this.edtName = edtName;
    this.ivCancel = ivCancel;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBluetoothEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBluetoothEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; if attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_bluetooth_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBluetoothEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The search order is bt_ok, btn_upload, edt_name, iv_cancel, iv_icon, tv_title. The edt_name
    // view must be a ClearEditText for the assignment to succeed at runtime.
    missingId: {
      id = R.id.bt_ok;
      Button btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.edt_name;
      ClearEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout requires the layout's top element to have that type;
      // otherwise binding fails here after all six lookups succeed.
      return new DialogBluetoothEditBinding((ConstraintLayout) rootView, btOk, btnUpload, edtName,
          ivCancel, ivIcon, tvTitle);
    }
    // Reached only through a break, when id still holds the id of the failed lookup; that id is
    // resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

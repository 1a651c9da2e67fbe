/*
 * Gives typed access to the dialog_web layout, whose root is a RoundCornerView holding a confirm
 * text view, a ClearEditText input and a cancel image. Inflation always routes through bind, which
 * checks the three children in order and builds the immutable binding only when all are present.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.ClearEditText;
import com.valrevan.gps.widget.RoundCornerView;

public final class DialogWebBinding implements ViewBinding {
  @NonNull
  private final RoundCornerView rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ClearEditText edtInput;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Reached only from bind, so none of the arguments can be null here.
   */
  private DialogWebBinding(@NonNull RoundCornerView rootView, @NonNull TextView btnConfirm,
      @NonNull ClearEditText edtInput, @NonNull ImageView ivCancel) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtInput = edtInput;
    this.ivCancel = ivCancel;
  }

  @Override
  @NonNull
  public RoundCornerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not parent, because attaching is done by the addView below
    // instead of by the inflater. A true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run btn_confirm, edt_input, iv_cancel, and the first null exits the block with id
    // naming it. A layout lacking both edt_input and iv_cancel therefore reports only edt_input.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_input;
      ClearEditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root is not a RoundCornerView.
      return new DialogWebBinding((RoundCornerView) rootView, btnConfirm, edtInput, ivCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the security code layout. bind finds a ClearEditText, a RoundedImageView and a TextView
 * below a ConstraintLayout root and stores them, and both inflate overloads build the tree and
 * pass it to bind. Callers read and fill these views through the public fields, and an instance is
 * never created with one of them missing.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.ClearEditText;

public final class ViewSecurityCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClearEditText edtAccount;

  @NonNull
  public final RoundedImageView ivCode;

  @NonNull
  public final TextView tvDesc;

  private ViewSecurityCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearEditText edtAccount, @NonNull RoundedImageView ivCode,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.edtAccount = edtAccount;
    this.ivCode = ivCode;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSecurityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSecurityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView gives bind the layout root in both
    // cases; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_security_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSecurityCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    // Lookups go edt_account, iv_code, tv_desc, and the first null breaks out with id set to that
    // view. So if iv_code is absent, the message names iv_code whatever the state of tv_desc.
    missingId: {
      id = R.id.edt_account;
      ClearEditText edtAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtAccount == null) {
        break missingId;
      }

      id = R.id.iv_code;
      RoundedImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ViewSecurityCodeBinding((ConstraintLayout) rootView, edtAccount, ivCode, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a layout that shares the edt_account, iv_code and tv_desc ids with the security code
 * binding, but has a LinearLayout root and a further TextView, tv_ic. inflate creates the tree and
 * hands its root to bind. bind looks up all four views and builds the binding only when each is
 * found, so the public fields are never null.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.ClearEditText;

public final class ViewSecurityCodeNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText edtAccount;

  @NonNull
  public final RoundedImageView ivCode;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvIc;

  private ViewSecurityCodeNewBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText edtAccount, @NonNull RoundedImageView ivCode,
      @NonNull TextView tvDesc, @NonNull TextView tvIc) {
    this.rootView = rootView;
    this.edtAccount = edtAccount;
    this.ivCode = ivCode;
    this.tvDesc = tvDesc;
    this.tvIc = tvIc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSecurityCodeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSecurityCodeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so the inflated root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.view_security_code_new, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSecurityCodeNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    // The four lookups run in a fixed order. When one returns null, control jumps past the
    // constructor with id holding that view; for example, tv_ic missing after the other three
    // succeed yields a message naming tv_ic.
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

      id = R.id.tv_ic;
      TextView tvIc = ViewBindings.findChildViewById(rootView, id);
      if (tvIc == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException for any other root type.
      return new ViewSecurityCodeNewBinding((LinearLayout) rootView, edtAccount, ivCode, tvDesc,
          tvIc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout with a ConstraintLayout root containing an edit field, a RoundedImageView and two
 * TextViews. bind, reached directly or through the inflate methods, looks up four children in
 * order. It stops at the first absent one and throws a NullPointerException with its resource
 * name; only when all four exist does it call the private constructor. The binding keeps no state
 * beyond these final references.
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
import com.valrevan.gps.widget.ClearEditText;

public final class ViewCaptchaCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClearEditText edtContent;

  @NonNull
  public final RoundedImageView ivCode;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ViewCaptchaCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearEditText edtContent, @NonNull RoundedImageView ivCode,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.ivCode = ivCode;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCaptchaCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and with no parent to derive layout parameters from; the caller has
    // to add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCaptchaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131559152, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCaptchaCodeBinding bind(@NonNull View rootView) {
    // Looks up every required child; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so after a break, id names exactly the child
      // that was not found.
      id = 2131362350;
      ClearEditText edtContent = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = 2131362687;
      RoundedImageView ivCode = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = 2131363652;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = 2131363974;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewCaptchaCodeBinding((ConstraintLayout) rootView, edtContent, ivCode, tvDesc,
          tvTitle);
    }
    // getResourceName converts the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, not a null return, so bind either yields a fully
    // populated binding or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout with a ConstraintLayout root, a ClearEditText, a CaptchaTextView and a title
 * TextView. The inflate methods inflate the layout and defer to bind. bind finds the three
 * children by id in order, builds the binding from them, and throws a NullPointerException naming
 * the first one it cannot find.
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

import com.valrevan.gps.widget.CaptchaTextView;
import com.valrevan.gps.widget.ClearEditText;

public final class ViewCaptchaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClearEditText edtContent;

  @NonNull
  public final CaptchaTextView tvCaptcha;

  @NonNull
  public final TextView tvTitle;

  private ViewCaptchaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearEditText edtContent, @NonNull CaptchaTextView tvCaptcha,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.tvCaptcha = tvCaptcha;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root, not parent, is returned. When attachToParent is true the
    // root is added with addView, which throws if parent is null.
    View root = inflater.inflate(2131559151, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCaptchaBinding bind(@NonNull View rootView) {
    // Looks up every required child; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      id = 2131362350;
      ClearEditText edtContent = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      // A view found under this id must be a CaptchaTextView; otherwise the cast throws
      // ClassCastException instead of taking the missing-view path.
      id = 2131363613;
      CaptchaTextView tvCaptcha = (CaptchaTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaptcha == null) {
        break missingId;
      }

      // The title lookup shares its id with the other bindings in this document that expose
      // tvTitle.
      id = 2131363974;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewCaptchaBinding((ConstraintLayout) rootView, edtContent, tvCaptcha, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

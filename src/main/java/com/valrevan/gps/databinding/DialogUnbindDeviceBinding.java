/*
 * Binds the dialog_unbind_device layout to thirteen typed child references plus its
 * ConstraintLayout root, including a ClearEditText and a CaptchaTextView from the app's widget
 * package. Both inflate overloads end in bind, which looks up every child in a fixed order. bind
 * either returns a fully populated binding or throws, so no partly filled instance exists. The
 * fields are final, so each binding reflects exactly one inflated view tree, and callers read or
 * write the views directly through these public fields.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.CaptchaTextView;
import com.valrevan.gps.widget.ClearEditText;

public final class DialogUnbindDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup's generic result is cast to ClearEditText where bind assigns it, so a view of
   * another class under this id raises ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final ClearEditText edtCaptcha;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final CaptchaTextView tvCaptcha;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvLinkPhone;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewContent;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogUnbindDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearEditText edtCaptcha, @NonNull LinearLayout llCode, @NonNull TextView tvCancel,
      @NonNull CaptchaTextView tvCaptcha, @NonNull TextView tvCode, @NonNull TextView tvConfirm,
      @NonNull TextView tvHint, @NonNull TextView tvImei, @NonNull TextView tvLinkPhone,
      @NonNull TextView tvPhoneTitle, @NonNull TextView tvTitle, @NonNull LinearLayout viewContent,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.edtCaptcha = edtCaptcha;
    this.llCode = llCode;
    this.tvCancel = tvCancel;
    this.tvCaptcha = tvCaptcha;
    this.tvCode = tvCode;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
    this.tvImei = tvImei;
    this.tvLinkPhone = tvLinkPhone;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvTitle = tvTitle;
    this.viewContent = viewContent;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnbindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnbindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout params; attaching happens
    // below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_unbind_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnbindDeviceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The label lets any failed lookup skip the constructor while id still holds the id that
    // failed. For example, if tvHint is absent, the first five lookups succeed, id is left as
    // R.id.tvHint, and the exception names that resource. Lookup order decides which id is
    // reported when several are missing.
    missingId: {
      id = R.id.edtCaptcha;
      ClearEditText edtCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (edtCaptcha == null) {
        break missingId;
      }

      id = R.id.llCode;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCaptcha;
      CaptchaTextView tvCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptcha == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvImei;
      TextView tvImei = ViewBindings.findChildViewById(rootView, id);
      if (tvImei == null) {
        break missingId;
      }

      id = R.id.tvLinkPhone;
      TextView tvLinkPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkPhone == null) {
        break missingId;
      }

      id = R.id.tvPhoneTitle;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new DialogUnbindDeviceBinding((ConstraintLayout) rootView, edtCaptcha, llCode,
          tvCancel, tvCaptcha, tvCode, tvConfirm, tvHint, tvImei, tvLinkPhone, tvPhoneTitle,
          tvTitle, viewContent, viewLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

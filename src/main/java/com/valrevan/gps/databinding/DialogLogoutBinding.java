/*
 * Binds the dialog_logout layout, which pairs a ClearEditText for captcha input with a
 * CaptchaTextView. It also holds title, phone-link, cancel and confirm TextViews, a LinearLayout
 * content area and a plain View viewLine. Both inflate overloads end in bind, which checks eight
 * ids in order and either builds the holder or throws a NullPointerException carrying the resource
 * name of the first absent id. The holder keeps no other state; its fields are fixed references
 * into the inflated tree.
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

public final class DialogLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClearEditText edtCaptcha;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final CaptchaTextView tvCaptcha;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLinkPhone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the eight fields is ever
   * null.
   */
  private DialogLogoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearEditText edtCaptcha, @NonNull TextView tvCancel,
      @NonNull CaptchaTextView tvCaptcha, @NonNull TextView tvConfirm,
      @NonNull TextView tvLinkPhone, @NonNull TextView tvTitle, @NonNull LinearLayout viewContent,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.edtCaptcha = edtCaptcha;
    this.tvCancel = tvCancel;
    this.tvCaptcha = tvCaptcha;
    this.tvConfirm = tvConfirm;
    this.tvLinkPhone = tvLinkPhone;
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
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with no attach; the root's XML layout params then have
    // nothing to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of the flag, so the returned View is the layout root
    // itself; adding it to parent is done separately.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // edt_captcha and tv_captcha must be the custom widget classes. The generic return of
      // findChildViewById is cast on assignment, so a view of another type at either id surfaces
      // as ClassCastException at this line.
      id = R.id.edt_captcha;
      ClearEditText edtCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (edtCaptcha == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_captcha;
      CaptchaTextView tvCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptcha == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_link_phone;
      TextView tvLinkPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_content;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; this line is only reached once viewLine, the last
      // lookup, is found.
      return new DialogLogoutBinding((ConstraintLayout) rootView, edtCaptcha, tvCancel, tvCaptcha,
          tvConfirm, tvLinkPhone, tvTitle, viewContent, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_bind_phone layout, the largest here, to twelve typed view fields and its
 * ConstraintLayout root. Among them are three ClearEditText fields, a RoundedImageView, a
 * CaptchaTextView and a SpecialTextView, alongside plain Android widgets and two layout
 * containers. Callers inflate through either overload, both ending in bind, or call bind on an
 * existing root. bind resolves the twelve IDs strictly in order and constructs only once all are
 * present, so code using the holder can touch any field without a null check.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.CaptchaTextView;
import com.valrevan.gps.widget.ClearEditText;
import com.valrevan.gps.widget.SpecialTextView;

@SuppressWarnings("ALL")
public final class DialogBindPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBind;

  @NonNull
  public final ClearEditText edtCaptcha;

  @NonNull
  public final ClearEditText edtCode;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RoundedImageView ivCode;

  @NonNull
  public final CaptchaTextView tvCaptcha;

  @NonNull
  public final TextView tvDesc;

  /**
   * Typed ClearEditText like edtCaptcha and edtCode, so bind requires the view under tv_link_phone
   * to be that class.
   */
  @NonNull
  public final ClearEditText tvLinkPhone;

  @NonNull
  public final SpecialTextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewBind;

  @NonNull
  public final LinearLayout viewContent;

  /**
   * Private; its only caller is bind, after all twelve lookups returned non-null views.
   */
  private DialogBindPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBind,
      @NonNull ClearEditText edtCaptcha, @NonNull ClearEditText edtCode, @NonNull ImageView ivCancel,
      @NonNull RoundedImageView ivCode, @NonNull CaptchaTextView tvCaptcha, @NonNull TextView tvDesc,
      @NonNull ClearEditText tvLinkPhone, @NonNull SpecialTextView tvMessage,
      @NonNull TextView tvTitle, @NonNull RelativeLayout viewBind,
      @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.edtCaptcha = edtCaptcha;
    this.edtCode = edtCode;
    this.ivCancel = ivCancel;
    this.ivCode = ivCode;
    this.tvCaptcha = tvCaptcha;
    this.tvDesc = tvDesc;
    this.tvLinkPhone = tvLinkPhone;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.viewBind = viewBind;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; with no parent, the root's layout_ attributes yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; the view joins parent solely through the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the ID order btn_bind, edt_captcha, edt_code and onward to view_content. A
    // failure at any step breaks out with id naming that step, and later IDs are not checked.
    missingId: {
      id = R.id.btn_bind;
      Button btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.edt_captcha;
      ClearEditText edtCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (edtCaptcha == null) {
        break missingId;
      }

      id = R.id.edt_code;
      ClearEditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_code;
      // Each assignment casts findChildViewById's generic result to the declared type, so a view
      // of another class under iv_code throws ClassCastException instead of reaching the break.
      RoundedImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.tv_captcha;
      CaptchaTextView tvCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptcha == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_link_phone;
      ClearEditText tvLinkPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkPhone == null) {
        break missingId;
      }

      id = R.id.tv_message;
      SpecialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bind;
      RelativeLayout viewBind = ViewBindings.findChildViewById(rootView, id);
      if (viewBind == null) {
        break missingId;
      }

      id = R.id.view_content;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown here even though all lookups succeeded.
      return new DialogBindPhoneBinding((ConstraintLayout) rootView, btnBind, edtCaptcha, edtCode,
          ivCancel, ivCode, tvCaptcha, tvDesc, tvLinkPhone, tvMessage, tvTitle, viewBind,
          viewContent);
    }
    // Trace: with tv_desc found but tv_link_phone absent, id is R.id.tv_link_phone here and the
    // exception message ends with id/tv_link_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

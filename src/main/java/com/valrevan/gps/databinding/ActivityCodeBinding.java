/*
 * Gives typed access to the six views of the activity_code layout. Both inflate overloads end in
 * bind, and bind can also take a root that was inflated elsewhere. bind looks each child up by id
 * in a fixed order and throws with the resource name of the first one it cannot find. Because of
 * that, a binding it returns always has every field non-null. getRoot hands back the
 * ConstraintLayout under which the children were found.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.CaptchaTextView;
import com.valrevan.gps.widget.code.VerificationCodeView;

public final class ActivityCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerificationCodeView edtAccount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView ivLoginIcon;

  @NonNull
  public final CaptchaTextView tvCaptcha;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPswLogin;

  private ActivityCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerificationCodeView edtAccount, @NonNull ImageView ivBack,
      @NonNull TextView ivLoginIcon, @NonNull CaptchaTextView tvCaptcha, @NonNull TextView tvPhone,
      @NonNull TextView tvPswLogin) {
    this.rootView = rootView;
    this.edtAccount = edtAccount;
    this.ivBack = ivBack;
    this.ivLoginIcon = ivLoginIcon;
    this.tvCaptcha = tvCaptcha;
    this.tvPhone = tvPhone;
    this.tvPswLogin = tvPswLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed here, so the inflated root gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root. Attaching is kept false
    // here because inflate with attach set to true returns the parent instead, and bind must
    // receive the layout's own root.
    View root = inflater.inflate(R.layout.activity_code, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws at this call, so a parent is required
      // whenever attaching is asked for.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.edtAccount;
      VerificationCodeView edtAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtAccount == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_login_icon;
      TextView ivLoginIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginIcon == null) {
        break missingId;
      }

      id = R.id.tvCaptcha;
      CaptchaTextView tvCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptcha == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_psw_login;
      TextView tvPswLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPswLogin == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed. The cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ActivityCodeBinding((ConstraintLayout) rootView, edtAccount, ivBack, ivLoginIcon,
          tvCaptcha, tvPhone, tvPswLogin);
    }
    // id still holds the value set just before the break. For example, if edtAccount and iv_back
    // are found but iv_login_icon is not, id is R.id.iv_login_icon and the message carries that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

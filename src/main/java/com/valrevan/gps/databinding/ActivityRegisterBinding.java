/*
 * Wraps the inflated registration layout and exposes its nine required child views as final
 * fields, set once by the private constructor. inflate turns the layout into a view tree and
 * passes its root to bind. bind looks up each child by id in the order the fields are declared and
 * builds the binding only if none is missing. A missing child aborts with a NullPointerException
 * whose message carries the id's resource name. A root that is not a ConstraintLayout fails the
 * cast at the end.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.CaptchaView;
import com.valrevan.gps.widget.CommandItemView;
import com.valrevan.gps.widget.NavigationView;
import com.valrevan.gps.widget.PasswordView2;
import com.valrevan.gps.widget.ToastView;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPsw;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final CaptchaView viewCaptcha;

  @NonNull
  public final PasswordView2 viewConfirmPassword;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final PasswordView2 viewNewPassword;

  @NonNull
  public final CommandItemView viewPhone;

  @NonNull
  public final LinearLayout viewPsw;

  @NonNull
  public final ToastView viewToast;

  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPsw,
      @NonNull TextView tvAccount, @NonNull CaptchaView viewCaptcha,
      @NonNull PasswordView2 viewConfirmPassword, @NonNull NavigationView viewNavigation,
      @NonNull PasswordView2 viewNewPassword, @NonNull CommandItemView viewPhone,
      @NonNull LinearLayout viewPsw, @NonNull ToastView viewToast) {
    this.rootView = rootView;
    this.btnPsw = btnPsw;
    this.tvAccount = tvAccount;
    this.viewCaptcha = viewCaptcha;
    this.viewConfirmPassword = viewConfirmPassword;
    this.viewNavigation = viewNavigation;
    this.viewNewPassword = viewNewPassword;
    this.viewPhone = viewPhone;
    this.viewPsw = viewPsw;
    this.viewToast = viewToast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call leaves out attaching, and addView does it afterwards, so parent still
    // supplies layout params for the root. parent may only be null when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_psw;
      // findChildViewById is generic, so if the view found under this id is of another class, the
      // assignment throws ClassCastException rather than getting null.
      Button btnPsw = ViewBindings.findChildViewById(rootView, id);
      if (btnPsw == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.view_captcha;
      CaptchaView viewCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (viewCaptcha == null) {
        break missingId;
      }

      id = R.id.view_confirm_password;
      // Both password fields are PasswordView2 and only their ids tell them apart. Swapping the ids
      // in the layout swaps the fields without any error.
      PasswordView2 viewConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirmPassword == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.view_new_password;
      PasswordView2 viewNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewNewPassword == null) {
        break missingId;
      }

      id = R.id.view_phone;
      CommandItemView viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      id = R.id.view_psw;
      // Assigned to a LinearLayout, so the view with id view_psw has to be a LinearLayout or one
      // of its subclasses.
      LinearLayout viewPsw = ViewBindings.findChildViewById(rootView, id);
      if (viewPsw == null) {
        break missingId;
      }

      id = R.id.view_toast;
      ToastView viewToast = ViewBindings.findChildViewById(rootView, id);
      if (viewToast == null) {
        break missingId;
      }

      return new ActivityRegisterBinding((ConstraintLayout) rootView, btnPsw, tvAccount, viewCaptcha,
          viewConfirmPassword, viewNavigation, viewNewPassword, viewPhone, viewPsw, viewToast);
    }
    // getResourceName yields a package:type/entry name, so a missing tv_account gives a message
    // ending in :id/tv_account.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the activity_forget_psw layout and exposes its eight child views as final
 * fields, so callers reach them without doing their own lookups. Both inflate overloads end in
 * bind, which finds each child by id in a fixed order and only then calls the private constructor,
 * so a binding object exists only when every view was found. A missing view stops bind at the
 * first absent id and raises a NullPointerException naming that resource.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.AccountNewView;
import com.valrevan.gps.widget.CodeNewView;
import com.valrevan.gps.widget.NavigationView;
import com.valrevan.gps.widget.PasswordNewView;
import com.valrevan.gps.widget.SecurityCodeNewView;

public final class ActivityForgetPswBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPsw;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final CodeNewView viewCaptcha;

  @NonNull
  public final SecurityCodeNewView viewCode;

  @NonNull
  public final PasswordNewView viewConfirmPassword;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final PasswordNewView viewNewPassword;

  @NonNull
  public final AccountNewView viewPhone;

  /**
   * Private, so bind is the one path that builds a binding, and only after all lookups succeeded;
   * each argument is stored unchanged.
   */
  private ActivityForgetPswBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPsw,
      @NonNull TextView tvQuestion, @NonNull CodeNewView viewCaptcha,
      @NonNull SecurityCodeNewView viewCode, @NonNull PasswordNewView viewConfirmPassword,
      @NonNull NavigationView viewNavigation, @NonNull PasswordNewView viewNewPassword,
      @NonNull AccountNewView viewPhone) {
    this.rootView = rootView;
    this.btnPsw = btnPsw;
    this.tvQuestion = tvQuestion;
    this.viewCaptcha = viewCaptcha;
    this.viewCode = viewCode;
    this.viewConfirmPassword = viewConfirmPassword;
    this.viewNavigation = viewNavigation;
    this.viewNewPassword = viewNewPassword;
    this.viewPhone = viewPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so no container supplies layout params and the root is
   * attached nowhere.
   */
  @NonNull
  public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the parent only shapes
    // layout params here and the add happens below; a true attachToParent needs a non-null parent,
    // or parent.addView throws.
    View root = inflater.inflate(R.layout.activity_forget_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a root already inflated from this layout; it must be a ConstraintLayout, or the cast
   * before the constructor call throws ClassCastException.
   */
  @NonNull
  public static ActivityForgetPswBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in this order, and id is reassigned before each one; if btn_psw is found but
      // tv_question is not, id still holds R.id.tv_question when the block is left, and that is
      // the name reported.
      id = R.id.btn_psw;
      Button btnPsw = ViewBindings.findChildViewById(rootView, id);
      if (btnPsw == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.view_captcha;
      CodeNewView viewCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (viewCaptcha == null) {
        break missingId;
      }

      id = R.id.view_code;
      SecurityCodeNewView viewCode = ViewBindings.findChildViewById(rootView, id);
      if (viewCode == null) {
        break missingId;
      }

      id = R.id.view_confirm_password;
      PasswordNewView viewConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirmPassword == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.view_new_password;
      PasswordNewView viewNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewNewPassword == null) {
        break missingId;
      }

      id = R.id.view_phone;
      AccountNewView viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, which is what backs the @NonNull
      // marks on the fields.
      return new ActivityForgetPswBinding((ConstraintLayout) rootView, btnPsw, tvQuestion,
          viewCaptcha, viewCode, viewConfirmPassword, viewNavigation, viewNewPassword, viewPhone);
    }
    // getResourceName turns the int id into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

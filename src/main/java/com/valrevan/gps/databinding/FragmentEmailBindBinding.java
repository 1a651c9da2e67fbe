/*
 * Wraps the fragment_email_bind layout in one object whose fifteen final fields give direct access
 * to the root and its fourteen required children. Both inflate overloads build the view tree and
 * pass it to bind. A caller that already holds an inflated view can call bind directly. bind looks
 * up each child by id in a fixed order and hands them, with the root, to the private constructor.
 * After that the binding keeps no other state, and getRoot returns the ConstraintLayout that all
 * the children were found under.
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
import com.valrevan.gps.widget.ClearEditText;
import com.valrevan.gps.widget.NavigationView;
import com.valrevan.gps.widget.RoundCornerBtnView;
import com.valrevan.gps.widget.RoundCornerView;

public final class FragmentEmailBindBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the very view bind was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerBtnView btnVerify;

  @NonNull
  public final ClearEditText edtCaptcha;

  @NonNull
  public final ClearEditText edtEmail;

  @NonNull
  public final ClearEditText edtPsw;

  @NonNull
  public final ImageView ivCaptcha;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivPsw;

  @NonNull
  public final ImageView ivPswHide;

  @NonNull
  public final CaptchaTextView tvCaptcha;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final RoundCornerView viewAccount;

  @NonNull
  public final RoundCornerView viewCaptcha;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final RoundCornerView viewPsw;

  /**
   * Private so that instances come only from bind, which has already rejected any null child
   * before calling it.
   */
  private FragmentEmailBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerBtnView btnVerify, @NonNull ClearEditText edtCaptcha,
      @NonNull ClearEditText edtEmail, @NonNull ClearEditText edtPsw, @NonNull ImageView ivCaptcha,
      @NonNull ImageView ivEmail, @NonNull ImageView ivPsw, @NonNull ImageView ivPswHide,
      @NonNull CaptchaTextView tvCaptcha, @NonNull TextView tvHelp,
      @NonNull RoundCornerView viewAccount, @NonNull RoundCornerView viewCaptcha,
      @NonNull NavigationView viewNavigation, @NonNull RoundCornerView viewPsw) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.edtCaptcha = edtCaptcha;
    this.edtEmail = edtEmail;
    this.edtPsw = edtPsw;
    this.ivCaptcha = ivCaptcha;
    this.ivEmail = ivEmail;
    this.ivPsw = ivPsw;
    this.ivPswHide = ivPswHide;
    this.tvCaptcha = tvCaptcha;
    this.tvHelp = tvHelp;
    this.viewAccount = viewAccount;
    this.viewCaptcha = viewCaptcha;
    this.viewNavigation = viewNavigation;
    this.viewPsw = viewPsw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes have no container
   * to be resolved against until the caller adds the view somewhere.
   */
  @NonNull
  public static FragmentEmailBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout parameters for the root.
    // Attaching is always false here because attaching would make inflate return the parent rather
    // than the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_email_bind, parent, false);
    // Attaching is done by hand instead, so parent must be non-null whenever attachToParent is
    // true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailBindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before its lookup, so at any break the variable already names the absent
      // view. For example, if btn_verify is found but edt_captcha is not, id holds
      // R.id.edt_captcha and the remaining twelve lookups never run.
      id = R.id.btn_verify;
      // findChildViewById searches the descendants of rootView and yields null, rather than
      // throwing, when no view carries the id.
      RoundCornerBtnView btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.edt_captcha;
      ClearEditText edtCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (edtCaptcha == null) {
        break missingId;
      }

      id = R.id.edt_email;
      ClearEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_psw;
      ClearEditText edtPsw = ViewBindings.findChildViewById(rootView, id);
      if (edtPsw == null) {
        break missingId;
      }

      id = R.id.iv_captcha;
      ImageView ivCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptcha == null) {
        break missingId;
      }

      id = R.id.iv_email;
      ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.iv_psw;
      ImageView ivPsw = ViewBindings.findChildViewById(rootView, id);
      if (ivPsw == null) {
        break missingId;
      }

      id = R.id.iv_psw_hide;
      ImageView ivPswHide = ViewBindings.findChildViewById(rootView, id);
      if (ivPswHide == null) {
        break missingId;
      }

      id = R.id.tv_captcha;
      CaptchaTextView tvCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptcha == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.view_account;
      RoundCornerView viewAccount = ViewBindings.findChildViewById(rootView, id);
      if (viewAccount == null) {
        break missingId;
      }

      id = R.id.view_captcha;
      RoundCornerView viewCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (viewCaptcha == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.view_psw;
      RoundCornerView viewPsw = ViewBindings.findChildViewById(rootView, id);
      if (viewPsw == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentEmailBindBinding((ConstraintLayout) rootView, btnVerify, edtCaptcha,
          edtEmail, edtPsw, ivCaptcha, ivEmail, ivPsw, ivPswHide, tvCaptcha, tvHelp, viewAccount,
          viewCaptcha, viewNavigation, viewPsw);
    }
    // Turns the numeric id into its full resource name (package:id/entry) so the exception message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_email_verify layout so that its root and twelve required children are held in
 * final fields of one object. The inflate overloads create the view tree and hand it to bind,
 * which fetches each child by id in a set order. bind fails on the first child it cannot find and
 * otherwise passes all of them, with the root, to the private constructor. Apart from these
 * references the class keeps no state, and getRoot returns the ConstraintLayout everything was
 * found under.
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

public final class FragmentEmailVerifyBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to ConstraintLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerBtnView btnVerify;

  @NonNull
  public final RoundCornerBtnView btnVerifyNot;

  @NonNull
  public final ClearEditText edtCaptcha;

  @NonNull
  public final ClearEditText edtEmail;

  @NonNull
  public final ImageView ivCaptcha;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final CaptchaTextView tvCaptcha;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final RoundCornerView viewAccount;

  @NonNull
  public final RoundCornerView viewCaptcha;

  @NonNull
  public final NavigationView viewNavigation;

  /**
   * Private, so every instance comes from bind with each argument already checked against null.
   */
  private FragmentEmailVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerBtnView btnVerify, @NonNull RoundCornerBtnView btnVerifyNot,
      @NonNull ClearEditText edtCaptcha, @NonNull ClearEditText edtEmail,
      @NonNull ImageView ivCaptcha, @NonNull ImageView ivEmail,
      @NonNull CaptchaTextView tvCaptcha, @NonNull TextView tvEmail, @NonNull TextView tvHelp,
      @NonNull RoundCornerView viewAccount, @NonNull RoundCornerView viewCaptcha,
      @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.btnVerifyNot = btnVerifyNot;
    this.edtCaptcha = edtCaptcha;
    this.edtEmail = edtEmail;
    this.ivCaptcha = ivCaptcha;
    this.ivEmail = ivEmail;
    this.tvCaptcha = tvCaptcha;
    this.tvEmail = tvEmail;
    this.tvHelp = tvHelp;
    this.viewAccount = viewAccount;
    this.viewCaptcha = viewCaptcha;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching; the caller is left to place the returned root into a
   * container.
   */
  @NonNull
  public static FragmentEmailVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is fixed to false so the inflater returns the layout's own root, which bind
    // requires; the parent still lets the inflater build suitable layout parameters for it.
    View root = inflater.inflate(R.layout.fragment_email_verify, parent, false);
    // The view is added here instead, which needs a non-null parent whenever attachToParent is
    // true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailVerifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup so that after a break it names the missing view. For
      // example, if btn_verify is found and btn_verify_not is not, the message names
      // btn_verify_not and the ten later lookups are skipped.
      id = R.id.btn_verify;
      // Searches rootView's descendants for the id and returns null, not an exception, when
      // nothing matches.
      RoundCornerBtnView btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.btn_verify_not;
      RoundCornerBtnView btnVerifyNot = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyNot == null) {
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

      id = R.id.tv_captcha;
      CaptchaTextView tvCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptcha == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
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

      // Runs only once all twelve children were found; the cast fails with ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentEmailVerifyBinding((ConstraintLayout) rootView, btnVerify, btnVerifyNot,
          edtCaptcha, edtEmail, ivCaptcha, ivEmail, tvCaptcha, tvEmail, tvHelp, viewAccount,
          viewCaptcha, viewNavigation);
    }
    // Resolves the int id to its package:id/entry name so the error names the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

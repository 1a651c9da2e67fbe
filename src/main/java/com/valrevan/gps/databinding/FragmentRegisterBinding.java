/*
 * Holds typed references to the views of the register layout, so callers can reach its button,
 * account field, two password fields, the two icon views and the text view without repeated
 * lookups. Both inflate methods build the view tree and end in bind, and a view that is already
 * inflated can go straight to bind instead. bind resolves all seven required children by id. It
 * calls the private constructor only when every one is present and throws otherwise, so a built
 * instance never holds a null field.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.AccountNewView;
import com.valrevan.gps.widget.PasswordNewView;

public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the very view object handed to bind,
   * narrowed by a cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final AccountNewView edtAccount;

  @NonNull
  public final PasswordNewView edtPsw;

  @NonNull
  public final PasswordNewView edtPswConfirm;

  /**
   * Typed as a TextView, so code using this field gets text view methods, not image view ones.
   */
  @NonNull
  public final TextView ivLoginIcon;

  @NonNull
  public final ImageView ivLoginThird;

  @NonNull
  public final TextView tvLogin;

  /**
   * Private, so bind is the only way to create an instance; each argument comes from a lookup that
   * bind has already null-checked, and the constructor checks nothing again.
   */
  private FragmentRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull AccountNewView edtAccount, @NonNull PasswordNewView edtPsw,
      @NonNull PasswordNewView edtPswConfirm, @NonNull TextView ivLoginIcon,
      @NonNull ImageView ivLoginThird, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.edtAccount = edtAccount;
    this.edtPsw = edtPsw;
    this.edtPswConfirm = edtPswConfirm;
    this.ivLoginIcon = ivLoginIcon;
    this.ivLoginThird = ivLoginThird;
    this.tvLogin = tvLogin;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters have no parent to be resolved against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build the root's layout parameters, and the
    // inflater is told not to attach; attaching is done by hand below, and a true attachToParent
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_login;
      // findChildViewById looks among the root's descendants, not at the root itself, and returns
      // null when no view carries the id.
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edt_account;
      AccountNewView edtAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtAccount == null) {
        break missingId;
      }

      id = R.id.edt_psw;
      PasswordNewView edtPsw = ViewBindings.findChildViewById(rootView, id);
      if (edtPsw == null) {
        break missingId;
      }

      id = R.id.edt_psw_confirm;
      PasswordNewView edtPswConfirm = ViewBindings.findChildViewById(rootView, id);
      if (edtPswConfirm == null) {
        break missingId;
      }

      id = R.id.iv_login_icon;
      TextView ivLoginIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginIcon == null) {
        break missingId;
      }

      id = R.id.iv_login_third;
      ImageView ivLoginThird = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginThird == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // The cast assumes the layout's outermost view is a ConstraintLayout; any other type throws
      // a ClassCastException here.
      return new FragmentRegisterBinding((ConstraintLayout) rootView, btnLogin, edtAccount, edtPsw,
          edtPswConfirm, ivLoginIcon, ivLoginThird, tvLogin);
    }
    // id still holds the last id tried, and since the checks stop at the first gap, that is the
    // first missing one; with btn_login and tv_login both absent, the message names btn_login in
    // the package:type/entry form, such as com.valrevan.gps:id/btn_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

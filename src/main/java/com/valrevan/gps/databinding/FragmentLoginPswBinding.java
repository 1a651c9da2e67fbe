/*
 * Binds the fragment_login_psw layout, with its account and password fields, save checkbox, text
 * links and cached-user view, to typed fields. The inflate overloads feed bind, which checks the
 * eight required children in a fixed order and builds the instance only once all eight are found.
 * The first one absent ends binding with an exception that names its id, so no partly bound
 * instance ever reaches a caller.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.AccountNewView;
import com.valrevan.gps.widget.PasswordNewView;
import com.valrevan.gps.widget.UserCacheView;

public final class FragmentLoginPswBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbSave;

  @NonNull
  public final AccountNewView edtAccount;

  @NonNull
  public final PasswordNewView edtPsw;

  /**
   * This field is typed as plain View, so the layout may use any view class under iv_login_icon.
   * The phone-login binding needs an ImageView under the same id.
   */
  @NonNull
  public final View ivLoginIcon;

  @NonNull
  public final TextView tvForgetPsw;

  @NonNull
  public final TextView tvLoginOnekey;

  @NonNull
  public final UserCacheView viewUserCache;

  private FragmentLoginPswBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox cbSave, @NonNull AccountNewView edtAccount, @NonNull PasswordNewView edtPsw,
      @NonNull View ivLoginIcon, @NonNull TextView tvForgetPsw, @NonNull TextView tvLoginOnekey,
      @NonNull UserCacheView viewUserCache) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbSave = cbSave;
    this.edtAccount = edtAccount;
    this.edtPsw = edtPsw;
    this.ivLoginIcon = ivLoginIcon;
    this.tvForgetPsw = tvForgetPsw;
    this.tvLoginOnekey = tvLoginOnekey;
    this.viewUserCache = viewUserCache;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent. Attaching happens only through addView below, which
    // fails with a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPswBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block early skips the constructor call, so a missing view never yields
    // a binding with null fields. id then names the failed lookup.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_save;
      CheckBox cbSave = ViewBindings.findChildViewById(rootView, id);
      if (cbSave == null) {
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

      id = R.id.iv_login_icon;
      View ivLoginIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginIcon == null) {
        break missingId;
      }

      id = R.id.tv_forget_psw;
      TextView tvForgetPsw = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPsw == null) {
        break missingId;
      }

      id = R.id.tv_login_onekey;
      TextView tvLoginOnekey = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOnekey == null) {
        break missingId;
      }

      id = R.id.view_user_cache;
      UserCacheView viewUserCache = ViewBindings.findChildViewById(rootView, id);
      if (viewUserCache == null) {
        break missingId;
      }

      // All eight lookups are non-null here, which keeps the @NonNull promise on every public
      // field.
      return new FragmentLoginPswBinding((ConstraintLayout) rootView, btnLogin, cbSave, edtAccount,
          edtPsw, ivLoginIcon, tvForgetPsw, tvLoginOnekey, viewUserCache);
    }
    // This runs only after a break. getResourceName throws Resources.NotFoundException itself if
    // the id has no name. A missing view surfaces as NullPointerException, so code that wants to
    // catch it must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

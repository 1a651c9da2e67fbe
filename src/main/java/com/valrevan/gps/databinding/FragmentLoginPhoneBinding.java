/*
 * Binds the fragment_login_phone layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which looks up each required child by id and then either returns a filled
 * instance or throws. The only state is the final references set once in the private constructor,
 * so callers read the fields directly after inflate or bind returns.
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
import com.valrevan.gps.widget.SecurityCodeView;
import com.valrevan.gps.widget.UserCacheView;

public final class FragmentLoginPhoneBinding implements ViewBinding {
  /**
   * The root is kept private and is reached only through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final SecurityCodeView edtCode;

  @NonNull
  public final AccountNewView edtPhone;

  @NonNull
  public final ImageView ivLoginIcon;

  @NonNull
  public final TextView tvLoginOnekey;

  @NonNull
  public final UserCacheView viewUserCache;

  private FragmentLoginPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull SecurityCodeView edtCode, @NonNull AccountNewView edtPhone,
      @NonNull ImageView ivLoginIcon, @NonNull TextView tvLoginOnekey,
      @NonNull UserCacheView viewUserCache) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.edtCode = edtCode;
    this.edtPhone = edtPhone;
    this.ivLoginIcon = ivLoginIcon;
    this.tvLoginOnekey = tvLoginOnekey;
    this.viewUserCache = viewUserCache;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere, so
   * the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and bind always
    // receives the layout's own root. parent must be non-null when attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_login_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPhoneBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it holds the first view not found.
    // Checks run in the listed order: if btn_login and edt_code are both absent, only btn_login is
    // reported.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edt_code;
      SecurityCodeView edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      AccountNewView edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.iv_login_icon;
      ImageView ivLoginIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginIcon == null) {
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

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new FragmentLoginPhoneBinding((ConstraintLayout) rootView, btnLogin, edtCode, edtPhone,
          ivLoginIcon, tvLoginOnekey, viewUserCache);
    }
    // getResourceName returns the package:type/entry form, for example
    // "com.valrevan.gps:id/btn_login".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

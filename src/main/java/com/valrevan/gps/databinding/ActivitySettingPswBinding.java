/*
 * Binds layout activity_setting_psw, with a ConstraintLayout root, to fields for two Buttons, a
 * SpecialTextView, two PasswordView2 instances, a NavigationView and a LinearLayout. The inflate
 * methods inflate the layout and pass the root to bind. Bind looks up the seven children in a
 * fixed order and builds the binding only if all are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;
import com.valrevan.gps.widget.PasswordView2;
import com.valrevan.gps.widget.SpecialTextView;

public final class ActivitySettingPswBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is always a ConstraintLayout because of the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnJump;

  @NonNull
  public final Button btnPsw;

  @NonNull
  public final SpecialTextView tvMessage;

  @NonNull
  public final PasswordView2 viewConfirmPsw;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final PasswordView2 viewOldPsw;

  @NonNull
  public final LinearLayout viewPsw;

  /**
   * Private, so only bind builds instances, after its null checks. viewConfirmPsw and viewOldPsw
   * share the type PasswordView2, so swapping their positions here or in bind would still compile
   * and silently bind the wrong views.
   */
  private ActivitySettingPswBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnJump,
      @NonNull Button btnPsw, @NonNull SpecialTextView tvMessage,
      @NonNull PasswordView2 viewConfirmPsw, @NonNull NavigationView viewNavigation,
      @NonNull PasswordView2 viewOldPsw, @NonNull LinearLayout viewPsw) {
    this.rootView = rootView;
    this.btnJump = btnJump;
    this.btnPsw = btnPsw;
    this.tvMessage = tvMessage;
    this.viewConfirmPsw = viewConfirmPsw;
    this.viewNavigation = viewNavigation;
    this.viewOldPsw = viewOldPsw;
    this.viewPsw = viewPsw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPswBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment. The root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which bind needs. Attaching happens
    // afterwards and throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_setting_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPswBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The first missing id ends the block. For example, if btn_jump, btn_psw and tv_message are
    // found but view_confirm_psw is not, id is R.id.view_confirm_psw and view_navigation through
    // view_psw are never looked up.
    missingId: {
      id = R.id.btn_jump;
      Button btnJump = ViewBindings.findChildViewById(rootView, id);
      if (btnJump == null) {
        break missingId;
      }

      id = R.id.btn_psw;
      Button btnPsw = ViewBindings.findChildViewById(rootView, id);
      if (btnPsw == null) {
        break missingId;
      }

      id = R.id.tv_message;
      SpecialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.view_confirm_psw;
      PasswordView2 viewConfirmPsw = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirmPsw == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.view_old_psw;
      PasswordView2 viewOldPsw = ViewBindings.findChildViewById(rootView, id);
      if (viewOldPsw == null) {
        break missingId;
      }

      id = R.id.view_psw;
      LinearLayout viewPsw = ViewBindings.findChildViewById(rootView, id);
      if (viewPsw == null) {
        break missingId;
      }

      // Reached only with all seven views found. A non-ConstraintLayout root throws
      // ClassCastException here.
      return new ActivitySettingPswBinding((ConstraintLayout) rootView, btnJump, btnPsw,
          tvMessage, viewConfirmPsw, viewNavigation, viewOldPsw, viewPsw);
    }
    // Reports the id by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_psw layout under a ConstraintLayout root. bind finds six views by ID and
 * keeps them in final fields: a button, a LinearLayout, a NavigationView and three PasswordView2
 * instances. It throws on the first view that is absent. Both inflate overloads build the tree and
 * route through bind.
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

public final class ActivityPswBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPsw;

  @NonNull
  public final LinearLayout llPsw;

  /**
   * viewOldPsw, viewNewPsw and viewConfirmPsw share the PasswordView2 type, so only the ID used in
   * bind tells them apart; swapping two IDs in the layout would still bind without error.
   */
  @NonNull
  public final PasswordView2 viewConfirmPsw;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final PasswordView2 viewNewPsw;

  @NonNull
  public final PasswordView2 viewOldPsw;

  /**
   * Private; reached only from bind, once all six views have been found.
   */
  private ActivityPswBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPsw,
      @NonNull LinearLayout llPsw, @NonNull PasswordView2 viewConfirmPsw,
      @NonNull NavigationView viewNavigation, @NonNull PasswordView2 viewNewPsw,
      @NonNull PasswordView2 viewOldPsw) {
    this.rootView = rootView;
    this.btnPsw = btnPsw;
    this.llPsw = llPsw;
    this.viewConfirmPsw = viewConfirmPsw;
    this.viewNavigation = viewNavigation;
    this.viewNewPsw = viewNewPsw;
    this.viewOldPsw = viewOldPsw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPswBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below. A true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPswBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed check breaks out with id naming the first missing view. Example: if btn_psw is
    // found but ll_psw is absent, the message names ll_psw, and the three password views are never
    // searched.
    missingId: {
      id = R.id.btn_psw;
      // The type is inferred from the variable; a view with this ID but another class throws
      // ClassCastException instead of the missing-view report.
      Button btnPsw = ViewBindings.findChildViewById(rootView, id);
      if (btnPsw == null) {
        break missingId;
      }

      id = R.id.ll_psw;
      LinearLayout llPsw = ViewBindings.findChildViewById(rootView, id);
      if (llPsw == null) {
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

      id = R.id.view_new_psw;
      PasswordView2 viewNewPsw = ViewBindings.findChildViewById(rootView, id);
      if (viewNewPsw == null) {
        break missingId;
      }

      id = R.id.view_old_psw;
      PasswordView2 viewOldPsw = ViewBindings.findChildViewById(rootView, id);
      if (viewOldPsw == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new ActivityPswBinding((ConstraintLayout) rootView, btnPsw, llPsw, viewConfirmPsw,
          viewNavigation, viewNewPsw, viewOldPsw);
    }
    // getResourceName gives the package:type/entry form of id, and throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_provider layout so its seven required child views can be reached as typed
 * fields. Both inflate overloads build the view tree and pass its root to bind. bind either
 * returns a complete holder or throws before one exists, so every field of an instance is
 * non-null. getRoot returns the layout root so the caller can place it on screen.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityProviderBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it already typed as ConstraintLayout,
   * so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llPsw;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvProviderName;

  @NonNull
  public final NavigationView viewNavigation;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; each field is
   * assigned once here and never reassigned.
   */
  private ActivityProviderBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llPsw,
      @NonNull TextView tvAddress, @NonNull TextView tvContract, @NonNull TextView tvEmail,
      @NonNull TextView tvPhone, @NonNull TextView tvProviderName,
      @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.llPsw = llPsw;
    this.tvAddress = tvAddress;
    this.tvContract = tvContract;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
    this.tvProviderName = tvProviderName;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached nowhere; the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. When asked to attach, LayoutInflater returns the
    // parent rather than the layout's own root, and bind needs the layout root. A given parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_provider, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProviderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends the block and is reported.
    int id;
    missingId: {
      id = R.id.ll_psw;
      LinearLayout llPsw = ViewBindings.findChildViewById(rootView, id);
      if (llPsw == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_contract;
      TextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_provider_name;
      TextView tvProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderName == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      return new ActivityProviderBinding((ConstraintLayout) rootView, llPsw, tvAddress, tvContract,
          tvEmail, tvPhone, tvProviderName, viewNavigation);
    }
    // id still holds the lookup that failed, and getResourceName renders it as package:id/name. If
    // ll_psw and tv_address are found but tv_contract is absent, the message ends in
    // id/tv_contract.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

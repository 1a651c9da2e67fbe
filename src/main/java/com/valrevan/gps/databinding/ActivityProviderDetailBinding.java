/*
 * Maps the activity_provider_detail layout onto typed fields: six TextViews, a RelativeLayout and
 * a NavigationView inside a LinearLayout root. inflate creates the view tree and passes it to
 * bind, which resolves the eight children one by one in a fixed order. The binding is built only
 * when every lookup succeeds; otherwise bind throws, and the views already found are dropped.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

/**
 * Every public view field is final and set once in the private constructor, so a binding either
 * has all eight views or is never created.
 */
public final class ActivityProviderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressInfo;

  @NonNull
  public final RelativeLayout rlAddress;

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

  private ActivityProviderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressInfo, @NonNull RelativeLayout rlAddress,
      @NonNull TextView tvAddress, @NonNull TextView tvContract, @NonNull TextView tvEmail,
      @NonNull TextView tvPhone, @NonNull TextView tvProviderName,
      @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.addressInfo = addressInfo;
    this.rlAddress = rlAddress;
    this.tvAddress = tvAddress;
    this.tvContract = tvContract;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
    this.tvProviderName = tvProviderName;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProviderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProviderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the caller's parent only supplies layout parameters;
    // addView below attaches only on request, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_provider_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProviderDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is the only state that survives the break to the
    // error path.
    int id;
    missingId: {
      id = R.id.addressInfo;
      TextView addressInfo = ViewBindings.findChildViewById(rootView, id);
      if (addressInfo == null) {
        break missingId;
      }

      id = R.id.rl_address;
      RelativeLayout rlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddress == null) {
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

      // For example, if tv_email and tv_phone are both absent, the break happens here with id set
      // to tv_email, so the message names tv_email and tv_phone is never looked up.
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

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityProviderDetailBinding((LinearLayout) rootView, addressInfo, rlAddress,
          tvAddress, tvContract, tvEmail, tvPhone, tvProviderName, viewNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_pet_health_setup layout, whose only bound view is its ActiveSettingView root,
 * in a ViewBinding; both inflate overloads build the tree and pass it to bind, which needs no
 * child lookups.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.ActiveSettingView;

public final class ActivityPetHealthSetupBinding implements ViewBinding {
  @NonNull
  private final ActiveSettingView rootView;

  @NonNull
  public final ActiveSettingView viewActiveSetting;

  private ActivityPetHealthSetupBinding(@NonNull ActiveSettingView rootView,
      @NonNull ActiveSettingView viewActiveSetting) {
    this.rootView = rootView;
    this.viewActiveSetting = viewActiveSetting;
  }

  @Override
  @NonNull
  public ActiveSettingView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetHealthSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetHealthSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false applies its layout params, and the add, if
    // requested, happens next; true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_pet_health_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetHealthSetupBinding bind(@NonNull View rootView) {
    // This is the only failure bind checks for, since there is no child id that could be missing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the bound view, so viewActiveSetting and rootView end up as the same object; a
    // root of another type throws ClassCastException.
    ActiveSettingView viewActiveSetting = (ActiveSettingView) rootView;

    return new ActivityPetHealthSetupBinding((ActiveSettingView) rootView, viewActiveSetting);
  }
}

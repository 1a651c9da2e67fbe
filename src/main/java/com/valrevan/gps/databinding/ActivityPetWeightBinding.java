/*
 * Holds references to the nine views of the pet weight layout, including a WheelSelectView from
 * the pet module and the NavigationView widget. inflate builds R.layout.activity_pet_weight and
 * passes its root to bind. bind looks the views up in declaration order and constructs the binding
 * only if each one is found; otherwise it throws with the resource name of the first missing ID.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.module.pet.WheelSelectView;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityPetWeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a TextView, so only TextView methods are available through this field.
   */
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final RelativeLayout rlMiddle;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final WheelSelectView wheelView;

  private ActivityPetWeightBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSave,
      @NonNull ImageView ivInfo, @NonNull RelativeLayout rlMiddle, @NonNull TextView tvInfo,
      @NonNull TextView tvInfo1, @NonNull TextView tvText1, @NonNull TextView tvText2,
      @NonNull NavigationView viewNavigation, @NonNull WheelSelectView wheelView) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivInfo = ivInfo;
    this.rlMiddle = rlMiddle;
    this.tvInfo = tvInfo;
    this.tvInfo1 = tvInfo1;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.viewNavigation = viewNavigation;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root itself. parent only
    // supplies layout params, and attaching is done by addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_pet_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetWeightBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps straight to the error path with id still holding the failing ID. Views
    // are checked in the order below, so only the first absent one is named.
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.rl_middle;
      RelativeLayout rlMiddle = ViewBindings.findChildViewById(rootView, id);
      if (rlMiddle == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_info1;
      TextView tvInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.wheel_view;
      WheelSelectView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast is the only type check on it and throws
      // ClassCastException otherwise.
      return new ActivityPetWeightBinding((ConstraintLayout) rootView, btnSave, ivInfo, rlMiddle,
          tvInfo, tvInfo1, tvText1, tvText2, viewNavigation, wheelView);
    }
    // Example: if wheel_view is the only absent view, id equals R.id.wheel_view at the break, and
    // the message ends with a name of the form package:id/wheel_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_pet_height layout, rooted in a ConstraintLayout, to typed fields for its save
 * button, info texts and image, middle LinearLayout, NavigationView and WheelSelectView. The
 * inflate overloads create the tree and delegate to bind. bind resolves eight children by id in a
 * fixed order and builds the object through the private constructor only when none is missing. The
 * root is not one of the looked-up views and is reached only through getRoot.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.module.pet.WheelSelectView;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityPetHeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout rlMiddle;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final WheelSelectView wheelView;

  /**
   * Called only from bind with every argument already checked non-null, so the public fields are
   * never null.
   */
  private ActivityPetHeightBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSave,
      @NonNull ImageView ivInfo, @NonNull LinearLayout rlMiddle, @NonNull TextView tvInfo,
      @NonNull TextView tvInfo1, @NonNull TextView tvText1, @NonNull NavigationView viewNavigation,
      @NonNull WheelSelectView wheelView) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivInfo = ivInfo;
    this.rlMiddle = rlMiddle;
    this.tvInfo = tvInfo;
    this.tvInfo1 = tvInfo1;
    this.tvText1 = tvText1;
    this.viewNavigation = viewNavigation;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and the add happens below, so one code path serves both cases;
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_pet_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetHeightBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the id of the failed lookup is still known after a
    // break.
    int id;
    // The checks stop at the first null, so when btn_save and wheel_view are both absent, only
    // btn_save is reported.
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
      LinearLayout rlMiddle = ViewBindings.findChildViewById(rootView, id);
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

      // A root that is not a ConstraintLayout throws ClassCastException here, after all eight
      // lookups have passed.
      return new ActivityPetHeightBinding((ConstraintLayout) rootView, btnSave, ivInfo, rlMiddle,
          tvInfo, tvInfo1, tvText1, viewNavigation, wheelView);
    }
    // The message carries the resource name, for example "com.valrevan.gps:id/tv_info1" if only
    // tv_info1 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps the @NonNull fields from ever holding null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

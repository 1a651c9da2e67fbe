/*
 * Binds the view_active_setting layout to typed fields for its buttons, containers, guidelines,
 * step images, seek bar, text views and navigation widget. Either inflate overload expands the
 * layout and passes the root to bind. bind looks up each child by id in a fixed order, stops at
 * the first absent one and throws with its resource name. bind calls the private constructor only
 * when every lookup succeeds, so a returned binding has every field filled and its root is a
 * ConstraintLayout. Fields are final and set once, and the binding keeps no other state.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

/**
 * Each public field stands for one child of the layout, found by id. A change to the layout's ids
 * or view types must be matched in the field, the constructor parameter and the lookup in bind.
 */
public final class ViewActiveSettingBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ConstraintLayout clActive;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clScaleContainer;

  /**
   * Held as a LinearLayout, so the view under cl_setting must be a LinearLayout or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final LinearLayout clSetting;

  @NonNull
  public final ConstraintLayout clTarget;

  @NonNull
  public final FrameLayout flPetHeader;

  /**
   * The six guideline fields are ConstraintLayout Guideline views, and bind requires each of them
   * to exist like any other child.
   */
  @NonNull
  public final Guideline guidelineCat120;

  @NonNull
  public final Guideline guidelineCat185;

  @NonNull
  public final Guideline guidelineCat255;

  @NonNull
  public final Guideline guidelineDog120;

  @NonNull
  public final Guideline guidelineDog205;

  @NonNull
  public final Guideline guidelineDog295;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivStep1;

  @NonNull
  public final ImageView ivStep2;

  @NonNull
  public final ImageView ivStep2Divider;

  @NonNull
  public final ImageView ivStep3;

  @NonNull
  public final ImageView ivStepDivider;

  /**
   * Its type comes from the roundedimageview library, so the view under iv_target_header must be
   * that class or a subclass.
   */
  @NonNull
  public final RoundedImageView ivTargetHeader;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llStep;

  @NonNull
  public final LinearLayout llStep2;

  @NonNull
  public final LinearLayout llWeight;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvActiveHint;

  @NonNull
  public final TextView tvAlreadyActive;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvDeviceNotActive;

  @NonNull
  public final TextView tvEffectiveHint;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvSpText1;

  @NonNull
  public final TextView tvSpText2;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final RelativeLayout viewBirthday;

  @NonNull
  public final RelativeLayout viewName;

  /**
   * Typed with the project's own widget class from its widget package, so the view under
   * view_navigation must be of that class.
   */
  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final RelativeLayout viewTarget;

  /**
   * Held as a plain View, so the view under view_top_gradient may be of any view class.
   */
  @NonNull
  public final View viewTopGradient;

  @NonNull
  public final RelativeLayout viewType;

  @NonNull
  public final RelativeLayout viewWeight;

  /**
   * Private, so instances come only from bind. Arguments are positional, so swapping two of the
   * same type, such as two TextViews, still compiles but wires the fields to the wrong views.
   */
  private ViewActiveSettingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAdd,
      @NonNull ConstraintLayout clActive, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clScaleContainer, @NonNull LinearLayout clSetting,
      @NonNull ConstraintLayout clTarget, @NonNull FrameLayout flPetHeader,
      @NonNull Guideline guidelineCat120, @NonNull Guideline guidelineCat185,
      @NonNull Guideline guidelineCat255, @NonNull Guideline guidelineDog120,
      @NonNull Guideline guidelineDog205, @NonNull Guideline guidelineDog295, @NonNull ImageView iv1,
      @NonNull ImageView ivStep1, @NonNull ImageView ivStep2,
      @NonNull ImageView ivStep2Divider, @NonNull ImageView ivStep3,
      @NonNull ImageView ivStepDivider, @NonNull RoundedImageView ivTargetHeader,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llContent, @NonNull LinearLayout llStep,
      @NonNull LinearLayout llStep2, @NonNull LinearLayout llWeight,
      @NonNull ScrollView scrollContent, @NonNull SeekBar seekBar, @NonNull TextView tvActiveHint,
      @NonNull TextView tvAlreadyActive, @NonNull TextView tvBirthday,
      @NonNull TextView tvDeviceNotActive, @NonNull TextView tvEffectiveHint,
      @NonNull TextView tvName1, @NonNull TextView tvSkip, @NonNull TextView tvSpText1,
      @NonNull TextView tvSpText2, @NonNull TextView tvStep1, @NonNull TextView tvStep2,
      @NonNull TextView tvStep3, @NonNull TextView tvTarget, @NonNull TextView tvText1,
      @NonNull TextView tvText2, @NonNull TextView tvTitle, @NonNull TextView tvType,
      @NonNull TextView tvValue, @NonNull TextView tvWeight, @NonNull RelativeLayout viewBirthday,
      @NonNull RelativeLayout viewName, @NonNull NavigationView viewNavigation,
      @NonNull RelativeLayout viewTarget, @NonNull View viewTopGradient,
      @NonNull RelativeLayout viewType, @NonNull RelativeLayout viewWeight) {
    // Plain assignments with no null checks; the constructor relies on bind having checked every
    // view first.
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.clActive = clActive;
    this.clBottom = clBottom;
    this.clScaleContainer = clScaleContainer;
    this.clSetting = clSetting;
    this.clTarget = clTarget;
    this.flPetHeader = flPetHeader;
    this.guidelineCat120 = guidelineCat120;
    this.guidelineCat185 = guidelineCat185;
    this.guidelineCat255 = guidelineCat255;
    this.guidelineDog120 = guidelineDog120;
    this.guidelineDog205 = guidelineDog205;
    this.guidelineDog295 = guidelineDog295;
    this.iv1 = iv1;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.ivStep2Divider = ivStep2Divider;
    this.ivStep3 = ivStep3;
    this.ivStepDivider = ivStepDivider;
    this.ivTargetHeader = ivTargetHeader;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.llStep = llStep;
    this.llStep2 = llStep2;
    this.llWeight = llWeight;
    this.scrollContent = scrollContent;
    this.seekBar = seekBar;
    this.tvActiveHint = tvActiveHint;
    this.tvAlreadyActive = tvAlreadyActive;
    this.tvBirthday = tvBirthday;
    this.tvDeviceNotActive = tvDeviceNotActive;
    this.tvEffectiveHint = tvEffectiveHint;
    this.tvName1 = tvName1;
    this.tvSkip = tvSkip;
    this.tvSpText1 = tvSpText1;
    this.tvSpText2 = tvSpText2;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvTarget = tvTarget;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvValue = tvValue;
    this.tvWeight = tvWeight;
    this.viewBirthday = viewBirthday;
    this.viewName = viewName;
    this.viewNavigation = viewNavigation;
    this.viewTarget = viewTarget;
    this.viewTopGradient = viewTopGradient;
    this.viewType = viewType;
    this.viewWeight = viewWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ViewActiveSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActiveSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and attaching by hand below still lets the root take its
    // layout params from parent when one is given. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_active_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewActiveSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labelled block: each lookup stores its id first, then breaks out on null, and the code after
    // the block reads id to name the missing view. Lookups run in alphabetical order of the id
    // names, and that order decides which id is reported when several views are missing.
    missingId: {
      id = R.id.btn_add;
      // This is the first lookup, so a missing btn_add is reported whatever else is absent. The
      // generic return type takes Button from the variable, so a view of another class under this
      // id throws ClassCastException here, not the missing-view exception.
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.cl_active;
      ConstraintLayout clActive = ViewBindings.findChildViewById(rootView, id);
      if (clActive == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_scale_container;
      ConstraintLayout clScaleContainer = ViewBindings.findChildViewById(rootView, id);
      if (clScaleContainer == null) {
        break missingId;
      }

      id = R.id.cl_setting;
      LinearLayout clSetting = ViewBindings.findChildViewById(rootView, id);
      if (clSetting == null) {
        break missingId;
      }

      id = R.id.cl_target;
      ConstraintLayout clTarget = ViewBindings.findChildViewById(rootView, id);
      if (clTarget == null) {
        break missingId;
      }

      id = R.id.fl_pet_header;
      FrameLayout flPetHeader = ViewBindings.findChildViewById(rootView, id);
      if (flPetHeader == null) {
        break missingId;
      }

      id = R.id.guideline_cat_120;
      // Guidelines go through the same chain as other views, so a layout without guideline_cat_120
      // fails here.
      Guideline guidelineCat120 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCat120 == null) {
        break missingId;
      }

      id = R.id.guideline_cat_185;
      Guideline guidelineCat185 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCat185 == null) {
        break missingId;
      }

      id = R.id.guideline_cat_255;
      Guideline guidelineCat255 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCat255 == null) {
        break missingId;
      }

      id = R.id.guideline_dog_120;
      Guideline guidelineDog120 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDog120 == null) {
        break missingId;
      }

      id = R.id.guideline_dog_205;
      Guideline guidelineDog205 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDog205 == null) {
        break missingId;
      }

      id = R.id.guideline_dog_295;
      Guideline guidelineDog295 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDog295 == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_step_1;
      ImageView ivStep1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep1 == null) {
        break missingId;
      }

      id = R.id.iv_step_2;
      ImageView ivStep2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep2 == null) {
        break missingId;
      }

      id = R.id.iv_step_2_divider;
      ImageView ivStep2Divider = ViewBindings.findChildViewById(rootView, id);
      if (ivStep2Divider == null) {
        break missingId;
      }

      id = R.id.iv_step_3;
      ImageView ivStep3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep3 == null) {
        break missingId;
      }

      id = R.id.iv_step_divider;
      ImageView ivStepDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivStepDivider == null) {
        break missingId;
      }

      id = R.id.iv_target_header;
      RoundedImageView ivTargetHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivTargetHeader == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_step;
      LinearLayout llStep = ViewBindings.findChildViewById(rootView, id);
      if (llStep == null) {
        break missingId;
      }

      id = R.id.ll_step_2;
      LinearLayout llStep2 = ViewBindings.findChildViewById(rootView, id);
      if (llStep2 == null) {
        break missingId;
      }

      id = R.id.ll_weight;
      LinearLayout llWeight = ViewBindings.findChildViewById(rootView, id);
      if (llWeight == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      // bind only finds the seek bar; its range, progress and listeners are left as the layout and
      // callers set them.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_active_hint;
      TextView tvActiveHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveHint == null) {
        break missingId;
      }

      id = R.id.tv_already_active;
      TextView tvAlreadyActive = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyActive == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_device_not_active;
      TextView tvDeviceNotActive = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNotActive == null) {
        break missingId;
      }

      id = R.id.tv_effective_hint;
      TextView tvEffectiveHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveHint == null) {
        break missingId;
      }

      id = R.id.tv_name_1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      // Worked case: if tv_name_1 and tv_skip are both missing, the break here leaves id as
      // R.id.tv_name_1, and tv_skip is never looked up.
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_sp_text_1;
      TextView tvSpText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpText1 == null) {
        break missingId;
      }

      id = R.id.tv_sp_text_2;
      TextView tvSpText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpText2 == null) {
        break missingId;
      }

      id = R.id.tv_step_1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step_2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step_3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_text_1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text_2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.view_birthday;
      RelativeLayout viewBirthday = ViewBindings.findChildViewById(rootView, id);
      if (viewBirthday == null) {
        break missingId;
      }

      id = R.id.view_name;
      RelativeLayout viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.view_target;
      RelativeLayout viewTarget = ViewBindings.findChildViewById(rootView, id);
      if (viewTarget == null) {
        break missingId;
      }

      id = R.id.view_top_gradient;
      // Declared as View, so this lookup checks only that the view is present, never its type.
      View viewTopGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewTopGradient == null) {
        break missingId;
      }

      id = R.id.view_type;
      RelativeLayout viewType = ViewBindings.findChildViewById(rootView, id);
      if (viewType == null) {
        break missingId;
      }

      id = R.id.view_weight;
      // Last lookup; getting past it means every required child was found.
      RelativeLayout viewWeight = ViewBindings.findChildViewById(rootView, id);
      if (viewWeight == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root of the wrong type with a missing
      // child reports the missing child; with all children present it throws ClassCastException.
      // Arguments must follow the constructor's parameter order.
      return new ViewActiveSettingBinding((ConstraintLayout) rootView, btnAdd, clActive, clBottom,
          clScaleContainer, clSetting, clTarget, flPetHeader, guidelineCat120, guidelineCat185,
          guidelineCat255, guidelineDog120, guidelineDog205, guidelineDog295, iv1, ivStep1, ivStep2,
          ivStep2Divider, ivStep3, ivStepDivider, ivTargetHeader, llBottom, llContent, llStep,
          llStep2, llWeight, scrollContent, seekBar, tvActiveHint, tvAlreadyActive, tvBirthday,
          tvDeviceNotActive, tvEffectiveHint, tvName1, tvSkip, tvSpText1, tvSpText2, tvStep1,
          tvStep2, tvStep3, tvTarget, tvText1, tvText2, tvTitle, tvType, tvValue, tvWeight,
          viewBirthday, viewName, viewNavigation, viewTarget, viewTopGradient, viewType, viewWeight
          );
    }
    // Reached only through a break, with id holding the failing id. For example, a null from the
    // tv_skip lookup gives the message Missing required view with ID: com.valrevan.gps:id/tv_skip.
    String missingId = rootView.getResources().getResourceName(id);
    // Here NullPointerException signals a layout that lacks a required view, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

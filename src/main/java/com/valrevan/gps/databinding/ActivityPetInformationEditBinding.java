/*
 * Holds direct references to the views of the pet information edit layout, so a screen reads
 * fields instead of repeating lookups. Either inflate overload builds
 * R.layout.activity_pet_information_edit and hands its root to bind, or a caller passes an already
 * inflated root straight to bind. bind looks up each required ID in a fixed order and builds the
 * object only if every view is present; otherwise it throws, naming the first ID it could not
 * find. Once built, the instance does not change: every field is final and points into the one
 * view tree returned by getRoot.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

/**
 * Fields come in triples named tvX, tvXInfo and viewX for X in Birthday, Category, Height,
 * Length1, Length2, Name, Sex, Type and Weight. Their order matches the constructor parameters and
 * the lookups in bind, and all three must be kept aligned when a view is added or removed.
 */
public final class ActivityPetInformationEditBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot as the ViewBinding interface requires;
   * it is the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final RoundedImageView ivPortrait;

  /**
   * Not looked up by ID: bind fills it with the root view itself cast to ConstraintLayout, so it
   * aliases rootView rather than naming a nested layout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthdayInfo;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCategoryInfo;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHeightInfo;

  @NonNull
  public final TextView tvLength1;

  @NonNull
  public final TextView tvLength1Info;

  @NonNull
  public final TextView tvLength2;

  @NonNull
  public final TextView tvLength2Info;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameInfo;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSexInfo;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeInfo;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightInfo;

  @NonNull
  public final RelativeLayout viewBirthday;

  @NonNull
  public final RelativeLayout viewCategory;

  @NonNull
  public final RelativeLayout viewHeight;

  @NonNull
  public final RelativeLayout viewLength1;

  @NonNull
  public final RelativeLayout viewLength2;

  @NonNull
  public final RelativeLayout viewName;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final RelativeLayout viewSex;

  @NonNull
  public final RelativeLayout viewType;

  @NonNull
  public final RelativeLayout viewWeight;

  /**
   * Private, so the only way to get an instance is through bind, directly or via inflate, and that
   * path checks every argument for null first.
   */
  private ActivityPetInformationEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEdit, @NonNull RoundedImageView ivPortrait,
      @NonNull ConstraintLayout main, @NonNull TextView tvBirthday,
      @NonNull TextView tvBirthdayInfo, @NonNull TextView tvCategory,
      @NonNull TextView tvCategoryInfo, @NonNull TextView tvHeight,
      @NonNull TextView tvHeightInfo, @NonNull TextView tvLength1,
      @NonNull TextView tvLength1Info, @NonNull TextView tvLength2,
      @NonNull TextView tvLength2Info, @NonNull TextView tvName, @NonNull TextView tvNameInfo,
      @NonNull TextView tvSex, @NonNull TextView tvSexInfo, @NonNull TextView tvType,
      @NonNull TextView tvTypeInfo, @NonNull TextView tvWeight, @NonNull TextView tvWeightInfo,
      @NonNull RelativeLayout viewBirthday, @NonNull RelativeLayout viewCategory,
      @NonNull RelativeLayout viewHeight, @NonNull RelativeLayout viewLength1,
      @NonNull RelativeLayout viewLength2, @NonNull RelativeLayout viewName,
      @NonNull NavigationView viewNavigation, @NonNull RelativeLayout viewSex,
      @NonNull RelativeLayout viewType, @NonNull RelativeLayout viewWeight) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.ivPortrait = ivPortrait;
    this.main = main;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayInfo = tvBirthdayInfo;
    this.tvCategory = tvCategory;
    this.tvCategoryInfo = tvCategoryInfo;
    this.tvHeight = tvHeight;
    this.tvHeightInfo = tvHeightInfo;
    this.tvLength1 = tvLength1;
    this.tvLength1Info = tvLength1Info;
    this.tvLength2 = tvLength2;
    this.tvLength2Info = tvLength2Info;
    this.tvName = tvName;
    this.tvNameInfo = tvNameInfo;
    this.tvSex = tvSex;
    this.tvSexInfo = tvSexInfo;
    this.tvType = tvType;
    this.tvTypeInfo = tvTypeInfo;
    this.tvWeight = tvWeight;
    this.tvWeightInfo = tvWeightInfo;
    this.viewBirthday = viewBirthday;
    this.viewCategory = viewCategory;
    this.viewHeight = viewHeight;
    this.viewLength1 = viewLength1;
    this.viewLength2 = viewLength2;
    this.viewName = viewName;
    this.viewNavigation = viewNavigation;
    this.viewSex = viewSex;
    this.viewType = viewType;
    this.viewWeight = viewWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a parent, and nothing is
   * attached.
   */
  @NonNull
  public static ActivityPetInformationEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetInformationEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from the root's layout
    // attributes. attachToRoot stays false so that inflate returns the layout root itself rather
    // than the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_pet_information_edit, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetInformationEditBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID whose
    // lookup failed and the error can name it.
    int id;
    // Each step sets id first, then looks the view up among rootView's descendants. A null result
    // breaks out of missingId and skips the constructor call. Checks run top to bottom, so only
    // the first missing view is reported even when several are absent.
    missingId: {
      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      RoundedImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      // The root itself is used as main, with no lookup. If rootView is not a ConstraintLayout,
      // this cast throws ClassCastException before any later ID is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_birthday_info;
      TextView tvBirthdayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayInfo == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_category_info;
      TextView tvCategoryInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryInfo == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_height_info;
      TextView tvHeightInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightInfo == null) {
        break missingId;
      }

      id = R.id.tv_length1;
      TextView tvLength1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLength1 == null) {
        break missingId;
      }

      id = R.id.tv_length1_info;
      TextView tvLength1Info = ViewBindings.findChildViewById(rootView, id);
      if (tvLength1Info == null) {
        break missingId;
      }

      id = R.id.tv_length2;
      TextView tvLength2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLength2 == null) {
        break missingId;
      }

      id = R.id.tv_length2_info;
      TextView tvLength2Info = ViewBindings.findChildViewById(rootView, id);
      if (tvLength2Info == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_info;
      TextView tvNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNameInfo == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_sex_info;
      TextView tvSexInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSexInfo == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_info;
      TextView tvTypeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeInfo == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight_info;
      TextView tvWeightInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightInfo == null) {
        break missingId;
      }

      id = R.id.view_birthday;
      RelativeLayout viewBirthday = ViewBindings.findChildViewById(rootView, id);
      if (viewBirthday == null) {
        break missingId;
      }

      id = R.id.view_category;
      RelativeLayout viewCategory = ViewBindings.findChildViewById(rootView, id);
      if (viewCategory == null) {
        break missingId;
      }

      id = R.id.view_height;
      RelativeLayout viewHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewHeight == null) {
        break missingId;
      }

      // These IDs are view_length_1 and view_length_2, while the text views use tv_length1 and
      // tv_length2. Field names therefore cannot be turned back into ID names by a single rule, so
      // check the layout when renaming.
      id = R.id.view_length_1;
      RelativeLayout viewLength1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLength1 == null) {
        break missingId;
      }

      id = R.id.view_length_2;
      RelativeLayout viewLength2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLength2 == null) {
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

      id = R.id.view_sex;
      RelativeLayout viewSex = ViewBindings.findChildViewById(rootView, id);
      if (viewSex == null) {
        break missingId;
      }

      id = R.id.view_type;
      RelativeLayout viewType = ViewBindings.findChildViewById(rootView, id);
      if (viewType == null) {
        break missingId;
      }

      id = R.id.view_weight;
      RelativeLayout viewWeight = ViewBindings.findChildViewById(rootView, id);
      if (viewWeight == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView field,
      // so rootView and main end up as the same ConstraintLayout.
      return new ActivityPetInformationEditBinding((ConstraintLayout) rootView, ivEdit, ivPortrait,
          main, tvBirthday, tvBirthdayInfo, tvCategory, tvCategoryInfo, tvHeight, tvHeightInfo,
          tvLength1, tvLength1Info, tvLength2, tvLength2Info, tvName, tvNameInfo, tvSex, tvSexInfo,
          tvType, tvTypeInfo, tvWeight, tvWeightInfo, viewBirthday, viewCategory, viewHeight,
          viewLength1, viewLength2, viewName, viewNavigation, viewSex, viewType, viewWeight);
    }
    // Worked case: if tv_height is absent but every earlier view is present, id still equals
    // R.id.tv_height. getResourceName then yields a string of the form package:id/tv_height, and
    // the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so it either returns a fully bound object or
    // none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

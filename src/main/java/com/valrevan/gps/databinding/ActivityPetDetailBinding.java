/*
 * Binds the activity_pet_detail layout to 52 typed child-view fields plus its root
 * ConstraintLayout. inflate builds the view tree from the layout resource and passes its root to
 * bind. bind looks up each child by resource ID in alphabetical order of ID name and calls the
 * private constructor only once all of them are found. Otherwise it throws, naming the first ID
 * that came back null. Callers then reach every view through the public final fields, and getRoot
 * returns the tree's top view.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.LeftTopPanelView;
import com.valrevan.gps.widget.MapDelegateView;
import com.valrevan.gps.widget.RoundCornerView;
import com.valrevan.gps.widget.StreetView;
import com.youth.banner.Banner;

public final class ActivityPetDetailBinding implements ViewBinding {

  /**
   * The layout root, the same object that was passed to bind and then cast, and the one getRoot
   * hands out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names follow the layout IDs in camel case, so alarm_push becomes alarmPush, and renaming
   * an ID in the layout renames the field and breaks any caller that uses the old name.
   */
  @NonNull
  public final SwitchCompat alarmPush;

  /**
   * Banner is a third-party widget class, and bind assigns the found view to this type, so the
   * layout element with ID banner must be a Banner or a subclass or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final SwitchCompat batteryPush;

  /**
   * bottomInfo and bottomSheet are both RoundCornerView, a class from the app's own widget
   * package.
   */
  @NonNull
  public final RoundCornerView bottomInfo;

  @NonNull
  public final RoundCornerView bottomSheet;

  @NonNull
  public final AppCompatImageView btnLayer;

  @NonNull
  public final AppCompatImageView btnLocation;

  @NonNull
  public final FrameLayout flRefresh;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCharge;

  @NonNull
  public final ImageView ivCoulomb;

  /**
   * ivHeader uses RoundedImageView from the makeramen library, so the layout must declare that
   * class for the iv_header ID.
   */
  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final ImageView ivLight;

  /**
   * The menu views come in four numbered sets, each made of an ImageView, an icon ImageView and a
   * name TextView further down, and all twelve are separate fields with no array or list grouping
   * them.
   */
  @NonNull
  public final ImageView ivMenu1;

  @NonNull
  public final ImageView ivMenu1Icon;

  @NonNull
  public final ImageView ivMenu2;

  @NonNull
  public final ImageView ivMenu2Icon;

  @NonNull
  public final ImageView ivMenu3;

  @NonNull
  public final ImageView ivMenu3Icon;

  @NonNull
  public final ImageView ivMenu4;

  @NonNull
  public final ImageView ivMenu4Icon;

  @NonNull
  public final ImageView ivSound;

  /**
   * These fields hold LinearLayout containers and the later rlAlarm and rlBattery hold
   * RelativeLayout, and the declared type, not the name, decides what bind expects to find.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llFunction;

  @NonNull
  public final LinearLayout llLight;

  @NonNull
  public final LinearLayout llSound;

  @NonNull
  public final LinearLayout llSw;

  /**
   * progressLoading and rightActions keep their layout IDs unchanged because those IDs are already
   * in camel case.
   */
  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final LinearLayout rightActions;

  @NonNull
  public final RelativeLayout rlAlarm;

  @NonNull
  public final RelativeLayout rlBattery;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAlarm;

  @NonNull
  public final TextView tvCoulomb;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvMenu1Name;

  @NonNull
  public final TextView tvMenu2Name;

  @NonNull
  public final TextView tvMenu3Name;

  @NonNull
  public final TextView tvMenu4Name;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvSound;

  @NonNull
  public final TextView tvUnbind;

  /**
   * vCoulomb is typed as plain View, so bind accepts any view class placed under v_coulomb in the
   * layout without a cast failure.
   */
  @NonNull
  public final View vCoulomb;

  /**
   * viewCoulomb is a nested ConstraintLayout, separate from the root even though the two share a
   * type.
   */
  @NonNull
  public final ConstraintLayout viewCoulomb;

  /**
   * The last three fields use custom classes from the app's widget package, and as with every
   * lookup their layout elements must be those classes or subclasses.
   */
  @NonNull
  public final LeftTopPanelView viewLeftTopPanel;

  @NonNull
  public final MapDelegateView viewMap;

  @NonNull
  public final StreetView viewStreet;

  /**
   * Takes the root followed by all 52 child views by position, in the same order bind passes them.
   * Many neighbours share a type, for example ivMenu1 and ivMenu1Icon are both ImageView, so
   * swapping two arguments would still compile but would wire a field to the wrong view.
   */
  private ActivityPetDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat alarmPush, @NonNull Banner banner,
      @NonNull SwitchCompat batteryPush, @NonNull RoundCornerView bottomInfo,
      @NonNull RoundCornerView bottomSheet, @NonNull AppCompatImageView btnLayer,
      @NonNull AppCompatImageView btnLocation, @NonNull FrameLayout flRefresh,
      @NonNull ImageView iv1, @NonNull ImageView ivBack, @NonNull ImageView ivCharge,
      @NonNull ImageView ivCoulomb, @NonNull RoundedImageView ivHeader, @NonNull ImageView ivLight,
      @NonNull ImageView ivMenu1, @NonNull ImageView ivMenu1Icon, @NonNull ImageView ivMenu2,
      @NonNull ImageView ivMenu2Icon, @NonNull ImageView ivMenu3, @NonNull ImageView ivMenu3Icon,
      @NonNull ImageView ivMenu4, @NonNull ImageView ivMenu4Icon, @NonNull ImageView ivSound,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llFunction,
      @NonNull LinearLayout llLight, @NonNull LinearLayout llSound, @NonNull LinearLayout llSw,
      @NonNull ProgressBar progressLoading, @NonNull LinearLayout rightActions,
      @NonNull RelativeLayout rlAlarm, @NonNull RelativeLayout rlBattery,
      @NonNull TextView tvAddress, @NonNull TextView tvAlarm, @NonNull TextView tvCoulomb,
      @NonNull TextView tvHint1, @NonNull TextView tvLight, @NonNull TextView tvMenu1Name,
      @NonNull TextView tvMenu2Name, @NonNull TextView tvMenu3Name, @NonNull TextView tvMenu4Name,
      @NonNull TextView tvName, @NonNull TextView tvOffline, @NonNull TextView tvRefresh,
      @NonNull TextView tvRemove, @NonNull TextView tvSound, @NonNull TextView tvUnbind,
      @NonNull View vCoulomb, @NonNull ConstraintLayout viewCoulomb,
      @NonNull LeftTopPanelView viewLeftTopPanel, @NonNull MapDelegateView viewMap,
      @NonNull StreetView viewStreet) {
    this.rootView = rootView;
    this.alarmPush = alarmPush;
    this.banner = banner;
    this.batteryPush = batteryPush;
    this.bottomInfo = bottomInfo;
    this.bottomSheet = bottomSheet;
    this.btnLayer = btnLayer;
    this.btnLocation = btnLocation;
    this.flRefresh = flRefresh;
    this.iv1 = iv1;
    this.ivBack = ivBack;
    this.ivCharge = ivCharge;
    this.ivCoulomb = ivCoulomb;
    this.ivHeader = ivHeader;
    this.ivLight = ivLight;
    this.ivMenu1 = ivMenu1;
    this.ivMenu1Icon = ivMenu1Icon;
    this.ivMenu2 = ivMenu2;
    this.ivMenu2Icon = ivMenu2Icon;
    this.ivMenu3 = ivMenu3;
    this.ivMenu3Icon = ivMenu3Icon;
    this.ivMenu4 = ivMenu4;
    this.ivMenu4Icon = ivMenu4Icon;
    this.ivSound = ivSound;
    this.llBottom = llBottom;
    this.llFunction = llFunction;
    this.llLight = llLight;
    this.llSound = llSound;
    this.llSw = llSw;
    this.progressLoading = progressLoading;
    this.rightActions = rightActions;
    this.rlAlarm = rlAlarm;
    this.rlBattery = rlBattery;
    this.tvAddress = tvAddress;
    this.tvAlarm = tvAlarm;
    this.tvCoulomb = tvCoulomb;
    this.tvHint1 = tvHint1;
    this.tvLight = tvLight;
    this.tvMenu1Name = tvMenu1Name;
    this.tvMenu2Name = tvMenu2Name;
    this.tvMenu3Name = tvMenu3Name;
    this.tvMenu4Name = tvMenu4Name;
    this.tvName = tvName;
    this.tvOffline = tvOffline;
    this.tvRefresh = tvRefresh;
    this.tvRemove = tvRemove;
    this.tvSound = tvSound;
    this.tvUnbind = tvUnbind;
    this.vCoulomb = vCoulomb;
    this.viewCoulomb = viewCoulomb;
    this.viewLeftTopPanel = viewLeftTopPanel;
    this.viewMap = viewMap;
    this.viewStreet = viewStreet;
  }

  /**
   * Returns the root ConstraintLayout that bind received, the view a caller displays or adds to a
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root receives no layout params from
   * any container.
   */
  @NonNull
  public static ActivityPetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterward means inflate always returns the layout
    // root itself rather than the parent, and that root is the view bind needs to search and cast.
    View root = inflater.inflate(R.layout.activity_pet_detail, parent, false);
    // When attachToParent is true, parent must be non-null because addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error code below, and id is set before each search so that after a break it still names the
    // view that was not found.
    missingId: {
      // Lookups run in alphabetical order of ID name, so if several views are missing, only the
      // first one in that order is reported.
      id = R.id.alarm_push;
      // findChildViewById searches the root's descendants and returns the match with its generic
      // type inferred from the variable, so the cast to SwitchCompat happens at this assignment.
      SwitchCompat alarmPush = ViewBindings.findChildViewById(rootView, id);
      if (alarmPush == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.battery_push;
      SwitchCompat batteryPush = ViewBindings.findChildViewById(rootView, id);
      if (batteryPush == null) {
        break missingId;
      }

      id = R.id.bottom_info;
      RoundCornerView bottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfo == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      RoundCornerView bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.btn_layer;
      AppCompatImageView btnLayer = ViewBindings.findChildViewById(rootView, id);
      if (btnLayer == null) {
        break missingId;
      }

      id = R.id.btn_location;
      AppCompatImageView btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.fl_refresh;
      FrameLayout flRefresh = ViewBindings.findChildViewById(rootView, id);
      if (flRefresh == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_charge;
      ImageView ivCharge = ViewBindings.findChildViewById(rootView, id);
      if (ivCharge == null) {
        break missingId;
      }

      id = R.id.iv_coulomb;
      ImageView ivCoulomb = ViewBindings.findChildViewById(rootView, id);
      if (ivCoulomb == null) {
        break missingId;
      }

      id = R.id.iv_header;
      RoundedImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      // Each menu ImageView is looked up just before its icon counterpart, because iv_menu1 sorts
      // ahead of iv_menu1_icon.
      id = R.id.iv_menu1;
      ImageView ivMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu1 == null) {
        break missingId;
      }

      id = R.id.iv_menu1_icon;
      ImageView ivMenu1Icon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu1Icon == null) {
        break missingId;
      }

      id = R.id.iv_menu2;
      ImageView ivMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu2 == null) {
        break missingId;
      }

      id = R.id.iv_menu2_icon;
      ImageView ivMenu2Icon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu2Icon == null) {
        break missingId;
      }

      id = R.id.iv_menu3;
      ImageView ivMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu3 == null) {
        break missingId;
      }

      id = R.id.iv_menu3_icon;
      ImageView ivMenu3Icon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu3Icon == null) {
        break missingId;
      }

      id = R.id.iv_menu4;
      ImageView ivMenu4 = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu4 == null) {
        break missingId;
      }

      id = R.id.iv_menu4_icon;
      ImageView ivMenu4Icon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu4Icon == null) {
        break missingId;
      }

      id = R.id.iv_sound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      // The LinearLayout containers are fetched here, and a view nested inside one of them is
      // still found, because the search covers the whole subtree under the root and not only its
      // direct children.
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_function;
      LinearLayout llFunction = ViewBindings.findChildViewById(rootView, id);
      if (llFunction == null) {
        break missingId;
      }

      id = R.id.ll_light;
      LinearLayout llLight = ViewBindings.findChildViewById(rootView, id);
      if (llLight == null) {
        break missingId;
      }

      id = R.id.ll_sound;
      LinearLayout llSound = ViewBindings.findChildViewById(rootView, id);
      if (llSound == null) {
        break missingId;
      }

      id = R.id.ll_sw;
      LinearLayout llSw = ViewBindings.findChildViewById(rootView, id);
      if (llSw == null) {
        break missingId;
      }

      // The ID progressLoading is used exactly as written in R.id, with no underscore conversion.
      id = R.id.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.rightActions;
      LinearLayout rightActions = ViewBindings.findChildViewById(rootView, id);
      if (rightActions == null) {
        break missingId;
      }

      id = R.id.rl_alarm;
      RelativeLayout rlAlarm = ViewBindings.findChildViewById(rootView, id);
      if (rlAlarm == null) {
        break missingId;
      }

      id = R.id.rl_battery;
      RelativeLayout rlBattery = ViewBindings.findChildViewById(rootView, id);
      if (rlBattery == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_alarm;
      TextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      // For example, if the layout lacked tv_alarm, the 33 lookups before it would succeed, this
      // check would break out with id still equal to R.id.tv_alarm, and the thrown message would
      // end with id/tv_alarm.
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.tv_coulomb;
      TextView tvCoulomb = ViewBindings.findChildViewById(rootView, id);
      if (tvCoulomb == null) {
        break missingId;
      }

      id = R.id.tv_hint_1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_light;
      TextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tv_menu1_name;
      TextView tvMenu1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu1Name == null) {
        break missingId;
      }

      id = R.id.tv_menu2_name;
      TextView tvMenu2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu2Name == null) {
        break missingId;
      }

      id = R.id.tv_menu3_name;
      TextView tvMenu3Name = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu3Name == null) {
        break missingId;
      }

      id = R.id.tv_menu4_name;
      TextView tvMenu4Name = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu4Name == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_sound;
      TextView tvSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSound == null) {
        break missingId;
      }

      id = R.id.tv_unbind;
      TextView tvUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbind == null) {
        break missingId;
      }

      // vCoulomb needs no specific class but is still required, so a missing v_coulomb ID aborts
      // the bind like any other.
      id = R.id.v_coulomb;
      View vCoulomb = ViewBindings.findChildViewById(rootView, id);
      if (vCoulomb == null) {
        break missingId;
      }

      id = R.id.view_coulomb;
      ConstraintLayout viewCoulomb = ViewBindings.findChildViewById(rootView, id);
      if (viewCoulomb == null) {
        break missingId;
      }

      id = R.id.view_left_top_panel;
      LeftTopPanelView viewLeftTopPanel = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftTopPanel == null) {
        break missingId;
      }

      id = R.id.view_map;
      MapDelegateView viewMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      // viewStreet is the last lookup, so reaching the constructor call below means all 52
      // children were found.
      id = R.id.view_street;
      StreetView viewStreet = ViewBindings.findChildViewById(rootView, id);
      if (viewStreet == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child lookup succeeds, so a layout
      // whose top element is another type fails here with ClassCastException rather than with the
      // missing-ID error.
      return new ActivityPetDetailBinding((ConstraintLayout) rootView, alarmPush, banner,
          batteryPush, bottomInfo, bottomSheet, btnLayer, btnLocation, flRefresh, iv1, ivBack,
          ivCharge, ivCoulomb, ivHeader, ivLight, ivMenu1, ivMenu1Icon, ivMenu2, ivMenu2Icon,
          ivMenu3, ivMenu3Icon, ivMenu4, ivMenu4Icon, ivSound, llBottom, llFunction, llLight,
          llSound, llSw, progressLoading, rightActions, rlAlarm, rlBattery, tvAddress, tvAlarm,
          tvCoulomb, tvHint1, tvLight, tvMenu1Name, tvMenu2Name, tvMenu3Name, tvMenu4Name, tvName,
          tvOffline, tvRefresh, tvRemove, tvSound, tvUnbind, vCoulomb, viewCoulomb, viewLeftTopPanel,
          viewMap, viewStreet);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // which layout ID is absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind reports a layout that does not match this binding by throwing NullPointerException, not
    // by returning null, so the caller never gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.fragment_wifi_setting, collecting thirteen child views under a ConstraintLayout
 * root into final, typed fields. inflate creates the layout and delegates to bind. bind looks up
 * each child in a fixed order and calls the private constructor only once every lookup has
 * succeeded. A missing child ends binding with a NullPointerException naming that resource, and no
 * partial object is returned. Three ids use underscores while their fields use camel case, so for
 * those the error text and the field name differ.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.ClearEditText;
import com.valrevan.gps.widget.NavigationView;
import com.valrevan.gps.widget.RoundCornerBtnView;
import com.valrevan.gps.widget.RoundCornerTextView;

public final class FragmentWifiSettingBinding implements ViewBinding {
  /**
   * bind casts the View it receives to this type, so a root of another class throws
   * ClassCastException before any instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerBtnView btnSave;

  @NonNull
  public final ClearEditText etName;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivEnd;

  /**
   * Typed ImageButton, so the element with id ivMap must be an ImageButton or a subclass for the
   * lookup in bind to succeed.
   */
  @NonNull
  public final ImageButton ivMap;

  /**
   * Typed TextView, as the lookup in bind requires; the element with id ivStart must be a TextView
   * or a subclass.
   */
  @NonNull
  public final TextView ivStart;

  @NonNull
  public final ImageView ivWifiLocation;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RoundCornerTextView tvFindOutWifi;

  @NonNull
  public final RoundCornerTextView tvMoveToMobile;

  @NonNull
  public final TextView tvWifiInfo;

  @NonNull
  public final FrameLayout viewMap;

  @NonNull
  public final NavigationView viewNavigation;

  /**
   * Stores references only. bind supplies the arguments in field order, after null-checking each
   * one.
   */
  private FragmentWifiSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerBtnView btnSave, @NonNull ClearEditText etName,
      @NonNull ImageView ivArrowDown, @NonNull ImageView ivEnd, @NonNull ImageButton ivMap,
      @NonNull TextView ivStart, @NonNull ImageView ivWifiLocation, @NonNull LinearLayout llBottom,
      @NonNull RoundCornerTextView tvFindOutWifi, @NonNull RoundCornerTextView tvMoveToMobile,
      @NonNull TextView tvWifiInfo, @NonNull FrameLayout viewMap,
      @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etName = etName;
    this.ivArrowDown = ivArrowDown;
    this.ivEnd = ivEnd;
    this.ivMap = ivMap;
    this.ivStart = ivStart;
    this.ivWifiLocation = ivWifiLocation;
    this.llBottom = llBottom;
    this.tvFindOutWifi = tvFindOutWifi;
    this.tvMoveToMobile = tvMoveToMobile;
    this.tvWifiInfo = tvWifiInfo;
    this.viewMap = viewMap;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive the root's layout parameters; the fixed
    // false leaves attaching to the next step.
    View root = inflater.inflate(R.layout.fragment_wifi_setting, parent, false);
    // attachToParent true with a null parent makes addView fail, so that combination needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // First in the order, so when several views are missing the message names btnSave.
      id = R.id.btnSave;
      RoundCornerBtnView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etName;
      ClearEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      // Underscore id: a failure here is reported as package:id/iv_arrow_down, which differs from
      // the field name ivArrowDown.
      id = R.id.iv_arrow_down;
      ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.ivEnd;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.ivMap;
      ImageButton ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.ivStart;
      // Looked up as TextView. If the element has another class, the assignment throws
      // ClassCastException instead of reaching the missing-view path.
      TextView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.iv_wifi_location;
      ImageView ivWifiLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiLocation == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tvFindOutWifi;
      RoundCornerTextView tvFindOutWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvFindOutWifi == null) {
        break missingId;
      }

      id = R.id.tvMoveToMobile;
      RoundCornerTextView tvMoveToMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveToMobile == null) {
        break missingId;
      }

      // tv_wifi_info maps to the field tvWifiInfo. The search uses the resource id, not the field
      // name.
      id = R.id.tv_wifi_info;
      TextView tvWifiInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiInfo == null) {
        break missingId;
      }

      id = R.id.viewMap;
      FrameLayout viewMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      id = R.id.viewNavigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; the ConstraintLayout cast is the final check.
      return new FragmentWifiSettingBinding((ConstraintLayout) rootView, btnSave, etName,
          ivArrowDown, ivEnd, ivMap, ivStart, ivWifiLocation, llBottom, tvFindOutWifi,
          tvMoveToMobile, tvWifiInfo, viewMap, viewNavigation);
    }
    // id holds the failed id. For example, if only llBottom is absent, the seven lookups before it
    // pass and the message names llBottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

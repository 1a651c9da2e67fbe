/*
 * Inflates one layout resource and binds fourteen required descendant views into public final
 * fields. The set mixes image views, text views, two ConstraintLayout containers, a FrameLayout, a
 * plain View and app-specific widgets. Both inflate overloads hand the inflated root to bind,
 * which resolves each id in order and builds the instance through the private constructor. The
 * first id that resolves to nothing ends the lookups, and its resource name goes into a
 * NullPointerException.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.DrawableCenterTextView;
import com.valrevan.gps.widget.NavigationView;

public final class FragmentDetailFenceBinding implements ViewBinding {
  /**
   * Differs from viewMapCard and viewReport, which are also ConstraintLayouts but are found by id
   * below the root; this field is the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivEventIcon;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvMapTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final DrawableCenterTextView tvNavigation;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final LinearLayout viewEvent;

  @NonNull
  public final FrameLayout viewMap;

  @NonNull
  public final ConstraintLayout viewMapCard;

  /**
   * Typed as plain View, so any view class under view_map_title_line satisfies the lookup; only
   * the absence of that id fails bind.
   */
  @NonNull
  public final View viewMapTitleLine;

  @NonNull
  public final ConstraintLayout viewReport;

  /**
   * Takes the views in the same order that bind looks them up. Because it is private and called
   * only from bind, adding or removing a view means changing the field, this signature, the lookup
   * and the final call together.
   */
  private FragmentDetailFenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivEventIcon,
      @NonNull ImageView ivLocation, @NonNull NavigationView navigationView,
      @NonNull TextView tvEvent, @NonNull TextView tvMapTitle, @NonNull TextView tvName,
      @NonNull DrawableCenterTextView tvNavigation, @NonNull TextView tvTime,
      @NonNull LinearLayout viewEvent, @NonNull FrameLayout viewMap,
      @NonNull ConstraintLayout viewMapCard, @NonNull View viewMapTitleLine,
      @NonNull ConstraintLayout viewReport) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivEventIcon = ivEventIcon;
    this.ivLocation = ivLocation;
    this.navigationView = navigationView;
    this.tvEvent = tvEvent;
    this.tvMapTitle = tvMapTitle;
    this.tvName = tvName;
    this.tvNavigation = tvNavigation;
    this.tvTime = tvTime;
    this.viewEvent = viewEvent;
    this.viewMap = viewMap;
    this.viewMapCard = viewMapCard;
    this.viewMapTitleLine = viewMapTitleLine;
    this.viewReport = viewReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailFenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; attaching happens through
    // addView below, so bind always gets the inflated root view.
    View root = inflater.inflate(R.layout.fragment_detail_fence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a lookup fails, the root has already been added to parent
    // and stays there as the exception propagates.
    return bind(root);
  }

  @NonNull
  public static FragmentDetailFenceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // The ids are checked in field order, so if both iv_avatar and tv_time are absent, only
      // iv_avatar is reported and tv_time is never looked up.
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_event_icon;
      ImageView ivEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEventIcon == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.tv_event;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tv_map_title;
      TextView tvMapTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMapTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_navigation;
      DrawableCenterTextView tvNavigation = ViewBindings.findChildViewById(rootView, id);
      if (tvNavigation == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_event;
      LinearLayout viewEvent = ViewBindings.findChildViewById(rootView, id);
      if (viewEvent == null) {
        break missingId;
      }

      id = R.id.view_map;
      FrameLayout viewMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      id = R.id.view_map_card;
      // findChildViewById searches the root's children and their descendants, so view_map_card
      // must sit below the root; the root's own id would not match.
      ConstraintLayout viewMapCard = ViewBindings.findChildViewById(rootView, id);
      if (viewMapCard == null) {
        break missingId;
      }

      id = R.id.view_map_title_line;
      View viewMapTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (viewMapTitleLine == null) {
        break missingId;
      }

      id = R.id.view_report;
      ConstraintLayout viewReport = ViewBindings.findChildViewById(rootView, id);
      if (viewReport == null) {
        break missingId;
      }

      // The root is cast only here, after all fourteen lookups; a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new FragmentDetailFenceBinding((ConstraintLayout) rootView, ivAvatar, ivEventIcon,
          ivLocation, navigationView, tvEvent, tvMapTitle, tvName, tvNavigation, tvTime, viewEvent,
          viewMap, viewMapCard, viewMapTitleLine, viewReport);
    }
    // Example: if every view through view_map_card is found but view_map_title_line is absent, id
    // holds R.id.view_map_title_line, and view_report is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates one layout resource and binds sixteen required descendant views, the largest set among
 * these bindings, into public final fields. inflate either leaves the root detached or adds it to
 * the given parent, and in both cases it then calls bind. bind resolves the ids one by one in
 * declaration order, passes all sixteen views with the root to the private constructor, and
 * otherwise throws a NullPointerException naming the first id that found no view.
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

public final class FragmentDetailSosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed ImageView in this layout, while the device detail binding reads its ib_back id as a
   * TextView; each binding's types match only its own layout.
   */
  @NonNull
  public final ImageView ibBack;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivEventIcon;

  @NonNull
  public final ImageView ivLocation;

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
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewEvent;

  @NonNull
  public final FrameLayout viewMap;

  @NonNull
  public final ConstraintLayout viewMapCard;

  @NonNull
  public final View viewMapTitleLine;

  /**
   * Read as a ConstraintLayout here, whereas the question binding reads view_navigation as a
   * NavigationView; the same id name carries different view classes in different layouts.
   */
  @NonNull
  public final ConstraintLayout viewNavigation;

  @NonNull
  public final ConstraintLayout viewReport;

  /**
   * Takes seventeen arguments, the root plus sixteen views, in the order bind finds them. Five
   * plain TextViews and four ConstraintLayouts, counting the root, share types, so swapping two of
   * the same type still compiles but wires the wrong views to fields.
   */
  private FragmentDetailSosBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ibBack,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivEventIcon,
      @NonNull ImageView ivLocation, @NonNull TextView tvEvent, @NonNull TextView tvMapTitle,
      @NonNull TextView tvName, @NonNull DrawableCenterTextView tvNavigation,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull LinearLayout viewEvent,
      @NonNull FrameLayout viewMap, @NonNull ConstraintLayout viewMapCard,
      @NonNull View viewMapTitleLine, @NonNull ConstraintLayout viewNavigation,
      @NonNull ConstraintLayout viewReport) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ivAvatar = ivAvatar;
    this.ivEventIcon = ivEventIcon;
    this.ivLocation = ivLocation;
    this.tvEvent = tvEvent;
    this.tvMapTitle = tvMapTitle;
    this.tvName = tvName;
    this.tvNavigation = tvNavigation;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewEvent = viewEvent;
    this.viewMap = viewMap;
    this.viewMapCard = viewMapCard;
    this.viewMapTitleLine = viewMapTitleLine;
    this.viewNavigation = viewNavigation;
    this.viewReport = viewReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailSosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root has no parent-derived layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailSosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, which would return the parent instead of the
    // inflated root; addView below attaches explicitly when asked, and it requires parent to be
    // non-null in that case.
    View root = inflater.inflate(R.layout.fragment_detail_sos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDetailSosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // ib_back is checked first, so a layout lacking both ib_back and view_report reports only
      // ib_back.
      id = R.id.ib_back;
      ImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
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
      // The expected class is enforced by the implicit generic cast, so a plain TextView under
      // tv_navigation throws ClassCastException here instead of the missing-view exception.
      DrawableCenterTextView tvNavigation = ViewBindings.findChildViewById(rootView, id);
      if (tvNavigation == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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
      ConstraintLayout viewMapCard = ViewBindings.findChildViewById(rootView, id);
      if (viewMapCard == null) {
        break missingId;
      }

      id = R.id.view_map_title_line;
      View viewMapTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (viewMapTitleLine == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      ConstraintLayout viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.view_report;
      ConstraintLayout viewReport = ViewBindings.findChildViewById(rootView, id);
      if (viewReport == null) {
        break missingId;
      }

      // The root cast runs only after all sixteen lookups; a non-ConstraintLayout root throws
      // ClassCastException at this point.
      return new FragmentDetailSosBinding((ConstraintLayout) rootView, ibBack, ivAvatar,
          ivEventIcon, ivLocation, tvEvent, tvMapTitle, tvName, tvNavigation, tvTime, tvTitle,
          viewEvent, viewMap, viewMapCard, viewMapTitleLine, viewNavigation, viewReport);
    }
    // Example: if everything through view_navigation is found and view_report is absent, all
    // fifteen earlier lookups have run, id holds R.id.view_report, and the message ends with
    // id/view_report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Keeps typed references to the eight required child views of the statistic history layout, under
 * a ConstraintLayout root. The inflate overloads build the view tree and defer to bind. bind looks
 * up the children by ID, from the group icon through the view pager, and constructs the object
 * only after all are found. The first absent child ends binding with a NullPointerException naming
 * its resource, so every public field of a returned instance refers to a real view.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.DrawableCenterTextView;
import com.valrevan.gps.widget.NavigationView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Field names differ from some layout IDs: ivGroupIcon is found under R.id.iv_group_icon and
 * viewIndicator under R.id.view_indicator, as bind shows.
 */
public final class ActivityStatisticHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGroupIcon;

  @NonNull
  public final RecyclerView recyclerMember;

  @NonNull
  public final DrawableCenterTextView tvGroup;

  /**
   * A child ConstraintLayout found by ID beneath the root, distinct from the root held in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final LinearLayout viewGroup;

  @NonNull
  public final MagicIndicator viewIndicator;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, after every view passed in has been checked for null.
   */
  private ActivityStatisticHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGroupIcon, @NonNull RecyclerView recyclerMember,
      @NonNull DrawableCenterTextView tvGroup, @NonNull ConstraintLayout viewContent,
      @NonNull LinearLayout viewGroup, @NonNull MagicIndicator viewIndicator,
      @NonNull NavigationView viewNavigation, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivGroupIcon = ivGroupIcon;
    this.recyclerMember = recyclerMember;
    this.tvGroup = tvGroup;
    this.viewContent = viewContent;
    this.viewGroup = viewGroup;
    this.viewIndicator = viewIndicator;
    this.viewNavigation = viewNavigation;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here. Attaching is a separate step, so the
    // returned view is always the layout's own root.
    View root = inflater.inflate(R.layout.activity_statistic_history, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several views are missing: the earliest in
      // this sequence wins.
      id = R.id.iv_group_icon;
      ImageView ivGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupIcon == null) {
        break missingId;
      }

      id = R.id.recycler_member;
      RecyclerView recyclerMember = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMember == null) {
        break missingId;
      }

      id = R.id.tv_group;
      DrawableCenterTextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewGroup;
      LinearLayout viewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      MagicIndicator viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      id = R.id.viewNavigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout only fails after all
      // eight lookups succeed, with ClassCastException.
      return new ActivityStatisticHistoryBinding((ConstraintLayout) rootView, ivGroupIcon,
          recyclerMember, tvGroup, viewContent, viewGroup, viewIndicator, viewNavigation, viewPager);
    }
    // Reached only through a break. getResourceName turns the failed ID into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

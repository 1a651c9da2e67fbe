/*
 * Holds ready references to the required child views of the statistic screen layout, whose root is
 * a DrawerLayout. Either inflate overload builds the view tree from the layout resource and passes
 * its root to bind. bind casts the root, finds each child by ID in a fixed order, and wraps the
 * include child in a LayoutStatisticDrawerBinding before constructing the object. If any required
 * child is absent, bind throws instead of returning, so a caller never receives a binding with
 * null fields.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityStatisticBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The same object as the root: bind fills it by casting rootView itself, not through a child
   * lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayoutStatistic;

  /**
   * A nested binding made from the child with ID include, not the raw child view.
   */
  @NonNull
  public final LayoutStatisticDrawerBinding include;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to get an instance, and each field arrives already checked
   * for null.
   */
  private ActivityStatisticBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayoutStatistic, @NonNull LayoutStatisticDrawerBinding include,
      @NonNull ImageView ivSwitch, @NonNull LinearLayout llGuide,
      @NonNull MagicIndicator magicIndicator, @NonNull NavigationView viewNavigation,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.drawerLayoutStatistic = drawerLayoutStatistic;
    this.include = include;
    this.ivSwitch = ivSwitch;
    this.llGuide = llGuide;
    this.magicIndicator = magicIndicator;
    this.viewNavigation = viewNavigation;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false gives the root no parent layout params and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; a given parent only
    // supplies layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_statistic, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a DrawerLayout fails with
      // ClassCastException, not with the missing-ID message.
      DrawerLayout drawerLayoutStatistic = (DrawerLayout) rootView;

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      LayoutStatisticDrawerBinding binding_include = LayoutStatisticDrawerBinding.bind(include);

      id = R.id.ivSwitch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.llGuide;
      LinearLayout llGuide = ViewBindings.findChildViewById(rootView, id);
      if (llGuide == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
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

      return new ActivityStatisticBinding((DrawerLayout) rootView, drawerLayoutStatistic,
          binding_include, ivSwitch, llGuide, magicIndicator, viewNavigation, viewPager);
    }
    // id still holds the ID that failed. If only llGuide were absent, the break leaves id equal to
    // R.id.llGuide, and the message ends with a name of the form package:id/llGuide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the phone statistic layout, exposing its root ConstraintLayout and three required
 * children. bind casts the root, then looks up the indicator, the navigation view and the pager by
 * ID in that order. It either returns a full binding or throws, naming the first missing ID.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityStatisticPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite the name, this is the root ConstraintLayout itself, not a drawer, since bind fills it
   * by casting rootView.
   */
  @NonNull
  public final ConstraintLayout drawerLayoutStatistic;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final ViewPager viewPager;

  private ActivityStatisticPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout drawerLayoutStatistic, @NonNull MagicIndicator magicIndicator,
      @NonNull NavigationView viewNavigation, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.drawerLayoutStatistic = drawerLayoutStatistic;
    this.magicIndicator = magicIndicator;
    this.viewNavigation = viewNavigation;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value. Attaching, if asked for, is
    // done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_statistic_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticPhoneBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // This cast runs first, so a root of another type throws ClassCastException before any child
      // is looked up.
      ConstraintLayout drawerLayoutStatistic = (ConstraintLayout) rootView;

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

      return new ActivityStatisticPhoneBinding((ConstraintLayout) rootView, drawerLayoutStatistic,
          magicIndicator, viewNavigation, viewPager);
    }
    // If magicIndicator and viewPager were both absent, id would still be R.id.magicIndicator
    // here, since the first break skips the rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

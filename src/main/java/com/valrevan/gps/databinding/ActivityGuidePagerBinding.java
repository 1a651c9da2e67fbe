/*
 * Wraps the guide pager layout in a typed holder; inflate always ends in bind, and bind needs no
 * child lookup because the layout's root is itself the ViewPager, so the same object fills both
 * the root and the viewPager field.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.valrevan.gps.R;

/**
 * Binding for R.layout.activity_guide_pager, whose root is the ViewPager that holds the guide pages.
 */
public final class ActivityGuidePagerBinding implements ViewBinding {
  @NonNull
  private final ViewPager rootView;

  @NonNull
  public final ViewPager viewPager;

  private ActivityGuidePagerBinding(@NonNull ViewPager rootView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuidePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards so bind always sees the bare root; with
    // attachToParent true and a null parent, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_guide_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidePagerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // viewPager is the root itself.
    ViewPager viewPager = (ViewPager) rootView;

    // The casts throw ClassCastException if the view given to bind is not a ViewPager.
    return new ActivityGuidePagerBinding((ViewPager) rootView, viewPager);
  }
}

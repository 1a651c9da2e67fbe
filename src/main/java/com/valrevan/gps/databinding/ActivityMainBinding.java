/*
 * Wraps the main screen layout in a holder of its bottom navigation bar, the fragment container
 * and the three tab views. inflate builds the detached view tree and hands it to bind, which
 * resolves the five ids in a fixed order and stops at the first one not found, so a holder only
 * exists with all five views set.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.TabIndicatorView;

/**
 * Binding for R.layout.activity_main: the tab content container and the bottom navigation with
 * one TabIndicatorView a tab.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomNavi;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TabIndicatorView tabHome;

  @NonNull
  public final TabIndicatorView tabMine;

  @NonNull
  public final TabIndicatorView tabMsg;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomNavi,
      @NonNull FrameLayout fragmentContainer, @NonNull TabIndicatorView tabHome,
      @NonNull TabIndicatorView tabMine, @NonNull TabIndicatorView tabMsg) {
    this.rootView = rootView;
    this.bottomNavi = bottomNavi;
    this.fragmentContainer = fragmentContainer;
    this.tabHome = tabHome;
    this.tabMine = tabMine;
    this.tabMsg = tabMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it supply layout params while bind works on the
    // standalone root; attachment, if asked for, happens only afterwards.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches the root's descendants for its id; the order bottom_navi,
    // fragment_container, tab_home, tab_mine, tab_msg decides which id the error names when
    // several are absent.
    missingId: {
      id = R.id.bottom_navi;
      LinearLayout bottomNavi = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavi == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.tab_home;
      TabIndicatorView tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tab_mine;
      TabIndicatorView tabMine = ViewBindings.findChildViewById(rootView, id);
      if (tabMine == null) {
        break missingId;
      }

      id = R.id.tab_msg;
      TabIndicatorView tabMsg = ViewBindings.findChildViewById(rootView, id);
      if (tabMsg == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the root cast throws ClassCastException
      // if the layout's top view is not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, bottomNavi, fragmentContainer,
          tabHome, tabMine, tabMsg);
    }
    // id still holds the id whose lookup failed, for example R.id.tab_mine when tab_home was found
    // but tab_mine was not, and the message names it by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_web layout, exposing a NavigationView and a LinearLayout named viewWeb under
 * a LinearLayoutCompat root. inflate creates the tree detached, optionally adds it to a parent,
 * and calls bind. bind looks up the navigation view before viewWeb and stops at the first that is
 * absent, throwing a NullPointerException with that id's name. When both are found, it returns a
 * binding whose fields are all final.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

/**
 * View Binding 工具类
 */
public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final LinearLayout viewWeb;

  private ActivityWebBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull NavigationView viewNavigation, @NonNull LinearLayout viewWeb) {
    this.rootView = rootView;
    this.viewNavigation = viewNavigation;
    this.viewWeb = viewWeb;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate means bind receives this layout's root, not the parent.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    // Requires a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Because id is updated before each lookup, the name in the thrown message is always the view
    // that failed.
    missingId: {
      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.view_web;
      LinearLayout viewWeb = ViewBindings.findChildViewById(rootView, id);
      if (viewWeb == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat, or ClassCastException is thrown.
      return new ActivityWebBinding((LinearLayoutCompat) rootView, viewNavigation, viewWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

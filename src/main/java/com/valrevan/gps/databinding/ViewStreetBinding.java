/*
 * Holds typed references to the view_street layout: back, full-screen and shutdown image views, a
 * FrameLayout container, and two custom street-view widgets, one of type BaiduStreetView and one
 * of type GoogleStreetView. The inflate overloads build the tree and pass it to bind. bind
 * requires all six children, including both widgets, and throws naming the first absent id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.BaiduStreetView;
import com.valrevan.gps.widget.GoogleStreetView;

public final class ViewStreetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivShutdown;

  /**
   * Required by bind just like the plain views, so a layout without this widget makes bind throw.
   */
  @NonNull
  public final BaiduStreetView streetBaidu;

  /**
   * Also required; both street-view widgets must be present in the layout.
   */
  @NonNull
  public final GoogleStreetView streetGoogle;

  @NonNull
  public final FrameLayout viewStreet;

  private ViewStreetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivFullScreen, @NonNull ImageView ivShutdown,
      @NonNull BaiduStreetView streetBaidu, @NonNull GoogleStreetView streetGoogle,
      @NonNull FrameLayout viewStreet) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFullScreen = ivFullScreen;
    this.ivShutdown = ivShutdown;
    this.streetBaidu = streetBaidu;
    this.streetGoogle = streetGoogle;
    this.viewStreet = viewStreet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStreetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStreetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind gets the layout root; when attachToParent is true,
    // the parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.view_street, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStreetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step writes its id before searching, so a break leaves id naming the first missing
    // view; with street_baidu and view_street both absent, street_baidu is reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_full_screen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_shutdown;
      ImageView ivShutdown = ViewBindings.findChildViewById(rootView, id);
      if (ivShutdown == null) {
        break missingId;
      }

      id = R.id.street_baidu;
      BaiduStreetView streetBaidu = ViewBindings.findChildViewById(rootView, id);
      if (streetBaidu == null) {
        break missingId;
      }

      id = R.id.street_google;
      GoogleStreetView streetGoogle = ViewBindings.findChildViewById(rootView, id);
      if (streetGoogle == null) {
        break missingId;
      }

      id = R.id.view_street;
      FrameLayout viewStreet = ViewBindings.findChildViewById(rootView, id);
      if (viewStreet == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root class.
      return new ViewStreetBinding((ConstraintLayout) rootView, ivBack, ivFullScreen, ivShutdown,
          streetBaidu, streetGoogle, viewStreet);
    }
    // Resolves the numeric id to a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_video_monitor layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind. bind looks up the eleven required child ids
 * under the root in a fixed order, and only after all of them are found does it call the private
 * constructor. The first absent id stops the search and is reported through a
 * NullPointerException, so a half-filled binding is never returned.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;
import com.valrevan.gps.widget.video.MyGSYVideoPlayer;

public final class ActivityVideoMonitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final MyGSYVideoPlayer detailPlayer;

  @NonNull
  public final ImageView ivCloseMap;

  @NonNull
  public final ImageView ivNavigation;

  @NonNull
  public final LinearLayout llBottomMap;

  @NonNull
  public final FrameLayout mapView;

  @NonNull
  public final NavigationView titleView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvFullScreen;

  /**
   * Holds a nested binding rather than a View. bind wraps the found videoBar view with
   * ViewVideoBottomBarBinding.bind, and the bar's inner views are reached through this object.
   */
  @NonNull
  public final ViewVideoBottomBarBinding videoBar;

  @NonNull
  public final FrameLayout videoPlayContain;

  /**
   * Private, so instances come only from bind, and only after every argument has been checked for
   * null.
   */
  private ActivityVideoMonitorBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull MyGSYVideoPlayer detailPlayer, @NonNull ImageView ivCloseMap,
      @NonNull ImageView ivNavigation, @NonNull LinearLayout llBottomMap,
      @NonNull FrameLayout mapView, @NonNull NavigationView titleView, @NonNull TextView tvAddress,
      @NonNull TextView tvFullScreen, @NonNull ViewVideoBottomBarBinding videoBar,
      @NonNull FrameLayout videoPlayContain) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.detailPlayer = detailPlayer;
    this.ivCloseMap = ivCloseMap;
    this.ivNavigation = ivNavigation;
    this.llBottomMap = llBottomMap;
    this.mapView = mapView;
    this.titleView = titleView;
    this.tvAddress = tvAddress;
    this.tvFullScreen = tvFullScreen;
    this.videoBar = videoBar;
    this.videoPlayContain = videoPlayContain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a
    // container, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the view. Attaching separately below keeps root as the inflated layout itself, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_video_monitor, parent, false);
    // With attachToParent true, parent must be non-null; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoMonitorBinding bind(@NonNull View rootView) {
    // id always holds the id currently being searched for, so after a break it names the missing
    // view. Example: if mapView is absent, the break runs with id equal to R.id.mapView, the
    // lookups for titleView through videoPlayContain are skipped, and the exception names mapView.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.detailPlayer;
      MyGSYVideoPlayer detailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (detailPlayer == null) {
        break missingId;
      }

      id = R.id.ivCloseMap;
      ImageView ivCloseMap = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseMap == null) {
        break missingId;
      }

      id = R.id.ivNavigation;
      ImageView ivNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigation == null) {
        break missingId;
      }

      id = R.id.llBottomMap;
      LinearLayout llBottomMap = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMap == null) {
        break missingId;
      }

      id = R.id.mapView;
      FrameLayout mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.titleView;
      NavigationView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvFullScreen;
      TextView tvFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvFullScreen == null) {
        break missingId;
      }

      id = R.id.videoBar;
      View videoBar = ViewBindings.findChildViewById(rootView, id);
      if (videoBar == null) {
        break missingId;
      }
      // The raw view is wrapped only after it is found, so a missing videoBar is reported under
      // R.id.videoBar and not by the nested binding.
      ViewVideoBottomBarBinding binding_videoBar = ViewVideoBottomBarBinding.bind(videoBar);

      id = R.id.videoPlayContain;
      FrameLayout videoPlayContain = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayContain == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here, even though every lookup has already succeeded.
      return new ActivityVideoMonitorBinding((LinearLayout) rootView, cardView, detailPlayer,
          ivCloseMap, ivNavigation, llBottomMap, mapView, titleView, tvAddress, tvFullScreen,
          binding_videoBar, videoPlayContain);
    }
    // Reached only through a break. The message carries the full resource name, e.g.
    // "com.valrevan.gps:id/mapView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

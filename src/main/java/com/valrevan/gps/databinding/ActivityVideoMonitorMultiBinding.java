/*
 * Gives typed access to the views of the activity_video_monitor_multi layout, whose root is a
 * RelativeLayout. It exposes nineteen child views, two of which are nested bindings: parentInfo,
 * built by ViewVideoInfoBinding, and videoBar, built by ViewVideoBottomBarBinding. Every inflate
 * path goes through bind. bind checks each id in a fixed order, builds the nested bindings as it
 * goes, and calls the private constructor only once all ids are found. Its field set and lookup
 * order match ActivityVideoMonitorRtmpBinding; only the inflated layout resource differs.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;
import com.valrevan.gps.widget.video.WrapperMapView;

/**
 * Fields are final and set once in the private constructor, so a binding always refers to the
 * views of the single inflation it was built from.
 */
public final class ActivityVideoMonitorMultiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by R.id.bottom_view, not by a matching camel-case id. llTop and parentInfo map the
   * same way, from ll_top and parent_info.
   */
  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivCloseMap;

  @NonNull
  public final ImageView ivNavigation;

  @NonNull
  public final ImageView landBack;

  @NonNull
  public final LinearLayout llBottomMap;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final LinearLayout llVideo1;

  @NonNull
  public final LinearLayout llVideo2;

  @NonNull
  public final WrapperMapView mapView;

  /**
   * Not a View: the parent_info view is wrapped with ViewVideoInfoBinding.bind, and its inner
   * views are reached through this object.
   */
  @NonNull
  public final ViewVideoInfoBinding parentInfo;

  @NonNull
  public final RelativeLayout titleLand;

  @NonNull
  public final NavigationView titleView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvFullScreen;

  @NonNull
  public final TextView tvLandChannel;

  @NonNull
  public final TextView tvLandTitle;

  @NonNull
  public final ViewVideoBottomBarBinding videoBar;

  /**
   * Private, so instances come only from bind, after every one of the nineteen child references
   * has been checked for null.
   */
  private ActivityVideoMonitorMultiBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull CardView cardView, @NonNull ImageView ivCloseMap,
      @NonNull ImageView ivNavigation, @NonNull ImageView landBack,
      @NonNull LinearLayout llBottomMap, @NonNull LinearLayout llTop, @NonNull LinearLayout llVideo,
      @NonNull LinearLayout llVideo1, @NonNull LinearLayout llVideo2,
      @NonNull WrapperMapView mapView, @NonNull ViewVideoInfoBinding parentInfo,
      @NonNull RelativeLayout titleLand, @NonNull NavigationView titleView,
      @NonNull TextView tvAddress, @NonNull TextView tvFullScreen,
      @NonNull TextView tvLandChannel, @NonNull TextView tvLandTitle,
      @NonNull ViewVideoBottomBarBinding videoBar) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cardView = cardView;
    this.ivCloseMap = ivCloseMap;
    this.ivNavigation = ivNavigation;
    this.landBack = landBack;
    this.llBottomMap = llBottomMap;
    this.llTop = llTop;
    this.llVideo = llVideo;
    this.llVideo1 = llVideo1;
    this.llVideo2 = llVideo2;
    this.mapView = mapView;
    this.parentInfo = parentInfo;
    this.titleLand = titleLand;
    this.titleView = titleView;
    this.tvAddress = tvAddress;
    this.tvFullScreen = tvFullScreen;
    this.tvLandChannel = tvLandChannel;
    this.tvLandTitle = tvLandTitle;
    this.videoBar = videoBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoMonitorMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container and the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoMonitorMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout itself. The inflater then returns
    // the new view rather than parent, which is what bind expects. Attaching is done manually
    // below.
    View root = inflater.inflate(R.layout.activity_video_monitor_multi, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoMonitorMultiBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the code after the labeled block reports the first missing
    // one. Example: if titleLand is absent, bottom_view through parent_info have already been
    // found and parent_info's nested binding built. The break then skips titleView onward, and the
    // message names titleLand.
    int id;
    missingId: {
      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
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

      id = R.id.landBack;
      ImageView landBack = ViewBindings.findChildViewById(rootView, id);
      if (landBack == null) {
        break missingId;
      }

      id = R.id.llBottomMap;
      LinearLayout llBottomMap = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMap == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.llVideo;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.llVideo1;
      LinearLayout llVideo1 = ViewBindings.findChildViewById(rootView, id);
      if (llVideo1 == null) {
        break missingId;
      }

      id = R.id.llVideo2;
      LinearLayout llVideo2 = ViewBindings.findChildViewById(rootView, id);
      if (llVideo2 == null) {
        break missingId;
      }

      id = R.id.mapView;
      WrapperMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.parent_info;
      View parentInfo = ViewBindings.findChildViewById(rootView, id);
      if (parentInfo == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested info binding already exists even when a
      // later id such as titleLand turns out to be missing and the whole bind fails.
      ViewVideoInfoBinding binding_parentInfo = ViewVideoInfoBinding.bind(parentInfo);

      id = R.id.titleLand;
      RelativeLayout titleLand = ViewBindings.findChildViewById(rootView, id);
      if (titleLand == null) {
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

      id = R.id.tvLandChannel;
      TextView tvLandChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvLandChannel == null) {
        break missingId;
      }

      id = R.id.tvLandTitle;
      TextView tvLandTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLandTitle == null) {
        break missingId;
      }

      id = R.id.videoBar;
      View videoBar = ViewBindings.findChildViewById(rootView, id);
      if (videoBar == null) {
        break missingId;
      }
      // Built last, just before construction. A missing videoBar is caught by the null check
      // above, before any wrapping.
      ViewVideoBottomBarBinding binding_videoBar = ViewVideoBottomBarBinding.bind(videoBar);

      // Reached only when all nineteen lookups succeeded. The cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ActivityVideoMonitorMultiBinding((RelativeLayout) rootView, bottomView, cardView,
          ivCloseMap, ivNavigation, landBack, llBottomMap, llTop, llVideo, llVideo1, llVideo2,
          mapView, binding_parentInfo, titleLand, titleView, tvAddress, tvFullScreen,
          tvLandChannel, tvLandTitle, binding_videoBar);
    }
    // Only reached via break missingId. Produces e.g. "Missing required view with ID:
    // com.valrevan.gps:id/llVideo2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_play_back_video layout. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds eleven child views by ID and stores them, with the
 * LinearLayout root, in final fields, so callers reach them without repeated lookups. bind also
 * accepts a tree that is already inflated. It throws at the first required view it cannot find, so
 * a returned binding holds no null field.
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
import com.valrevan.gps.widget.video.MyBackGSYVideoPlayer;
import com.valrevan.gps.widget.video.PlayBackView;

public final class ActivityPlayBackVideoBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot, which narrows ViewBinding's
   * View return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlayBackView backView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final MyBackGSYVideoPlayer detailPlayer;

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
  public final TextView tvTime;

  @NonNull
  public final FrameLayout videoPlayContain;

  /**
   * Private, so instances come only from bind, directly or through inflate, after bind has checked
   * every argument for null.
   */
  private ActivityPlayBackVideoBinding(@NonNull LinearLayout rootView, @NonNull PlayBackView backView,
      @NonNull CardView cardView, @NonNull MyBackGSYVideoPlayer detailPlayer,
      @NonNull ImageView ivCloseMap, @NonNull ImageView ivNavigation,
      @NonNull LinearLayout llBottomMap, @NonNull FrameLayout mapView,
      @NonNull NavigationView titleView, @NonNull TextView tvAddress, @NonNull TextView tvTime,
      @NonNull FrameLayout videoPlayContain) {
    this.rootView = rootView;
    this.backView = backView;
    this.cardView = cardView;
    this.detailPlayer = detailPlayer;
    this.ivCloseMap = ivCloseMap;
    this.ivNavigation = ivNavigation;
    this.llBottomMap = llBottomMap;
    this.mapView = mapView;
    this.titleView = titleView;
    this.tvAddress = tvAddress;
    this.tvTime = tvTime;
    this.videoPlayContain = videoPlayContain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayBackVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached, and no parent supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayBackVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent is passed only so the root's layout params are
    // built from it. Attaching is done by hand below, so the view is added at most once.
    View root = inflater.inflate(R.layout.activity_play_back_video, parent, false);
    // Precondition: attachToParent set to true with a null parent fails with NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPlayBackVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labeled block with id still holding the ID that was not
    // found, so the code after the block reports the first missing view in lookup order. Example:
    // if backView and cardView are found but nothing has R.id.detailPlayer, id stays
    // R.id.detailPlayer and the message names that entry.
    missingId: {
      id = R.id.backView;
      // The result type is inferred from the variable, so a view with this ID but a different
      // class fails here with ClassCastException rather than the missing-view message.
      PlayBackView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.detailPlayer;
      MyBackGSYVideoPlayer detailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (detailPlayer == null) {
        break missingId;
      }

      id = R.id.iv_close_map;
      ImageView ivCloseMap = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseMap == null) {
        break missingId;
      }

      id = R.id.iv_navigation;
      ImageView ivNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigation == null) {
        break missingId;
      }

      id = R.id.ll_bottom_map;
      LinearLayout llBottomMap = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMap == null) {
        break missingId;
      }

      id = R.id.mapView;
      FrameLayout mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.title_view;
      NavigationView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.videoPlayContain;
      FrameLayout videoPlayContain = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayContain == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the bound tree's root to
      // be a LinearLayout and throws ClassCastException otherwise.
      return new ActivityPlayBackVideoBinding((LinearLayout) rootView, backView, cardView,
          detailPlayer, ivCloseMap, ivNavigation, llBottomMap, mapView, titleView, tvAddress,
          tvTime, videoPlayContain);
    }
    // getResourceName turns the numeric ID into its package:type/entry form; it throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

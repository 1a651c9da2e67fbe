/*
 * Gives typed access to the two views of the activity_video_player layout: a back ImageView and a
 * StandardGSYVideoPlayer under a FrameLayout root. inflate always goes through bind, which looks
 * up both ids in order and throws NullPointerException naming the first one absent.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnCustomBack;

  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  /**
   * Private, so an instance exists only after bind has found both views.
   */
  private ActivityVideoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnCustomBack, @NonNull StandardGSYVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.btnCustomBack = btnCustomBack;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the inflated FrameLayout; attaching, if requested, happens
    // on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCustomBack;
      ImageView btnCustomBack = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomBack == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      StandardGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ActivityVideoPlayerBinding((FrameLayout) rootView, btnCustomBack, videoPlayer);
    }
    // Reached only by a break, with id set to the first absent view. If both are missing,
    // btnCustomBack is reported because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

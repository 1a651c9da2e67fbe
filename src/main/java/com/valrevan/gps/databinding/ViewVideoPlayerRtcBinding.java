/*
 * Inflates or wraps the view_video_player_rtc layout and keeps typed references to its WebRTC
 * renderer and its camera-name label. Both inflate overloads end in bind, which looks up each
 * required child by ID in a fixed order and stops at the first one that is missing. The root view
 * must itself be a VideoRTCPlayerView, because bind casts it to that type.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.video.VideoRTCPlayerView;

import org.webrtc.SurfaceViewRenderer;

public final class ViewVideoPlayerRtcBinding implements ViewBinding {
  @NonNull
  private final VideoRTCPlayerView rootView;

  @NonNull
  public final SurfaceViewRenderer detailPlayer;

  @NonNull
  public final TextView tvCameraName;

  private ViewVideoPlayerRtcBinding(@NonNull VideoRTCPlayerView rootView,
      @NonNull SurfaceViewRenderer detailPlayer, @NonNull TextView tvCameraName) {
    this.rootView = rootView;
    this.detailPlayer = detailPlayer;
    this.tvCameraName = tvCameraName;
  }

  @Override
  @NonNull
  public VideoRTCPlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoPlayerRtcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoPlayerRtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the inflater uses parent only for layout params; attaching happens
    // separately with addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_video_player_rtc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoPlayerRtcBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the error path with id still holding the
    // ID that was not found. For example, if detailPlayer is found but tv_cameraName is not, id is
    // R.id.tv_cameraName when the break happens.
    missingId: {
      id = R.id.detailPlayer;
      SurfaceViewRenderer detailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (detailPlayer == null) {
        break missingId;
      }

      id = R.id.tv_cameraName;
      TextView tvCameraName = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a VideoRTCPlayerView, even
      // when both children were found.
      return new ViewVideoPlayerRtcBinding((VideoRTCPlayerView) rootView, detailPlayer,
          tvCameraName);
    }
    // Turns the numeric ID into its resource name, so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

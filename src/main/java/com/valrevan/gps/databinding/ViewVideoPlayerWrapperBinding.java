/*
 * Holds typed references into the view_video_player_wrapper layout: a MyMultiVideoPlayer stored as
 * detailPlayer, and a camera-name label. The inflate overloads produce the view tree and hand it
 * to bind. bind checks that each child exists in a fixed order and casts the root to
 * VideoPlayerWrapperView. Callers reach the whole tree through getRoot and the two public fields.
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
import com.valrevan.gps.module.video.MyMultiVideoPlayer;
import com.valrevan.gps.widget.video.VideoPlayerWrapperView;

public final class ViewVideoPlayerWrapperBinding implements ViewBinding {
  @NonNull
  private final VideoPlayerWrapperView rootView;

  @NonNull
  public final MyMultiVideoPlayer detailPlayer;

  @NonNull
  public final TextView tvCameraName;

  private ViewVideoPlayerWrapperBinding(@NonNull VideoPlayerWrapperView rootView,
      @NonNull MyMultiVideoPlayer detailPlayer, @NonNull TextView tvCameraName) {
    this.rootView = rootView;
    this.detailPlayer = detailPlayer;
    this.tvCameraName = tvCameraName;
  }

  @Override
  @NonNull
  public VideoPlayerWrapperView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoPlayerWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's layout_* attributes are not resolved and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoPlayerWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and only added to parent when asked, so the binding is created
    // the same way in both cases.
    View root = inflater.inflate(R.layout.view_video_player_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoPlayerWrapperBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run detailPlayer first and tv_cameraName second. The first null breaks out with id
    // naming that view, so if both are absent only detailPlayer is reported.
    missingId: {
      id = R.id.detailPlayer;
      MyMultiVideoPlayer detailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (detailPlayer == null) {
        break missingId;
      }

      id = R.id.tv_cameraName;
      TextView tvCameraName = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraName == null) {
        break missingId;
      }

      // Reached only when both children are non-null. A root that is not a VideoPlayerWrapperView
      // fails here with ClassCastException rather than the missing-view message.
      return new ViewVideoPlayerWrapperBinding((VideoPlayerWrapperView) rootView, detailPlayer,
          tvCameraName);
    }
    // Builds the message from the resource name of whichever ID was last assigned before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

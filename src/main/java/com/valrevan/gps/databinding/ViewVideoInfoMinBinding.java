/*
 * Gives typed access to three children of the view_video_info_min layout, whose root must be a
 * VideoInfoViewMin. Either inflate method builds the layout and passes the root to bind. bind
 * checks each child by id, in field order, then exposes the root twice, as rootView and as
 * videoInfo.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.video.MyLoadView;
import com.valrevan.gps.widget.video.VideoInfoViewMin;

public final class ViewVideoInfoMinBinding implements ViewBinding {
  @NonNull
  private final VideoInfoViewMin rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final MyLoadView loadView;

  @NonNull
  public final VideoInfoViewMin videoInfo;

  private ViewVideoInfoMinBinding(@NonNull VideoInfoViewMin rootView, @NonNull ImageView ivTop,
      @NonNull LinearLayout llTop, @NonNull MyLoadView loadView,
      @NonNull VideoInfoViewMin videoInfo) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.llTop = llTop;
    this.loadView = loadView;
    this.videoInfo = videoInfo;
  }

  @Override
  @NonNull
  public VideoInfoViewMin getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoInfoMinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.loadView;
      MyLoadView loadView = ViewBindings.findChildViewById(rootView, id);
      if (loadView == null) {
        break missingId;
      }

      // videoInfo is the root itself, so it and getRoot() refer to one object. The cast runs only
      // after all three children are found.
      VideoInfoViewMin videoInfo = (VideoInfoViewMin) rootView;

      return new ViewVideoInfoMinBinding((VideoInfoViewMin) rootView, ivTop, llTop, loadView,
          videoInfo);
    }
    // The id set by the failed step becomes its resource name in the message. Only the first
    // missing child is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewVideoInfoMinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoInfoMinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to build layout params. Adding the root is done
    // afterwards, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_video_info_min, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Gives typed access to the five ImageView children of the view_video_bottom_bar layout, whose
 * root must be a VideoBottomBarView. Either inflate method builds the layout and passes its root
 * to bind. bind resolves every child by id before it casts the root and builds the binding, so a
 * layout missing any of them yields an exception and no binding.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.video.VideoBottomBarView;

public final class ViewVideoBottomBarBinding implements ViewBinding {
  @NonNull
  private final VideoBottomBarView rootView;

  @NonNull
  public final ImageView ibLocation;

  @NonNull
  public final ImageView ibPlay;

  @NonNull
  public final ImageView ibScreenshot;

  @NonNull
  public final ImageView ibSmall;

  @NonNull
  public final ImageView ibVolume;

  private ViewVideoBottomBarBinding(@NonNull VideoBottomBarView rootView,
      @NonNull ImageView ibLocation, @NonNull ImageView ibPlay, @NonNull ImageView ibScreenshot,
      @NonNull ImageView ibSmall, @NonNull ImageView ibVolume) {
    this.rootView = rootView;
    this.ibLocation = ibLocation;
    this.ibPlay = ibPlay;
    this.ibScreenshot = ibScreenshot;
    this.ibSmall = ibSmall;
    this.ibVolume = ibVolume;
  }

  @Override
  @NonNull
  public VideoBottomBarView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoBottomBarBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single failure exit. Every lookup sets id first, so a break
    // carries the missing id to the message code below.
    missingId: {
      id = R.id.ibLocation;
      ImageView ibLocation = ViewBindings.findChildViewById(rootView, id);
      if (ibLocation == null) {
        break missingId;
      }

      id = R.id.ibPlay;
      ImageView ibPlay = ViewBindings.findChildViewById(rootView, id);
      if (ibPlay == null) {
        break missingId;
      }

      id = R.id.ibScreenshot;
      ImageView ibScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (ibScreenshot == null) {
        break missingId;
      }

      id = R.id.ibSmall;
      ImageView ibSmall = ViewBindings.findChildViewById(rootView, id);
      if (ibSmall == null) {
        break missingId;
      }

      id = R.id.ibVolume;
      ImageView ibVolume = ViewBindings.findChildViewById(rootView, id);
      if (ibVolume == null) {
        break missingId;
      }

      // The root is cast only after all five children are found. A root of the wrong class
      // therefore shows up as ClassCastException only when the layout is otherwise complete.
      return new ViewVideoBottomBarBinding((VideoBottomBarView) rootView, ibLocation, ibPlay,
          ibScreenshot, ibSmall, ibVolume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewVideoBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has nothing to resolve the root's layout_ attributes against,
    // so they are not applied to the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here. Attaching is done by addView below, so
    // an attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_video_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

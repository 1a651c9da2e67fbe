/*
 * Gives typed access to the seven children of the view_video_playback_bar layout, whose root must
 * be a VideoPlayBackBar. Either inflate method builds the layout and hands the root to bind. bind
 * looks up the four ImageView buttons, the MediumBoldTextView ibSpeed, the ImageView ibVolume and
 * the LinearLayout llRight by id, in field order. It builds the binding only when every one is
 * present, so each field is set once a binding exists.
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
import com.valrevan.gps.widget.MediumBoldTextView;
import com.valrevan.gps.widget.video.VideoPlayBackBar;

public final class ViewVideoPlaybackBarBinding implements ViewBinding {
  @NonNull
  private final VideoPlayBackBar rootView;

  @NonNull
  public final ImageView ibLocation;

  @NonNull
  public final ImageView ibPlay;

  @NonNull
  public final ImageView ibScreenshot;

  @NonNull
  public final ImageView ibSmall;

  @NonNull
  public final MediumBoldTextView ibSpeed;

  @NonNull
  public final ImageView ibVolume;

  @NonNull
  public final LinearLayout llRight;

  private ViewVideoPlaybackBarBinding(@NonNull VideoPlayBackBar rootView,
      @NonNull ImageView ibLocation, @NonNull ImageView ibPlay, @NonNull ImageView ibScreenshot,
      @NonNull ImageView ibSmall, @NonNull MediumBoldTextView ibSpeed, @NonNull ImageView ibVolume,
      @NonNull LinearLayout llRight) {
    this.rootView = rootView;
    this.ibLocation = ibLocation;
    this.ibPlay = ibPlay;
    this.ibScreenshot = ibScreenshot;
    this.ibSmall = ibSmall;
    this.ibSpeed = ibSpeed;
    this.ibVolume = ibVolume;
    this.llRight = llRight;
  }

  @Override
  @NonNull
  public VideoPlayBackBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoPlaybackBarBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its lookup, so a break out of this block leaves the missing
    // view's id for the message below.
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

      // The generic lookup returns the type of the receiving variable, so a child with this id
      // that is not a MediumBoldTextView fails with ClassCastException at this assignment, not
      // with the missing-id exception.
      id = R.id.ibSpeed;
      MediumBoldTextView ibSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ibSpeed == null) {
        break missingId;
      }

      id = R.id.ibVolume;
      ImageView ibVolume = ViewBindings.findChildViewById(rootView, id);
      if (ibVolume == null) {
        break missingId;
      }

      id = R.id.llRight;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found. A root of another class fails
      // only on an otherwise complete layout.
      return new ViewVideoPlaybackBarBinding((VideoPlayBackBar) rootView, ibLocation, ibPlay,
          ibScreenshot, ibSmall, ibSpeed, ibVolume, llRight);
    }
    // Only the first missing view is named, because the lookups stop at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewVideoPlaybackBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoPlaybackBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that bind receives the root itself rather than the parent.
    // It is attached afterwards only when requested.
    View root = inflater.inflate(R.layout.view_video_playback_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Gives typed access to four views of the view_travel_scattered_avatar_marker layout under a
 * ConstraintLayout root: a RoundedImageView, two ImageViews and a plain View. inflate builds the
 * tree, optionally adds it to a parent, and hands the root to bind. bind collects each child by id
 * and gives up at the first missing one. The binding holds only these final references.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;

public final class ViewTravelScatteredAvatarMarkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivMarkerBg;

  @NonNull
  public final ImageView ivSosBadge;

  @NonNull
  public final View viewOfflineMask;

  private ViewTravelScatteredAvatarMarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivMarkerBg,
      @NonNull ImageView ivSosBadge, @NonNull View viewOfflineMask) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivMarkerBg = ivMarkerBg;
    this.ivSosBadge = ivSosBadge;
    this.viewOfflineMask = viewOfflineMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTravelScatteredAvatarMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is not attached to anything, built with no parent to supply layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTravelScatteredAvatarMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching happens separately below and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_travel_scattered_avatar_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTravelScatteredAvatarMarkerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // findChildViewById is generic, so the cast to each declared type happens at this
      // assignment. A view of the wrong class under this id therefore throws ClassCastException
      // instead of being reported as missing.
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivMarkerBg;
      ImageView ivMarkerBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkerBg == null) {
        break missingId;
      }

      id = R.id.ivSosBadge;
      ImageView ivSosBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivSosBadge == null) {
        break missingId;
      }

      id = R.id.viewOfflineMask;
      // Here the view is taken as a plain View, so any view class under this id passes the lookup.
      View viewOfflineMask = ViewBindings.findChildViewById(rootView, id);
      if (viewOfflineMask == null) {
        break missingId;
      }

      // Casting the root is the last step, so it throws ClassCastException only after every child
      // lookup has passed.
      return new ViewTravelScatteredAvatarMarkerBinding((ConstraintLayout) rootView, ivAvatar,
          ivMarkerBg, ivSosBadge, viewOfflineMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

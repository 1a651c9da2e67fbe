/*
 * Binds the view_travel_waypoint_bubble_marker layout, giving typed references to ten views under
 * its ConstraintLayout root: three RoundedImageViews, two ImageViews, a LinearLayout, two
 * TextViews and a RelativeLayout. inflate delegates to bind. bind checks the ids one by one and
 * throws, naming the first missing one. An instance is only ever created with all ten views
 * present, and it keeps no state beyond these final references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;

public final class ViewTravelWaypointBubbleMarkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar1;

  @NonNull
  public final RoundedImageView ivAvatar2;

  @NonNull
  public final RoundedImageView ivAvatar3;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSosBadge;

  @NonNull
  public final LinearLayout layoutArrival;

  @NonNull
  public final TextView tvArrivalCount;

  @NonNull
  public final TextView tvPointBadge;

  @NonNull
  public final RelativeLayout viewContent;

  /**
   * Private and reached only from bind, which guarantees every argument is non-null.
   */
  private ViewTravelWaypointBubbleMarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivAvatar1, @NonNull RoundedImageView ivAvatar2,
      @NonNull RoundedImageView ivAvatar3, @NonNull ImageView ivMore, @NonNull ImageView ivSosBadge,
      @NonNull LinearLayout layoutArrival, @NonNull TextView tvArrivalCount,
      @NonNull TextView tvPointBadge, @NonNull RelativeLayout viewContent) {
    this.rootView = rootView;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivMore = ivMore;
    this.ivSosBadge = ivSosBadge;
    this.layoutArrival = layoutArrival;
    this.tvArrivalCount = tvArrivalCount;
    this.tvPointBadge = tvPointBadge;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTravelWaypointBubbleMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The root therefore gets no parent-derived
    // layout params and must be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTravelWaypointBubbleMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply to the root, while the false keeps
    // attachment under this method's control. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.view_travel_waypoint_bubble_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTravelWaypointBubbleMarkerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The three avatar views are separate ids, each required. A layout with only ivAvatar1 and
      // ivAvatar2 fails here with ivAvatar3 named, not with a binding that has a null third
      // avatar.
      id = R.id.ivAvatar1;
      RoundedImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      RoundedImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivAvatar3;
      RoundedImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // If this lookup fails, id holds R.id.ivSosBadge when the break runs, so the message names
      // that id and the four lookups after it are skipped.
      id = R.id.ivSosBadge;
      ImageView ivSosBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivSosBadge == null) {
        break missingId;
      }

      id = R.id.layoutArrival;
      LinearLayout layoutArrival = ViewBindings.findChildViewById(rootView, id);
      if (layoutArrival == null) {
        break missingId;
      }

      id = R.id.tvArrivalCount;
      TextView tvArrivalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalCount == null) {
        break missingId;
      }

      id = R.id.tvPointBadge;
      TextView tvPointBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvPointBadge == null) {
        break missingId;
      }

      id = R.id.viewContent;
      // A view under this id that is not a RelativeLayout throws ClassCastException at this
      // assignment, because findChildViewById is generic and the cast happens here.
      RelativeLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, after all ten children have been found.
      return new ViewTravelWaypointBubbleMarkerBinding((ConstraintLayout) rootView, ivAvatar1,
          ivAvatar2, ivAvatar3, ivMore, ivSosBadge, layoutArrival, tvArrivalCount, tvPointBadge,
          viewContent);
    }
    // Reached only through a break, so id always holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

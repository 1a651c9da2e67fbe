/*
 * Binds the RoundedImageView iv_avatar and the TextViews tv_arrival_info and tv_nick_name from
 * layout item_waypoint_arrival_member, under a ConstraintLayout root. The inflate overloads create
 * the view tree and pass it to bind. bind resolves each child by id in a fixed order and either
 * builds the binding or throws, naming the first id it could not find.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;

public final class ItemWaypointArrivalMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final TextView tvArrivalInfo;

  @NonNull
  public final TextView tvNickName;

  private ItemWaypointArrivalMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull TextView tvArrivalInfo,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvArrivalInfo = tvArrivalInfo;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaypointArrivalMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaypointArrivalMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView lets one path serve both cases; a given
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.item_waypoint_arrival_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaypointArrivalMemberBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run avatar, arrival info, nick name. If tv_arrival_info is absent, for example, the
    // block exits with id still set to it, the avatar found earlier is dropped, and the exception
    // reports tv_arrival_info.
    missingId: {
      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_arrival_info;
      TextView tvArrivalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalInfo == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new ItemWaypointArrivalMemberBinding((ConstraintLayout) rootView, ivAvatar,
          tvArrivalInfo, tvNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

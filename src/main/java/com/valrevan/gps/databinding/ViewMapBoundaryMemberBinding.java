/*
 * Binds the view_map_boundary_member layout, which has a FrameLayout root, to typed fields. bind
 * resolves four children: an inner FrameLayout avatar container, a RoundedImageView avatar, and
 * two plain View fields for offline and online status. These are stored in one binding returned by
 * inflate or bind. A missing ID makes bind throw NullPointerException naming the first one absent,
 * so every field of a returned binding is set.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;

public final class ViewMapBoundaryMemberBinding implements ViewBinding {

  /**
   * getRoot returns this as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final RoundedImageView ivAvatar;

  /**
   * Typed as plain View, so only View members are available without a cast.
   */
  @NonNull
  public final View viewAvatarOffline;

  @NonNull
  public final View viewOnlineStatus;

  /**
   * Private, so instances come only from bind once all four views are found.
   */
  private ViewMapBoundaryMemberBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout avatarContainer, @NonNull RoundedImageView ivAvatar,
      @NonNull View viewAvatarOffline, @NonNull View viewOnlineStatus) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.ivAvatar = ivAvatar;
    this.viewAvatarOffline = viewAvatarOffline;
    this.viewOnlineStatus = viewOnlineStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapBoundaryMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapBoundaryMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for LayoutParams; the explicit addView below handles attaching.
    View root = inflater.inflate(R.layout.view_map_boundary_member, parent, false);
    // A true attachToParent requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapBoundaryMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar_container;
      FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      // This and the next two IDs are camelCase resource names, while avatar_container uses
      // underscores; each is looked up exactly as named.
      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.viewAvatarOffline;
      View viewAvatarOffline = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatarOffline == null) {
        break missingId;
      }

      id = R.id.viewOnlineStatus;
      View viewOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewOnlineStatus == null) {
        break missingId;
      }

      // Cast requires the layout root to be a FrameLayout.
      return new ViewMapBoundaryMemberBinding((FrameLayout) rootView, avatarContainer, ivAvatar,
          viewAvatarOffline, viewOnlineStatus);
    }
    // id holds the failing lookup. For example, a missing ivAvatar is reported even when both
    // status views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

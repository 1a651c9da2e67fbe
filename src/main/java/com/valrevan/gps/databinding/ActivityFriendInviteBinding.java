/*
 * Inflates or wraps activity_friend_invite, whose root is a ScrollView, and holds its image,
 * address, location, name, phone and navigation views as final fields. The inflate overloads
 * create the view tree and pass it to bind, which looks up the six children in order and builds
 * the object only when all are present. Otherwise bind throws a NullPointerException naming the
 * first missing id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.AddressTextView;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityFriendInviteBinding implements ViewBinding {
  /**
   * ScrollView root returned by getRoot; bind casts the view it is given to this type, so a root
   * of another type throws ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final AddressTextView tvAddress;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final NavigationView viewNavigation;

  /**
   * Only bind calls this, once every child has been found.
   */
  private ActivityFriendInviteBinding(@NonNull ScrollView rootView, @NonNull ImageView ivHead,
      @NonNull AddressTextView tvAddress, @NonNull TextView tvLocation, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvAddress = tvAddress;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only informs layout params; attachment, when asked for, is done by
    // addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_friend_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendInviteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id tracks the current lookup; with iv_head and tv_address present but tv_location absent,
      // the block is left holding R.id.tv_location, which the message then names.
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AddressTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      return new ActivityFriendInviteBinding((ScrollView) rootView, ivHead, tvAddress, tvLocation,
          tvName, tvPhone, viewNavigation);
    }
    // Resolves the missing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_group_manage layout, whose root is a RoundCornerView holding a
 * RoundCornerTextView, an image view and five text views. The inflate overloads inflate the layout
 * unattached, optionally add it to the parent, and pass the root to bind. bind resolves the seven
 * children by ID in a fixed order and throws with the resource name of the first one missing. The
 * resulting binding only exposes these references.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.RoundCornerTextView;
import com.valrevan.gps.widget.RoundCornerView;

public final class ItemGroupManageBinding implements ViewBinding {
  @NonNull
  private final RoundCornerView rootView;

  @NonNull
  public final RoundCornerTextView bgView;

  @NonNull
  public final ImageView ivUrl;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUser;

  private ItemGroupManageBinding(@NonNull RoundCornerView rootView,
      @NonNull RoundCornerTextView bgView, @NonNull ImageView ivUrl, @NonNull TextView tvDevice,
      @NonNull TextView tvGroup, @NonNull TextView tvLook, @NonNull TextView tvName,
      @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.ivUrl = ivUrl;
    this.tvDevice = tvDevice;
    this.tvGroup = tvGroup;
    this.tvLook = tvLook;
    this.tvName = tvName;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public RoundCornerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the RoundCornerView root that bind casts, not
    // the parent; attaching by hand below requires a non-null parent.
    View root = inflater.inflate(R.layout.item_group_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupManageBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so a break carries the failing ID to the error
    // path; for example, if bg_view through tv_look are found but tv_name is not, tv_name is
    // reported.
    missingId: {
      id = R.id.bg_view;
      // The generic lookup casts to RoundCornerTextView; a view with this ID but a different type
      // throws ClassCastException, not the missing-view exception.
      RoundCornerTextView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.iv_url;
      ImageView ivUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivUrl == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root passed in must be a
      // RoundCornerView for this cast to succeed.
      return new ItemGroupManageBinding((RoundCornerView) rootView, bgView, ivUrl, tvDevice, tvGroup,
          tvLook, tvName, tvUser);
    }
    // Resolves the integer ID into its package:type/entry name so the thrown message names the
    // missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

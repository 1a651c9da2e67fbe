/*
 * Binds the layout_friend_detail_no_data layout, a RelativeLayout root holding the required
 * ImageView ivNoData and TextView tvNoData. bind looks up the two children by ID, reports the
 * first missing one through an exception, and otherwise builds the binding with the root also
 * exposed as rlNoData.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class LayoutFriendDetailNoDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  /**
   * Same object that getRoot returns, taken from the root cast in bind rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final TextView tvNoData;

  private LayoutFriendDetailNoDataBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNoData, @NonNull RelativeLayout rlNoData, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.rlNoData = rlNoData;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFriendDetailNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFriendDetailNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_friend_detail_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFriendDetailNoDataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one ends in an exception naming its ID.
    int id;
    missingId: {
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      // No lookup, null check or id update is needed because this view is the root itself; a
      // ClassCastException here means rootView is not a RelativeLayout.
      RelativeLayout rlNoData = (RelativeLayout) rootView;

      // If this lookup fails, the message names tv_no_data, since id was reassigned just before
      // it.
      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new LayoutFriendDetailNoDataBinding((RelativeLayout) rootView, ivNoData, rlNoData,
          tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_friend_identity layout, rooted at a ConstraintLayout, to a RecyclerView and a
 * TextView. inflate delegates to bind, which finds rv_identity and then tv_name. bind returns the
 * holder only if both exist, and otherwise throws with the missing id's resource name.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ItemFriendIdentityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvIdentity;

  @NonNull
  public final TextView tvName;

  private ItemFriendIdentityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvIdentity, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rvIdentity = rvIdentity;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but does not attach the root. attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_friend_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendIdentityBinding bind(@NonNull View rootView) {
    int id;
    // If rv_identity is found but tv_name is not, id holds R.id.tv_name at the break and the
    // exception message names it.
    missingId: {
      id = R.id.rv_identity;
      RecyclerView rvIdentity = ViewBindings.findChildViewById(rootView, id);
      if (rvIdentity == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
      return new ItemFriendIdentityBinding((ConstraintLayout) rootView, rvIdentity, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

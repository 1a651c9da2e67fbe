/*
 * Binds the item_identity_type layout to a holder with a plain ImageView avatar, a rounded
 * background image and a name text under a ConstraintLayout root. inflate creates the tree and
 * delegates to bind. bind looks up the three children in order and throws for the first one
 * missing. Callers use the public final fields directly and getRoot to insert the item.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;

public final class ItemIdentityTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Here ivAvatar is a plain ImageView, while ivBg is the rounded one. Code shared with other
   * identity bindings, whose ivAvatar is a RoundedImageView, cannot assume the same type.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RoundedImageView ivBg;

  @NonNull
  public final TextView tvName;

  private ItemIdentityTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull RoundedImageView ivBg, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIdentityTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIdentityTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attach set to false. The manual addView
    // below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_identity_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIdentityTypeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so on a null result the block exits with the failing id. The
    // order is iv_avatar, iv_bg, tv_name.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      RoundedImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws a ClassCastException otherwise.
      return new ItemIdentityTypeBinding((ConstraintLayout) rootView, ivAvatar, ivBg, tvName);
    }
    // The message carries the resource name of the first missing view, for example the id/iv_bg
    // name when only the background image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

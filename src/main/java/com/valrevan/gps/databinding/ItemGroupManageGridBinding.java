/*
 * Binds the item_group_manage_grid layout: a ConstraintLayout root with an add icon, a rounded
 * avatar image and a name text view. The inflate overloads inflate the layout unattached,
 * optionally add it to the parent, and pass the root to bind. bind resolves the three children by
 * ID in order and throws a NullPointerException naming the first ID that is not found. Every field
 * is non-null once an instance exists.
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

public final class ItemGroupManageGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  private ItemGroupManageGridBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
      @NonNull RoundedImageView ivAvatar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupManageGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupManageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root rather than the parent; a
    // caller passing attachToParent true must supply a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_group_manage_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupManageGridBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup a single exit with id still holding the failing
    // ID; for example, if iv_add is found and iv_avatar is not, the message names iv_avatar.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The generic lookup casts the found view to RoundedImageView; a view with this ID of
      // another type throws ClassCastException instead of reaching the missing-ID message.
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the supplied root must be a
      // ConstraintLayout or this cast throws ClassCastException.
      return new ItemGroupManageGridBinding((ConstraintLayout) rootView, ivAdd, ivAvatar, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

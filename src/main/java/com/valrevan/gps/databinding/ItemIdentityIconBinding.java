/*
 * Binds the item_identity_icon layout, holding an arrow image, a rounded avatar, two texts and a
 * LinearLayout container under a ConstraintLayout root. inflate creates the tree and passes it to
 * bind. bind resolves the five children by id in declaration order. A complete set produces an
 * immutable holder whose public fields callers configure directly. A missing child stops the
 * lookups and throws a NullPointerException naming that view.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;

public final class ItemIdentityIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvTitle;

  /**
   * viewIdentity is a LinearLayout; in the layout it must keep that type for the lookup in bind to
   * match this field.
   */
  @NonNull
  public final LinearLayout viewIdentity;

  private ItemIdentityIconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull RoundedImageView ivAvatar, @NonNull TextView tvIdentity,
      @NonNull TextView tvTitle, @NonNull LinearLayout viewIdentity) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.tvIdentity = tvIdentity;
    this.tvTitle = tvTitle;
    this.viewIdentity = viewIdentity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIdentityIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIdentityIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater, so the parent only shapes
    // layout params. The explicit addView below performs the attach and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_identity_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIdentityIconBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_arrow, iv_avatar, tv_identity, tv_title, view_identity, and id is updated
    // before each one. For example, if the first three resolve but tv_title is absent, the block
    // exits with id equal to R.id.tv_title, and view_identity is never searched.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_identity;
      TextView tvIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_identity;
      LinearLayout viewIdentity = ViewBindings.findChildViewById(rootView, id);
      if (viewIdentity == null) {
        break missingId;
      }

      // This line is reached only when all five children are non-null. The root cast throws a
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemIdentityIconBinding((ConstraintLayout) rootView, ivArrow, ivAvatar,
          tvIdentity, tvTitle, viewIdentity);
    }
    // The numeric id is converted to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

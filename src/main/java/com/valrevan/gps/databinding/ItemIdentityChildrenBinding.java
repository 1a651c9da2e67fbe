/*
 * Binds the item_identity_children layout to a holder with its LinearLayout root, a rounded avatar
 * image and a name text. inflate creates the tree and always delegates to bind. bind resolves the
 * two children by id, avatar first, and throws for the first one it cannot find. The public final
 * fields let callers set the avatar and name without their own lookups.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;

public final class ItemIdentityChildrenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  private ItemIdentityChildrenBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIdentityChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIdentityChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the parent supply layout params only. Attachment happens below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_identity_children, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIdentityChildrenBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view currently being searched. When a lookup yields null, the break leaves id
    // pointing at that view: iv_avatar if it is absent, otherwise tv_name.
    missingId: {
      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; a different root type in the
      // layout throws a ClassCastException.
      return new ItemIdentityChildrenBinding((LinearLayout) rootView, ivAvatar, tvName);
    }
    // Reports the missing view by resource name rather than returning a holder with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

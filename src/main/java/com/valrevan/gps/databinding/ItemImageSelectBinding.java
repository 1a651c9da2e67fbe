/*
 * Binds the item_image_select layout, a media thumbnail with delete and play overlay images under
 * a ConstraintLayout root. inflate builds the view tree and passes it to bind. bind finds the
 * three children by id, thumbnail first, and builds the holder only when all are present. Callers
 * read ivMedia, ivMediaDel and ivMediaPlay to show an image and wire up its delete and play
 * actions.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;

public final class ItemImageSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivMedia;

  @NonNull
  public final ImageView ivMediaDel;

  @NonNull
  public final ImageView ivMediaPlay;

  private ItemImageSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivMedia, @NonNull ImageView ivMediaDel,
      @NonNull ImageView ivMediaPlay) {
    this.rootView = rootView;
    this.ivMedia = ivMedia;
    this.ivMediaDel = ivMediaDel;
    this.ivMediaPlay = ivMediaPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent's layout params without attaching. The explicit attach
    // below fails with a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_image_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so the block exits knowing the first absent view. For
    // example, with iv_media present and iv_media_del missing, id is R.id.iv_media_del at the
    // break, and iv_media_play is never looked up.
    missingId: {
      id = R.id.iv_media;
      RoundedImageView ivMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia == null) {
        break missingId;
      }

      id = R.id.iv_media_del;
      ImageView ivMediaDel = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaDel == null) {
        break missingId;
      }

      id = R.id.iv_media_play;
      ImageView ivMediaPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaPlay == null) {
        break missingId;
      }

      // Reached only with all three views found. The root cast throws a ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemImageSelectBinding((ConstraintLayout) rootView, ivMedia, ivMediaDel,
          ivMediaPlay);
    }
    // A missing view is reported by resource name through a NullPointerException rather than
    // yielding a holder with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_panel_list layout, whose root is a ConstraintLayout, to typed fields for its
 * child views. inflate builds the tree and passes the root to bind, which finds each of five
 * children by ID in order and then builds the immutable binding; the first absent ID ends the
 * lookups with a NullPointerException naming it. The root itself is also exposed as viewItem.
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

public final class ItemPanelListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivHeader;

  /**
   * Declared as a TextView, so whatever carries iv_header_status in the layout must be a TextView.
   */
  @NonNull
  public final TextView ivHeaderStatus;

  @NonNull
  public final RoundedImageView ivOffline;

  @NonNull
  public final TextView tvName;

  /**
   * Same object as rootView; bind assigns the root here without a lookup.
   */
  @NonNull
  public final ConstraintLayout viewItem;

  private ItemPanelListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDot,
      @NonNull ImageView ivHeader, @NonNull TextView ivHeaderStatus,
      @NonNull RoundedImageView ivOffline, @NonNull TextView tvName,
      @NonNull ConstraintLayout viewItem) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.ivHeader = ivHeader;
    this.ivHeaderStatus = ivHeaderStatus;
    this.ivOffline = ivOffline;
    this.tvName = tvName;
    this.viewItem = viewItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPanelListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the returned root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPanelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching afterwards keeps root as the item's own view for bind,
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_panel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPanelListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id naming it; for example, a missing iv_offline leaves id as
    // R.id.iv_offline and tv_name is never searched.
    missingId: {
      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_header_status;
      TextView ivHeaderStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderStatus == null) {
        break missingId;
      }

      id = R.id.iv_offline;
      RoundedImageView ivOffline = ViewBindings.findChildViewById(rootView, id);
      if (ivOffline == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casts the root instead of looking it up, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout viewItem = (ConstraintLayout) rootView;

      return new ItemPanelListBinding((ConstraintLayout) rootView, ivDot, ivHeader, ivHeaderStatus,
          ivOffline, tvName, viewItem);
    }
    // Only reached by break; converts the leftover id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_draggable_view layout, whose root is a RoundCornerView, to three ImageViews and
 * two TextViews. inflate produces the root and delegates to bind, which searches the children in
 * field order. The private constructor runs only once all five are found, so every public field of
 * a returned instance is non-null. A missing child aborts with a NullPointerException naming its
 * resource, and a root of another type aborts at the cast.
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
import com.valrevan.gps.widget.RoundCornerView;

public final class ItemDraggableViewBinding implements ViewBinding {
  @NonNull
  private final RoundCornerView rootView;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  private ItemDraggableViewBinding(@NonNull RoundCornerView rootView, @NonNull ImageView ivDrag,
      @NonNull ImageView ivEdit, @NonNull ImageView ivRemove, @NonNull TextView tvContent,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDrag = ivDrag;
    this.ivEdit = ivEdit;
    this.ivRemove = ivRemove;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RoundCornerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDraggableViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDraggableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the root detached while still giving it the parent's layout
    // params; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_draggable_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDraggableViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that after a break it identifies the view that was
    // not found. For example, it is R.id.iv_remove when iv_drag and iv_edit were found.
    missingId: {
      id = R.id.iv_drag;
      ImageView ivDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemDraggableViewBinding((RoundCornerView) rootView, ivDrag, ivEdit, ivRemove,
          tvContent, tvName);
    }
    // On the missing-view path, the int id is converted to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_scene_group layout, whose root is itself a GridLayout and has no looked-up
 * children. bind checks for null and casts, so getRoot and gridLayout return the very same view
 * object.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;

public final class ItemSceneGroupBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final GridLayout gridLayout;

  private ItemSceneGroupBinding(@NonNull GridLayout rootView, @NonNull GridLayout gridLayout) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scene_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneGroupBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast unchanged and be stored in both fields;
    // here it fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here; a root of any other type fails this cast with
    // ClassCastException.
    GridLayout gridLayout = (GridLayout) rootView;

    return new ItemSceneGroupBinding((GridLayout) rootView, gridLayout);
  }
}

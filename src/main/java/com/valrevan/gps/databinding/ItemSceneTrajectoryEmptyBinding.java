/*
 * Wraps the item_scene_trajectory_empty layout, whose whole content is a single TextView root. The
 * binding exposes only that root, through getRoot, and has no child fields.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;

public final class ItemSceneTrajectoryEmptyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemSceneTrajectoryEmptyBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneTrajectoryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneTrajectoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards if asked, so bind receives the TextView itself.
    View root = inflater.inflate(R.layout.item_scene_trajectory_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneTrajectoryEmptyBinding bind(@NonNull View rootView) {
    // Rejects a null root up front. There are no children to look up, so this is the only check
    // before the TextView cast, which throws ClassCastException for any other view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSceneTrajectoryEmptyBinding((TextView) rootView);
  }
}

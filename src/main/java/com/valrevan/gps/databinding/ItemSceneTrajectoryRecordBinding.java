/*
 * Wraps the item_scene_trajectory_record layout, whose LinearLayout root holds an AddressTextView
 * for content and TextViews for duration and time. Inflation always goes through bind. bind finds
 * the three children by id in order and throws a NullPointerException naming the first one it
 * cannot find.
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

import com.valrevan.gps.R;
import com.valrevan.gps.widget.AddressTextView;

public final class ItemSceneTrajectoryRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddressTextView tvContent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTime;

  private ItemSceneTrajectoryRecordBinding(@NonNull LinearLayout rootView,
      @NonNull AddressTextView tvContent, @NonNull TextView tvDuration, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvDuration = tvDuration;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneTrajectoryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneTrajectoryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that the inflater returns the LinearLayout item itself; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_scene_trajectory_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneTrajectoryRecordBinding bind(@NonNull View rootView) {
    int id;
    // The shared id variable links the lookups to the error path. It holds the id of the last
    // search attempted, which on a break is the failed one; for example, it is R.id.tvDuration
    // when only tvContent was found.
    missingId: {
      id = R.id.tvContent;
      AddressTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting to LinearLayout ties this binding to that root type; a different root throws
      // ClassCastException.
      return new ItemSceneTrajectoryRecordBinding((LinearLayout) rootView, tvContent, tvDuration,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_scene_trajectory_gps_record layout: a ConstraintLayout root with start, end and
 * time icons, start and end AddressTextViews, a time TextView and a plain View for the route line.
 * Both inflate overloads end in bind, which checks seven children one after another. bind
 * constructs the binding only when every child resolves. A missing child stops the sequence and
 * raises a NullPointerException carrying that child's resource name.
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

import com.valrevan.gps.R;
import com.valrevan.gps.widget.AddressTextView;

public final class ItemSceneTrajectoryGpsRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final AddressTextView tvEndAddress;

  @NonNull
  public final AddressTextView tvStartAddress;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as a plain View, so any view class placed under this id in the layout satisfies the
   * binding.
   */
  @NonNull
  public final View viewRouteLine;

  private ItemSceneTrajectoryGpsRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEnd, @NonNull ImageView ivStart, @NonNull ImageView ivTime,
      @NonNull AddressTextView tvEndAddress, @NonNull AddressTextView tvStartAddress,
      @NonNull TextView tvTime, @NonNull View viewRouteLine) {
    this.rootView = rootView;
    this.ivEnd = ivEnd;
    this.ivStart = ivStart;
    this.ivTime = ivTime;
    this.tvEndAddress = tvEndAddress;
    this.tvStartAddress = tvStartAddress;
    this.tvTime = tvTime;
    this.viewRouteLine = viewRouteLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneTrajectoryGpsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneTrajectoryGpsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view the item root, while
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.item_scene_trajectory_gps_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneTrajectoryGpsRecordBinding bind(@NonNull View rootView) {
    int id;
    // The search order is ivEnd, ivStart, ivTime, tvEndAddress, tvStartAddress, tvTime,
    // viewRouteLine. If both ivTime and tvTime are missing, only ivTime is reported, because the
    // block is left at the first failure.
    missingId: {
      id = R.id.ivEnd;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.ivStart;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.ivTime;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.tvEndAddress;
      // The target type comes from the assigned variable. A view with this id that is not an
      // AddressTextView fails with ClassCastException rather than with the missing-view error.
      AddressTextView tvEndAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEndAddress == null) {
        break missingId;
      }

      id = R.id.tvStartAddress;
      AddressTextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAddress == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewRouteLine;
      View viewRouteLine = ViewBindings.findChildViewById(rootView, id);
      if (viewRouteLine == null) {
        break missingId;
      }

      return new ItemSceneTrajectoryGpsRecordBinding((ConstraintLayout) rootView, ivEnd, ivStart,
          ivTime, tvEndAddress, tvStartAddress, tvTime, viewRouteLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

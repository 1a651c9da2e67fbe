/*
 * Binds the item_trip_record layout, whose root is a LinearLayout, to a TimelineView and seven
 * text views. The two inflate overloads parse the layout and call bind. bind resolves all eight
 * IDs in a fixed order and returns a binding only if each is found. Otherwise it throws a
 * NullPointerException with the resource name of the first missing ID. These IDs use camelCase
 * names, unlike the underscore IDs of the other trip record layouts.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.vipulasri.timelineview.TimelineView;
import com.valrevan.gps.R;

/**
 * getRoot returns a LinearLayout here rather than a ConstraintLayout, matching the root cast in
 * bind.
 */
public final class ItemTripRecordBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TimelineView timeline;

  @NonNull
  public final AppCompatTextView tvAverageSpeed;

  @NonNull
  public final TextView tvEndAddress;

  @NonNull
  public final AppCompatTextView tvMaxSpeed;

  @NonNull
  public final TextView tvStartAddress;

  @NonNull
  public final AppCompatTextView tvTimelineDate;

  @NonNull
  public final AppCompatTextView tvTripDistance;

  @NonNull
  public final AppCompatTextView tvTripTime;

  /**
   * Two address fields are plain TextView while the other five text fields are AppCompatTextView.
   * Each field's type must match the class of the view with that ID, or bind's typed lookup fails.
   */
  private ItemTripRecordBinding(@NonNull LinearLayout rootView, @NonNull TimelineView timeline,
      @NonNull AppCompatTextView tvAverageSpeed, @NonNull TextView tvEndAddress,
      @NonNull AppCompatTextView tvMaxSpeed, @NonNull TextView tvStartAddress,
      @NonNull AppCompatTextView tvTimelineDate, @NonNull AppCompatTextView tvTripDistance,
      @NonNull AppCompatTextView tvTripTime) {
    this.rootView = rootView;
    this.timeline = timeline;
    this.tvAverageSpeed = tvAverageSpeed;
    this.tvEndAddress = tvEndAddress;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvStartAddress = tvStartAddress;
    this.tvTimelineDate = tvTimelineDate;
    this.tvTripDistance = tvTripDistance;
    this.tvTripTime = tvTripTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the LinearLayout root that bind casts.
    // attachToParent is applied by addView, so true with a null parent throws.
    View root = inflater.inflate(R.layout.item_trip_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripRecordBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      id = R.id.timeline;
      // The lookup result is cast to TimelineView at this assignment. A view with this ID of
      // another class throws ClassCastException rather than reaching the null branch.
      TimelineView timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      id = R.id.tvAverageSpeed;
      AppCompatTextView tvAverageSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageSpeed == null) {
        break missingId;
      }

      id = R.id.tvEndAddress;
      // The declared TextView type accepts any TextView subclass with this ID, so this lookup is
      // looser than the AppCompatTextView ones.
      TextView tvEndAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEndAddress == null) {
        break missingId;
      }

      id = R.id.tvMaxSpeed;
      AppCompatTextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tvStartAddress;
      TextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAddress == null) {
        break missingId;
      }

      id = R.id.tvTimelineDate;
      AppCompatTextView tvTimelineDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTimelineDate == null) {
        break missingId;
      }

      id = R.id.tvTripDistance;
      AppCompatTextView tvTripDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDistance == null) {
        break missingId;
      }

      id = R.id.tvTripTime;
      AppCompatTextView tvTripTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTripTime == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. The eight views are passed in the constructor's
      // parameter order, which matches the field order, not the lookup order.
      return new ItemTripRecordBinding((LinearLayout) rootView, timeline, tvAverageSpeed,
          tvEndAddress, tvMaxSpeed, tvStartAddress, tvTimelineDate, tvTripDistance, tvTripTime);
    }
    // id holds the last ID tried. For example, if tvMaxSpeed and tvTripTime are both absent,
    // tvMaxSpeed is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

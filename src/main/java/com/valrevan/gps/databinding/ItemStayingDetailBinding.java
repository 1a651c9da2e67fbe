/*
 * Binds item_staying_detail. Under a LinearLayout root it holds a TimelineView, start and end
 * address TextViews, a RadioButton tv_location_address, and an AppCompatTextView for the timeline
 * date. bind looks up the five ids in the order timeline, tv_end_address, tv_location_address,
 * tv_start_address, tv_timeline_date and stops at the first null, so the exception names only that
 * id. inflate produces the root and defers to bind, and the holder's fields are final once built.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.vipulasri.timelineview.TimelineView;
import com.valrevan.gps.R;

public final class ItemStayingDetailBinding implements ViewBinding {
  
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final TimelineView timeline;
  
  @NonNull
  public final TextView tvEndAddress;
  
  /**
   * A RadioButton extends TextView, so text can be set on it like the address fields; it also
   * carries a checked state.
   */
  @NonNull
  public final RadioButton tvLocationAddress;
  
  @NonNull
  public final TextView tvStartAddress;
  
  @NonNull
  public final AppCompatTextView tvTimelineDate;

  /**
   * Private: only bind creates instances, and only after all five views were found.
   */
  private ItemStayingDetailBinding(@NonNull LinearLayout rootView, @NonNull TimelineView timeline,
      @NonNull TextView tvEndAddress, @NonNull RadioButton tvLocationAddress,
      @NonNull TextView tvStartAddress, @NonNull AppCompatTextView tvTimelineDate) {
    this.rootView = rootView;
    this.timeline = timeline;
    this.tvEndAddress = tvEndAddress;
    this.tvLocationAddress = tvLocationAddress;
    this.tvStartAddress = tvStartAddress;
    this.tvTimelineDate = tvTimelineDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStayingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStayingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; the optional attachment below keeps the inflated root as the value
    // passed to bind.
    View root = inflater.inflate(R.layout.item_staying_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStayingDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the first lookup, so a missing timeline is reported ahead of any other absent id.
      TimelineView timeline = ViewBindings.findChildViewById(rootView, R.id.timeline);
      if (timeline == null) {
        id = R.id.timeline;
        break missingId;
      }
      TextView tvEndAddress = ViewBindings.findChildViewById(rootView, R.id.tv_end_address);
      if (tvEndAddress == null) {
        id = R.id.tv_end_address;
        break missingId;
      }
      // Cast to RadioButton on assignment, so a different widget type with this id raises
      // ClassCastException before the null check.
      RadioButton tvLocationAddress = ViewBindings.findChildViewById(rootView, R.id.tv_location_address);
      if (tvLocationAddress == null) {
        id = R.id.tv_location_address;
        break missingId;
      }
      // Reached only if timeline, tv_end_address and tv_location_address were all found. For
      // example, a layout lacking both tv_location_address and tv_start_address reports
      // tv_location_address.
      TextView tvStartAddress = ViewBindings.findChildViewById(rootView, R.id.tv_start_address);
      if (tvStartAddress == null) {
        id = R.id.tv_start_address;
        break missingId;
      }
      AppCompatTextView tvTimelineDate = ViewBindings.findChildViewById(rootView, R.id.tv_timeline_date);
      if (tvTimelineDate == null) {
        id = R.id.tv_timeline_date;
        break missingId;
      }
      // Constructor order differs from lookup order only in name; the values are passed as
      // timeline, end, location, start, date.
      return new ItemStayingDetailBinding((LinearLayout) rootView, timeline, tvEndAddress,
          tvLocationAddress, tvStartAddress, tvTimelineDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it propagates out of both inflate overloads as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

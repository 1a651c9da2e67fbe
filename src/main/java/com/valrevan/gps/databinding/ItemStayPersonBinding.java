/*
 * Provides typed access to item_stay_person. Under a LinearLayout root it holds a TimelineView,
 * TextViews for the stop address and stop time, and an AppCompatTextView for the timeline date.
 * bind checks the four ids in that order and throws at the first absent one, naming it, so every
 * field of a built holder is non-null. inflate creates the row and passes its root to bind.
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

public final class ItemStayPersonBinding implements ViewBinding {
  
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final TimelineView timeline;
  
  @NonNull
  public final TextView tvStopAddress;
  
  @NonNull
  public final TextView tvStopTime;
  
  @NonNull
  public final AppCompatTextView tvTimelineDate;

  /**
   * Private: instances come only from bind, after each view has been found.
   */
  private ItemStayPersonBinding(@NonNull LinearLayout rootView, @NonNull TimelineView timeline,
      @NonNull TextView tvStopAddress, @NonNull TextView tvStopTime,
      @NonNull AppCompatTextView tvTimelineDate) {
    this.rootView = rootView;
    this.timeline = timeline;
    this.tvStopAddress = tvStopAddress;
    this.tvStopTime = tvStopTime;
    this.tvTimelineDate = tvTimelineDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStayPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless overload, delegating with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStayPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the return value is this layout's root even when a parent is
    // supplied.
    View root = inflater.inflate(R.layout.item_stay_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStayPersonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The generic lookup result is cast to TimelineView on assignment. A view with this id but
      // of another type throws ClassCastException rather than reaching the null check.
      TimelineView timeline = ViewBindings.findChildViewById(rootView, R.id.timeline);
      if (timeline == null) {
        id = R.id.timeline;
        break missingId;
      }
      TextView tvStopAddress = ViewBindings.findChildViewById(rootView, R.id.tv_stop_address);
      if (tvStopAddress == null) {
        id = R.id.tv_stop_address;
        break missingId;
      }
      TextView tvStopTime = ViewBindings.findChildViewById(rootView, R.id.tv_stop_time);
      if (tvStopTime == null) {
        id = R.id.tv_stop_time;
        break missingId;
      }
      // The field is typed AppCompatTextView, which is narrower than TextView, so the view with
      // tv_timeline_date must be that class or a subclass.
      AppCompatTextView tvTimelineDate = ViewBindings.findChildViewById(rootView, R.id.tv_timeline_date);
      if (tvTimelineDate == null) {
        id = R.id.tv_timeline_date;
        break missingId;
      }
      // Arguments follow the constructor order: timeline, stop address, stop time, then timeline
      // date.
      return new ItemStayPersonBinding((LinearLayout) rootView, timeline, tvStopAddress, tvStopTime,
          tvTimelineDate);
    }
    // Resolves the recorded id to its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

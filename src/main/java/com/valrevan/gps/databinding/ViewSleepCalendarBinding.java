/*
 * Wraps a calendar layout. bind finds a com.haibin.calendarview CalendarLayout, a GridLayout and a
 * CalendarView below a ConstraintLayout root, and both inflate overloads build the tree and pass
 * its root to bind. Instances exist only when all three views were found, so callers configure the
 * calendar through motionCalendarView and calendarLayout without null checks.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.valrevan.gps.R;

public final class ViewSleepCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final GridLayout gridLayout;

  /**
   * Held apart from calendarLayout and found by its own search from the root, so it is reachable
   * whether or not it sits inside the CalendarLayout.
   */
  @NonNull
  public final CalendarView motionCalendarView;

  private ViewSleepCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull GridLayout gridLayout,
      @NonNull CalendarView motionCalendarView) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.gridLayout = gridLayout;
    this.motionCalendarView = motionCalendarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSleepCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSleepCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_sleep_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSleepCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    // Lookups run calendarLayout, gridLayout, motionCalendarView, and the first null exits with id
    // naming that view. For example, a missing gridLayout is reported before motionCalendarView is
    // searched.
    missingId: {
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.motionCalendarView;
      CalendarView motionCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (motionCalendarView == null) {
        break missingId;
      }

      return new ViewSleepCalendarBinding((ConstraintLayout) rootView, calendarLayout, gridLayout,
          motionCalendarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

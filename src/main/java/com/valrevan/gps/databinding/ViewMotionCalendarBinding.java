/*
 * Binds the three required children of the view_motion_calendar layout to final fields; two of
 * them are types from the haibin calendarview library. inflate creates the layout and hands its
 * root to bind. bind looks up calendarLayout, grid_layout and motionCalendarView in that order and
 * builds the object only if all three are found; otherwise it throws, naming the first missing id.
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

public final class ViewMotionCalendarBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, since bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final CalendarView motionCalendarView;

  private ViewMotionCalendarBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewMotionCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMotionCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below so that bind gets the inflated root rather than
    // parent; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_motion_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMotionCalendarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so after a break it holds the id that was not found. With
    // grid_layout absent, the message names grid_layout even if motionCalendarView is also
    // missing, because that later lookup never runs.
    missingId: {
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.grid_layout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.motionCalendarView;
      CalendarView motionCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (motionCalendarView == null) {
        break missingId;
      }

      return new ViewMotionCalendarBinding((ConstraintLayout) rootView, calendarLayout, gridLayout,
          motionCalendarView);
    }
    // The id becomes a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

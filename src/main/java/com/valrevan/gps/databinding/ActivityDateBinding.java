/*
 * Exposes the activity_date layout as typed fields. The layout is a ConstraintLayout root holding
 * a calendar container, a vertical calendar, a guideline, a nested date panel, start and end
 * labels with their times, two choice labels and a navigation view. Both inflate overloads route
 * through bind, which also takes an already inflated root. bind resolves eleven children by id in
 * a fixed order and throws with the resource name of the first one it cannot find. A returned
 * binding therefore never has a null field.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.VerticalCalendarView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final VerticalCalendarView calendarTravel;

  /**
   * A ConstraintLayout Guideline is never drawn and only serves as a constraint anchor. It is
   * still a required view here.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * This is a nested ConstraintLayout found among the root's descendants, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout rlBasicDate;

  @NonNull
  public final TextView tvBasicChoice;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvQuickChoice;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final NavigationView viewNavigation;

  private ActivityDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull VerticalCalendarView calendarTravel,
      @NonNull Guideline guideline, @NonNull ConstraintLayout rlBasicDate,
      @NonNull TextView tvBasicChoice, @NonNull TextView tvEnd, @NonNull TextView tvEndTime,
      @NonNull TextView tvQuickChoice, @NonNull TextView tvStart, @NonNull TextView tvStartTime,
      @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarTravel = calendarTravel;
    this.guideline = guideline;
    this.rlBasicDate = rlBasicDate;
    this.tvBasicChoice = tvBasicChoice;
    this.tvEnd = tvEnd;
    this.tvEndTime = tvEndTime;
    this.tvQuickChoice = tvQuickChoice;
    this.tvStart = tvStart;
    this.tvStartTime = tvStartTime;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the return value. With true, the inflater would return
    // the parent and bind would fail on it.
    View root = inflater.inflate(R.layout.activity_date, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent makes this line throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarTravel;
      VerticalCalendarView calendarTravel = ViewBindings.findChildViewById(rootView, id);
      if (calendarTravel == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The guideline is looked up like any other child. Removing it from the layout makes bind
      // throw even though it draws nothing.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.rl_basic_date;
      // findChildViewById searches below the root, so this id must name the nested layout and can
      // never match rootView itself.
      ConstraintLayout rlBasicDate = ViewBindings.findChildViewById(rootView, id);
      if (rlBasicDate == null) {
        break missingId;
      }

      id = R.id.tv_basic_choice;
      TextView tvBasicChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicChoice == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_quick_choice;
      TextView tvQuickChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickChoice == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.viewNavigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // This runs only when all eleven lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityDateBinding((ConstraintLayout) rootView, calendarLayout, calendarTravel,
          guideline, rlBasicDate, tvBasicChoice, tvEnd, tvEndTime, tvQuickChoice, tvStart,
          tvStartTime, viewNavigation);
    }
    // For example, if every view through tvEnd is found but tvEndTime is not, id is R.id.tvEndTime
    // here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the dialog_calendar layout, rooted in a LinearLayout, in a holder for eight child views.
 * Two of these views, CalendarLayout and VerticalCalendarView, come from the
 * com.haibin.calendarview library; the others are a nested LinearLayout and five text views. Both
 * inflate overloads delegate to bind. bind looks up every child by id and only then constructs the
 * holder. A missing child leads to an exception that names it, so a returned holder always has all
 * eight fields set.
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

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.VerticalCalendarView;
import com.valrevan.gps.R;

public final class DialogCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final LinearLayout llCalendar;

  @NonNull
  public final TextView tvMonthDay;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvWheelDialogCenter;

  @NonNull
  public final TextView tvWheelDialogLeft;

  @NonNull
  public final TextView tvWheelDialogRight;

  @NonNull
  public final VerticalCalendarView viewCalendar;

  private DialogCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull LinearLayout llCalendar,
      @NonNull TextView tvMonthDay, @NonNull TextView tvTips,
      @NonNull TextView tvWheelDialogCenter, @NonNull TextView tvWheelDialogLeft,
      @NonNull TextView tvWheelDialogRight, @NonNull VerticalCalendarView viewCalendar) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.llCalendar = llCalendar;
    this.tvMonthDay = tvMonthDay;
    this.tvTips = tvTips;
    this.tvWheelDialogCenter = tvWheelDialogCenter;
    this.tvWheelDialogLeft = tvWheelDialogLeft;
    this.tvWheelDialogRight = tvWheelDialogRight;
    this.viewCalendar = viewCalendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is returned unattached and without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and a possibly null parent keeps attaching as an explicit step.
    // A true attachToParent with a null parent would fail on addView.
    View root = inflater.inflate(R.layout.dialog_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Lookup order: calendarLayout, ll_calendar, tv_month_day, tv_tips, tv_wheel_dialog_center,
    // tv_wheel_dialog_left, tv_wheel_dialog_right, viewCalendar. Two of these ids are camelCase
    // and the rest are snake_case, so these id names must match the layout as written. The found
    // views must also have the declared types, so calendarLayout has to be a CalendarLayout and
    // viewCalendar a VerticalCalendarView.
    missingId: {
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.ll_calendar;
      LinearLayout llCalendar = ViewBindings.findChildViewById(rootView, id);
      if (llCalendar == null) {
        break missingId;
      }

      id = R.id.tv_month_day;
      TextView tvMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDay == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_wheel_dialog_center;
      TextView tvWheelDialogCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvWheelDialogCenter == null) {
        break missingId;
      }

      id = R.id.tv_wheel_dialog_left;
      TextView tvWheelDialogLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvWheelDialogLeft == null) {
        break missingId;
      }

      id = R.id.tv_wheel_dialog_right;
      TextView tvWheelDialogRight = ViewBindings.findChildViewById(rootView, id);
      if (tvWheelDialogRight == null) {
        break missingId;
      }

      id = R.id.viewCalendar;
      VerticalCalendarView viewCalendar = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendar == null) {
        break missingId;
      }

      // The cast to LinearLayout needs the root element itself to be that type, independent of the
      // child checks.
      return new DialogCalendarBinding((LinearLayout) rootView, calendarLayout, llCalendar,
          tvMonthDay, tvTips, tvWheelDialogCenter, tvWheelDialogLeft, tvWheelDialogRight,
          viewCalendar);
    }
    // Only reached through a break, so id names the first view in the order above that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

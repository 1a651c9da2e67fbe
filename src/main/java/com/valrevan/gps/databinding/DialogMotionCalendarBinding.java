/*
 * Binds the dialog_motion_calendar layout: a RelativeLayout root with a CalendarLayout, a
 * CalendarView, back, left and right image controls, the rlYear block holding the tvYear text, and
 * a MotionCalendarView under week_bar. bind resolves all eight children in one pass and fails on
 * the first one that is absent. Callers reach it through the two inflate methods or by passing an
 * already-inflated root.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.MotionCalendarView;

public final class DialogMotionCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as ImageButton, like ivRight, while ivBack is a plain ImageView. A plain ImageView under
   * iv_left would fail the assignment with ClassCastException, whereas an ImageButton under
   * iv_back binds because ImageButton extends ImageView.
   */
  @NonNull
  public final ImageButton ivLeft;

  @NonNull
  public final ImageButton ivRight;

  /**
   * A RelativeLayout like the root but a separate view, found by lookup under rl_year.
   */
  @NonNull
  public final RelativeLayout rlYear;

  @NonNull
  public final TextView tvYear;

  /**
   * The view under week_bar must be a MotionCalendarView or a subclass of it, or binding throws
   * ClassCastException.
   */
  @NonNull
  public final MotionCalendarView weekBar;

  /**
   * Takes arguments in the same order as the lookups in bind; instances come only from bind.
   */
  private DialogMotionCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull ImageView ivBack, @NonNull ImageButton ivLeft, @NonNull ImageButton ivRight,
      @NonNull RelativeLayout rlYear, @NonNull TextView tvYear,
      @NonNull MotionCalendarView weekBar) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.ivBack = ivBack;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.rlYear = rlYear;
    this.tvYear = tvYear;
    this.weekBar = weekBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMotionCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMotionCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the flag forced false, inflate returns the layout root, which bind needs; addView does
    // the attaching instead. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_motion_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMotionCalendarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Eight lookups in declaration order, each over rootView's descendants only. A view of the
      // wrong class under an id throws ClassCastException instead of taking the missing-view path.
      id = R.id.calendar_layout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageButton ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageButton ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rl_year;
      RelativeLayout rlYear = ViewBindings.findChildViewById(rootView, id);
      if (rlYear == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.week_bar;
      MotionCalendarView weekBar = ViewBindings.findChildViewById(rootView, id);
      if (weekBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws after all eight children
      // were found.
      return new DialogMotionCalendarBinding((RelativeLayout) rootView, calendarLayout,
          calendarView, ivBack, ivLeft, ivRight, rlYear, tvYear, weekBar);
    }
    // Only the first absent id is reported. If week_bar and iv_left are both missing, the message
    // names iv_left, because it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

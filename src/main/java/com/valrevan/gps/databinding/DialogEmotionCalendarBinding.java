/*
 * Binds the dialog_emotion_calendar layout to fields for a CalendarView and CalendarLayout from
 * com.haibin.calendarview, a back image, left and right image buttons, a year row with its text,
 * and a SleepCalendarView week bar. Callers go through inflate, which inflates the layout and
 * passes its root to bind, or call bind directly. bind needs all eight children and checks them in
 * a fixed order. It constructs the binding when every lookup succeeds and otherwise throws, naming
 * the first missing id.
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
import com.valrevan.gps.widget.SleepCalendarView;

public final class DialogEmotionCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageButton ivLeft;

  @NonNull
  public final ImageButton ivRight;

  @NonNull
  public final RelativeLayout rlYear;

  @NonNull
  public final TextView tvYear;

  /**
   * Bound under the weekBar id but typed as SleepCalendarView, so the layout's view with that id
   * must be that class, or bind throws ClassCastException.
   */
  @NonNull
  public final SleepCalendarView weekBar;

  private DialogEmotionCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull ImageView ivBack, @NonNull ImageButton ivLeft, @NonNull ImageButton ivRight,
      @NonNull RelativeLayout rlYear, @NonNull TextView tvYear,
      @NonNull SleepCalendarView weekBar) {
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
  public static DialogEmotionCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached instance: no parent is given, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmotionCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so that root is the layout itself; when attachToParent is true, the
    // parent must be non-null and receives the root via addView.
    View root = inflater.inflate(R.layout.dialog_emotion_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmotionCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a failed check leaves the offending id for the
    // message. If calendarView and weekBar were both missing, calendarView, checked second, is
    // reported.
    missingId: {
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageButton ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageButton ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rlYear;
      RelativeLayout rlYear = ViewBindings.findChildViewById(rootView, id);
      if (rlYear == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.weekBar;
      SleepCalendarView weekBar = ViewBindings.findChildViewById(rootView, id);
      if (weekBar == null) {
        break missingId;
      }

      // Only reached when all eight views exist; a root that is not a RelativeLayout makes the
      // cast throw ClassCastException.
      return new DialogEmotionCalendarBinding((RelativeLayout) rootView, calendarLayout,
          calendarView, ivBack, ivLeft, ivRight, rlYear, tvYear, weekBar);
    }
    // Resolves the stored id to its resource name so the exception text shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

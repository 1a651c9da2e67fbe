/*
 * Binds the dialog_mutil_calendar layout: a LinearLayout root with a CalendarLayout, a
 * VerticalCalendarView, and tvCancel and tvTitle text views. bind resolves the children in order
 * and stops at the first one missing. It also exposes the root a second time as constantId.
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

public final class DialogMutilCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final VerticalCalendarView calendarTravel;

  /**
   * The same object as rootView and getRoot(), set by a cast in bind and not by a lookup.
   */
  @NonNull
  public final LinearLayout constantId;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  private DialogMutilCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull VerticalCalendarView calendarTravel,
      @NonNull LinearLayout constantId, @NonNull TextView tvCancel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarTravel = calendarTravel;
    this.constantId = constantId;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMutilCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMutilCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the flag forced false, inflate returns the layout root; the manual addView then
    // attaches it. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_mutil_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMutilCalendarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The ids mix naming styles (calendarLayout, calendar_travel, tvCancel, tv_title); each must
      // match the layout exactly, or that lookup returns null.
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendar_travel;
      VerticalCalendarView calendarTravel = ViewBindings.findChildViewById(rootView, id);
      if (calendarTravel == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById searches only descendants and would
      // never return the root itself. This step cannot take the missing-view path, but a root that
      // is not a LinearLayout throws ClassCastException here, before tvCancel and tv_title are
      // looked up.
      LinearLayout constantId = (LinearLayout) rootView;

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogMutilCalendarBinding((LinearLayout) rootView, calendarLayout, calendarTravel,
          constantId, tvCancel, tvTitle);
    }
    // Reports the first failed lookup only; for example, a missing calendar_travel is named even
    // if tvCancel is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

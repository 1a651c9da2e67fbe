/*
 * Binds dialog_trip_date: a LinearLayout root holding a CalendarLayout, a VerticalCalendarView
 * from the com.haibin.calendarview library, and title, tip, cancel and confirm texts. inflate
 * produces the tree, and bind resolves the six children in field order. bind builds the binding
 * only when all are found; otherwise it throws with the missing view's resource name.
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

public final class DialogTripDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout must declare this library class or a subclass of it at this ID, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VerticalCalendarView viewCalendarTrip;

  private DialogTripDateBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTip, @NonNull TextView tvTitle,
      @NonNull VerticalCalendarView viewCalendarTrip) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.viewCalendarTrip = viewCalendarTrip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTripDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTripDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs LayoutParams; attaching is left to addView below, so bind always
    // receives this layout's LinearLayout root.
    View root = inflater.inflate(R.layout.dialog_trip_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTripDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched first, so if both calendar views are missing, the error names calendarLayout.
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewCalendarTrip;
      // The last lookup; reaching the return means all six children were present.
      VerticalCalendarView viewCalendarTrip = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarTrip == null) {
        break missingId;
      }

      return new DialogTripDateBinding((LinearLayout) rootView, calendarLayout, tvCancel, tvConfirm,
          tvTip, tvTitle, viewCalendarTrip);
    }
    // Reached only through a break, with id set to the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

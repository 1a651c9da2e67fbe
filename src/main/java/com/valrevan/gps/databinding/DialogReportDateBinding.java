/*
 * Binds the views of the dialog_report_date layout: a CalendarLayout and a VerticalCalendarView
 * from the haibin calendarview library, four text views and the root LinearLayout. inflate creates
 * the views and passes the root to bind. bind resolves the six children in declaration order and
 * constructs the holder only when all are present. The calendar widgets are returned as found,
 * with no setup applied here.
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

public final class DialogReportDateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up by the id calendarLayout, which keeps its camelCase form in the resource name,
     * unlike the snake_case ids of the other children.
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

    private DialogReportDateBinding(@NonNull LinearLayout rootView, @NonNull CalendarLayout calendarLayout,
            @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
            @NonNull TextView tvTip, @NonNull TextView tvTitle,
            @NonNull VerticalCalendarView viewCalendarTrip) {
        this.rootView = rootView;
        this.calendarLayout = calendarLayout;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.viewCalendarTrip = viewCalendarTrip;
    }

    @NonNull
    public static DialogReportDateBinding bind(@NonNull View view) {
        // Six lookups are chained. For example, if calendarLayout and the four text views exist
        // but view_calendar_trip does not, id ends at R.id.view_calendar_trip and that name
        // appears in the exception.
        int id = R.id.calendarLayout;
        CalendarLayout calendarLayout = (CalendarLayout) ViewBindings.findChildViewById(view, R.id.calendarLayout);
        if (calendarLayout != null) {
            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(view, R.id.tv_cancel);
            if (tvCancel != null) {
                id = R.id.tv_confirm;
                TextView tvConfirm = (TextView) ViewBindings.findChildViewById(view, R.id.tv_confirm);
                if (tvConfirm != null) {
                    id = R.id.tv_tip;
                    TextView tvTip = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tip);
                    if (tvTip != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                        if (tvTitle != null) {
                            id = R.id.view_calendar_trip;
                            // The found child must be a VerticalCalendarView or a subclass. A
                            // plain view with this id would make the cast throw ClassCastException
                            // rather than the NullPointerException below.
                            VerticalCalendarView viewCalendarTrip = (VerticalCalendarView) ViewBindings.findChildViewById(view, R.id.view_calendar_trip);
                            if (viewCalendarTrip != null) {
                                return new DialogReportDateBinding((LinearLayout) view, calendarLayout, tvCancel,
                                        tvConfirm, tvTip, tvTitle, viewCalendarTrip);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Convenience form with no parent and no attachment, so the caller decides where the returned
     * root goes.
     */
    @NonNull
    public static DialogReportDateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogReportDateBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_report_date, viewGroup, false);
        // When true, viewGroup must be non-null, because addView is called on it directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

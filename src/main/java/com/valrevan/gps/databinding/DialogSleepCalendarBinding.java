/*
 * Wraps the dialog_sleep_calendar tree and exposes a CalendarView from the com.haibin.calendarview
 * library, the app's SleepCalendarView as weekBar, three images and a year text. inflate builds
 * the tree and hands it to bind, which can also wrap an existing tree. bind searches six ids in a
 * fixed order, calendarView first and week_bar last. It throws a NullPointerException naming the
 * first one absent, so a returned binding has all six fields set.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.SleepCalendarView;

/**
 * Holds the views of R.layout.dialog_sleep_calendar that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class DialogSleepCalendarBinding implements ViewBinding {
    /**
     * Private root returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The library calendar widget, found under the camel-case id calendarView.
     */
    @NonNull
    public final CalendarView calendarView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final TextView tvYear;

    /**
     * Typed as the app's SleepCalendarView, so the layout must use that class under week_bar.
     */
    @NonNull
    public final SleepCalendarView weekBar;

    /**
     * Private; only bind supplies these six views.
     */
    private DialogSleepCalendarBinding(@NonNull ConstraintLayout rootView,
            @NonNull CalendarView calendarView, @NonNull ImageView ivBack,
            @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull TextView tvYear,
            @NonNull SleepCalendarView weekBar) {
        this.rootView = rootView;
        this.calendarView = calendarView;
        this.ivBack = ivBack;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.tvYear = tvYear;
        this.weekBar = weekBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSleepCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSleepCalendarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, a non-null parent only gives layout params; the addView below
        // needs that parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_sleep_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSleepCalendarBinding bind(@NonNull View rootView) {
        // The id being looked up; after a break it is the missing one.
        int id;
        missingId: {
            id = R.id.calendarView;
            // Assigned to the library's CalendarView, so another view type under this id throws
            // ClassCastException rather than hitting the null check.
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
            ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            // Example: with calendarView, iv_back and iv_left found but iv_right absent, the
            // message names iv_right and tv_year and week_bar are not searched.
            id = R.id.iv_right;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.tv_year;
            TextView tvYear = ViewBindings.findChildViewById(rootView, id);
            if (tvYear == null) {
                break missingId;
            }

            id = R.id.week_bar;
            SleepCalendarView weekBar = ViewBindings.findChildViewById(rootView, id);
            if (weekBar == null) {
                break missingId;
            }

            // The cast needs the root to be a ConstraintLayout.
            return new DialogSleepCalendarBinding((ConstraintLayout) rootView, calendarView, ivBack,
                    ivLeft, ivRight, tvYear, weekBar);
        }
        // Turns the missing id into its resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

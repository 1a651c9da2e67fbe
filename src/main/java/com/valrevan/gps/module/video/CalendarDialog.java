/*
 * Shows a bottom-anchored dialog with a vertical calendar limited to dates from 1 January 2013 up
 * to today, optionally marking one date, and passes the picked date to a listener before closing.
 * A marked date can be supplied through addSchemeDate before or after initView runs: the map is
 * kept in schemeDates and applied by whichever of the two runs later. Every selection, whatever
 * isClick says, is passed on and then dismisses the dialog, while the close view dismisses it
 * without notifying anyone.
 */
package com.valrevan.gps.module.video;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.cyriro.ui.dialog.BaseDialog;
import com.blankj.utilcode.util.ScreenUtils;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.VerticalCalendarView;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CalendarDialog extends BaseDialog implements CalendarView.OnCalendarSelectListener {

    public final String tag = getClass().getName();
    public VerticalCalendarView calendarView;
    /**
     * Keyed by the library Calendar's toString(); it holds at most one entry because addSchemeDate
     * replaces the whole map on each call.
     */
    public Map<String, com.haibin.calendarview.Calendar> schemeDates;
    public OnDateSelectListener listener;

    public CalendarDialog(@NonNull Context context) {
        this(context, 2131951920);
    }

    public CalendarDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    private com.haibin.calendarview.Calendar createScheme(int year, int month, int day) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    @Override
    public void initView() {
        calendarView = (VerticalCalendarView) findView(2131362174);
        calendarView.setOnCalendarSelectListener(this);
        findView(2131363983).setOnClickListener(this::onCloseClick);
        Calendar instance = Calendar.getInstance();
        // The library takes 1-based months while java.util.Calendar counts from 0, hence the +1:
        // on 5 March the range ends at year, month 3, day 5.
        calendarView.setRange(2013, 1, 1,
                instance.get(Calendar.YEAR), instance.get(Calendar.MONTH) + 1, instance.get(Calendar.DAY_OF_MONTH));
        calendarView.scrollToCurrent();
        // Applies a date that addSchemeDate marked before the view existed.
        if (schemeDates != null)
            calendarView.setSchemeDate(schemeDates);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return 2131558681;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initWindow() {
        Window window = getWindow();
        // With no window the method returns early, leaving gravity and size untouched.
        if (window == null)
            return;
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        // Height is 76% of ScreenUtils.getAppScreenHeight(), truncated: 2000 gives 1520.
        params.height = (int) (ScreenUtils.getAppScreenHeight() * 0.76f);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        if (listener != null)
            listener.onDateSelect(calendar, isClick);
        // Dismisses after every selection, even when no listener is set.
        dismiss();
    }

    public void addSchemeDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        com.haibin.calendarview.Calendar checkedCalendar = createScheme(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
        // A fresh map per call, so marking a new date drops the earlier mark.
        schemeDates = new HashMap<>();
        schemeDates.put(checkedCalendar.toString(), checkedCalendar);
        // Before initView the view is still null; initView then applies the map instead.
        if (calendarView != null)
            calendarView.setSchemeDate(schemeDates);

    }

    @Override
    public void show() {
        super.show();
    }

    public void setOnDateSelectListener(OnDateSelectListener listener) {
        this.listener = listener;
    }

    public interface OnDateSelectListener {
        void onDateSelect(com.haibin.calendarview.Calendar calendar, boolean isClick);
    }
}

/*
 * Draws each day cell of a month grid. onPreviewHook sizes the selection circle from the cell
 * size, and onDrawSelected fills that circle. onDrawText picks the number's paint, and
 * onDrawScheme adds a green dot near the bottom of the cell. isSelectable requires the current
 * month, the library's range check and no interception; it decides both the grey-number branch and
 * whether a dot is drawn. Selectable, unselected, unmarked days other than today that fall after a
 * cached end-of-today moment also print in grey.
 */
package com.valrevan.gps.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.haibin.calendarview.MonthView;
import com.valrevan.gps.R;

import java.util.Calendar;

/**
 * Month cell drawing: the day number's paint is picked by the branch order in onDrawText, and onDrawScheme adds a dot
 * only under selectable days.
 */
public class SimpleMonthView2 extends MonthView {

    public int centerRadius;
    public Paint normalTextPaint = new Paint();
    public Paint dotPaint = new Paint();
    /**
     * Built lazily by getCalendar and then reused, so it keeps the date of its first use for as
     * long as the view lives.
     */
    public Calendar endOfDay;

    public SimpleMonthView2(Context context) {
        super(context);
    }

    @Override
    public void initPaint() {
        super.initPaint();
        normalTextPaint.setAntiAlias(true);
        normalTextPaint.setTextAlign(Paint.Align.CENTER);
        normalTextPaint.setColor(0xff999999);
        normalTextPaint.setFakeBoldText(true);
        normalTextPaint.setTextSize(SizeUtils.dp2px(18));

        // Other-month numbers use the same grey as unselectable days.
        mOtherMonthTextPaint.setColor(0xff999999);

        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setTextAlign(Paint.Align.CENTER);
        dotPaint.setColor(0xff333333);
    }

    @Override
    public void onLoopStart(int w, int h) {

    }

    @Override
    public void onPreviewHook() {
        // The integer division comes before the doubling: a 90 by 120 cell gives 90 / 5 = 18, then
        // 18 * 2 = 36.
        centerRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDrawText(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        // The branch order sets precedence: an unselectable day stays grey even when it is
        // selected or marked, and selection wins over a scheme.
        if (!isSelectable(calendar)) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, normalTextPaint);
        } else if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else if (calendar.isCurrentDay()) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mCurDayTextPaint);
        } else if (calendar.getTimeInMillis() > getCalendar().getTimeInMillis()) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, normalTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    @Override
    public void onDrawScheme(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y) {
        if (!isSelectable(calendar)) return;
        int cx = x + mItemWidth / 2;
        // The colour is set on every call, so the dark colour given in initPaint never shows in a
        // dot.
        dotPaint.setColor(ColorUtils.getColor(R.color.main_green));
        // The dot's centre sits 6dp above the cell bottom with a 3dp radius, so its lower edge is
        // 3dp above that edge.
        canvas.drawCircle(cx, y + mItemHeight - SizeUtils.dp2px(6), SizeUtils.dp2px(3), dotPaint);

    }

    @Override
    public boolean onDrawSelected(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        canvas.drawCircle(cx, y + mItemHeight / 2, centerRadius, this.mSelectedPaint);
        return false;
    }

    private Calendar getCalendar() {
        if (endOfDay == null) {
            endOfDay = Calendar.getInstance();
            // 当天 23:23:59
            endOfDay.set(Calendar.HOUR_OF_DAY, 23);
            endOfDay.set(Calendar.MINUTE, 23);
            endOfDay.set(Calendar.SECOND, 59);
        }
        return endOfDay;
    }

    public final boolean isSelectable(com.haibin.calendarview.Calendar calendar) {
        return calendar.isCurrentMonth() && isInRange(calendar) && !onCalendarIntercept(calendar);
    }
}

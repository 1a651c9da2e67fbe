/*
 * Draws a sleep calendar month. Every current-month day is a ring, and days with a recorded sleep
 * JSON scheme split it into consecutive night-sleep, day-sleep and calmness arcs. The constructor
 * fixes startDate at today and endDate at the current device's active date, falling back to today.
 * onDrawText prints days from endDate through startDate in the library's current-day paint and all
 * others in grey. Selection adds a small dot at the cell bottom and redraws the track ring.
 * onDrawSelected is the only drawing method that does not skip days outside the shown month.
 */
package com.valrevan.gps.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.haibin.calendarview.MonthView;
import com.valrevan.gps.bean.Device;
import com.valrevan.gps.bean.SleepTimeDate;
import com.valrevan.gps.persistence.AppStore;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class SleepMonthView extends MonthView {
    public final com.haibin.calendarview.Calendar startDate = new com.haibin.calendarview.Calendar();
    public final com.haibin.calendarview.Calendar endDate = new com.haibin.calendarview.Calendar();

    /**
     * Both radii are fixed pixel sizes set in the constructor rather than derived from the cell
     * size.
     */
    public final int dotRadius;
    public final int arcRadius;
    public final Paint nightSleepPaint = new Paint();
    public final Paint textPaint = new Paint();
    public final Paint daySleepPaint = new Paint();
    public final Paint calmnessPaint = new Paint();
    public final Paint trackPaint = new Paint();
    public final Paint dotPaint = new Paint();

    public SleepMonthView(Context context) {
        super(context);

        nightSleepPaint.setAntiAlias(true);
        nightSleepPaint.setStyle(Paint.Style.STROKE);
        nightSleepPaint.setStrokeWidth(SizeUtils.dp2px(4));
        nightSleepPaint.setColor(0xFF595FE8);
        nightSleepPaint.setStrokeCap(Paint.Cap.ROUND);

        daySleepPaint.setAntiAlias(true);
        daySleepPaint.setStyle(Paint.Style.STROKE);
        daySleepPaint.setStrokeWidth(SizeUtils.dp2px(4));
        daySleepPaint.setColor(0xFFFACA56);
        daySleepPaint.setStrokeCap(Paint.Cap.ROUND);

        calmnessPaint.setAntiAlias(true);
        calmnessPaint.setStyle(Paint.Style.STROKE);
        calmnessPaint.setStrokeWidth(SizeUtils.dp2px(4));
        calmnessPaint.setColor(0xFF2DBEFC);
        calmnessPaint.setStrokeCap(Paint.Cap.ROUND);

        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(SizeUtils.dp2px(4));
        trackPaint.setColor(0XFFF5F5FA);

        dotPaint.setColor(0XFF203B71);
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);

        textPaint.setColor(0XFFAAAAB1);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(SizeUtils.sp2px(14.0f));

        dotRadius = SizeUtils.dp2px(3);
        arcRadius = SizeUtils.dp2px(15);

        Calendar calendar = Calendar.getInstance();
        startDate.setYear(calendar.get(Calendar.YEAR));
        startDate.setMonth(calendar.get(Calendar.MONTH) + 1);
        startDate.setDay(calendar.get(Calendar.DATE));

        try {
            // Only year, month and day are copied below, so the time of day held by calendar does
            // not affect endDate.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Device device = AppStore.Companion.getCurrentDevice();
            // Without a current device, endDate falls back to today; if parsing throws, the error
            // is logged and endDate falls back to today.
            if (device != null) {
                // format.parse throws ParseException on text it cannot read, and that exception
                // lands in the catch below.
                calendar.setTime(format.parse(device.getActiveTime()));
            }

            endDate.setYear(calendar.get(Calendar.YEAR));
            endDate.setMonth(calendar.get(Calendar.MONTH) + 1);
            endDate.setDay(calendar.get(Calendar.DATE));
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
            // Starts again from the current moment before copying, so endDate is today whichever
            // step failed.
            calendar = Calendar.getInstance();
            endDate.setYear(calendar.get(Calendar.YEAR));
            endDate.setMonth(calendar.get(Calendar.MONTH) + 1);
            endDate.setDay(calendar.get(Calendar.DATE));
        }
    }

    private static int percentToAngle(double percent) {
        // Percent to whole degrees, truncated: 25 gives 90, and 12.5 gives 45.
        return (int) (percent * 3.6);
    }

    /**
     * @param canvas     canvas
     * @param calendar   Calendar
     * @param x          x
     * @param y          y
     * @param hasScheme  hasScheme 是否有标记
     * @param isSelected 是否选中
     */
    @Override
    public void onDrawText(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        // Days failing calendar.isCurrentMonth() get neither a ring nor a number.
        if (!calendar.isCurrentMonth()) return;
        // The ring is drawn before the number so that the number paints on top of it.
        if (!hasScheme) {
            onDrawScheme(canvas, calendar, x, y);
        }
        // startDate is today and endDate is the activation date, so this holds for days from
        // activation through today. If activation lies after today, no day matches.
        if (startDate.compareTo(calendar) >= 0 && endDate.compareTo(calendar) <= 0) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mCurDayTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, textPaint);
        }

    }

    @Override
    public void onDrawScheme(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y) {
        if (!calendar.isCurrentMonth()) return;
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // The track is drawn before the date and scheme checks, so future and unrecorded days
        // still show an empty ring.
        canvas.drawArc(new RectF(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius), 0, 360, false, trackPaint);

        // Days after today keep the bare track even when they carry a scheme.
        if (startDate.compareTo(calendar) < 0) return;
        String json = calendar.getScheme();
        if (StringUtils.isEmpty(json)) return;
        SleepTimeDate sleepTimeDate = GsonUtils.fromJson(json, SleepTimeDate.class);
        if (sleepTimeDate == null) return;

        int sweepAngle = percentToAngle(sleepTimeDate.getNightSleepTime());
        canvas.drawArc(new RectF(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius), -90, sweepAngle, false, nightSleepPaint);

        sweepAngle = percentToAngle(sleepTimeDate.getDaySleepTime());
        // Each arc starts where the previous one ended, using the same truncated angles so no gap
        // opens. For example, night 50, day 20 and calmness 10 give a sweep of 180 from -90, 72
        // from 90 and 36 from 162.
        canvas.drawArc(new RectF(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius), -90 + percentToAngle(sleepTimeDate.getNightSleepTime()), sweepAngle, false, daySleepPaint);

        sweepAngle = percentToAngle(sleepTimeDate.getCalmness());
        canvas.drawArc(new RectF(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius), -90
                        + percentToAngle(sleepTimeDate.getNightSleepTime())
                        + percentToAngle(sleepTimeDate.getDaySleepTime()),
                sweepAngle, false, calmnessPaint);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight;
        // Centred one radius above y + mItemHeight, the dot's lower edge sits exactly on y + mItemHeight.
        canvas.drawCircle(cx, cy - dotRadius, dotRadius, dotPaint);
        cy = y + mItemHeight / 2;
        // Only the track ring is redrawn here; the sleep arcs are not.
        canvas.drawArc(new RectF(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius), 0, 360, false, trackPaint);
        return true;
    }
}

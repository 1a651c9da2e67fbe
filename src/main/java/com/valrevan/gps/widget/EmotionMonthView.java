package com.valrevan.gps.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.haibin.calendarview.MonthView;
import com.valrevan.gps.bean.Device;
import com.valrevan.gps.persistence.AppStore;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Month cell renderer. startDate is today and endDate is the current device's activation date. Day
 * numbers from endDate through startDate are drawn with paint mCurDayTextPaint, and all others with textPaint.
 */
public class EmotionMonthView extends MonthView {

    public final int dotRadius;
    public final int ringRadius;

    /**
     * 画笔
     */
    public final Paint textPaint = new Paint();
    public final Paint ringPaint = new Paint();
    public final Paint dotPaint = new Paint();

    public final com.haibin.calendarview.Calendar startDate = new com.haibin.calendarview.Calendar();
    public final com.haibin.calendarview.Calendar endDate = new com.haibin.calendarview.Calendar();

    public EmotionMonthView(Context context) {
        super(context);

        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(SizeUtils.dp2px(4));
        ringPaint.setColor(0xfff5f5fa);

        dotPaint.setColor(0xff203b71);
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);

        textPaint.setColor(0xffaaaab1);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(SizeUtils.sp2px(14));

        dotRadius = SizeUtils.dp2px(3);
        ringRadius = SizeUtils.dp2px(15);

        // startDate gets today's year, month and day. Calendar.MONTH is 0-based, hence the +1.
        Calendar cal = Calendar.getInstance();

        startDate.setYear(cal.get(Calendar.YEAR));
        startDate.setMonth(cal.get(Calendar.MONTH) + 1);
        startDate.setDay(cal.get(Calendar.DAY_OF_MONTH));

        // endDate is today when there is no current device; otherwise it is the parsed activation
        // date. If parsing throws on bad or null text, the exception is logged and endDate
        // falls back to today.
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Device device = AppStore.Companion.getCurrentDevice();
            if (device != null)
                cal.setTime(simpleDateFormat.parse(device.getActiveTime()));

            endDate.setYear(cal.get(Calendar.YEAR));
            endDate.setMonth(cal.get(Calendar.MONTH) + 1);
            endDate.setDay(cal.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
            cal = Calendar.getInstance();
            endDate.setYear(cal.get(Calendar.YEAR));
            endDate.setMonth(cal.get(Calendar.MONTH) + 1);
            endDate.setDay(cal.get(Calendar.DAY_OF_MONTH));
        }
    }

    /**
     * @param canvas          canvas
     * @param calendar        日历日期
     * @param x               日历Card x起点坐标
     * @param y               日历Card y起点坐标
     * @param hasScheme       是否有标记
     * @param isSelectDaySelf 是否是选中日期
     */
    @Override
    public void onDrawText(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y, boolean hasScheme, boolean isSelectDaySelf) {

        final float baseLine = mTextBaseLine + y;
        final int cx = mItemWidth / 2 + x;

        if (calendar.isCurrentMonth()) {

            // Days without a scheme get their ring from onDrawScheme before the number is drawn.
            if (!hasScheme)
                onDrawScheme(canvas, calendar, x, y);


            // The range is inclusive at both ends by compareTo: endDate <= day <= startDate. These
            // days use paint mCurDayTextPaint and return before textPaint is used.
            if (startDate.compareTo(calendar) >= 0 && endDate.compareTo(calendar) <= 0) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, mCurDayTextPaint);
                return;
            }

            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, textPaint);
        }
    }

    // 绘制日期圆环
    @Override
    public void onDrawScheme(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y) {
        if (calendar.isCurrentMonth()) {
            int cx = x + mItemWidth / 2;
            int cy = y + mItemHeight / 2;
            canvas.drawArc(new RectF(cx - ringRadius, cy - ringRadius, cx + ringRadius, cy + ringRadius), 0, 360, false, ringPaint);

            if (startDate.compareTo(calendar) < 0) {
                return;
            }

            StringUtils.isEmpty(calendar.getScheme());
        }
    }

    // 绘制底部圆点和日期圆环
    @Override
    public boolean onDrawSelected(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight + y;

        // The dot centre sits dotRadius above y + mItemHeight, so the dot's lower edge touches that line.
        canvas.drawCircle(cx, cy - dotRadius, dotRadius, dotPaint);

        cy = y + mItemHeight / 2;
        canvas.drawArc(new RectF(cx - ringRadius, cy - ringRadius, cx + ringRadius, cy + ringRadius), 0, 360, false, ringPaint);

        return true;
    }
}

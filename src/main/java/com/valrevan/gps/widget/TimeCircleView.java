/*
 * Draws a 24-hour ring with noon at the top and midnight at the bottom: a pale arc for the whole
 * day, one colored arc per sleep period over it, then four upright hour labels. setList sorts the
 * given periods by start, wraps each as a TimeLineVo and moves dayWindow to noon of the earliest
 * period's date. Drawing turns every time into an angle as (seconds − noon seconds) ×
 * degreesPerSecond. radius and arcRect stay zero until onSizeChanged sets them from the view's
 * size.
 */
package com.valrevan.gps.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.valrevan.gps.bean.SleepTime;
import com.valrevan.gps.bean.TimeLineVo;
import com.valrevan.gps.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimeCircleView extends View {

    public Paint arcPaint;
    public Paint labelPaint;
    /**
     * Segments drawn by drawSleepArcs, in start order when set through setList; becomes null when
     * setList gets a null or empty list.
     */
    public List<TimeLineVo> videos = new ArrayList<>();

    public float radius;
    public RectF arcRect;
    /**
     * 360 / 86400, so one day of seconds sweeps the whole circle and one hour is 15 degrees.
     */
    public float degreesPerSecond = 0.004166667F;
    /**
     * Reference noon that every angle is measured from, so that noon lands at angle 0 (the top,
     * once dispatchDraw rotates the canvas).
     */
    public DayWindow dayWindow;
    public float density;

    public TimeCircleView(Context context) {
        this(context, null);
    }

    public static int compareByStartTime(SleepTime it1, SleepTime it2) {
        long startTime1 = DateUtils.parseDateTimeMillis(it1.getStartTime());
        long startTime2 = DateUtils.parseDateTimeMillis(it2.getStartTime());
        return (int) (startTime1 - startTime2);
    }

    public final void drawHourLabels(Canvas canvas) {
        int centerW = getWidth() / 2;
        int centerH = getHeight() / 2;

        float labelsDistanceToCircle = 40;
        // Outer edge of the stroke (radius plus half the 26dp stroke width) pulled 40dp inward;
        // with radius 124 and density 2 this is 124 + 26 − 80 = 70 px from the centre.
        float labelRadius = radius + (26 * density / 2) - (labelsDistanceToCircle * density);
        // Subtracting half of descent + ascent (ascent is negative) moves the baseline so the text
        // is centred vertically on the target point.
        canvas.drawText("12:00", centerW, centerH - labelRadius - (labelPaint.descent() + labelPaint.ascent()) / 2, labelPaint);
        // The quarter of labelsDistanceToCircle is not scaled by density, so the side labels shift
        // 10 px toward the centre on every screen.
        canvas.drawText("06:00", centerW - labelRadius + (labelsDistanceToCircle / 4), centerH - (labelPaint.descent() + labelPaint.ascent()) / 2, labelPaint);
        canvas.drawText("00:00", centerW, centerH + labelRadius - (labelPaint.descent() + labelPaint.ascent()) / 2, labelPaint);
        canvas.drawText("18:00", centerW + labelRadius - (labelsDistanceToCircle / 4), centerH - (labelPaint.descent() + labelPaint.ascent()) / 2, labelPaint);
    }

    public final void drawBackground(Canvas canvas) {
        // The window's midnight is 43200 s before its noon, so the background starts at −180
        // degrees, the bottom of the ring.
        float start = (dayWindow.startOfDay() - dayWindow.toSeconds()) * degreesPerSecond;
        // endOfDay is 23:59:59, so the sweep is 86399 s × degreesPerSecond, just short of 360
        // degrees.
        float sweep = (dayWindow.endOfDay() - dayWindow.startOfDay()) * degreesPerSecond;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setColor(0xFFF5F5FA);
        canvas.drawArc(arcRect, start, sweep, false, arcPaint);
    }

    //绘制时间段弧线
    public final void drawSleepArcs(final Canvas canvas) {
        // A null or empty list draws no segments; the background arc has already been drawn.
        if (CollectionUtils.isEmpty(videos)) return;

        canvas.save();

        for (int i = 0; i < videos.size(); i++) {
            TimeLineVo video = videos.get(i);

            long startInSeconds = video.getStartTA().toSeconds();
            long endInSeconds = video.getEndTA().toSeconds();
            // The offset from the window's noon can be negative or run past a day; drawArc accepts
            // any angle, so periods before noon start counter-clockwise from the top.
            float start = (startInSeconds - dayWindow.toSeconds()) * degreesPerSecond;
            float sweep = (endInSeconds - startInSeconds) * degreesPerSecond;
            int sleepType = video.getSleepType();
            // sleepType 1 and 2 each get their own color; any other value falls through to the
            // third.
            if (1 == sleepType) {
                arcPaint.setColor(0xFF6567ED);
            } else if (2 == sleepType) {
                arcPaint.setColor(0xFFFFAD36);
            } else {
                arcPaint.setColor(0xFFD698FF);
            }
            arcPaint.setStyle(Paint.Style.STROKE);
            canvas.drawArc(arcRect, start, sweep, false, arcPaint);
        }
        canvas.restore();
    }

    @Override
    public void dispatchDraw(@NonNull Canvas canvas) {
        super.dispatchDraw(canvas);

        canvas.save();

        // Android measures arc angles clockwise from 3 o'clock; rotating by −90 puts 0 at the top,
        // so 12:00 is at the top and 18:00 on the right.
        canvas.rotate(-90, getWidth() / 2, getHeight() / 2); // Puts angle 0 at the top
        drawBackground(canvas);
        drawSleepArcs(canvas);

        canvas.restore();
        // Drawn after restore so the text is not rotated with the arcs.
        drawHourLabels(canvas);
    }

    /**
     * Returns noon, in milliseconds, of the local date in the start string, which must match
     * yyyy-MM-dd HH:mm:ss.
     */
    public Long getNoonOf(SleepTime video) {
        Calendar calendar = Calendar.getInstance();
        try {
            String timestamp = video.getStartTime();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            Date date = format.parse(timestamp);
            calendar.setTime(date);
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
        }
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 00);
        calendar.set(Calendar.SECOND, 00);
        calendar.set(Calendar.MILLISECOND, 00);
        return calendar.getTimeInMillis();
    }

    public final void initPaints(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        density = metrics.density;

        arcPaint = new Paint();
        arcPaint.setColor(0xFFF5F5FA);
        arcPaint.setAntiAlias(true);
        arcPaint.setDither(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(26 * density);
        // Until setList is called the ring is centred on today's noon; DayWindow expects
        // milliseconds × 1000.
        dayWindow = new DayWindow(getDayMiddle() * 1000);

        arcRect = new RectF();

        labelPaint = new Paint();
        labelPaint.setColor(0xFF696E88);
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(10 * density);
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public Long getDayMiddle() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 12);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 00);
        cal.set(Calendar.MILLISECOND, 00);
        return cal.getTimeInMillis();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // Diameter is the smaller side minus one full stroke width, so the stroke stays inside the
        // view; with w 300, h 400 and density 2, radius = (300 − 52) / 2 = 124.
        this.radius = Math.min(w, h) - (26 * density / 2) * 2;
        this.radius = radius / 2;
        // Centres the square arc rectangle; in the example above the offsets are 26 and 76.
        float offSetX = (w - 2 * radius) / 2;
        float offSetY = (h - 2 * radius) / 2;
        arcRect.set(offSetX, offSetY, offSetX + radius * 2, offSetY + radius * 2);
    }

    public void setList(List<SleepTime> list) {
        List<TimeLineVo> videos_ = null;
        if (CollectionUtils.isNotEmpty(list)) {
            // Sorts the caller's list in place, so list.get(0) below is the earliest period.
            Collections.sort(list, (it1, it2) -> compareByStartTime(it1, it2));
            videos_ = new ArrayList<>();
            for (SleepTime video : list) {
                TimeLineVo s = new TimeLineVo(DateUtils.parseDateTimeMillis(video.getStartTime()), DateUtils.parseDateTimeMillis(video.getEndTime()));
                s.setVideo(video);
                videos_.add(s);
            }
            Long noon = getNoonOf(list.get(0));
            // Noon is in milliseconds; the × 1000 matches the unit that DayWindow divides back
            // out.
            dayWindow = new DayWindow(noon * 1000);
        }
        // Only a non-empty list is passed on; otherwise the segments are cleared but dayWindow
        // keeps its last value.
        if (CollectionUtils.isNotEmpty(videos_)) {
            setVideos(videos_);
        } else {
            setVideos(null);
        }
    }

    public void setVideos(List<TimeLineVo> videos) {
        this.videos = videos;
        // postInvalidate schedules a redraw and can be called from a thread other than the UI
        // thread.
        postInvalidate();
    }

    public TimeCircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaints(context);
    }

    /**
     * Holds a noon time as milliseconds × 1000 and derives the bounds of its local day and the
     * noon itself, all in whole seconds.
     */
    public static class DayWindow {

        public final long timestamp;

        public DayWindow(long timestamp) {
            this.timestamp = timestamp;
        }

        public Long endOfDay() {
            // Dividing by 1000 turns the stored value back into milliseconds for Date.
            Date date = new Date(timestamp / 1000);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.set(Calendar.HOUR_OF_DAY, 23);
            cal.set(Calendar.MINUTE, 59);
            cal.set(Calendar.SECOND, 59);
            cal.set(Calendar.MILLISECOND, 999);
            // The last millisecond of the day, truncated to seconds, which is 86399 s after
            // startOfDay.
            return cal.getTimeInMillis() / 1000;
        }

        public Long startOfDay() {
            Date date = new Date(timestamp / 1000);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.set(Calendar.HOUR_OF_DAY, 00);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            return cal.getTimeInMillis() / 1000;
        }

        public long toSeconds() {
            // Milliseconds × 1000 divided by 1000000 gives whole seconds.
            return timestamp / 1000000;
        }
    }
}

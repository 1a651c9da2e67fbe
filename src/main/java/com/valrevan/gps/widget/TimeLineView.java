/*
 * Draws a horizontal 24-hour bar: an indicator bitmap stretched over the whole day, then one
 * filled rectangle per sleep period on top of it. A time maps to x as width/2 + (seconds − noon
 * seconds) × pixelsPerSecond, so the noon of dayWindow's date sits at the centre and that day's
 * midnight at the left edge. setList sorts the periods, wraps them as TimeLineVo and moves
 * dayWindow to noon of the earliest period's date. onSizeChanged rescales pixelsPerSecond so that
 * one day spans the view's width.
 */
package com.valrevan.gps.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.valrevan.gps.R;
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

public class TimeLineView extends View {

    public Bitmap icon;
    public Paint paint;

    public List<TimeLineVo> videos = new ArrayList<>();

    public float width;
    /**
     * Placeholder scale used only before the first onSizeChanged; after that it is width / 86400.
     */
    public float pixelsPerSecond = (30f);
    /**
     * Reference noon that every x position is measured from.
     */
    public DayWindow dayWindow;
    public float density;

    public TimeLineView(Context context) {
        this(context, null);
    }

    public static int compareByStartTime(SleepTime it1, SleepTime it2) {
        long startTime1 = DateUtils.parseDateTimeMillis(it1.getStartTime());
        long startTime2 = DateUtils.parseDateTimeMillis(it2.getStartTime());
        return (int) (startTime1 - startTime2);
    }

    public final void drawIndicator(Canvas canvas) {
        // Midnight is 43200 s before noon, so once scaled left is 0 and right is about width; the
        // bitmap is stretched across the whole bar.
        float left = (width / 2) + (dayWindow.startOfDay() - dayWindow.toSeconds()) * pixelsPerSecond;
        float right = (width / 2) + (dayWindow.endOfDay() - dayWindow.toSeconds()) * pixelsPerSecond;
        RectF rectF = new RectF(left, 0, right, 20 * density);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawBitmap(icon, null, rectF, paint);
    }

    //绘制时间段矩形
    public final void drawSegments(final Canvas canvas) {
        // A null or empty list leaves only the indicator drawn.
        if (CollectionUtils.isEmpty(videos)) return;

        canvas.save();

        for (int i = 0; i < videos.size(); i++) {
            TimeLineVo video = videos.get(i);

            long startInSeconds = video.getStartTA().toSeconds();
            long endInSeconds = video.getEndTA().toSeconds();
            // With width 864 (0.01 px per second) a period starting at 22:00 has left = 432 +
            // 36000 × 0.01 = 792.
            float left = (width / 2) + (startInSeconds - dayWindow.toSeconds()) * pixelsPerSecond;
            float right = (width / 2) + (endInSeconds - dayWindow.toSeconds()) * pixelsPerSecond;
            // Skips rectangles lying wholly outside the view; partly visible ones are drawn and
            // clipped by the canvas.
            if (right < 0 || left > width) continue;
            RectF rect = new RectF(left, 0, right, 20 * density);
            int sleepType = video.getSleepType();
            // sleepType 1 and 2 each get their own color; any other value falls through to the
            // third.
            if (1 == sleepType) {
                paint.setColor(0xFF4E4FC9);
            } else if (2 == sleepType) {
                paint.setColor(0xFFFFAD36);
            } else {
                paint.setColor(0xFFD698FF);
            }
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(rect, paint);
        }
        canvas.restore();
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

    @Override
    public void dispatchDraw(@NonNull Canvas canvas) {
        super.dispatchDraw(canvas);

        // The indicator goes first so the segment rectangles are painted over it.
        drawIndicator(canvas);
        drawSegments(canvas);
    }

    public final void initResources(Context context) {
        // Decoded once here and scaled into the day's rectangle on every draw.
        icon = BitmapFactory.decodeResource(getResources(), R.drawable.sleep_bar_indic);

        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        density = metrics.density;

        paint = new Paint();
        paint.setColor(0xFFD8D8D8);
        paint.setAntiAlias(true);
        paint.setDither(true);

        // Until setList is called the bar is centred on today's noon; DayWindow expects
        // milliseconds × 1000.
        dayWindow = new DayWindow(getDayMiddle() * 1000);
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
        this.width = w;
        // One day of 86400 seconds spans exactly the view width; for w 864 this gives 0.01 px per
        // second, 36 px per hour.
        pixelsPerSecond = w / 86400f;
        super.onSizeChanged(w, h, oldW, oldH);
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
        // An empty result clears the segments but leaves dayWindow on its previous day.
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

    public TimeLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initResources(context);
    }

    /**
     * Holds a noon time as milliseconds × 1000 and derives its local day's bounds and the noon
     * itself, all in whole seconds.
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

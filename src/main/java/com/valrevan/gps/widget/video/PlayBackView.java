/*
 * Draws a horizontally scrolling day timeline whose center line always marks currentTime, a
 * TimePoint held in microseconds, with pixelsPerSecond turning second offsets from the center into
 * x positions. Each frame paints the day band, the recorded ranges from playbackVos, hour ticks
 * with labels and the center line. Drags and flings become pixel offsets that seekByOffset
 * converts to whole seconds, clamps to currentTime's day and reports through onTimeChanged; a
 * fling is replayed frame by frame from the Scroller in computeScroll. Once motion stops, handler
 * message 1, delayed by idleDelay, reports the videos covering the center or none, while message 0
 * steps settleScroll toward targetTime.
 */
package com.valrevan.gps.widget.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import androidx.annotation.Nullable;

import com.valrevan.gps.bean.PlayBackVo;
import com.valrevan.gps.bean.VideoResp;
import com.valrevan.gps.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/***
 * 录像回放的时间轴
 */
public class PlayBackView extends View {

    /**
     * Every fling starts at X = 0; computeScroll turns successive X values into per-frame pixel
     * offsets.
     */
    public Scroller scroller; // 滑动计算器
    public VelocityTracker velocityTracker; // 速度追踪
    public Handler handler;
    /**
     * Reset in onSizeChanged to viewWidth / 12000, so the default zoom shows 12000 seconds across
     * the view; a 1080 px width gives 0.09 px per second. The tick and label thresholds are ratios
     * against this value.
     */
    public float maxPixelsPerSecond = 30.0f; // 默认每秒占用横坐标的宽度
    /**
     * Current zoom, set back to maxPixelsPerSecond on resize and on a qualifying double tap; every
     * time-to-x mapping multiplies second offsets by it.
     */
    public float pixelsPerSecond = 30.0f; // 每秒占用横坐标的宽度
    public float pixelsPerDay = 5.0f; // 整天铺满视图时每秒占用横坐标的宽度
    public float viewWidth, viewHeight; // 当前视图的宽高

    public float touchX, touchY; // 第一位手指的触屏横坐标和纵坐标
    public float secondTouchX, secondTouchY; // 第二位手指的触屏横坐标和纵坐标

    public float density;

    public Paint linePaint; // 滑轨的画笔
    public Paint textPaint; // 滑轨上文字的画笔
    /**
     * Held in microseconds and drawn at x = viewWidth / 2; seeks replace it with a new TimePoint.
     */
    public TimePoint currentTime; // 当前时间—时间原点
    /**
     * Read by settleScroll, which snaps to it once the next step would pass it.
     */
    public TimePoint targetTime; // 回弹停靠的目标时间
    /**
     * Cleared 200 ms after each press, so it reaches 2 only when two presses fall within that
     * window.
     */
    public int tapCount; // 点击次数
    public int minFlingVelocity; // 响应惯性的最小速度
    public long lastTouchTime; // 上次点击的时间
    public final float scaleFactor = 1.5f; // 标签宽度的放大系数

    public float dragOffset; // 拖动的位移
    /**
     * Set when a pointer lifts and cleared 200 ms later or on the final up or cancel; while set,
     * onDrag ignores movement and startFling skips the fling.
     */
    public boolean multiTouch; // 多点触控刚结束，暂不响应拖动

    public List<PlayBackVo> playbackVos = new ArrayList<>();

    /**
     * Milliseconds between motion ending and the message-1 video report.
     */
    public int idleDelay = 1000; // 空闲/静止状态的延迟
    /**
     * Pixel step applied on each settleScroll tick; its sign picks the direction.
     */
    public float scrollOffset = 0; // 滑动的偏移量

    public PlaybackListener playbackListener; // 监听器
    /**
     * First entry after sorting in setList; seekToFirst jumps to its start.
     */
    public PlayBackVo firstVideoVo;

    public PlayBackView(Context context) {
        this(context, null);
    }

    public PlayBackView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayBackView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        // Created without a looper argument, so it runs on the constructing thread's looper.
        // Message 0 advances settleScroll, message 1 reports the videos at the center time.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Handling any message drops every queued message 1, so a burst of idle reports
                // collapses into the one being handled, or into none when a 0 is handled.
                if (hasMessages(1))
                    removeMessages(1);

                switch (msg.what) {
                    case 0:
                        settleScroll();
                        break;
                    case 1:
                        notifyVideoAtCurrent();
                        break;
                }

            }
        };
    }

    // 初始化画笔、滑动等相关对象
    public final void init(Context context) {
        scroller = new Scroller(context);
        velocityTracker = VelocityTracker.obtain();
        // Scales the dp sizes used in drawing: text size, stroke widths, band and line positions.
        density = context.getResources().getDisplayMetrics().density;
        // 滑轨和文字的画笔
        linePaint = new Paint();
        linePaint.setColor(0xffd8d8d8);
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);

        textPaint = new Paint();
        textPaint.setColor(0xff333333);
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextSize(12f * density);
        // Starts at the wall clock, converted from milliseconds to the microseconds TimePoint
        // stores.
        currentTime = new TimePoint(System.currentTimeMillis() * 1000L);
        // Compared in startFling against the tracked X velocity.
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    /**
     * Scroller X at the previous frame; reset to 0 on touch and at fling end because every fling
     * starts at 0.
     */
    public int lastScrollX = 0;
    /**
     * The delay between settleScroll steps is scrollStepDelay / delayDivisor, 100 / 10 = 10 ms
     * with these values.
     */
    public int scrollStepDelay = 100;
    public int delayDivisor = 10; // 延时因子

    // 计算滚动，重写
    @Override
    public void computeScroll() {
        super.computeScroll();
        // 滚动还未结束
        if (scroller.computeScrollOffset()) {
            // 已滚动到终点
            if (scroller.getCurrX() == scroller.getFinalX()) {
                lastScrollX = 0;
                handler.sendEmptyMessageDelayed(1, idleDelay);
            } else {
                int currentX = scroller.getCurrX();
                // 计算当前帧的偏移量
                int deltaX = (lastScrollX - currentX);
                // The division is done in float, so this branch is taken only when deltaX is
                // exactly 0, meaning the scroller did not move this frame; the idle report is then
                // queued.
                if (deltaX / pixelsPerSecond == 0) {
                    handler.sendEmptyMessageDelayed(1, idleDelay);
                } else {
                    seekByOffset(lastScrollX - currentX);
                }
                // Remembering X keeps each frame's offset relative; postInvalidate triggers
                // another draw, which calls computeScroll again until the scroller finishes.
                lastScrollX = currentX;
                postInvalidate();
            }
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Layers are painted in order, so video bars cover the day band and the center line sits
        // on top of the ticks; onDraw only defers to super.
        super.dispatchDraw(canvas);
        // 绘制当前日期的时间范围
        drawSelectedRange(canvas);
        drawVideoRanges(canvas);

        drawTimeMarks(canvas); // 滑动刻度
        drawCenterLine(canvas); // 滑动时候居中的那条线
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    // 滑动中间线样式的绘制
    public final void drawCenterLine(Canvas canvas) {
        canvas.save();
        // linePaint is shared by every draw step, so each one sets the color, width or style it
        // needs before drawing.
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(2f * density); // 中线宽度
        linePaint.setColor(0xFF7A9CC6); // 颜色
        // x = viewWidth / 2 is where every other draw step maps currentTime; the line starts 48dp
        // down and runs to the bottom.
        canvas.drawLine(viewWidth / 2, 48f * density, viewWidth / 2, viewHeight, linePaint);
        canvas.restore();
    }

    // 滑轨的绘制
    public final void drawTimeMarks(Canvas canvas) {
        canvas.save();
        linePaint.setColor(0xFFD8D8D8);
        linePaint.setStrokeWidth(1.5f * density);
        Rect rect;
        // Fixed at 3600, so ticks fall only on whole hours, which getTickLevel rates as level 2.
        int scaleMode = getScaleMode();
        // 根据当前间隔获取刻度
        int mod = currentTime.getSecondsModulo(scaleMode);
        float flag = 0;
        // Each pass draws one tick on each side and advances flag by two hours of pixels. At the
        // default zoom that is 0.6 of the width, so passes i = 0 and 1 run and the loop stops at
        // 1.2 × width, giving the two nearest hours on each side.
        for (int i = 0; flag < viewWidth * 1.1; i++, flag += scaleMode * 2 * pixelsPerSecond) {
            // 绘制右侧时间
            int rawOffset = i * scaleMode + scaleMode - mod;
            float x = viewWidth / 2.0f + rawOffset * pixelsPerSecond;
            TimePoint cursorTime = currentTime.plusSeconds(rawOffset);
            String label = cursorTime.getTimeLabel();
            // One Rect per pass, reused for the left label's bounds.
            rect = new Rect();

            // Ticks outside currentTime's day are skipped. The next midnight still passes, because
            // overlaps adds one second to the day end, and its 00:00 label is shown as 24:00.
            if (overlaps(currentTime, cursorTime)) {
                int level = cursorTime.getTickLevel();
                float lineHeight = getTickHeight(cursorTime) * density;
                if (shouldDrawLine(cursorTime)) {
                    canvas.drawLine(x, 0, x, lineHeight, linePaint);
                }
                textPaint.getTextBounds(label, 0, label.length(), rect);
                if (shouldDrawLabel(cursorTime, rect.width() * scaleFactor)) {
                    if (label.equals(DateUtils.normalizeDateTimeString("00:00"))) label = DateUtils.normalizeDateTimeString("24:00");
                    // Centered on the tick and placed below it with an 8dp gap.
                    canvas.drawText(label, x - rect.width() / 2, lineHeight + rect.height() + 8f * density, textPaint);
                }
            }

            // 绘制左侧时间
            int leftRawOffset = i * scaleMode + mod;
            float leftX = viewWidth / 2.0f - leftRawOffset * pixelsPerSecond;
            TimePoint leftCursor = currentTime.plusSeconds(-leftRawOffset);

            float leftLineH = getTickHeight(leftCursor) * density;
            if (overlaps(currentTime, leftCursor)) {
                if (shouldDrawLine(leftCursor)) {
                    canvas.drawLine(leftX, 0, leftX, leftLineH, linePaint);
                }
                String text = leftCursor.getTimeLabel();
                textPaint.getTextBounds(text, 0, text.length(), rect);
                if (shouldDrawLabel(leftCursor, rect.width() * scaleFactor)) {
                    canvas.drawText(text, leftX - rect.width()/2, leftLineH + rect.height() + 8f*density, textPaint);
                }
            }

        }
        canvas.restore();
    }

    private int getScaleMode() {
        return 3600;
    }

    // 绘制当前日期的时间范围
    public final void drawSelectedRange(Canvas canvas) {

        // Whole-second offsets from currentTime to the day's first and last second, scaled around
        // the center; the band spans 82dp to 91dp, the same strip the video bars use.
        float left = viewWidth / 2 + (currentTime.getDayStartSeconds() - currentTime.getSeconds()) * pixelsPerSecond;
        float right = viewWidth / 2 + (currentTime.getDayEndSeconds() - currentTime.getSeconds()) * pixelsPerSecond;
        RectF rectF = new RectF(left, 82f * density, right, 91f*density);
        linePaint.setColor(0xffe3f0ff);
        linePaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(rectF, linePaint);
    }

    // 绘制视频区域
    public final void drawVideoRanges(Canvas canvas) {
        if (playbackVos == null || playbackVos.size() == 0) return;
        canvas.save();
        for (int i = 0; i < playbackVos.size(); i++) {
            PlayBackVo videoVo = playbackVos.get(i);
            // Same mapping as the day band, using the bar's start and end seconds.
            float left = viewWidth / 2 + (videoVo.getStartTA().getSeconds() - currentTime.getSeconds()) * pixelsPerSecond;
            float right = viewWidth / 2 + (videoVo.getEndTA().getSeconds() - currentTime.getSeconds()) * pixelsPerSecond;
            // Bars entirely left of 0 or right of the width are not drawn; partly visible ones are
            // drawn as they are.
            if (right < 0 || left > viewWidth) continue;
            RectF rectF = new RectF(left, 82f * density, right, 91f * density);
            linePaint.setColor(0xFF0068FF);
            linePaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(rectF, linePaint);
        }
        canvas.restore();
    }

    // 获取刻度线的高度
    public final float getTickHeight(TimePoint timePoint) {
        float lineHeight;
        // Heights are in dp and callers multiply them by density; levels 0 and -1 both get 5.
        switch (timePoint.getTickLevel()) {
            case 2:
                lineHeight = 8f;
                break;
            case 1:
                lineHeight = 10f;
                break;
            case 0:
                lineHeight = 5f;
                break;
            default:
                lineHeight = 5f;
        }
        return lineHeight;
    }

    // 逐步滑动到目标时间点后停下
    public final void settleScroll() {
        // Time after one more step; the pixel step becomes whole seconds, truncated toward zero.
        TimePoint futureTime = currentTime.plusSeconds((int) (scrollOffset / pixelsPerSecond));
        // If that step would pass targetTime in the direction of travel, snap to it exactly and
        // drop the queued steps.
        if (scrollOffset > 0) {
            if (futureTime.getMicros() > targetTime.getMicros()) {
                currentTime = new TimePoint(targetTime.getMicros());
                invalidate();
                handler.removeMessages(0);
            }
        } else if (scrollOffset < 0) {
            if (futureTime.getMicros() < targetTime.getMicros()) {
                currentTime = new TimePoint(targetTime.getMicros());
                invalidate();
                handler.removeMessages(0);
            }
        }

        // While still short of the target, move one step and schedule the next in 10 ms; once
        // equal, report the videos at the target.
        if (currentTime.getMicros() != targetTime.getMicros()) {
            seekByOffset(scrollOffset);
            int scaled = scrollStepDelay / delayDivisor;
            handler.sendEmptyMessageDelayed(0, scaled);
        } else if (playbackListener != null) {
            playbackListener.onVideosChanged(currentTime.getTimeText(), currentTime.getMicros(), getVideosAt(currentTime.getMicros()));
        }
    }

    /**
     * Returns null for time 0 and when CollectionUtils.isEmpty(playbackVos) is true, otherwise a possibly empty list.
     * Both range ends are inclusive, and a video covered by several ranges is added once, by
     * equals.
     */
    public final List<VideoResp.Video> getVideosAt(long time) {
        if (time == 0 || com.blankj.utilcode.util.CollectionUtils.isEmpty(playbackVos)) return null;
        List<VideoResp.Video> result = new ArrayList<>();
        for (PlayBackVo vo : playbackVos) {
            if (time >= vo.getStartTime() && time <= vo.getEndTime()) {
                VideoResp.Video video = vo.getVideo();
                if (!result.contains(video)) {
                    result.add(video);
                }
            }
        }
        return result;
    }

    // 给了滑动一个初速度后
    public final void startFling() {
        // While the post-pinch window is open no fling starts; only the idle report is queued.
        if (multiTouch) {
            // 直接开启空闲
            handler.sendEmptyMessageDelayed(1, idleDelay);
            return;
        }

        // Units are viewWidth milliseconds, so the velocity is pixels per viewWidth ms;
        // Float.MAX_VALUE leaves it uncapped.
        velocityTracker.computeCurrentVelocity((int) viewWidth, Float.MAX_VALUE);
        float xVelocity = velocityTracker.getXVelocity();
        if (Math.abs(xVelocity) > minFlingVelocity) {
            // The fling starts at 0 with unbounded X, matching lastScrollX = 0; computeScroll
            // feeds each frame's delta to seekByOffset, whose day clamp can stop it early.
            scroller.forceFinished(false);
            scroller.fling(0, 0, (int) xVelocity, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
            postInvalidate();
        } else if (playbackListener != null) {
            handler.sendEmptyMessageDelayed(1, idleDelay);
        }
    }

    // 是否应该绘制标签
    public final boolean shouldDrawLabel(TimePoint timePoint, float width) {
        // Levels below 1 never get a label. Otherwise a label fits when 10 minutes span more than
        // its padded width, or 20 minutes at a :00/:20/:40 mark, or an hour at a level-2 mark;
        // two-hour marks are always labeled. At the default zoom an hour spans 0.3 of the width,
        // e.g. 324 px on a 1080 px view.
        if (timePoint.getTickLevel() < 1) return false;
        if (pixelsPerSecond * 600.0f > width || (pixelsPerSecond * 1200.0f > width && timePoint.isTwentyMinuteMark()) || (timePoint.getTickLevel() == 2 && pixelsPerSecond * 3600.0f > width) || timePoint.isTwoHourMark()) {
            return true;
        }
        return false;
    }

    // 是否应该绘制刻度线
    public final boolean shouldDrawLine(TimePoint timePoint) {
        switch (timePoint.getTickLevel()) {
            case 2:
                // Thresholds compare the zoom to maxPixelsPerSecond: hour lines need more than
                // 1/30 of it, so they show at the default zoom, and two-hour marks always draw.
                return (pixelsPerSecond * 3600.0f > maxPixelsPerSecond * 120.0f) || timePoint.isTwoHourMark();
            case 1:
                // Twenty-minute marks need more than 1/15 of the default zoom, other ten-minute
                // marks more than 0.15 of it.
                return (timePoint.isTwentyMinuteMark() && pixelsPerSecond * 3600.0f > maxPixelsPerSecond * 240.0f) || (!timePoint.isTwentyMinuteMark() && pixelsPerSecond * 1200.0f > maxPixelsPerSecond * 180.0);
            case 0:
                // Two-minute marks need more than 0.4 of the default zoom.
                return pixelsPerSecond * 600.0f > maxPixelsPerSecond * 120.0f * 2.0f;
            default:
                return false;
        }
    }

    // 第二个时间点是否在第一个时间点的当天之内
    public final boolean overlaps(TimePoint timePoint0, TimePoint timePoint1) {
        // The day end is 23:59:59, so adding one second admits exactly the next midnight at second
        // resolution; the start check is in milliseconds.
        return timePoint0.getDayEndMillis() / 1000 + 1 >= timePoint1.getMillis() / 1000 && timePoint0.getDayStartMillis() <= timePoint1.getMillis();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewWidth = w;
        viewHeight = h;
        // Zoom defaults are tied to the width: 12000 seconds across the view, and a whole day of
        // 86400 seconds for pixelsPerDay.
        maxPixelsPerSecond = viewWidth / 12000.0f;
        pixelsPerDay = viewWidth / 86400.0f;
        pixelsPerSecond = maxPixelsPerSecond;

        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event feeds the tracker, and any touch stops a running fling and resets the frame
        // delta base.
        velocityTracker.addMovement(event); // 追踪位移
        lastScrollX = 0;
        scroller.forceFinished(true);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: // 手指按下
                // A new press cancels pending settle steps and idle reports.
                handler.removeMessages(1);
                handler.removeMessages(0);
                touchX = event.getX(0);
                touchY = event.getY(0);
                tapCount++; // 记录点击的次数
                if (tapCount == 2) {
                    long now = System.currentTimeMillis();
                    // The second press resets the zoom only if it lands more than 100 ms after the
                    // first; it must also come within 200 ms, since tapCount is cleared then.
                    if ((now - lastTouchTime) > 100) {
                        // 两次点击间隔超过0.1秒时恢复默认缩放
                        pixelsPerSecond = maxPixelsPerSecond;
                        invalidate();
                    }
                }
                lastTouchTime = System.currentTimeMillis();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tapCount = 0;
                    }
                }, 200);
                // Returning true on down keeps the following move and up events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_MOVE:
                onDrag(event);
                break;
            case MotionEvent.ACTION_UP: // 松开手指
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                // startFling runs before multiTouch is cleared, so a release right after a pinch
                // still skips the fling.
                startFling();
                multiTouch = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() > 1) {
                    secondTouchX = event.getX(1);
                    secondTouchY = event.getY(1);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                dragOffset = 0;
                // Blocks dragging for 200 ms, so the remaining finger's first moves, measured from
                // the old touchX, do not seek.
                multiTouch = true;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        multiTouch = false;
                    }
                }, 200);
                break;
        }
        return super.onTouchEvent(event);
    }

    public final synchronized void onDrag(MotionEvent event) {
        // Multi-finger moves are ignored. Moving the finger left yields a positive offset and a
        // later time, so the content follows the finger; touchX is updated even while blocked, so
        // dragging resumes from the current position.
        if (event.getPointerCount() <= 1) {
            if (!multiTouch)
                seekByOffset(touchX - event.getX(0));
            touchX = event.getX(0);
            touchY = event.getY(0);
        }
    }

    // 设置所有的素材数据
    public void setList(List<VideoResp.Video> videos) {
        videoList = videos;
        List<PlayBackVo> tmp = null;
        if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(videos)) {
            // Sorts the caller's list in place by parsed begin time.
            Collections.sort(videos, (o1, o2) -> (int) (DateUtils.parseDateTimeMillis(o1.getBeginTime()) - DateUtils.parseDateTimeMillis(o2.getBeginTime())));
            tmp = new ArrayList<>();
            for (VideoResp.Video video : videos) {
                // Each video becomes a PlayBackVo carrying its parsed begin and end, its size and
                // its channel id, with the video attached for getVideosAt.
                PlayBackVo vo = new PlayBackVo(DateUtils.parseDateTimeMillis(video.getBeginTime()), DateUtils.parseDateTimeMillis(video.getEndTime()), video.getFileSize(), video.getLogicChannelId());
                vo.setVideo(video);
                tmp.add(vo);
            }
        }

        // A non-empty result replaces the ranges and jumps to the first video's start; otherwise
        // the ranges are cleared and the view only redraws, keeping currentTime.
        if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(tmp)) {
            setVideos(tmp);
            firstVideoVo = tmp.get(0);
            seekToVo(tmp.get(0));
        } else {
            setVideos(null);
            firstVideoVo = null;
            postInvalidate();
        }
    }

    public List<VideoResp.Video> videoList;

    public List<VideoResp.Video> getListData() {
        return videoList;
    }

    public void setListData(List<VideoResp.Video> videos) {
        this.videoList = videos;
    }

    /**
     * The listener is used at once to report the current time, so it must not be null.
     */
    public void setOnPlaybackViewListener(PlaybackListener listener) {
        this.playbackListener = listener;
        playbackListener.onTimeChanged(currentTime.getTimeText(), currentTime.getMicros());
    }

    /**
     * Takes microseconds; cancels pending settle and idle messages and jumps without clamping to
     * any day.
     */
    public void setValue(long micros) {
        cancelMessages();
        currentTime = new TimePoint(micros);
        postInvalidate();
        if (playbackListener != null) {
            playbackListener.onTimeChanged(currentTime.getTimeText(), currentTime.getMicros());
        }
    }

    public void setVideos(List<PlayBackVo> videos) {
        this.playbackVos = videos;
    }

    public final void seekByOffset(float pixelOffset) {
        // Truncates toward zero: at 0.09 px per second, 10 px gives 111 seconds, and any offset
        // under about 11 px gives 0 and leaves the time unchanged.
        int offsetInSeconds = (int) (pixelOffset / pixelsPerSecond);
        TimePoint timePoint = currentTime.plusSeconds(offsetInSeconds);
        // The result is kept inside currentTime's day, from midnight to 23:59:59; reaching either
        // end stops a fling.
        if (timePoint.getMillis() < currentTime.getDayStartMillis()) {
            if (scroller != null) {
                scroller.forceFinished(true);
            }
            timePoint.setMillis(currentTime.getDayStartMillis());
        } else if (timePoint.getMillis() > currentTime.getDayEndMillis()) {
            if (scroller != null) {
                scroller.forceFinished(true);
            }
            timePoint.setMillis(currentTime.getDayEndMillis());
        }

        // Only a real change replaces currentTime, reports onTimeChanged and redraws.
        if (timePoint.getMillis() != currentTime.getMillis()) {
            currentTime = timePoint;
            if (playbackListener != null) {
                playbackListener.onTimeChanged(timePoint.getTimeText(), currentTime.getMicros());
            }
            postInvalidate();
        }
    }

    public void seekToFirst() {
        if (firstVideoVo == null) return;
        // The start time goes to setValue, which treats it as microseconds.
        setValue(firstVideoVo.getStartTime());
    }

    public final void seekToVo(PlayBackVo vo) {
        if (vo == null) return;
        setValue(vo.getStartTime());
    }


    /**
     * Run by message 1 after motion ends. Here the end is exclusive, while getVideosAt includes
     * it; the first covering range only decides between reporting videos and reporting none.
     */
    public final void notifyVideoAtCurrent() {
        if (playbackVos == null || playbackVos.size() == 0) {
            if (playbackListener != null) playbackListener.onNoVideo(currentTime.getTimeText(), currentTime.getMicros());
            return;
        }
        for (int i = 0; i < playbackVos.size(); i++) {
            PlayBackVo vo = playbackVos.get(i);
            if (vo.getStartTime() <= currentTime.getMicros() && vo.getEndTime() > currentTime.getMicros()) {
                if (playbackListener != null)
                    playbackListener.onVideosChanged(currentTime.getTimeText(), currentTime.getMicros(), getVideosAt(currentTime.getMicros()));
                return;
            }
        }
        if (playbackListener != null) playbackListener.onNoVideo(currentTime.getTimeText(), currentTime.getMicros());
    }

    public final void cancelMessages() {
        // The boxed values unbox to the int overload, removing every queued idle and settle
        // message.
        handler.removeMessages(Integer.valueOf(1));
        handler.removeMessages(Integer.valueOf(0));
    }

    /**
     * Callers pass the center time as HH:mm:ss text and as microseconds. onTimeChanged fires on
     * each seek; onVideosChanged and onNoVideo fire once motion settles.
     */
    public interface PlaybackListener {
        void onNoVideo(String m, long n);
        void onTimeChanged(String m, long n);
        void onVideosChanged(String m, long n, List<VideoResp.Video> videos);
    }

    /**
     * Wraps a microsecond instant; every calendar field comes from the default time zone.
     * plusSeconds returns a new instance, while setMillis changes this one.
     */
    public static class TimePoint {
        public long micros;

        public TimePoint(long microseconds) {
            this.micros = microseconds;
        }

        public long getMicros() {
            return micros;
        }

        public long getSeconds() {
            // Integer division drops the sub-second part.
            return micros / (1000 * 1000);
        }

        public long getMillis() {
            return micros / 1000;
        }

        /**
         * Formats hour, minute and second through DateUtils.normalizeDateTimeString and logs the
         * millisecond value on every call, which happens on each seek.
         */
        public String getTimeText() {
            SimpleDateFormat simp =  new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
            java.util.Date date = new java.util.Date(micros / 1000);
            Log.e("PlayBackView", "getStringTimeInSecond: --->time:" + micros / 1000);
            return DateUtils.normalizeDateTimeString(simp.format(date));
        }

        public String getTimeLabel() {
            SimpleDateFormat simp = new SimpleDateFormat("HH:mm", Locale.CHINA);
            java.util.Date date = new Date(micros / 1000);
            return DateUtils.normalizeDateTimeString(simp.format(date));
        }

        public void setMillis(long millis) {
            // Any sub-millisecond part is lost.
            this.micros = millis * (1000);
        }

        // 获取这天的开始时间
        public long getDayStartMillis() {
            java.util.Date date = new java.util.Date(micros / 1000);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return calendar.getTimeInMillis();
        }

        /**
         * Same midnight as getDayStartMillis, in whole seconds and boxed.
         */
        public Long getDayStartSeconds() {
            java.util.Date date = new java.util.Date(micros / 1000);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return (calendar.getTimeInMillis()) / (1000);
        }

        // 获取这天的结束时间
        public long getDayEndMillis() {
            java.util.Date date = new java.util.Date(micros / 1000);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Hour 24 rolls the lenient calendar to the next midnight; subtracting one second
            // gives 23:59:59.000.
            calendar.set(Calendar.HOUR_OF_DAY, 24);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return (calendar.getTimeInMillis()) - 1000L;
        }

        public Long getDayEndSeconds() {
            java.util.Date date = new java.util.Date(micros / 1000);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // 23:59:59.999 truncates to the same second as getDayEndMillis / 1000.
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            calendar.set(Calendar.MILLISECOND, 999);
            return (calendar.getTimeInMillis()) / (1000);
        }

        /**
         * Counts only minutes and seconds past the hour, so mod should divide 3600; with 3600,
         * 10:15:30 gives 930.
         */
        public int getSecondsModulo(int mod) {
            java.util.Date date = new java.util.Date(micros / 1000);
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            calendar.setTime(date);
            int minutes = calendar.get(Calendar.MINUTE);
            int seconds = calendar.get(Calendar.SECOND);
            int currentMinuteSeconds = minutes * 60 + seconds;
            return currentMinuteSeconds % mod;
        }

        /**
         * True at :00, :20 and :40 with zero seconds; milliseconds are ignored.
         */
        public boolean isTwentyMinuteMark() {
            java.util.Date date = new Date(micros / 1000);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int minutes = calendar.get(Calendar.MINUTE);
            int seconds = calendar.get(Calendar.SECOND);
            int currentMinuteSeconds = minutes * 60 + seconds;
            return currentMinuteSeconds % (20 * 60) == 0;
        }

        public boolean isTwoHourMark() {
            java.util.Date date = new java.util.Date(micros / 1000);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // HOUR is the 12-hour field (0 to 11); since 12 is even, parity matches the 24-hour
            // clock, so 00:00, 02:00 and so on up to 22:00 all qualify.
            int hours = calendar.get(Calendar.HOUR);
            int minutes = calendar.get(Calendar.MINUTE);
            int seconds = calendar.get(Calendar.SECOND);
            int hourSeconds = hours * 3600 + minutes * 60 + seconds;
            return hourSeconds % (2 * 3600) == 0;
        }

        // 获取刻度级别：2 整点，1 整10分钟，0 整2分钟，-1 其他
        public int getTickLevel() {
            java.util.Date date = new java.util.Date(micros / 1000);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int hours = calendar.get(Calendar.HOUR_OF_DAY);
            int minutes = calendar.get(Calendar.MINUTE);
            int seconds = calendar.get(Calendar.SECOND);
            int hourSeconds = hours * 60 * 60 + minutes * 60 + seconds;
            // hours * 3600 is always a multiple of 3600, so level 2 just means zero minutes and
            // seconds. For example, 10:20:00 gives 1200 % 600 = 0 and level 1; 10:04:00 gives 240,
            // not a multiple of 600 but of 120, so level 0; 10:05:00 gives -1.
            return hourSeconds % 3600 == 0 ? 2 : ((minutes * 60 + seconds) % (10 * 60) == 0) ? 1 : (((minutes * 60 + seconds) % (2 * 60)) == 0 ? 0 : -1);
        }

        public TimePoint plusSeconds(int seconds) {
            SimpleDateFormat simp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            java.util.Date date = new java.util.Date(micros / 1000);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar arithmetic keeps milliseconds and crosses day boundaries; this instance is
            // left unchanged.
            calendar.add(Calendar.SECOND, seconds);

            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm:ss");

            // Sub-millisecond micros are dropped in the new point.
            return new TimePoint(calendar.getTimeInMillis() * 1000);
        }
    }
}

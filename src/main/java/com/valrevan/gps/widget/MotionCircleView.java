/*
 * Draws a progress ring. A full light background circle comes first, then a round-capped arc that
 * runs clockwise from the top and sweeps progress times 3.6 degrees. The ic_point bitmap is
 * centred on the ring's top point whenever progress is above zero. onSizeChanged stores the size
 * and radius that onDraw reads, so nothing is placed correctly until the view has been laid out.
 * setProgress stores the value and invalidates the view to redraw it.
 */
package com.valrevan.gps.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.valrevan.gps.R;

public class MotionCircleView extends View {

    public final Paint progressPaint;
    public final Paint backgroundPaint;

    public Bitmap centerBitmap;

    public int viewHeight;
    public int viewWidth;
    public int arcRadius;
    public double progress = 0D;

    public MotionCircleView(Context context) {
        this(context, null);
    }

    public MotionCircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MotionCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressPaint = new Paint();
        backgroundPaint = new Paint();
        initPaints();
    }

    public final void initPaints() {
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(SizeUtils.dp2px(28));
        progressPaint.setColor(0xff836efd);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(SizeUtils.dp2px(28));
        backgroundPaint.setColor(0xfff5f5fa);

        centerBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_point);
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        // Centre of the view; both values are 0 before the first onSizeChanged.
        int h = viewHeight / 2;
        int w = viewWidth / 2;

        // 绘制背景
        canvas.drawArc(new RectF(w - arcRadius, h - arcRadius, w + arcRadius, h + arcRadius), 0, 360, false, backgroundPaint);

        // 绘制进度
        int sweepAngle = progressToAngle(progress);
        // -90 puts the start at twelve o'clock. Progress is not clamped: above 100 the sweep
        // reaches 360 or more, which drawArc draws as a full circle, and a negative value sweeps
        // anticlockwise.
        canvas.drawArc(new RectF(w - arcRadius, h - arcRadius, w + arcRadius, h + arcRadius), -90, sweepAngle, false, progressPaint);
        if (progress > 0D) {
            // The bitmap is centred on (w, h - arcRadius), the arc's start point. Its width and
            // height are halved with integer division.
            float left = w - centerBitmap.getWidth() / 2;
            float top = h - arcRadius - centerBitmap.getHeight() / 2;
            canvas.drawBitmap(centerBitmap, left, top, null);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // The radius follows height only, inset by SizeUtils.dp2px(6), while the centre uses both width and
        // height.
        arcRadius = ((viewHeight / 2) - SizeUtils.dp2px(6));
    }

    /**
     * Truncates toward zero: 50 gives 180, and 33.3 gives 119 because 119.88 is cut.
     */
    public static int progressToAngle(double progress) {
        return (int) (progress * 3.6);
    }

    /**
     * @param progress progress in 0 - 100 range
     */
    public void setProgress(double progress) {
        this.progress = progress;
        invalidate();
    }
}

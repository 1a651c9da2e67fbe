/*
 * A ring-shaped loading indicator drawn by hand. The fields state and progress drive onDraw: the
 * origin state draws a ring plus a dot that moves with progress, the loading state draws a white
 * arc over the ring, and the other two states draw only a ring. startOvershootAnimation switches
 * to loading, runs once with overshoot and, when it ends, hands off to startLinearAnimation. That
 * method loops by starting itself again from its own end callback. Every start, reset and detach
 * first tears down the current animator, so at most one is active.
 */
package com.valrevan.gps.widget.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import moe.codeest.enviews.ENDownloadView;

/**
 * Description: 加载控件
 */
public class MyLoadView extends View {
    /**
     * Draws a ring and, while loading, a white arc that grows clockwise from the top. An overshoot
     * animation runs once. Then a linear animation repeats until reset(), another start call or
     * detaching from the window stops it. It starts again when the view is attached while loading.
     */
    public ValueAnimator animator;
    /**
     * Only the linear loop reads this value (1500 ms by default). The overshoot run uses a fixed
     * 1500 ms.
     */
    public int duration;
    public Paint arcPaint;
    public Paint circlePaint;
    public Paint textPaint;

    /**
     * These geometry fields are set in onSizeChanged and stay at zero, with arcBounds null, until
     * the first size change.
     */
    public float width;
    public float height;
    public float centerX;
    public float centerY;
    public float smallRadius;
    public float radius;

    public RectF arcBounds;

    /**
     * state holds one of the four STATE constants, and progress is the fraction from the last
     * animation frame.
     */
    public int state;
    public float progress;

    private static final int STATE_ORIGIN = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_SUCCESS = 2;
    private static final int STATE_ERROR = 3;
    public static final ENDownloadView.f defaultState = ENDownloadView.f.B;

    public MyLoadView(Context context) {
        this(context, null);
    }

    public MyLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The white stroke paint draws the loading arc, the dot in the origin state and the ring
        // in the success state. The black paint draws the background ring. Both have a 7 px
        // round-capped stroke.
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(7);
        arcPaint.setColor(Color.WHITE);

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeCap(Paint.Cap.ROUND);
        circlePaint.setStrokeWidth(7);
        circlePaint.setColor(Color.BLACK);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(14);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // progress starts at 0, so the first draw in the origin state is a bare ring.
        state = STATE_ORIGIN;
        duration = 1500;
    }



    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        width = w;
        height = h;
        // The radius depends only on width. For a 120×80 view: centre (60, 40), radius 50,
        // smallRadius about 16.7, and arcBounds from (10, -10) to (110, 90).
        centerX = width / 2;
        centerY = height * 1 / 2;
        radius = width * 5 / 12;
        smallRadius = radius / 3;
        arcBounds = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        switch (state) {
            case STATE_ORIGIN:
                // In the origin state the dot appears after 0.4. Between 0.6 and 1.0 it rises
                // linearly from just above the centre to the top of the ring. For example, at 0.8
                // it is halfway there, and at 1.0 it sits at centerY - radius. Past 1.0 it keeps
                // rising above the ring.
                if (progress <= 0.4) {
                    canvas.drawCircle(centerX, centerY, radius, circlePaint);
                } else if (progress <= 0.6) {
                    canvas.drawCircle(centerX, centerY, radius, circlePaint);
                    canvas.drawCircle(centerX, centerY - smallRadius * 0.3f, 2.0f, arcPaint);

                } else if (progress <= 1.0f) {
                    canvas.drawCircle(centerX, centerY, radius, circlePaint);
                    canvas.drawCircle(centerX, centerY - smallRadius * 0.3f - (radius - smallRadius * 0.3f) / 0.4f * (progress - 0.6f), 2.0f, arcPaint);
                } else {
                    canvas.drawCircle(centerX, centerY, radius, circlePaint);
                    canvas.drawCircle(centerX, centerY - radius - smallRadius * 3 * (progress - 1.0f), 3.0f, arcPaint);
                }
                break;
            case STATE_LOADING:
                canvas.drawCircle(centerX, centerY, radius, circlePaint);
                // The arc starts at the top (-90°) and sweeps clockwise by 359.99 × progress
                // degrees. For example, progress 0.5 sweeps about 180°, ending at the bottom.
                canvas.drawArc(arcBounds, -90, 359.99f * progress, false, arcPaint);
                break;
            case STATE_SUCCESS:
                // The success ring uses the white paint and the error ring the black paint.
                canvas.drawCircle(centerX, centerY, radius, arcPaint);
                break;
            case STATE_ERROR:
                canvas.drawCircle(centerX, centerY, radius, circlePaint);
                break;
        }

    }

    private void setProgress(float value) {
        progress = value;
    }

    private void setState(int state) {
        this.state = state;
    }


    public final void startLinearAnimation() {
        // Listeners are removed before cancel because cancel fires onAnimationEnd, which would
        // otherwise start the loop again.
        if (animator != null) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            if (animator.isRunning()) {
                animator.cancel();
            }
            animator = null;
        }

        // The loop continues only in the loading state. After a reset or any other change of
        // state, the next pass ends here.
        if (state != STATE_LOADING) {
            return;
        }

        animator = ValueAnimator.ofFloat(1, 100);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // progress comes from the animated fraction, not the 1–100 animated value. For
                // example, 750 ms into a 1500 ms pass gives 0.5.
                setProgress(animation.getAnimatedFraction());
                invalidate();
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Restarting from the end callback repeats the sweep once per duration until a
                // teardown removes this listener.
                setState(STATE_LOADING);
                startLinearAnimation();

            }
        });
        animator.start();
    }

    public void reset() {
        // progress and state are cleared before the teardown, and invalidate redraws the plain
        // origin ring.
        progress = 0;
        state = STATE_ORIGIN;
        if (animator != null) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            if (animator.isRunning()) {
                animator.cancel();
            }
            animator = null;
        }
        invalidate();

    }

    public void startOvershootAnimation() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            if (animator.isRunning()) {
                animator.cancel();
            }
            animator = null;
        }
        // The state is set before the run starts, so the end callback's chained
        // startLinearAnimation passes its loading check.
        state = STATE_LOADING;    // 加载中状态
        animator = ValueAnimator.ofFloat(1, 100);
        animator.setDuration(1500);
        // With the overshoot interpolator, progress can go past 1 near the end and settle back to
        // 1. During that time the loading arc sweeps a full ring.
        animator.setInterpolator(new OvershootInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setProgress(animation.getAnimatedFraction());
                invalidate();
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setState(STATE_LOADING);
                startLinearAnimation();
            }
        });

        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A detach nulls the animator, so reattaching while still loading resumes the linear loop
        // rather than the overshoot run.
        if (state == STATE_LOADING && animator == null) {
            startLinearAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The animator is torn down on detach so it stops changing this view while it is off the
        // window.
        if (animator != null) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            if (animator.isRunning()) {
                animator.cancel();
            }
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    public int getCurrentState() {
        // Callers compare this value with 0, the origin state, to decide whether to start the
        // overshoot animation.
        return state;
    }
}

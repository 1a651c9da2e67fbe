/*
 * Sits around other views as a transparent FrameLayout and only watches touches, always returning
 * false, so its children receive the gesture. On press it stops ancestors from intercepting, which
 * leaves the gesture to the content inside. Once the finger drifts past the touch slop on either
 * axis, it lets ancestors intercept again. A quick, still tap is passed on as a click to the
 * parent. downTime, downX and downY carry the press state from ACTION_DOWN to the later events.
 */
package com.valrevan.gps.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class MapEventInterceptor extends FrameLayout {

    /**
     * System touch slop in pixels for this context's display; movement up to this distance still
     * counts as a tap.
     */
    public final int touchSlop;
    public long downTime;
    public float downX, downY;

    public MapEventInterceptor(Context context) {
        this(context, null);
    }

    public MapEventInterceptor(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                downX = event.getX();
                downY = event.getY();
                // The request travels up the whole ancestor chain, so no enclosing scrolling
                // container takes the gesture until it is released below.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float offsetMoveX = Math.abs(event.getX() - downX);
                float offsetMoveY = Math.abs(event.getY() - downY);
                // Either axis is enough: with a slop of 8 px, moving 10 px sideways and 0 px down
                // already hands interception back to the ancestors.
                if (offsetMoveX > touchSlop || offsetMoveY > touchSlop) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                long currTime = System.currentTimeMillis();
                float offsetUpX = Math.abs(event.getX() - downX);
                float offsetUpY = Math.abs(event.getY() - downY);
                // A short tap without movement is forwarded as a click on the parent
                if (currTime - downTime < 200 && offsetUpX < touchSlop && offsetUpY < touchSlop) {
                    // Worked case with a slop of 8 px: release after 150 ms, 3 px from the press,
                    // clicks the parent; release after 250 ms does not. getParent returns a
                    // ViewParent, which is not always a View, hence the check.
                    if (getParent() instanceof View) {
                        ((View) getParent()).performClick();
                    }
                }
                break;
        }
        // Returning false lets child views of this layout receive every touch while the
        // gesture is still observed here.
        return false;
    }
}

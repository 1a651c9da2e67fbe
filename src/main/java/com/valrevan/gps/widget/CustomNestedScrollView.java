/*
 * A NestedScrollView that decides, for each touch, whether a drag that starts over a registered
 * map view should move the map or scroll this view. On ACTION_DOWN, onInterceptTouchEvent records
 * the start point and whether it lies inside mapView. Every event also goes through a
 * GestureDetector whose onScroll updates allowParentIntercept from the drag direction. While
 * touchingMap and allowParentIntercept are both true, interception is declined so the map keeps
 * the events; otherwise NestedScrollView's own interception applies. setMapView must be called
 * first, since without a map view no touch counts as on the map.
 */
package com.valrevan.gps.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.core.widget.NestedScrollView;

/**
 * 自定义 NestedScrollView，判断手势方向以决定是否自身滑动或交给地图区域处理
 */
public class CustomNestedScrollView extends NestedScrollView {

    /**
     * Recomputed on every ACTION_DOWN and cleared on ACTION_UP in onTouchEvent.
     */
    public boolean touchingMap;
    public float downX;
    public float downY;
    public GestureDetector gestureDetector;

    /**
     * While touchingMap is also true, a true value makes onInterceptTouchEvent return false,
     * leaving events to the view under the finger.
     */
    public boolean allowParentIntercept = true;

    public android.view.View mapView;

    public CustomNestedScrollView(Context context) {
        super(context);
        initGesture(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGesture(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGesture(context);
    }

    // 初始化手势识别器
    private void initGesture(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // 返回 true 以接收后续手势事件
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!touchingMap) {
                    return false;
                }
                float dx = Math.abs(e2.getX() - e1.getX());
                float dy = Math.abs(e2.getY() - e1.getY());
                // 优先横向滑动（地图区域不拦截）
                if (dx > dy || (dx > 10 && dy > 10)) {
                    // 横向或斜向滑动，地图优先，父容器不拦截
                    allowParentIntercept = true;
                    // Also asks ancestors not to intercept, so outer scrolling containers leave
                    // this gesture alone.
                    requestParentDisallowTouch(true);
                    return false;
                } else if (canScrollVertically((int) distanceY)) {
                    // 竖向滑动且主ScrollView可滑动，由主ScrollView处理
                    allowParentIntercept = false;
                    return true;
                }
                return false;
            }
        });
    }

    // 将事件交给手势识别器
    public final void dispatchToGestureDetector(MotionEvent ev) {
        GestureDetector detector = gestureDetector;
        if (detector != null) {
            detector.onTouchEvent(ev);
        }
    }

    // 拦截触摸事件：判断是否由主ScrollView主动拦截
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Fed first so that any change onScroll makes to allowParentIntercept is already seen by
        // the checks below on the same event.
        dispatchToGestureDetector(ev);

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // 判断是否在地图区域内
                touchingMap = isTouchOnMapView(ev);
                // A touch that starts on the map leaves events to the map at first; a touch
                // elsewhere starts with false.
                allowParentIntercept = touchingMap;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchingMap) {
                    float dx = Math.abs(ev.getX() - downX);
                    float dy = Math.abs(ev.getY() - downY);
                    // Moving 5px across and 25px down passes this test (25 > 20 and 25 > 5), but
                    // the scroll view intercepts only if onScroll has already cleared
                    // allowParentIntercept.
                    if (dy > 20 && dy > dx) {
                        // 只有竖向滑动且不允许父容器拦截时，自己消费
                        if (!allowParentIntercept) {
                            return super.onInterceptTouchEvent(ev);
                        }
                    }
                }
                break;
        }
        if (touchingMap && allowParentIntercept) {
            return false; // 不拦截，交给地图处理
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 松手后恢复
        if (touchingMap && ev.getActionMasked() == MotionEvent.ACTION_UP) {
            touchingMap = false;
            allowParentIntercept = false;
        }
        return super.onTouchEvent(ev);
    }

    // 只有设置了地图View时才可竖向滚动
    @Override
    public boolean canScrollVertically(int direction) {
        // Ignores the direction and the scroll position: true whenever a map view is set and false
        // otherwise.
        return mapView != null;
    }

    // 判断触摸点是否在地图区域
    public final boolean isTouchOnMapView(MotionEvent ev) {
        if (mapView == null) {
            return false;
        }
        if (mapView.getVisibility() != android.view.View.VISIBLE) {
            return false;
        }
        int[] location = new int[2];
        // Compares screen coordinates with getRawX and getRawY, so the map's offset inside nested
        // containers does not affect the hit test.
        mapView.getLocationOnScreen(location);
        Rect rect = new Rect(location[0], location[1], location[0] + mapView.getWidth(), location[1] + mapView.getHeight());
        int rawX = (int) ev.getRawX();
        int rawY = (int) ev.getRawY();
        return rect.contains(rawX, rawY);
    }

    // 通知父容器是否拦截
    public final void requestParentDisallowTouch(boolean disallow) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    // 设置地图View
    public void setMapView(android.view.View mapView) {
        this.mapView = mapView;
    }
}

// Part of the Baidu Map SDK stand-in (com.baidu.mapapi.map, not served here): what MapView and TextureMapView share. The
// view holds, in this order, the map surface, the logo, the zoom controls and the scale bar (plain empty views; nothing
// is drawn), and owns the BaiduMap.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public abstract class MapFrame extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final View zoomControls;
    private final View scaleControl;

    MapFrame(Context context, AttributeSet attrs, BaiduMapOptions options) {
        super(context, attrs);
        addView(new View(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(new View(context));
        zoomControls = new View(context);
        addView(zoomControls);
        scaleControl = new View(context);
        addView(scaleControl);
        if (options != null) {
            showZoomControls(options.zoomControls);
            showScaleControl(options.scaleControl);
        }
    }

    public final BaiduMap getMap() {
        return map;
    }

    public final void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    public final void showScaleControl(boolean show) {
        scaleControl.setVisibility(show ? VISIBLE : GONE);
    }

    public final void setLogoPosition(LogoPosition position) {
        View logo = getChildAt(1);
        if (logo != null && position == LogoPosition.logoPostionleftTop) {
            logo.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    android.view.Gravity.START | android.view.Gravity.TOP));
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (right > left && bottom > top) map.onLaidOut();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        map.onTouch(event);
        return true;
    }
}

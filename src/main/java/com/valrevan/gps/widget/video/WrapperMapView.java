/*
 * Hosts a map view that fills this frame. Centering, track drawing, start state and lifecycle
 * events are forwarded to it through MapListener. The constructor creates a BaiMapView and uses
 * that one object both as the child view and as the listener, so by default calls reach the map on
 * screen. Each forwarding method does nothing while the listener is null.
 */
package com.valrevan.gps.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.valrevan.gps.bean.History;

import java.util.List;

/**
 * 用于加载地图
 */
public class WrapperMapView extends FrameLayout implements LifecycleObserver {

    @Nullable
    public MapListener mapListener;

    public WrapperMapView(@NonNull Context context) {
        this(context, null);
    }

    public WrapperMapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WrapperMapView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The map is created and attached during construction, so it exists before any forwarding
        // call or lifecycle event.
        createMapView();
        initHooks();
    }

    private void initHooks() {

    }

    private void createMapView() {
        BaiMapView mapView = new BaiMapView(getContext());
        mapListener = mapView;
        attachView(mapView);
    }

    public void centerMap(double latitude, double longitude) {
        if (mapListener != null) {
            mapListener.centerMap(latitude, longitude);
        }
    }

    public void centerMapZoom(double latitude, double longitude, int loopCount) {
        if (mapListener != null) {
            mapListener.centerMapZoom(latitude, longitude, loopCount);
        }
    }

    public final void attachView(ViewGroup viewGroup) {
        // The map fills the whole frame in both directions.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(viewGroup, layoutParams);
    }

    @Nullable
    public MapListener getMapListener() {
        return mapListener;
    }

    public interface MapListener {
        void onMapCreate();

        void onPause();

        void onResume();

        void onDestroy();

        void centerMap(double lat, double lng);

        void centerMapZoom(double lat, double lng, int loopCount);

        void drawTrack(List<History> historyList, int errorLat);

        void setStart(boolean isStart);
    }

    /**
     * Forwards to the listener's drawTrack, passing errorLat through unchanged.
     */
    public void drawHistory(List<History> historyList, int errorLat) {
        if (mapListener != null) {
            mapListener.drawTrack(historyList, errorLat);
        }
    }

    public void setStart(boolean isStart) {
        if (mapListener != null) {
            mapListener.setStart(isStart);
        }
    }

    /**
     * These four hooks run only when this view is added as an observer to a Lifecycle, and each
     * passes its event straight to the listener.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        if (mapListener != null) {
            mapListener.onMapCreate();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (mapListener != null) {
            mapListener.onPause();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (mapListener != null) {
            mapListener.onResume();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (mapListener != null) {
            mapListener.onDestroy();
        }
    }

    /**
     * A new listener receives later calls, but the BaiMapView attached at construction stays in
     * the frame.
     */
    public void setMapListener(@Nullable MapListener mapListener) {
        this.mapListener = mapListener;
    }
}

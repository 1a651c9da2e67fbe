/*
 * Hosts a map through a MapController and routes its callbacks to subclasses. onViewCreated builds
 * the controller from MapFactory using the subclass's getLayoutId(). Once the map reports loaded,
 * it calls onMapReady. onResume resumes the controller and attaches this fragment as click,
 * marker, event and overlay listener; onPause pauses it and detaches all four; onDestroy destroys
 * it. Subclasses override onMapReady, onMapClick and onMarkerClick, and may call addMarker only
 * after onViewCreated has set mapController.
 */
package com.valrevan.gps.module.fence.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.valrevan.gps.map.MapController;
import com.valrevan.gps.map.base.LatLng;
import com.valrevan.gps.map.base.MarkerIcon;
import com.valrevan.gps.map.callback.MapClickListener;
import com.valrevan.gps.map.callback.MapEventListener;
import com.valrevan.gps.map.callback.MapLoadListener;
import com.valrevan.gps.map.callback.MarkerClickListener;
import com.valrevan.gps.map.callback.OverlayListener;
import com.valrevan.gps.map.factory.MapFactory;
import com.valrevan.gps.map.overlay.MarkerOverlay;
import com.valrevan.gps.map.overlay.options.MarkerOptions2;

/**
 * 地图基类
 */
public abstract class BaseMapFragment extends BaseFragment implements MapEventListener, MapClickListener, MarkerClickListener, MapLoadListener, OverlayListener {

    /**
     * 地图基础控制器
     */
    public MapController mapController;

    /**
     * 获取地图布局id
     *
     * @return 地图布局id
     */
    public abstract int getLayoutId();


    /**
     * 地图准备完成
     *
     * @param mapController 控制器
     * @param view          fragment布局
     * @param savedInstance 状态
     */
    public void onMapReady(MapController mapController, View view, @Nullable Bundle savedInstance) {

    }

    /**
     * Reads the field at call time, so onMapReady receives whichever controller onViewCreated
     * created most recently.
     */
    private void onMapViewReady(View view, Bundle savedInstance) {
        onMapReady(mapController, view, savedInstance);
    }

    /**
     * Fragment显示状态变化的回调
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mapController is only assigned in onViewCreated, so it can still be null if the view was
        // never created.
        if (mapController != null) {
            mapController.destroy();
        }
    }

    @Override
    final public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the view is recreated, the previous controller is destroyed before the new one
        // replaces it, so two maps never stay alive at once.
        if (mapController != null) {
            mapController.destroy();
        }
        mapController = MapFactory.createMapController(getChildFragmentManager(), view, getLayoutId());
        // Readiness is deferred to the map-load callback; the lambda captures view and
        // savedInstanceState for that later call.
        mapController.getListenerManager().setMapLoadListener(() -> onMapViewReady(view, savedInstanceState));
    }

    /**
     * Needs mapController to be set, since the options come from its factory. A null icon leaves
     * the options' default icon in place, and the returned overlay is whatever the controller
     * created for these options.
     */
    public MarkerOverlay addMarker(LatLng latLng, MarkerIcon icon) {
        MarkerOptions2 options = mapController.getOptionsFactory().createMarkerOptions();
        if (icon != null) {
            // 设置 marker 的 icon
            options.icon(icon);
        }
        // 设置 marker 的坐标
        options.position(latLng);
        // 锚点位于图标底部中心
        options.anchor(0.5f, 1f);
        // 将 marker 添加进地图
        MarkerOverlay mapOverlay = mapController.addOverlay(options);
        return mapOverlay;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are re-attached on every resume because onPause clears them, so map callbacks
        // reach this fragment only while it is resumed.
        if (mapController != null) {
            /* 恢复地图控制器 */
            mapController.resume();
            /* 重新添加监听 */
            mapController.getListenerManager().setMapClickListener(this);
            mapController.getListenerManager().setMarkerClickListener(this);
            mapController.getListenerManager().setMapEventListener(this);
            mapController.getListenerManager().setOverlayListener(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapController != null) {
            /* 暂停地图控制器 */
            mapController.pause();
            /* 移除监听 */
            mapController.getListenerManager().setMapClickListener(null);
            // Clearing all four listeners keeps a paused fragment from receiving clicks or overlay
            // events.
            mapController.getListenerManager().setMarkerClickListener(null);
            mapController.getListenerManager().setMapEventListener(null);
            mapController.getListenerManager().setOverlayListener(null);
        }
    }

    @Override
    public void onMapClick(@org.jetbrains.annotations.Nullable LatLng latLng) {

    }

    @Override
    public boolean onMarkerClick(@org.jetbrains.annotations.Nullable MarkerOverlay mapOverlay) {
        return false;
    }
}

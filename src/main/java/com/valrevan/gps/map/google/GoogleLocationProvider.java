/*
 * Singleton GPS and network location source that runs all LocationManager registration on its own
 * HandlerThread and delivers converted locations on the main thread. start stores the callback and
 * queues startUpdates, which dispatches any cached fix and then registers a
 * GoogleLocationListener. Each fix then flows through processLocation and dispatchToCallback. stop
 * queues stopUpdates on the same thread. The callback, locationListener and lastLocation fields
 * are shared between the caller's thread, the worker thread and the main thread.
 */
package com.valrevan.gps.map.google;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.valrevan.gps.MyApplication;

public class GoogleLocationProvider {
    /**
     * Delivered on the main looper whenever the location comes through processLocation.
     */
    public interface LocationCallback {
        void onLocation(com.valrevan.gps.map.base.Location location);
    }

    public final LocationManager locationManager;
    /**
     * stop leaves this set, so locations already posted to the main thread still reach it.
     */
    public LocationCallback callback;
    /**
     * The current registration; it is replaced by each startUpdates and nulled by stopUpdates, and
     * both run on the worker thread.
     */
    public LocationListener locationListener;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The last Location object dispatched; it is compared by reference to skip re-sending that
     * same object.
     */
    public Location lastLocation;
    /* ================= Handler Thread ================= */

    public final HandlerThread locationThread = new HandlerThread("google-location");
    /**
     * Its single-threaded looper runs the posted startUpdates and stopUpdates calls one at a time
     * in posting order, so registration changes never overlap.
     */
    public final Handler workerHandler;


    {
        // 创建后台 Looper
        locationThread.start();
        // The thread must be started first, because HandlerThread.getLooper returns null for a
        // thread that is not yet alive and otherwise blocks until the looper exists.
        workerHandler = new Handler(locationThread.getLooper());
        // Dereferences MyApplication.instance, so the singleton must not be created before that
        // field is set.
        locationManager = (LocationManager) MyApplication.instance.getSystemService(Context.LOCATION_SERVICE);
    }

    public GoogleLocationProvider() {
    }

    /* ================= Holder 模式 ================= */

    public static class LocationProviderHolder {
        /**
         * Holder idiom: JVM class initialization builds INSTANCE lazily on first access and only
         * once, even when several threads ask.
         */
        public static final GoogleLocationProvider INSTANCE = new GoogleLocationProvider();

        public static GoogleLocationProvider getInstance() {
            return INSTANCE;
        }
    }
    /* ================= 对外方法 ================= */

    @SuppressLint("MissingPermission")
    public void start(LocationCallback callback) {
        // Stored before startUpdates is queued, so the first dispatched location already has a
        // target.
        this.callback = callback;
        // Calling start again re-queues startUpdates, which replaces the earlier registration
        // instead of adding a second one.
        workerHandler.post(this::startUpdates);
    }

    public void stop() {
        // Queued behind any pending startUpdates, so start followed at once by stop ends with
        // nothing registered.
        workerHandler.post(this::stopUpdates);
    }

    /* ================= 核心逻辑（后台线程） ================= */

    public final void startUpdates() {
        // 如果已经监听，先移除旧的以防重复
        if (locationListener != null) {
            // Without this removal a repeated start would leave two listeners, each feeding the
            // same fixes.
            locationManager.removeUpdates(locationListener);
        }
        // Runs before registration, so a cached fix, if there is one, is dispatched ahead of live
        // updates.
        requestLastKnownLocation();

        // 创建新的监听器
        locationListener = new GoogleLocationListener(this);
        // GPS and network sit in separate try blocks, so if one throws, for example for a missing
        // provider or permission, the other is still registered. Both use 1000 ms and 5 m on the
        // worker looper.
        try {
            // 参数：提供者类型, 最小时间间隔(ms), 最小距离(m), 监听器, 回调线程
            locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    1000,
                    5,
                    locationListener,
                    locationThread.getLooper()
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            locationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    1000,
                    5,
                    locationListener,
                    locationThread.getLooper()
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求最后已知位置，适合启动页快速获取初始点
     */
    @SuppressLint("MissingPermission")
    public final void requestLastKnownLocation() {
        try {
            Location location = null;
            // Any exception from the lookup, such as a SecurityException without permission, is
            // caught below and only printed.
            if (locationManager != null) {
                location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                // 优先 GPS，获取失败则尝试 Network 定位
                if (location == null) {
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
            }
            // Nothing is dispatched when neither provider has a cached fix, or when the fix is the
            // object already delivered.
            if (location != null && lastLocation != location) {
                // Updated on the worker thread before conversion, the same order the listener uses
                // for live fixes.
                lastLocation = location;
                // 直接调用统一分发，保证主线程回调
                processLocation(location);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void stopUpdates() {
        if (locationManager != null) {
            if (locationListener != null) {
                // Nulling the field makes a second stop do nothing, and a later start skips the
                // removal step.
                locationManager.removeUpdates(locationListener);
                locationListener = null;
            }
        }
    }

    /**
     * 统一处理位置数据：转换坐标并切回主线程
     */
    public final void processLocation(@NonNull Location location) {
        // 数据转换 (android.location.Location -> map.base.Location)
        final com.valrevan.gps.map.base.Location myLoc = new com.valrevan.gps.map.base.Location(
                location.getLatitude(),
                location.getLongitude(),
                location.getAccuracy(),
                location.getBearing(),
                location.getAltitude()
        );
        // Conversion runs on the caller's thread, which is the worker for live fixes; only the
        // finished object is handed to the main looper.
        mainHandler.post(() -> dispatchToCallback(myLoc));
    }

    /**
     * 安全分发回调
     */
    public final void dispatchToCallback(com.valrevan.gps.map.base.Location location) {
        // Checked at delivery time on the main thread, so a callback nulled after posting causes
        // the pending location to be skipped.
        if (callback != null) {
            callback.onLocation(location);
        }
    }

    /**
     * Delegates to the holder, so the provider and its thread are created only on the first call.
     */
    public static GoogleLocationProvider getInstance() {
        return LocationProviderHolder.getInstance();
    }
}

/*
 * Runs one shared location tracker. startUpdatesWith stores the callback and queues requestUpdates
 * on a dedicated background looper thread. requestUpdates drops any previous listener, posts the
 * last known fix, then registers a LocationChangeListener for GPS and network updates on that same
 * looper. Every fix, whether last-known or live, goes through postLocation, which copies it into
 * the app's own Location type and hands it to the callback on the main thread. The callback,
 * listener and lastLocation fields are shared and are written from both the caller's thread and
 * the background thread.
 */
package com.valrevan.gps.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valrevan.gps.MyApplication;
import com.valrevan.gps.R;

/**
 * 单例定位器：负责在后台线程采集 GPS/网络位置，并通过主线程将结果分发到 UI。
 */
public class LocationTracker {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final LocationManager locationManager = (LocationManager) MyApplication.instance.getSystemService(Context.LOCATION_SERVICE);
    public LocationCallback callback;
    public LocationListener listener;
    public Location lastLocation;

    public final HandlerThread locationThread = new HandlerThread("app-location");
    public final Handler workHandler;

    public LocationTracker() {
        locationThread.start();
        workHandler = new Handler(locationThread.getLooper());
    }

    /**
     * 懒汉式单例持有者，确保在首次访问时初始化实例。
     */
    public static class InstanceHolder {
        /**
         * Created when the holder class is first initialized, so the background thread is started
         * only once.
         */
        public static final LocationTracker INSTANCE = new LocationTracker();

        public static LocationTracker getInstance() {
            return INSTANCE;
        }
    }

    public static LocationTracker getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 将系统位置转换为业务位置后切回主线程分发。
     */
    public final void postLocation(final @NonNull Location l) {
        com.valrevan.gps.map.base.Location businessLocation = new com.valrevan.gps.map.base.Location(l.getLatitude(), l.getLongitude(), l.getAccuracy(), l.getBearing(), l.getAltitude());
        // The converted value is built on the calling thread, and the callback itself only runs on
        // the main looper.
        mainHandler.post(() -> notifyCallback(businessLocation));
    }

    @SuppressLint("MissingPermission")
    public final void fetchLastKnownLocation() {
        try {
            // GPS is tried first; the network provider is consulted only when GPS has no cached
            // fix.
            Location l = locationManager != null ? locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
            if (l == null && locationManager != null) {
                l = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (l != null && lastLocation != l) {
                lastLocation = l;
                postLocation(l);
            }
        } catch (Exception exception) {
            // Any failure, such as a missing permission, is only logged.
            LogUtils.d(exception);
        }
    }

    public final void notifyCallback(com.valrevan.gps.map.base.Location location) {
        // Reading the field once means a change between the check and the call cannot lead to
        // calling a null callback.
        LocationCallback current = callback;
        if (current != null) {
            current.onLocation(location);
        }
    }

    public final void requestUpdates(boolean showToast) {
        LocationListener existing = listener;
        if (existing != null) {
            locationManager.removeUpdates(existing);
        }

        // The cached fix is posted before live updates are registered, so it reaches the callback
        // ahead of any new fix.
        fetchLastKnownLocation();

        listener = new LocationChangeListener(this);
        try {
            boolean canRequestGps = false;
            if (LocationUtils.hasLocationPermission()) {
                // Updates come at most every 60 000 ms and only after moving 10 metres, and they
                // are delivered on the background looper.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60 * 1000, 10, listener, locationThread.getLooper());
                canRequestGps = true;
            } else if (showToast) {
                mainHandler.post(LocationTracker::showGpsDisabledToast);
            }

            boolean canRequestNetwork = false;
            if (LocationUtils.hasCoarseLocation()) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60 * 1000, 10, listener, locationThread.getLooper());
                canRequestNetwork = true;
            } else if (showToast) {
                mainHandler.post(LocationTracker::showNetworkDisabledToast);
            }

            // With neither provider registered and no toast requested, the listener is cleared;
            // when showToast is true it is kept even though nothing was registered.
            if (!canRequestGps && !canRequestNetwork && !showToast) {
                listener = null;
            }
        } catch (Exception exception) {
            LogUtils.d(exception.getMessage());
        }
    }

    @SuppressLint("MissingPermission")
    public void startUpdates(LocationCallback callback) {
        startUpdatesWith(callback, true);
    }

    @SuppressLint("MissingPermission")
    public final void startUpdatesWith(LocationCallback callback, boolean showToast) {
        this.callback = callback;
        // Registration runs on the background thread, so repeated requests are serialized on that
        // looper.
        workHandler.post(() -> requestUpdates(showToast));
    }

    public static void showGpsDisabledToast() {
        ToastUtils.showShort(StringUtils.getString(R.string.location_disabled));
    }

    public static void showNetworkDisabledToast() {
        ToastUtils.showShort(StringUtils.getString(R.string.location_disabled_network));
    }

    @SuppressLint("MissingPermission")
    public void requestOnce(LocationCallback callback) {
        startUpdatesWith(callback, false);
    }


    /**
     * 定位回调，负责把最新位置交给调用者。
     */
    public interface LocationCallback {
        void onLocation(com.valrevan.gps.map.base.Location location);
    }
}

package com.valrevan.gps.util;

import android.content.Context;

import com.valrevan.gps.bean.Device;
import com.valrevan.gps.map.base.Location;

import io.reactivex.Observable;

/**
 * The name the location and fence screens call the app helpers by: every AppHelper member, and
 * these.
 */
public class LocationUtils extends AppHelper {

    /** The location client the fence screens read fixes from. */
    public static final Client Companion = new Client();

    public static int getFenceRadiusBackground(int inOutType) {
        return CommonUtils.getTextBackGround(inOutType);
    }

    public static int getErrorCode(int sceneType, int carType) {
        return mapDisplayType(sceneType, carType);
    }

    /** 1 when the device's service (and so its statistics) is paid. */
    public static int getDataServiceStatus(Device device) {
        return getServiceState(device);
    }

    public static class Client {

        public boolean isStopped() {
            return LocationTracker.getInstance().listener == null;
        }

        public void start(Context context) {
            LocationTracker tracker = LocationTracker.getInstance();
            tracker.workHandler.post(() -> tracker.requestUpdates(false));
        }

        public boolean needInit() {
            return isStopped();
        }

        public boolean needsInit() {
            return isStopped();
        }

        public void init(Context context) {
            start(context);
        }

        public Client getLocationClient() {
            return this;
        }

        public Client getInstance() {
            return this;
        }

        public Client getLocationProvider() {
            return this;
        }

        public Observable<Location> observeLocation() {
            return locationUpdates();
        }

        /**
         * Each fix from the tracker, from the time of subscribing; disposing lets the tracker drop
         * this subscriber (unless a later one has taken its place).
         */
        public Observable<Location> locationUpdates() {
            return Observable.create(emitter -> {
                LocationTracker tracker = LocationTracker.getInstance();
                LocationTracker.LocationCallback callback = emitter::onNext;
                tracker.startUpdates(callback);
                emitter.setCancellable(() -> {
                    if (tracker.callback == callback) tracker.callback = null;
                });
            });
        }
    }
}

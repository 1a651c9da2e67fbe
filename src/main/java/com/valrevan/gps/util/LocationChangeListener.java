/*
 * Receives platform location updates and passes each new fix to the shared LocationTracker, which
 * records it as lastLocation and posts it onward. Fixes are dropped while no callback is
 * registered.
 */
package com.valrevan.gps.util;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * 统一的定位监听实现，在有回调且位置变化时转发到上层回调。
 */
public class LocationChangeListener implements LocationListener {
        public final LocationTracker locationTracker;

        public LocationChangeListener(LocationTracker tracker) {
            this.locationTracker = tracker;
        }

        @Override
        public void onLocationChanged(final @NonNull Location location) {
            // This is a reference comparison, so only the very same Location object as the last
            // one is skipped; an equal but new object still passes.
            if (locationTracker.callback != null && locationTracker.lastLocation != location) {
                locationTracker.lastLocation = location;
                locationTracker.postLocation(location);
            }
        }

        @Override
        public void onProviderEnabled(@NonNull String provider) {
        }

        @Override
        public void onProviderDisabled(@NonNull String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    }

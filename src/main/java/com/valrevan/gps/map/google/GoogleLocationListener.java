/*
 * Bridges LocationManager updates, which arrive on the provider's worker looper, into
 * GoogleLocationProvider. Each new fix is cached in the provider's lastLocation and passed to
 * processLocation, which converts it and delivers it on the main thread.
 */
package com.valrevan.gps.map.google;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import androidx.annotation.NonNull;

public class GoogleLocationListener implements LocationListener {
    public final GoogleLocationProvider provider;

    public GoogleLocationListener(GoogleLocationProvider provider) {
        this.provider = provider;
    }

    /**
     * With no callback set, the fix is dropped without updating lastLocation.
     */
    @Override
    public void onLocationChanged(@NonNull Location location) {
        // 未设置回调时忽略
        if (provider.callback == null) return;

        // 与上次位置相同则忽略
        if (provider.lastLocation == location) {
            return;
        }

        final Location currentLocation = location;

        // 更新缓存
        provider.lastLocation = currentLocation;

        // 分发
        provider.processLocation(location);
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

}

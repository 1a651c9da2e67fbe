// Stand-in for the Baidu Location SDK's LocationClient (com.baidu.location, not served here): reports what Android's
// LocationManager gives (the last known fix at start, then updates every scan span, or one fix when the span is under
// 1000 ms), converted to Baidu's bd09ll coordinates when the option asks for them. Without location permission or a
// provider no fix is reported.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final LocationManager manager;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final LocationListener androidListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
            if (option.scanSpan < 1000) stop();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void registerNotifyLocationListener(BDLocationListener listener) {
        registerLocationListener(listener);
    }

    public void start() {
        if (started || manager == null) return;
        started = true;
        List<String> providers = new ArrayList<>();
        if (option.openGps) providers.add(LocationManager.GPS_PROVIDER);
        providers.add(LocationManager.NETWORK_PROVIDER);
        Location last = null;
        for (String provider : providers) {
            try {
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) last = known;
                manager.requestLocationUpdates(provider, Math.max(1000, option.scanSpan), 0f, androidListener,
                        Looper.getMainLooper());
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission or no such provider: that provider gives nothing
            }
        }
        if (last != null) androidListener.onLocationChanged(last);
    }

    public void restart() {
        stop();
        start();
    }

    public void stop() {
        if (!started) return;
        started = false;
        try {
            manager.removeUpdates(androidListener);
        } catch (SecurityException e) {
            // nothing was registered
        }
    }

    private void deliver(Location location) {
        double lat = location.getLatitude(), lon = location.getLongitude();
        // Every coordinate type other than bd09ll, including the default gcj02, passes Android's
        // WGS-84 position on unchanged, whereas the SDK would return gcj02 coordinates for gcj02.
        if ("bd09ll".equalsIgnoreCase(option.coorType)) {
            LatLng converted = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS)
                    .coord(new LatLng(lat, lon)).convert();
            lat = converted.latitude;
            lon = converted.longitude;
        }
        BDLocation fix = new BDLocation(lat, lon, location.getAccuracy(), location.getBearing());
        for (BDLocationListener listener : new ArrayList<>(listeners)) listener.onReceiveLocation(fix);
    }
}

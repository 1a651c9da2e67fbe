package com.valrevan.gps.util;

import com.valrevan.gps.map.base.LatLng;
import com.valrevan.gps.map.base.Location;

/**
 * A phone fix (WGS-84) as a map point: BD-09 for the map, the fix itself as the source.
 */
public class LocationConverter {

    public static LatLng toLatLng(Location location) {
        double[] bd = CoordinateTransform.wgs84ToBd09(location.getLongitude(), location.getLatitude());
        return new LatLng(bd[1], bd[0], location.getLatitude(), location.getLongitude());
    }
}

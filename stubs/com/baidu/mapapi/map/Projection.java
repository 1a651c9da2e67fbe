// Stand-in for the Baidu Map SDK's Projection (com.baidu.mapapi.map, not served here): turns a point into the view's
// pixels from the map's camera with Web-Mercator arithmetic (256-pixel tiles).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    static final double TILE = 256;
    private final MapStatus status;

    Projection(MapStatus status) {
        this.status = status;
    }

    /** x of a longitude on a world one unit wide. */
    static double worldX(double longitude) {
        return (longitude + 180) / 360;
    }

    /** y of a latitude on a world one unit high (0 at the top). */
    static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    public Point toScreenLocation(LatLng latLng) {
        if (latLng == null) return null;
        double scale = TILE * Math.pow(2, status.zoom);
        double x = (worldX(latLng.longitude) - worldX(status.target.longitude)) * scale;
        double y = (worldY(latLng.latitude) - worldY(status.target.latitude)) * scale;
        return new Point(status.targetScreen.x + (int) Math.round(x), status.targetScreen.y + (int) Math.round(y));
    }
}

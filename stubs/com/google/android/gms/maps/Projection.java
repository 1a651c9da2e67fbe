// Stand-in for Google Play services maps' Projection (com.google.android.gms.maps): turns a point into the view's pixels
// from the camera with Web-Mercator arithmetic (256-pixel tiles, camera centre in the middle of the view).
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class Projection {
    static final double TILE = 256;
    private final CameraPosition camera;
    private final int width, height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    static double worldX(double longitude) {
        return (longitude + 180) / 360;
    }

    static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    public Point toScreenLocation(LatLng latLng) {
        double scale = TILE * Math.pow(2, camera.zoom);
        double x = (worldX(latLng.longitude) - worldX(camera.target.longitude)) * scale;
        double y = (worldY(latLng.latitude) - worldY(camera.target.latitude)) * scale;
        return new Point(width / 2 + (int) Math.round(x), height / 2 + (int) Math.round(y));
    }
}

// Stand-in for the Baidu Map SDK's MapStatusUpdateFactory (com.baidu.mapapi.map, not served here): camera changes: centre,
// zoom, a whole status, or the view fitted to a box (Web-Mercator arithmetic, 256-pixel tiles).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdateFactory {
    static final float MIN_ZOOM = 4f, MAX_ZOOM = 21f;

    private MapStatusUpdateFactory() {
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    public static MapStatusUpdate newLatLng(LatLng target) {
        return new MapStatusUpdate((cur, w, h) -> new MapStatus(target, cur.zoom, cur.targetScreen));
    }

    public static MapStatusUpdate newLatLngZoom(LatLng target, float zoom) {
        return new MapStatusUpdate((cur, w, h) -> new MapStatus(target, clampZoom(zoom), cur.targetScreen));
    }

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate((cur, w, h) -> new MapStatus(
                status.target != null ? status.target : cur.target,
                Float.isNaN(status.zoom) ? cur.zoom : clampZoom(status.zoom),
                status.targetScreen != null ? status.targetScreen : cur.targetScreen));
    }

    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate((cur, w, h) -> new MapStatus(cur.target, clampZoom(zoom), cur.targetScreen));
    }

    public static MapStatusUpdate zoomIn() {
        return new MapStatusUpdate((cur, w, h) -> new MapStatus(cur.target, clampZoom(cur.zoom + 1), cur.targetScreen));
    }

    public static MapStatusUpdate zoomOut() {
        return new MapStatusUpdate((cur, w, h) -> new MapStatus(cur.target, clampZoom(cur.zoom - 1), cur.targetScreen));
    }

    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds) {
        return new MapStatusUpdate((cur, w, h) -> fit(cur, bounds, w, h));
    }

    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds, int width, int height) {
        return new MapStatusUpdate((cur, w, h) -> fit(cur, bounds, width, height));
    }

    private static MapStatus fit(MapStatus cur, LatLngBounds bounds, int width, int height) {
        double dx = Projection.worldX(bounds.northeast.longitude) - Projection.worldX(bounds.southwest.longitude);
        double dy = Projection.worldY(bounds.southwest.latitude) - Projection.worldY(bounds.northeast.latitude);
        float zoom = cur.zoom;
        if ((dx > 0 || dy > 0) && width > 0 && height > 0) {
            double zx = dx > 0 ? log2(width / (Projection.TILE * dx)) : MAX_ZOOM;
            double zy = dy > 0 ? log2(height / (Projection.TILE * dy)) : MAX_ZOOM;
            zoom = clampZoom((float) Math.min(zx, zy));
        }
        return new MapStatus(bounds.getCenter(), zoom, cur.targetScreen);
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }
}

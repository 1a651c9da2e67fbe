// Stand-in for Google Play services maps' CameraUpdateFactory (com.google.android.gms.maps): camera changes: centre, zoom,
// or the view fitted to a box with padding (Web-Mercator arithmetic, 256-pixel tiles).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    static final float MIN_ZOOM = 2f, MAX_ZOOM = 21f;

    private CameraUpdateFactory() {
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate((cur, w, h) -> new CameraPosition(target, cur.zoom));
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate((cur, w, h) -> new CameraPosition(target, clampZoom(zoom)));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((cur, w, h) -> new CameraPosition(cur.target, clampZoom(zoom)));
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate((cur, w, h) -> new CameraPosition(cur.target, clampZoom(cur.zoom + 1)));
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate((cur, w, h) -> new CameraPosition(cur.target, clampZoom(cur.zoom - 1)));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((cur, w, h) -> {
            double dx = Projection.worldX(bounds.northeast.longitude) - Projection.worldX(bounds.southwest.longitude);
            double dy = Projection.worldY(bounds.southwest.latitude) - Projection.worldY(bounds.northeast.latitude);
            int width = w - 2 * padding, height = h - 2 * padding;
            float zoom = cur.zoom;
            // The library throws IllegalStateException if the map has no size yet; here a zero or
            // too-small view keeps the current zoom and still centres on the box.
            if ((dx > 0 || dy > 0) && width > 0 && height > 0) {
                double zx = dx > 0 ? Math.log(width / (Projection.TILE * dx)) / Math.log(2) : MAX_ZOOM;
                double zy = dy > 0 ? Math.log(height / (Projection.TILE * dy)) / Math.log(2) : MAX_ZOOM;
                zoom = clampZoom((float) Math.min(zx, zy));
            }
            return new CameraPosition(bounds.getCenter(), zoom);
        });
    }
}

// Stand-in for the Baidu Map SDK's MarkerOptions (com.baidu.mapapi.map, not served here): the description of a marker.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    LatLng position;
    BitmapDescriptor icon;
    float anchorX = 0.5f, anchorY = 1f, rotate, alpha = 1f;
    int yOffset;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions anchor(float x, float y) {
        anchorX = x;
        anchorY = y;
        return this;
    }

    public MarkerOptions rotate(float rotate) {
        this.rotate = rotate;
        return this;
    }

    public MarkerOptions alpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public MarkerOptions yOffset(int yOffset) {
        this.yOffset = yOffset;
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    /**
     * The anchor and yOffset are kept here but not passed to the Marker, so nothing uses them; the
     * SDK places the marker's icon by them.
     */
    @Override
    Overlay createOverlay() {
        Marker marker = fill(new Marker());
        marker.position = position;
        marker.icon = icon;
        marker.rotate = rotate;
        marker.alpha = alpha;
        return marker;
    }
}

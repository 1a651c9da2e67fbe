// Stand-in for Google Play services maps' Marker (com.google.android.gms.maps.model): keeps its position, icon, rotation
// and tag; nothing is drawn.
package com.google.android.gms.maps.model;

import java.util.List;

/**
 * Unlike Google Maps, which throws when these are called off the main thread, the stub accepts any
 * thread.
 */
public final class Marker {
    private final List<Object> owner;
    private LatLng position;
    private BitmapDescriptor icon;
    private float rotation;
    private float alpha;
    private Object tag;

    public Marker(List<Object> owner, MarkerOptions options) {
        this.owner = owner;
        position = options.position;
        icon = options.icon;
        rotation = options.rotation;
        alpha = options.alpha;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void remove() {
        owner.remove(this);
    }
}

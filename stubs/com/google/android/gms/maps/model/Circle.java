// Stand-in for Google Play services maps' Circle (com.google.android.gms.maps.model): keeps its centre and radius;
// nothing is drawn.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Circle {
    private final List<Object> owner;
    private LatLng center;
    private double radius;

    public Circle(List<Object> owner, CircleOptions options) {
        this.owner = owner;
        center = options.center;
        radius = options.radius;
    }

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public void remove() {
        owner.remove(this);
    }
}

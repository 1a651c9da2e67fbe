package com.valrevan.gps.map.base;

/**
 * The camera state reported when the map stops moving; target is the centre and may be null.
 */
public class MapStatus {
    public LatLng target;
}

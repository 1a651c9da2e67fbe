package com.valrevan.gps.bean;

/** A Mapbox geocoding reply: the places found, best first. */
public class MapBoxResponse {
    public Feature[] features = new Feature[0];

    public static class Feature {
        public String place_name;
    }
}

package com.valrevan.gps.bean;

/** A Nominatim (OpenStreetMap) reverse-geocoding reply; display_name is the address. */
public class OpenStreetMapResponse {
    private String display_name;

    public String getDisplay_name() {
        return display_name;
    }
}

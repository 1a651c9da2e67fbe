package com.valrevan.gps.bean;

/** A PickPoint reverse-geocoding reply; display_name is the address. */
public class PickPointResponse<T> {
    private String display_name;

    public String getdisplay_name() {
        return display_name;
    }
}

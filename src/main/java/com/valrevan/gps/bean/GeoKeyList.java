package com.valrevan.gps.bean;

/** The server's reverse-geocoding keys, one per platform, best first. */
public class GeoKeyList {
    public GeoKey[] data;
}

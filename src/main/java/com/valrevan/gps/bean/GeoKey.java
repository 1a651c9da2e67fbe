package com.valrevan.gps.bean;

/**
 * One reverse-geocoding key. addressParsePlatform names the provider (1 Tencent, 2 Google,
 * 3 Baidu, 5 PickPoint, 6 Mapbox); stop marks a key that has been switched off.
 */
public class GeoKey {
    public int addressParsePlatform;
    public String geoKey;
    public boolean stop;
}

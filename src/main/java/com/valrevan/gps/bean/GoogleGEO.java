package com.valrevan.gps.bean;

/** A Google Geocoding API reply: the addresses found, best first. */
public class GoogleGEO {
    public Result[] results;

    public static class Result {
        public String formatted_address;
    }
}

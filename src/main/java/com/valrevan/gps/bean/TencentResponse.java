package com.valrevan.gps.bean;

/** A Tencent Maps reverse-geocoding reply; result.address is the address. */
public class TencentResponse {
    public Result result;

    public static class Result {
        public String address;
    }
}

package com.valrevan.gps.bean;

/** The server's address cache reply: code 200 with the cached address of a position. */
public class CacheAddressBaiduData {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String address;
        private String reduceAddress;

        public String getAddress() {
            return address;
        }

        public String getReduceAddress() {
            return reduceAddress;
        }

        public void setReduceAddress(String reduceAddress) {
            this.reduceAddress = reduceAddress;
        }
    }
}

/*
 * Holds a result code and a list of records, each record being a flat set of strings, ints and
 * booleans with one getter and one setter per field; no method does more than read or write its
 * own field. The outer object and the nested record type follow JavaBean naming, with is-prefixed
 * getters for the boolean fields, and both rely on their implicit no-argument constructors.
 */
package com.valrevan.gps.bean;

import java.util.List;

public class SpecificGeoKeyBean {

    /**
     * Defaults to 0 until setRet is called; the class puts no range on it.
     */
    private int ret;
    /**
     * Null until setData runs; setData keeps the caller's list reference and getData hands that
     * same reference back, so changes made to the list from outside show up here.
     */
    private List<DataBean> data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declared static, so records can be built without an outer instance; fields left unset stay
     * null for Strings, 0 for ints and false for booleans.
     */
    public static class DataBean {

        /**
         * Stored as raw text; nothing here parses or checks its format.
         */
        private String addTime;
        private int addressParsePlatform;
        private int amount;
        private int clientType;
        private boolean custom;
        private String geoKey;
        private int geoKeyId;
        private String name;
        private int periodType;
        private int platformCode;
        private String remark;
        private boolean stop;

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public int getAddressParsePlatform() {
            return addressParsePlatform;
        }

        public void setAddressParsePlatform(int addressParsePlatform) {
            this.addressParsePlatform = addressParsePlatform;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getClientType() {
            return clientType;
        }

        public void setClientType(int clientType) {
            this.clientType = clientType;
        }

        public boolean isCustom() {
            return custom;
        }

        public void setCustom(boolean custom) {
            this.custom = custom;
        }

        public String getGeoKey() {
            return geoKey;
        }

        public void setGeoKey(String geoKey) {
            this.geoKey = geoKey;
        }

        public int getGeoKeyId() {
            return geoKeyId;
        }

        public void setGeoKeyId(int geoKeyId) {
            this.geoKeyId = geoKeyId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPeriodType() {
            return periodType;
        }

        public void setPeriodType(int periodType) {
            this.periodType = periodType;
        }

        public int getPlatformCode() {
            return platformCode;
        }

        public void setPlatformCode(int platformCode) {
            this.platformCode = platformCode;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public boolean isStop() {
            return stop;
        }

        public void setStop(boolean stop) {
            this.stop = stop;
        }
    }
}

/*
 * Holds the member-page subscription response as two public nested groups: device counts and user
 * quota figures.
 */
package com.valrevan.gps.bean;

/**
 * 我的页面-会员  接口信息
 *
 */
public class MineSubscription {

    /**
     * 已激活绑定在用户下的设备信息
     */
    public BoundDevice boundDevice;
    /**
     * 已绑定用户，用户配额信息
     */
    public BoundUserQuota boundUserQuota;

    public static class BoundDevice {
        /**
         * 总设备数
         */
        public String deviceCount;
        /**
         * 已激活设备数
         */
        public String active;
        /**
         * 未激活设备数
         */
        public String unActive;
    }

    /**
     * used and available are longs, while total, expireTime and friendCount are strings, so
     * comparing total with used requires parsing it first.
     */
    public static class BoundUserQuota {
        /**
         * 用户总配额数
         */
        public String total;
        /**
         * 已使用的总配额数量
         */
        public long used;
        /**
         * 可使用的总用户配额数
         */
        public long available;
        /**
         * 过期时间
         */
        public String expireTime;
        /**
         * 成员总个数
         */
        public String friendCount;
    }
}

/*
 * Holds a member package's state: whether it was bought, its expiry time, an expired flag and an
 * extra int parameter. Setters store values as given with no checks, so packExpired is not
 * computed from packExpTime here.
 */
package com.valrevan.gps.bean;

public class BenefitBean {
    //是否开通套餐
    private int isBuy;
    //套餐过期时间
    private long packExpTime;
    //套餐是否过期
    private boolean packExpired;
    //附加属性
    private int param;

    public int getIsBuy() {
        return isBuy;
    }

    public long getPackExpTime() {
        return packExpTime;
    }

    public int getParam() {
        return param;
    }

    public boolean isPackExpired() {
        return packExpired;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public void setPackExpTime(long packExpTime) {
        this.packExpTime = packExpTime;
    }

    public void setPackExpired(boolean packExpired) {
        this.packExpired = packExpired;
    }

    public void setParam(int param) {
        this.param = param;
    }
}

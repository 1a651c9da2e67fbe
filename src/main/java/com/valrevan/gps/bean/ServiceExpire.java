/*
 * Holds a service expiry time and the used and total link counts. It also derives the remaining
 * count, never going below zero. The counts are stored as int but exposed as Integer.
 */
package com.valrevan.gps.bean;

public class ServiceExpire {
    private String expireTime;
    private int relatedCount;
    private int totalRelatedCount;

    public String getExpireTime() {
        return expireTime;
    }

    /**
     * Boxes the int field, so the result is never null.
     */
    public Integer getRelatedCount() {
        return relatedCount;
    }

    public int getSurplusNumber() {
        // Clamps at zero. For example, total 3 with 5 used gives 0, and total 8 with 5 used gives
        // 3.
        return getTotalRelatedCount() - getRelatedCount() < 0 ? 0 : getTotalRelatedCount() - getRelatedCount();
    }

    public Integer getTotalRelatedCount() {
        return totalRelatedCount;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setRelatedCount(Integer relatedCount) {
        // Unboxes the argument, so passing null throws NullPointerException.
        this.relatedCount = relatedCount;
    }

    public void setTotalRelatedCount(Integer totalRelatedCount) {
        this.totalRelatedCount = totalRelatedCount;
    }
}

/*
 * Carries the friend-linking quota for a vehicle service: how many links are used and allowed, an
 * on/off switch, the free client count and an expiry time. Two getters derive values when called:
 * the expiry is converted from UTC to local time, and the remaining quota is clamped at zero.
 */
package com.valrevan.gps.bean;

import com.valrevan.gps.util.DateUtils;

public class RelateFriendsFunc {
    private int relatedCount;//已关联车的数量 二层关联包括二代关联一代
    private int totalRelatedCount;//可以关联车的数量总和
    private int relateFriends;
    private String expireTime;//到期时间
    private int enableFriendCount;//关联client可用数
    /**
     * 关联client可用数
     */
    public int getEnableFriendCount() {
        return enableFriendCount;
    }

    /**
     * 到期时间
     */
    public String getExpireTime() {
        // Converts the stored UTC string to local time on every call, so the field always keeps
        // the raw server value.
        return DateUtils.convertUtcDateToLocal(expireTime);
    }

    /**
     *
     * @return 可关联 0-关 1-开
     */
    public int getRelateFriends() {
        return relateFriends;
    }

    /**
     *已关联车的数量 二层关联包括二代关联一代
     */
    public int getRelatedCount() {
        return relatedCount;
    }

    /**
     * 获取剩余可关联数量
     * @return 剩余可关联数量
     */
    public int getSurplusNumber() {
        // Computes total minus used and clamps it at zero. For example, total 10 with 3 used gives
        // 7, and total 5 with 7 used gives 0 rather than -2.
        return getTotalRelatedCount() - getRelatedCount() < 0 ? 0 : getTotalRelatedCount() - getRelatedCount();
    }

    /**
     * 可以关联车的数量总和
     */
    public int getTotalRelatedCount() {
        return totalRelatedCount;
    }

    public void setEnableFriendCount(int enableFriendCount) {
        this.enableFriendCount = enableFriendCount;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setRelateFriends(int relateFriends) {
        this.relateFriends = relateFriends;
    }

    public void setRelatedCount(int relatedCount) {
        this.relatedCount = relatedCount;
    }

    public void setTotalRelatedCount(int totalRelatedCount) {
        this.totalRelatedCount = totalRelatedCount;
    }
}

/*
 * Holds the red-packet rain figures for a personal page: the user's own amount and the team amount
 * as strings, a web page URL, and an integer flag. It has plain getters and setters with no
 * validation or derived values.
 */
package com.valrevan.gps.bean;

/**
 * 功能描述：我的界面-获取红包雨对象
 */

public class RedGrabBean {

    private String allAmount;//自己抢的红包
    private String amount;//团队
    private String h5Url;
    /**
     * The int flag is stored and returned unchanged, so any interpretation of its values belongs
     * to the caller.
     */
    private int isShowAllTeamSuccess;

    public String getAllAmount() {
        return allAmount;
    }

    public String getAmount() {
        return amount;
    }

    public String getH5Url() {
        return h5Url;
    }

    public int getIsShowAllTeamSuccess() {
        return isShowAllTeamSuccess;
    }

    public void setAllAmount(String allAmount) {
        this.allAmount = allAmount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public void setIsShowAllTeamSuccess(int isShowAllTeamSuccess) {
        this.isShowAllTeamSuccess = isShowAllTeamSuccess;
    }
}

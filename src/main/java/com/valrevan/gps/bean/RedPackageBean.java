/*
 * Holds one red-packet points entry: an id, red and withdrawal amounts, a team count and a click
 * URL, all kept as strings. Only the URL getter does work; it adds token parameters when the value
 * is read.
 */
package com.valrevan.gps.bean;

import com.valrevan.gps.util.AppHelper;

/**
 * 功能描述：我获取的红包对象（积分兑换），它包含用户所有红包的积分
 */

public class RedPackageBean {

    private String clickUrl;
    private String id;
    private String redAmount;
    private String teamNum;
    private String withdrawalAmount;

    public String getClickUrl() {
        // Returns clickUrl after passing it through AppHelper.appendTokenParams on every call. The
        // field keeps the URL exactly as set, so the getter's result is not the value that went
        // into setClickUrl.
        return AppHelper.appendTokenParams(clickUrl);
    }

    public String getId() {
        return id;
    }

    public String getRedAmount() {
        return redAmount;
    }

    public String getTeamNum() {
        return teamNum;
    }

    public String getWithdrawalAmount() {
        return withdrawalAmount;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRedAmount(String redAmount) {
        this.redAmount = redAmount;
    }

    public void setTeamNum(String teamNum) {
        this.teamNum = teamNum;
    }

    public void setWithdrawalAmount(String withdrawalAmount) {
        this.withdrawalAmount = withdrawalAmount;
    }
}

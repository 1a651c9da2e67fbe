/*
 * Carries an invite code, the text meant for copying and an int countdown value; all three are
 * stored and returned unchanged, with expireTime defaulting to 0 until set.
 */
package com.valrevan.gps.bean;

public class InviteCodeBean {
    /**
     * 邀请码
     */
    private String code;
    /**
     * 复制内容
     */
    private String copy;
    /**
     * 倒计时时间
     */
    private int expireTime;

    public String getCode() {
        return code;
    }

    public String getCopy() {
        return copy;
    }

    public int getExpireTime() {
        return expireTime;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCopy(String copy) {
        this.copy = copy;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }
}

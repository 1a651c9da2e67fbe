/*
 * Carries one integer unread-message value, exposed through a plain getter and setter.
 */
package com.valrevan.gps.bean;

public class MessageStatusResp {
    private int hasUnreadMsg;

    public int getHasUnreadMsg() {
        return hasUnreadMsg;
    }

    public void setHasUnreadMsg(int hasUnreadMsg) {
        this.hasUnreadMsg = hasUnreadMsg;
    }
}

/*
 * Holds one SMS alert switch: an alarm type, an enabled flag stored as an int, and a notification
 * state. A new instance always starts in notification state 2.
 */
package com.valrevan.gps.bean;

/**
 * 功能描述：设置界面短信开关</br>
 * type int	alarm_Type
 * <p/>
 * isEnabled
 * <p/>
 * notification int	0：未推送、1：成功、2：发送中、3：失败
 */

public class SmsSwitchBean {
    private int type;
    private int isEnabled;
    private int notification;

    public SmsSwitchBean(int type, int isEnabled) {
        this.type = type;
        this.isEnabled = isEnabled;
        // Starts every new switch in state 2, the sending state in the class's code list, until
        // setNotification changes it.
        this.notification = 2;
    }

    public int getIsEnabled() {
        return isEnabled;
    }

    public int getNotification() {
        return notification;
    }

    public int getType() {
        return type;
    }

    public void setIsEnabled(int isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void setNotification(int notification) {
        this.notification = notification;
    }

    public void setType(int type) {
        this.type = type;
    }
}

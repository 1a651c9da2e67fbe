/*
 * Message flags plus today's sign status.
 */
package com.valrevan.gps.bean;

import com.valrevan.gps.util.AccountManager;

public class MsgStatus {
    public boolean alarmMsg;
    public boolean friendsMsg;
    public boolean reportMsg;

    public boolean todaySignStatus;

    /**
     * Plain customers get only alarmMsg; others get true when any of the three flags is set.
     */
    public boolean getMsgRead() {
        if (AccountManager.INSTANCE.isPlainCustomer()) {
            return alarmMsg;
        }
        return alarmMsg || friendsMsg || reportMsg;
    }
}

/*
 * Holds a sign-in record: a day count, an int status, a message, an SOS contact and two
 * timestamps.
 */
package com.valrevan.gps.bean;

public class LiveBean {

    private int keepDays;
    private int signStatus;
    private String message;
    private SosContactBean contact;
    private long lastSignTimestamp;
    private long signTimestamp;

    public SosContactBean getContact() {
        return contact;
    }

    public int getKeepDays() {
        return keepDays;
    }

    /**
     * Treats a lastSignTimestamp of 0 as unset and returns signTimestamp instead. For example,
     * last 0 and sign 1700 give 1700. Any non-zero last value is returned directly.
     */
    public long getLastSignTimestamp() {
        return lastSignTimestamp == 0 ? signTimestamp : lastSignTimestamp;
    }

    public String getMessage() {
        return message;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public void setContact(SosContactBean contact) {
        this.contact = contact;
    }

    public void setKeepDays(int keepDays) {
        this.keepDays = keepDays;
    }

    public void setLastSignTimestamp(long lastSignTimestamp) {
        this.lastSignTimestamp = lastSignTimestamp;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }

}

/*
 * Carries a click action for a native page: an event string, a target URL, and the device,
 * subscription and circle ids it applies to. Every field is a string stored and returned as given
 * and stays null until set. Nothing here checks that the ids fit the event.
 */
package com.valrevan.gps.bean;

public class NativePageVO {
    private String clickEvent;
    private String clickUrl;
    private String deviceId;
    private String subscriptionId;
    private String circleId;

    public String getCircleId() {
        return circleId;
    }

    public String getClickEvent() {
        return clickEvent;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public void setClickEvent(String clickEvent) {
        this.clickEvent = clickEvent;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }
}

package com.valrevan.gps.eventbus;

public class EventMessage {

    public int code;
    public String key;
    public String value;

    /**
     * code has no getter, so callers read the public field directly.
     */
    public EventMessage(int code, String key, String value) {
        this.code = code;
        this.key = key;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }
}

package com.valrevan.gps.eventbus;

public class EventMessage {

    public int code;
    public String key;
    public String value;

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

    /**
     * The area picker posts (area type, area name, area code): readers that speak of type, id and
     * name get code, value and key.
     */
    public int getType() {
        return code;
    }

    public String getId() {
        return value;
    }

    public String getName() {
        return key;
    }
}

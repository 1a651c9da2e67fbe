package com.valrevan.gps.eventbus;

/**
 * An event with a type and a payload that its receiver clears once it has taken the data.
 */
public class MessageEvent {

    private final int type;
    private Object data;

    public MessageEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    public void clear() {
        data = null;
    }
}

package com.valrevan.gps.network.base;

/**
 * The envelope of every server answer: ret 1 is success, anything else a failure that code and
 * msg describe; data holds the payload.
 */
public class BaseResponse<T> {
    private int ret;
    private int code;
    private String msg;
    private T data;

    public int getRet() {
        return ret;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}

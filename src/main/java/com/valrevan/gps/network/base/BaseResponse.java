package com.valrevan.gps.network.base;

/**
 * The envelope of every server answer: ret 1 is success, anything else a failure that code and
 * msg describe; data holds the payload, and total the count of all rows when data is one page.
 */
public class BaseResponse<T> {
    private int ret;
    private int code;
    private String msg;
    private T data;
    private int total;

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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}

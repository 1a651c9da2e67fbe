/*
 * Describes one alarm category by name, a front-end type that chooses the screen to open, the
 * message types it covers, and an optional image resource.
 */
package com.valrevan.gps.bean;

public class AlarmBean {
    /**
     * 名称
     */
    private String alarmName;
    /**
     * 前端定义的类型，用于区分点击后进入的界面
     */
    private int setType;
    /**
     * 对应返回参数的类型
     */
    private int[] msgTypes;

    public String getAlarmName() {
        return alarmName;
    }

    public int getImageResource() {
        return imageResource;
    }

    /**
     * The three-argument constructor does not set this, so it stays 0 until setImageResource is
     * called.
     */
    private int imageResource;

    public int getSetType() {
        return setType;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public void setSetType(int setType) {
        this.setType = setType;
    }

    public int[] getMsgTypes() {
        return msgTypes;
    }

    public void setMsgTypes(int[] msgTypes) {
        this.msgTypes = msgTypes;
    }

    /**
     * The msgTypes array is stored by reference, so later changes made by the caller show through
     * getMsgTypes.
     */
    public AlarmBean(String alarmName, int setType, int[] msgTypes) {
        this.setType = setType;
        this.msgTypes = msgTypes;
        this.alarmName = alarmName;
    }

    public AlarmBean() {
    }
}

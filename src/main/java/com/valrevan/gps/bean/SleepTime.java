/*
 * Represents one sleep segment. Its start and end strings are converted from UTC to local time
 * when read, and its identity is based only on the raw start time.
 */
package com.valrevan.gps.bean;

import com.valrevan.gps.util.DateUtils;

import java.util.Objects;

public class SleepTime {
    public String sleepStart;
    public String sleepEnd;

    /** 睡眠类型 0醒来 1深睡 2浅睡 */
    public Integer status;

    /**
     * 0:苏醒时间
     * 1:入睡时间
     * 2:日间入睡时间
     * 3:日间苏醒时间
     */
    private int sleepType;
    private String startTime;
    private String endTime;

    public String getEndTime() {
        // Converts on every call, so the field keeps the server's UTC value.
        return DateUtils.convertUtcDateTimeToLocal(endTime);
    }

    public int getSleepType() {
        return sleepType;
    }

    public String getStartTime() {
        return DateUtils.convertUtcDateTimeToLocal(startTime);
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setSleepType(int sleepType) {
        this.sleepType = sleepType;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SleepTime sleepTime = (SleepTime) o;
        // Compares only the raw startTime. Two segments with the same start but different ends,
        // types or status are equal, so a HashSet or a list dedupe keeps just one of them.
        return Objects.equals(startTime, sleepTime.startTime);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(startTime);
    }
}

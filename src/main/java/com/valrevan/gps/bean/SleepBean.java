/*
 * Holds sleep summary data in public fields that callers read and write directly. The only private
 * field is the error marker, exposed as a boolean.
 */
package com.valrevan.gps.bean;

import java.util.List;

public class SleepBean {

    public long totalTime;

    public long daySleepTime;
    public long nightSleepTime;
    public long calmness;

    public List<SleepTime> sleepTimes;

    public long avgDaySleepTime;
    public long avgNightSleepTime;
    public long avgCalmness;
    public String sleepQuality;

    public Integer sleepLevel;

    private int isError;

    public int sleepPhaseCount;

    public boolean getIsError() {
        // True only when the stored int is exactly 1; 0, 2 or any other value reads false.
        return 1 == isError;
    }

    public void setIsError(int isError) {
        this.isError = isError;
    }

}

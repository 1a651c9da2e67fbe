/*
 * Holds one time span for a timeline. Start and end arrive in seconds, are stored in milliseconds,
 * and each is wrapped in a TimeLineView.DayWindow. A SleepTime attached later through setVideo
 * decides the reported sleep type.
 */
package com.valrevan.gps.bean;

import com.valrevan.gps.widget.TimeLineView;

import java.io.Serializable;

public class TimeLineVo implements Serializable {
    private final long startTime;
    private final long endTime;
    private TimeLineView.DayWindow startTA;
    private TimeLineView.DayWindow endTA;
    private SleepTime video;

    public TimeLineVo(long startTime, long endTime) {
        // Converts seconds to milliseconds, e.g. 1700000000 becomes 1700000000000. Both DayWindow
        // objects are built from the converted values.
        this.startTime = startTime * 1000;
        this.endTime = endTime * 1000;
        this.startTA = new TimeLineView.DayWindow(this.startTime);
        this.endTA = new TimeLineView.DayWindow(this.endTime);
    }

    public TimeLineView.DayWindow getEndTA() {
        return endTA;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getSleepType() {
        // Falls back to 1 while no SleepTime has been attached.
        return video == null ? 1 : video.getSleepType();
    }

    public TimeLineView.DayWindow getStartTA() {
        return startTA;
    }

    public long getStartTime() {
        return startTime;
    }

    public SleepTime getVideo() {
        return video;
    }

    public void setVideo(SleepTime video) {
        this.video = video;
    }
}

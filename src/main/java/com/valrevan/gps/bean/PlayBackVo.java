/*
 * Wraps one recording for the playback time line. The constructor scales start and end by 1000 and
 * builds a TimePoint from each scaled value, so the time-line markers and the getters always
 * agree. The video is attached later through setVideo and stays null until then.
 */
package com.valrevan.gps.bean;

import com.valrevan.gps.widget.video.PlayBackView;

/**
 * One recorded video on the playback time line. Times are taken in milliseconds and kept in
 * microseconds, the unit of the time line.
 */
public class PlayBackVo {
    private final long startTime;
    private final long endTime;
    private final Long fileSize;
    private final Integer logicChannelId;
    private final PlayBackView.TimePoint startTA;
    private final PlayBackView.TimePoint endTA;
    /**
     * The only mutable field.
     */
    private VideoResp.Video video;

    public PlayBackVo(long startTime, long endTime, Long fileSize, Integer logicChannelId) {
        // For example, 1,700,000,000,000 becomes 1,700,000,000,000,000, which still fits a long
        // (its maximum is about 9.2e18).
        this.startTime = startTime * 1000;
        this.endTime = endTime * 1000;
        this.fileSize = fileSize;
        this.logicChannelId = logicChannelId;
        // Built from the scaled fields, not from the arguments, so getStartTA matches
        // getStartTime.
        this.startTA = new PlayBackView.TimePoint(this.startTime);
        this.endTA = new PlayBackView.TimePoint(this.endTime);
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public PlayBackView.TimePoint getStartTA() {
        return startTA;
    }

    public PlayBackView.TimePoint getEndTA() {
        return endTA;
    }

    public VideoResp.Video getVideo() {
        return video;
    }

    public void setVideo(VideoResp.Video video) {
        this.video = video;
    }
}

/*
 * Response for a video request: stream URLs, device and channel, position, a time range and a list
 * of recorded Video segments. Video defines equality and hashing by begin time and logical channel
 * only. Two segments that start together on the same channel therefore collapse into one entry in
 * hash-based sets and maps. Video can also build a request end time thirty minutes after a given
 * moment.
 */
package com.valrevan.gps.bean;

import com.valrevan.gps.util.DateUtils;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class VideoResp {
    private String carId;
    private Integer channelNumber;
    private String controlType;
    private String deviceId;
    private String endTime;
    private Double latitude;
    private Double longitude;
    private Boolean online;
    private String paramName;
    private String platform;
    private String rtmpUrl;
    private String serNO;
    private String startTime;
    private String status;
    private String steamType;
    private String tag;
    private Long timeZoneSecond;
    private String transMode;
    private List<Video> videoResourceLists;
    private String webrtcUrl;

    public String getCarId() {
        return carId;
    }

    public Integer getChannelNumber() {
        return channelNumber;
    }

    public String getControlType() {
        return controlType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * latitude is a Double that is auto-unboxed here, so it must be set first; a null value throws
     * NullPointerException.
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * Same unboxing rule as getLatitude: a null longitude throws NullPointerException.
     */
    public double getLongitude() {
        return longitude;
    }

    public Boolean getOnline() {
        return online;
    }

    public String getParamName() {
        return paramName;
    }

    public String getPlatform() {
        return platform;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public String getSerNO() {
        return serNO;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public String getSteamType() {
        return steamType;
    }

    public String getTag() {
        return tag;
    }

    public Long getTimeZoneSecond() {
        return timeZoneSecond;
    }

    public String getTransMode() {
        return transMode;
    }

    public List<Video> getVideoResourceLists() {
        return videoResourceLists;
    }

    public String getWebrtcUrl() {
        return webrtcUrl;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setChannelNumber(Integer channelNumber) {
        this.channelNumber = channelNumber;
    }

    public void setControlType(String controlType) {
        this.controlType = controlType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * The primitive argument is boxed into the Double field, so after this call the field is never
     * null.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setOnline(Boolean online) {
        this.online = online;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    public void setSerNO(String serNO) {
        this.serNO = serNO;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSteamType(String steamType) {
        this.steamType = steamType;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTimeZoneSecond(Long timeZoneSecond) {
        this.timeZoneSecond = timeZoneSecond;
    }

    public void setTransMode(String transMode) {
        this.transMode = transMode;
    }

    public void setVideoResourceLists(List<Video> videoResourceLists) {
        this.videoResourceLists = videoResourceLists;
    }

    public void setWebrtcUrl(String webrtcUrl) {
        this.webrtcUrl = webrtcUrl;
    }

    /**
     * One recorded segment; begin and end times are kept as strings.
     */
    public static class Video {

        private String beginTime;
        private String endTime;
        private Long fileSize;
        private Integer logicChannelId;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Video)) return false;
            Video another = (Video) obj;

            // endTime and fileSize play no part in equality. This object's beginTime and
            // logicChannelId must be non-null, since equals is called on them. The other object's
            // values may be null and simply compare unequal.
            return getBeginTime().equals(another.getBeginTime()) && getLogicChannelId().equals(another.getLogicChannelId());
        }

        /**
         * 开始时间
         */
        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public Long getFileSize() {
            return fileSize;
        }

        /**
         * 逻辑通道号
         */
        public Integer getLogicChannelId() {
            return logicChannelId;
        }

        /**
         * 结束时间：传入时间 +30分钟，开始时间无法解析时返回 null
         */
        public String getRequestEndTime(long nowTime) {
            // beginTime is only checked for being parseable; its value does not affect the result.
            // The end time is computed from nowTime alone, in the default time zone of
            // Calendar.getInstance(). For example, 23:45 gives 00:15 of the next day, because
            // Calendar.add carries into the date.
            if (DateUtils.parseDateTime(beginTime) == null) {
                return null;
            } else {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(nowTime);
                calendar.add(Calendar.MINUTE, 30);
                return DateUtils.formatCalendar(calendar);
            }
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setFileSize(Long fileSize) {
            this.fileSize = fileSize;
        }

        public void setLogicChannelId(Integer logicChannelId) {
            this.logicChannelId = logicChannelId;
        }

        @Override
        public int hashCode() {
            // Hashes the same two fields that equals compares, so equal segments share a hash
            // code; Objects.hash accepts null values.
            return Objects.hash(beginTime, logicChannelId);
        }
    }
}

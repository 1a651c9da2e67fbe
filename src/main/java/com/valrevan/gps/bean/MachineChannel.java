/*
 * Models one channel of a machine with its name, number, check flags, machine type, tag, owning
 * device id and a Status value. Identity rests on channelNumber alone: equals and hashCode both
 * read only that field. As a result, sets and map keys treat channels with the same number as one
 * entry whatever their device or other fields. toString prints every field for logging.
 */
package com.valrevan.gps.bean;

import java.util.Objects;

public class MachineChannel {

    private String channelName;
    /**
     * Boxed so it can be null; two channels whose numbers are both null compare equal under
     * Objects.equals.
     */
    private Integer channelNumber;
    private String id;
    /**
     * Boxed Integer flags, like playBackChecked, can be null when absent, so unboxing them to int
     * without a check would throw.
     */
    private Integer isChecked;
    private String machineType;
    private String machineTypeName;
    private Integer playBackChecked;
    private String tag;
    private String deviceId;
    private Status status;

    /**
     * Compares only channelNumber, so channel 3 on device A equals channel 3 on device B. The
     * instanceof test lets a subclass instance compare equal too.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof MachineChannel))
            return false;
        MachineChannel that = (MachineChannel) o;
        return Objects.equals(getChannelNumber(), that.getChannelNumber());
    }

    public String getChannelName() {
        return channelName;
    }

    public Integer getChannelNumber() {
        return channelNumber;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getId() {
        return id;
    }

    public Integer getIsChecked() {
        return isChecked;
    }

    public String getMachineType() {
        return machineType;
    }

    public String getMachineTypeName() {
        return machineTypeName;
    }

    public Integer getPlayBackChecked() {
        return playBackChecked;
    }

    public Status getStatus() {
        return status;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Hashes only channelNumber, matching equals, so equal channels share a bucket. Changing
     * channelNumber while the object is a HashSet element or HashMap key leaves it unreachable
     * there.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getChannelNumber());
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelNumber(Integer channelNumber) {
        this.channelNumber = channelNumber;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsChecked(Integer isChecked) {
        this.isChecked = isChecked;
    }

    public void setMachineType(String machineType) {
        this.machineType = machineType;
    }

    public void setMachineTypeName(String machineTypeName) {
        this.machineTypeName = machineTypeName;
    }

    public void setPlayBackChecked(Integer playBackChecked) {
        this.playBackChecked = playBackChecked;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return "MachineChannel{" + "channelName='" + channelName + '\'' + ", channelNumber=" + channelNumber + ", id='" + id + '\'' + ", isChecked=" + isChecked + ", machineType='" + machineType + '\'' + ", machineTypeName='" + machineTypeName + '\'' + ", playBackChecked=" + playBackChecked + ", tag='" + tag + '\'' + ", deviceId='" + deviceId + '\'' + ", status=" + status + '}';
    }

}

/*
 * Describes one uploaded picture: its id, URL, batch id, name, the device it belongs to and two
 * coordinate pairs. Being Serializable, it can be written with Java serialization, for example to
 * carry it in an Android Bundle. The class only stores and returns values.
 */
package com.valrevan.gps.bean;

import java.io.Serializable;

public class Attachment implements Serializable {
    private String id;
    private String url;
    /**
     * Groups this attachment with others from the same upload batch.
     */
    private String attachmentBatchId;
    private String pictureName;
    //当前上传的设备id
    private String carId;
    /**
     * Raw and c-suffixed coordinates are kept as separate fields, and the class never converts
     * between them.
     */
    private double lon;
    private double lat;
    private double lonc;
    private double latc;

    public String getAttachmentBatchId() {
        return attachmentBatchId;
    }

    public String getCarId() {
        return carId;
    }

    public String getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    public double getLatc() {
        return latc;
    }

    public double getLon() {
        return lon;
    }

    public double getLonc() {
        return lonc;
    }

    public String getPictureName() {
        return pictureName;
    }

    public String getUrl() {
        return url;
    }

    public void setAttachmentBatchId(String attachmentBatchId) {
        this.attachmentBatchId = attachmentBatchId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLatc(double latc) {
        this.latc = latc;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setLonc(double lonc) {
        this.lonc = lonc;
    }

    public void setPictureName(String pictureName) {
        this.pictureName = pictureName;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

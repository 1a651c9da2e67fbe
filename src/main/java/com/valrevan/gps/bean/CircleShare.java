/*
 * Holds a share link URL and its share id as public fields.
 */
package com.valrevan.gps.bean;

public class CircleShare {
    public String h5Url;
    public String circleShareId;
}

package com.valrevan.gps.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A geofence. type is its shape (0 circle, 1 polygon, 2 administrative area given by adcode);
 * points holds its coordinates as text, sourcePoints the raw ones. sceneType 0 is a custom fence,
 * 1 to 3 the home, school and company slots.
 */
public class FenceManager implements Serializable {
    public String carFenceId;
    public String name;
    public int type;
    public int fenceType;
    public int sceneType;
    public int radius;
    public String points;
    public String sourcePoints;
    public String address;
    public String areaName;
    public String adcode;
    public int carNum;
    public int isEnable;
    public boolean inSwitch;
    public boolean outSwitch;
    public boolean pushSubFlag;
    public boolean boundCar;
    public boolean isCheck;
    public List<String> associatedCarIds;

    public int getFenceType() {
        return fenceType;
    }
}

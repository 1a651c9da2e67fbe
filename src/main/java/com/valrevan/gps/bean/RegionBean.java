/*
 * Represents one administrative region offered when setting up an electronic fence. The
 * constructor fixes its code, initial, level and name. The isFirst and isChecked flags are
 * list-display state that only the setters change.
 */
package com.valrevan.gps.bean;

/**
 * <b>Description:</b> 电子围栏行政区域bean
 */
public class RegionBean {

    private String adcode;
    private String initial;
    private int level;
    private String name;
    /**
     * Both display flags start false and are left out of the constructor. A new instance is
     * therefore unchecked and not first until a caller sets them.
     */
    private boolean isFirst = false;
    private boolean isChecked = false;

    public RegionBean(String adcode, String initial, int level, String name) {
        this.adcode = adcode;
        this.initial = initial;
        this.level = level;
        this.name = name;
    }


    public String getAdcode() {
        return adcode;
    }

    public String getInitial() {
        return initial;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }


    @Override
    public String toString() {
        // The label is "AdministrativeRegionBean", not the class name, so log searches for
        // RegionBean will not match this output.
        return "AdministrativeRegionBean{" +
                "adcode='" + adcode + '\'' +
                ", initial='" + initial + '\'' +
                ", level=" + level +
                ", name='" + name + '\'' +
                ", isFirst=" + isFirst +
                ", isChecked=" + isChecked +
                '}';
    }
}

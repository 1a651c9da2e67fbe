package com.valrevan.gps.bean.statistics;

import java.util.List;

/** A page of speeding events and how many there are in all. */
public class SpeedOverData {
    public int count;
    public List<SpeedingDetial> speedPositions;
}

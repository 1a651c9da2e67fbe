/*
 * Groups the home, school and work fences with a list of car fences, with no logic of its own.
 */
package com.valrevan.gps.bean.statistics;

import com.valrevan.gps.bean.FenceManager;

import java.util.List;

public class FenceData {

    public FenceManager home;
    public FenceManager school;
    public FenceManager work;
    public List<FenceManager> carFences;

}

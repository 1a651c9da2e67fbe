package com.valrevan.gps.util;

import com.valrevan.gps.bean.RegionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The administrative areas of the level being picked, in the order the server lists them.
 */
public class RegionManager {
    private final List<RegionBean> regions = new ArrayList<>();

    public void clear() {
        regions.clear();
    }

    public void reset() {
        regions.clear();
    }

    public void addRegion(RegionBean region) {
        regions.add(region);
    }

    public List<RegionBean> getRegions() {
        return new ArrayList<>(regions);
    }
}

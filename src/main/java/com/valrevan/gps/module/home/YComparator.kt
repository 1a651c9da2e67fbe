/*
 * Orders device markers by the y coordinate of their point, smallest first.
 */
package com.valrevan.gps.module.home

import java.util.Comparator

class YComparator: Comparator<HomeFragment.DeviceMarker>{
    override fun compare(o1: HomeFragment.DeviceMarker, o2: HomeFragment.DeviceMarker): Int {
        return compareValues(o1.point.y, o2.point.y)
    }

}

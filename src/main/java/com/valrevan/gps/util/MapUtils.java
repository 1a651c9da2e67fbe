/*
 * Picks a map view for a set of points. getCenter2 takes the center of their bounding box,
 * getMaxDistance measures the farthest point from a center, and getZoomLevel maps that distance to
 * a zoom level. Points are converted to the Baidu map SDK's LatLng type for its bounds and
 * distance calls.
 */
package com.valrevan.gps.util;

import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;
import com.valrevan.gps.map.base.LatLng;

import java.util.List;

public class MapUtils {

    public static double getMaxDistance(List<LatLng> pointList, LatLng center) {
        double max = 0;
        // An empty list leaves max at 0 and never reads center.
        for (LatLng p : pointList) {
            double dis = DistanceUtil.getDistance(new com.baidu.mapapi.model.LatLng(center.getLat(), center.getLon()), new com.baidu.mapapi.model.LatLng(p.getLat(), p.getLon()));
            if (dis > max) {
                max = dis;
            }
        }
        return max;
    }

    public static LatLng getCenter2(List<LatLng> pointList) {
        if (com.blankj.utilcode.util.CollectionUtils.isEmpty(pointList)) {
            return null;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng p : pointList) {
            builder.include(new com.baidu.mapapi.model.LatLng(p.getLat(), p.getLon()));
        }
        // This is the middle of the bounding rectangle, not the average of the points.
        return new LatLng(builder.build().getCenter().latitude, builder.build().getCenter().longitude);
    }

    public static float getZoomLevel(List<LatLng> pointList, LatLng center) {
        double distance = getMaxDistance(pointList, center);
        // A quarter of the farthest distance picks the level. For example, a farthest point 1,200
        // m away gives td = 300, which is under 500, so 15. Wider spreads give lower levels, down
        // to 3 for td of 1,000,000 and above; an empty list gives 18.
        double td = distance / 4.0d;
        float result;
        if (td < 50) {
            result = 18f;
        } else if (td < 100) {
            result = 17f;
        } else if (td < 200) {
            result = 16f;
        } else if (td < 500) {
            result = 15f;
        } else if (td < 1000) {
            result = 14f;
        } else if (td < 2000) {
            result = 13f;
        } else if (td < 5000) {
            result = 12f;
        } else if (td < 10000) {
            result = 11f;
        } else if (td < 20000) {
            result = 10f;
        } else if (td < 25000) {
            result = 9f;
        } else if (td < 50000) {
            result = 8f;
        } else if (td < 100000) {
            result = 7f;
        } else if (td < 200000) {
            result = 6f;
        } else if (td < 500000) {
            result = 5f;
        } else if (td < 1000000) {
            result = 4f;
        } else if (td < 2000000) {
            result = 3f;
        } else {
            result = 3f;
        }
        return result;
    }
}

/*
 * Fence points are written longitude first, with a comma inside each point and a semicolon between
 * points, and parsing then joining returns the same text. A value of 12500 divided by 1000 shows
 * as 12.50, with two decimals.
 */
package com.valrevan.gps.util;

import static org.junit.Assert.assertEquals;

import com.valrevan.gps.map.base.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DecimalUtilsTest {

    @Test
    public void fencePointsReadAndWriteTheSameText() {
        List<LatLng> points = DecimalUtils.parsePoints("116.397128,39.916527;116.4,39.9");
        assertEquals(39.916527, points.get(0).getLat(), 0);
        assertEquals(116.397128, points.get(0).getLon(), 0);
        assertEquals("116.397128,39.916527;116.4,39.9", DecimalUtils.joinPoints(points));
    }

    @Test
    public void millivoltsShowAsVolts() {
        assertEquals("12.50", DecimalUtils.getMathTwoDecimal("12500"));
    }
}

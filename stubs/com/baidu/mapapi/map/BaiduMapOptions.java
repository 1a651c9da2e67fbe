// Stand-in for the Baidu Map SDK's BaiduMapOptions (com.baidu.mapapi.map, not served here): whether a new map view shows
// its zoom and scale controls.
package com.baidu.mapapi.map;

public final class BaiduMapOptions {
    boolean zoomControls = true;
    boolean scaleControl = true;

    public BaiduMapOptions zoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
        return this;
    }

    public BaiduMapOptions scaleControlEnabled(boolean enabled) {
        scaleControl = enabled;
        return this;
    }
}

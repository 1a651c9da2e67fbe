// Stand-in for the Baidu Map SDK's UiSettings (com.baidu.mapapi.map, not served here): the map's gesture and compass switches.
package com.baidu.mapapi.map;

public final class UiSettings {
    private boolean compass = true, rotate = true, overlooking = true, zoom = true, scroll = true;

    public boolean isCompassEnabled() {
        return compass;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotate;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotate = enabled;
    }

    public boolean isOverlookingGesturesEnabled() {
        return overlooking;
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
        overlooking = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        rotate = overlooking = zoom = scroll = enabled;
    }
}

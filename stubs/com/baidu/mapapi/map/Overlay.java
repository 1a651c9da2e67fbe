// Stand-in for the Baidu Map SDK's Overlay (com.baidu.mapapi.map, not served here): something drawn on a BaiduMap; it
// keeps what it was given so the code can read it back, and nothing is rendered.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {
    BaiduMap map;
    Bundle extraInfo;
    int zIndex;

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void remove() {
        if (map != null) map.removeOverlay(this);
    }
}

// Stand-in for the Baidu Map SDK's OverlayOptions (com.baidu.mapapi.map, not served here): the description an overlay is
// made from.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class OverlayOptions {
    Bundle extraInfo;
    int zIndex;

    abstract Overlay createOverlay();

    <T extends Overlay> T fill(T overlay) {
        overlay.extraInfo = extraInfo;
        overlay.zIndex = zIndex;
        return overlay;
    }
}

/*
 * Saves and restores state through a Baidu overlay's extraInfo bundle and destroys it by removing
 * it; with a null overlay each call does nothing or returns null.
 */
package com.valrevan.gps.map.baidu

import android.os.Bundle
import com.baidu.mapapi.map.Overlay
import com.valrevan.gps.map.overlay.OverlayLifecycle

internal class BaiduOverlayInfo(val overlay: Overlay?) : OverlayLifecycle(overlay) {
    override fun saveState(): Bundle? {
        return overlay?.extraInfo
    }

    override fun destroy() {
        overlay?.remove()
    }

    override fun restoreState(bundle: Bundle?) {
        overlay?.extraInfo = bundle
    }

}

/*
 * Tells the marker listener that the device image load has finished, calling onMarkerClick the
 * same way on success and on error.
 */
package com.valrevan.gps.widget

import com.squareup.picasso.Callback

class PoiMarkerImageCallback(
    private val callBack: PoiMarkerView.OnPoiMarkerClickListener?,
    private val view: PoiMarkerView
) : Callback {
    override fun onSuccess() {
        callBack?.onMarkerClick(view)
    }

    override fun onError() {
        callBack?.onMarkerClick(view)
    }
}

package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import com.valrevan.gps.bean.FenceManager
import com.valrevan.gps.map.base.LatLng

/**
 * The small map in an alarm row: the alarm position with a pin, and the fence of a fence alarm.
 * It is a picture; gestures are off.
 */
class AlarmMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MapDelegateView(context, attrs) {

    init {
        setAllGesturesEnabled(false)
    }

    /**
     * latc and lonc are the coordinates the map draws; lat and lon are the raw fix.
     */
    fun setLocation(lat: Double, lon: Double, latc: Double, lonc: Double) {
        val position = LatLng(latc, lonc, lat, lon)
        showTargetMarker(position)
        moveCamera(position, 16f)
    }

    /**
     * A null address is looked up for the position.
     */
    fun setLocationWithAddress(latc: Double, lonc: Double, lat: Double, lon: Double, address: String?) {
        setLocation(lat, lon, latc, lonc)
        showTextMarker(LatLng(latc, lonc, lat, lon), false, address)
    }

    fun setFenceData(fence: FenceManager?) {
        drawFenceByType(fence)
    }
}

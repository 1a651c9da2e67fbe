package com.valrevan.gps.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.valrevan.gps.map.base.LatLng

/**
 * The small map in a trip row: the trip's track as a line, fitted into view. Gestures are off.
 */
class TripMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MapDelegateView(context, attrs) {

    private var points: List<LatLng>? = null

    init {
        setAllGesturesEnabled(false)
        // The Google map comes after the row is bound, and drops what is drawn before: the track is drawn again then.
        mapDelegate?.listenerManager?.setOnMapReadyListener { draw() }
    }

    /**
     * Replaces the drawn track; fewer than two points draw nothing.
     */
    fun setData(points: List<LatLng>?) {
        this.points = points
        draw()
    }

    private fun draw() {
        val points = this.points
        val map = mapDelegate ?: return
        map.clear()
        if (points == null || points.size < 2) return
        map.optionsFactory.createPolylineOptions().apply {
            positions(points)
            width(8)
            color(Color.parseColor("#3C7BFF"))
            map.addPolyline(this)
        }
        map.fitPositions(points)
    }
}

/*
 * Stateless helpers for travel screens. They assemble a typed route list and format distances and
 * times for display in the device locale.
 */
package com.valrevan.gps.module.travel

import com.valrevan.gps.bean.TravelPointBean
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TravelRouteHelper {

    /**
     * Copies the points into one list, tagging them as start (0), waypoint (1) or end (2).
     */
    fun buildRoute(
        startPoint: TravelPointBean?,
        waypoints: List<TravelPointBean>,
        endPoint: TravelPointBean?
    ): List<TravelPointBean> {
        // The order is start, waypoints, end, and a null start or end is left out. Copies are
        // added, so the passed beans keep their own pointType.
        return buildList {
            startPoint?.let { add(it.copy(pointType = 0)) }
            addAll(waypoints.map { it.copy(pointType = 1) })
            endPoint?.let { add(it.copy(pointType = 2)) }
        }
    }

    fun formatDistance(meter: Number): String {
        // Fractions are dropped first: 999.9 gives "999m", 1500 gives "1.5km" and 12340 gives
        // "12.3km", while negatives give "--".
        val safeMeter = meter.toLong()
        if (safeMeter < 0) return "--"
        return if (safeMeter < 1000L) {
            "${safeMeter}m"
        } else {
            String.format(Locale.getDefault(), "%.1fkm", safeMeter / 1000.0)
        }
    }

    fun formatTimestamp(timestamp: Long): String {
        // A new formatter is built on each call, and the month abbreviation follows the default
        // locale.
        return SimpleDateFormat("MMM d HH:mm", Locale.getDefault()).format(Date(timestamp))
    }

    /**
     * Formats a start–end time range.
     * e.g. "Apr 2 14:30 – Apr 2 17:00"
     */
    fun formatTimeRange(startTime: Long, endTime: Long): String {
        // One formatter serves both ends, so the date is repeated even when both times fall on the
        // same day.
        val fmt = SimpleDateFormat("MMM d HH:mm", Locale.getDefault())
        return "${fmt.format(Date(startTime))} – ${fmt.format(Date(endTime))}"
    }
}

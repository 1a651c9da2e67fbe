package com.valrevan.gps.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.valrevan.gps.map.base.LatLng

/**
 * A day of trips. posStatus and posFloating tell the location permission state of the phone;
 * listType is copied from the device that is shown.
 */
data class TripRecord(
    var routes: MutableList<Route>? = null,
    var posStatus: Int = 0,
    var posFloating: Int = 0,
    var listType: Int = 0
) {
    /**
     * One row of the trip list: itemType 0 is a date row, the others trip parts. duration is in
     * seconds and mileage in metres.
     */
    data class Route(
        override var itemType: Int = 0,
        var startTime: String? = null,
        var endTime: String? = null,
        var duration: Long = 0,
        var mileage: Double = 0.0,
        var endLat: Double = 0.0,
        var endLon: Double = 0.0,
        var endLatC: Double = 0.0,
        var endLonC: Double = 0.0,
        var trackPoints: List<LatLng>? = null
    ) : MultiItemEntity
}

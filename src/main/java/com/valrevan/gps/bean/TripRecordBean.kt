package com.valrevan.gps.bean

/**
 * One trip of the distance report: when it started and ended (UTC "yyyy-MM-dd HH:mm:ss"), where
 * (start and end points), how far (mileage in metres), how long (duration in seconds) and its
 * average and top speeds in km/h.
 */
data class TripRecordBean(
    var startTime: String? = null,
    var endTime: String? = null,
    var duration: Long = 0,
    var mileage: Double = 0.0,
    var avgSpeed: Double = 0.0,
    var maxSpeed: Int = 0,
    var startLat: Double = 0.0,
    var startLon: Double = 0.0,
    var endLat: Double = 0.0,
    var endLon: Double = 0.0,
    var startAddress: String? = null,
    var endAddress: String? = null
)

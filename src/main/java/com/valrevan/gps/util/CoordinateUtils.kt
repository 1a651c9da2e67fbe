package com.valrevan.gps.util

/**
 * Area outlines and device fixes arrive in GCJ-02; the map draws in BD-09. Both take and give
 * [longitude, latitude].
 */
object CoordinateUtils {
    @JvmStatic
    fun convert(longitude: Double, latitude: Double): DoubleArray = CoordinateTransform.gcj02ToBd09(longitude, latitude)

    @JvmStatic
    fun transform(longitude: Double, latitude: Double): DoubleArray = convert(longitude, latitude)
}

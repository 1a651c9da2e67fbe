/*
 * Wraps CoordinateTransform.wgs84ToGcj02 so callers work with LatLng values; each method hands the
 * transform longitude first, then latitude, and builds a LatLng from the returned array.
 */
package com.valrevan.gps.module.travel

import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.util.CoordinateTransform

/**
 * 坐标系转换工具类
 */
object CoordinateConverter2 {

    fun convertToGcj(point: LatLng): LatLng {
        val result = CoordinateTransform.wgs84ToGcj02(point.lon, point.lat)
        // 结果数组下标 0、1 互换后构造 LatLng
        return LatLng(result[1], result[0])
    }

    fun convertToBd(point: LatLng): LatLng {
        val result = CoordinateTransform.wgs84ToGcj02(point.lon, point.lat)
        // 结果数组下标 0、1 互换后构造 LatLng
        return LatLng(result[1], result[0])
    }
}

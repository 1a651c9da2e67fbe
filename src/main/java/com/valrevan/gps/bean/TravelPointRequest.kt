/*
 * Immutable point data: type code, name, optional address, and longitude/latitude coordinates.
 */
package com.valrevan.gps.bean

data class TravelPointRequest(
    val pointType: Int,
    val pointName: String,
    val address: String?,
    val longitude: Double,
    val latitude: Double,
)

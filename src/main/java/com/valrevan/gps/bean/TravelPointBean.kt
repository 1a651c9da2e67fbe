/*
 * Route point that Gson maps from JSON and that is Serializable; its companion holds the pointType
 * codes.
 */
package com.valrevan.gps.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson writes each field under its value name but also reads the alternate key, so JSON with
 * either "id" or "pointId" fills id.
 */
data class TravelPointBean(
    @SerializedName(value = "pointId", alternate = ["id"])
    var id: String? = null,
    @SerializedName(value = "pointName", alternate = ["name"])
    var name: String? = null,
    var address: String? = null,
    @SerializedName(value = "latitude", alternate = ["displayLatitude"])
    var latitude: Double = 0.0,
    @SerializedName(value = "longitude", alternate = ["displayLongitude"])
    var longitude: Double = 0.0,
    var pointType: Int = TYPE_WAYPOINT,
    @SerializedName(value = "sortNo", alternate = ["sequence"])
    var sequence: Int = 1,
    var mapType: Int = 0,
    var bubble: TravelPointBubbleBean? = null
) : Serializable {
    /**
     * pointType codes, with TYPE_WAYPOINT as the default.
     */
    companion object {
        const val TYPE_START = 0
        const val TYPE_WAYPOINT = 1
        const val TYPE_END = 2
    }
}

package com.valrevan.gps.bean

import com.valrevan.gps.map.base.LatLng

/**
 * A circle (group) with its devices. deviceAndStatusVOS lists every device with its status;
 * poiToDeviceAndStatusVOList groups them by place for the map, and phoneAndStatusVOS lists the
 * members' phones.
 */
data class GroupResp(
    var circleId: String? = null,
    var circleName: String? = null,
    var currentRole: Int = 0,
    var identityTypeId: String? = null,
    var identityTypeName: String? = null,
    var iconUrl: String? = null,
    var defaultIconUrl: String? = null,
    var userCount: Int = 0,
    var deviceCount: Int = 0,
    var deviceAndStatusVOS: MutableList<Device> = mutableListOf(),
    var phoneAndStatusVOS: MutableList<Device>? = null,
    var poiToDeviceAndStatusVOList: List<PoiToDeviceAndStatusVOListDTO> = emptyList()
) {

    /** The group's devices by deviceId. */
    val deviceStatusMaps: Map<String?, Device>
        get() = deviceAndStatusVOS.associateBy { it.deviceId }

    /**
     * The group's own icon; without one, the server's default icon when withDefault is set, else
     * null.
     */
    fun getDefaultIcon(withDefault: Boolean): String? =
        if (!iconUrl.isNullOrEmpty()) iconUrl else if (withDefault) defaultIconUrl else null

    /**
     * One place on the map and the devices at it: a cluster when more than one device stands
     * there. type is the marker's level and poi the place's name.
     */
    data class PoiToDeviceAndStatusVOListDTO(
        var uuid: String? = null,
        var poi: String? = null,
        var type: Int = 0,
        var carMotionStatus: Int = 0,
        var lat: Double = 0.0,
        var lon: Double = 0.0,
        var latc: Double = 0.0,
        var lonc: Double = 0.0,
        var deviceAndStatusVOS: MutableList<Device> = mutableListOf()
    ) {
        val isCluster: Boolean
            get() = deviceAndStatusVOS.size > 1

        val latLng: LatLng
            get() = LatLng(latc, lonc, lat, lon)
    }
}

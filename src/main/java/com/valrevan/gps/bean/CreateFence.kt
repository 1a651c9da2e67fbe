package com.valrevan.gps.bean

/** The id of a geofence the server has just created. */
data class CreateFence(
    var carFenceId: Int = 0
)

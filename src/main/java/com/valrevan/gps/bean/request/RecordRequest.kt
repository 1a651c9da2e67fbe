package com.valrevan.gps.bean.request

import com.valrevan.gps.persistence.GlobalValue

/**
 * The query for a device's voice recordings between two times. The cursor (voiceId or
 * lastVoiceId), the direction (next or isAsc, "1" ascending) and the page size are sent only when
 * set; order and isAscending ask for the oldest first. The device is the current one, as in the
 * other requests.
 */
data class RecordRequest(
    val startTime: String,
    val endTime: String,
    val voiceId: String? = null,
    val lastVoiceId: String? = null,
    val next: String? = null,
    val isAsc: String? = null,
    val order: Boolean? = null,
    val isAscending: Boolean? = null,
    val size: Int? = null,
    val pageSize: Int? = null,
    val devId: Int? = null,
    val carId: String = GlobalValue.carId
)

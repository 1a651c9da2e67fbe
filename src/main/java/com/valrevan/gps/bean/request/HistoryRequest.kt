package com.valrevan.gps.bean.request

import android.os.Parcelable
import com.valrevan.gps.persistence.GlobalValue
import kotlinx.android.parcel.Parcelize

/**
 * Omitted fields read GlobalValue defaults at each construction; restoring from a parcel keeps
 * the stored values instead.
 */
@Parcelize
data class HistoryRequest(
    var startTime: String,
    var endTime: String,
    var pointTypes: List<Int> = GlobalValue.pointTypes,
    var filter:Boolean = GlobalValue.replay_filter,
    var interval: Int,
    var mapType: Int = GlobalValue.getMapType(),
    var deviceId: String = GlobalValue.carId,
    var sceneType: Int,
) : Parcelable

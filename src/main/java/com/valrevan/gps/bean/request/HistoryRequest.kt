package com.valrevan.gps.bean.request

import android.os.Parcelable
import com.valrevan.gps.persistence.AccountStore
import kotlinx.android.parcel.Parcelize

/**
 * Omitted fields read AccountStore defaults at each construction; restoring from a parcel keeps
 * the stored values instead.
 */
@Parcelize
data class HistoryRequest(
    var startTime: String,
    var endTime: String,
    var pointTypes: List<Int> = AccountStore.defaults.defaultPointTypes(),
    var filter:Boolean = AccountStore.defaults.defaultFilter(),
    var interval: Int,
    var mapType: Int = AccountStore.defaults.defaultMapType(),
    var deviceId: String = AccountStore.defaults.defaultDeviceId(),
    var sceneType: Int,
) : Parcelable

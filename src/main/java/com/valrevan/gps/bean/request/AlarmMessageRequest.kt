package com.valrevan.gps.bean.request

import android.os.Parcelable
import com.valrevan.gps.util.AccountManager
import kotlinx.android.parcel.Parcelize

// 告警

@Parcelize
data class AlarmMessageRequest(
    val pageNO: Int = 1,
    val startTime: String? = null,
    val endTime: String? = null,
    val alarmTypeArray: List<Int>? = null,
    val searchValue: String? = null,
    val rowCount: Int = 20,
    val mapType: Int = AccountManager.resolveMapType()
) : Parcelable

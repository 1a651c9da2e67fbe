package com.valrevan.gps.bean.request

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

// 消息已读
@Parcelize
data class ReadMessageRequest(
    val alarmType: Int? = null,
    val ids: String? = null
) : Parcelable

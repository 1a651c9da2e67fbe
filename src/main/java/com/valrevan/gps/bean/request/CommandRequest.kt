package com.valrevan.gps.bean.request

import android.os.Parcelable
import com.valrevan.gps.persistence.GlobalValue
import kotlinx.android.parcel.Parcelize

/**
 * @param controlType 端口控制指令
 * @param voiceType 端口状态
 */
@Parcelize
data class CommandRequest(

        val controlType: Int? = null,
        val voiceType: Int? = null,

        val paramName: String? = null,

        val paramKv: String? = null,

        val paramValue: String? = null,

        val serNO: String? = null,

        val voiceQuality: Int? = null,

        val carId: String = GlobalValue.carId
) : Parcelable

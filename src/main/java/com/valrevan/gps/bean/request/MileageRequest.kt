package com.valrevan.gps.bean.request

import android.os.Parcelable
import com.valrevan.gps.persistence.GlobalValue

/**
 * 请求参数实体类
 */
@kotlinx.parcelize.Parcelize
data class MileageRequest(
        val carId: String = GlobalValue.carId,
        val imei:String?=null
) : Parcelable

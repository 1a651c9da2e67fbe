package com.valrevan.gps.bean.request

import android.os.Parcelable
import com.valrevan.gps.persistence.GlobalValue
import kotlinx.android.parcel.Parcelize

/**
 * 指令查询请求
 *
 * @param sendType 指令类型
 * @param startDate 开始时间
 * @param endDate 结束时间
 */
@Parcelize
data class CommandRecordRequest(
    val pageIndex: Int = 1,

    val sendType: Int? = null,

    val startDate: String? = null,

    val endDate: String? = null,

    val orderTypeList: List<Int>? = null,

    val stateList: List<Int>? = null,

    val pageSize: Int = 20,

    val carId: String = GlobalValue.carId
) : Parcelable

package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/* 当日里程
 * totalMileages: 记录历史里程
 * todayMileages：记录当日里程
 * */

@Parcelize
data class Mileages(val todayMileages: Double,val totalMileages: Double,val mileage: List<Int>): Parcelable

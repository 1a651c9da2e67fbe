/*
 * Parcelable holder of optional active, calm and sleep times plus a type code, all defaulting to
 * null.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Health(
    val activeTime: Int? = null,// 活跃时间
    val calmnessTime: Int? = null,//	平静时间
    val sleepTime: Int? = null, // 睡眠时间
    val type: Int? = null
) : Parcelable

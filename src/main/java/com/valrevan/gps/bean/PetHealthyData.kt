/*
 * Parcelable bundle of optional activity and sleep figures; every field defaults to null, so the
 * no-argument constructor gives an empty record.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PetHealthyData(
    val activeTarget: Int? = null,
    val activeTime: Int? = null,
    val longestRecord: Int? = null,
    val healthData: List<Health>? = null,
    val old: Int? = null,
    val peopleSleepTime: Double? = null,
    val recommendSleepTime: String? = null,
    val sleepTime: Int? = null
):Parcelable

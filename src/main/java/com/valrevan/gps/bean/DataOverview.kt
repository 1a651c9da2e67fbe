/*
 * Parcelable record with mutable count, meter and second totals plus start, end and index strings.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field has a default, so an empty constructor call gives zeros and nulls.
 */
@Parcelize
data class DataOverview(
    var driveCount: Int = 0,
    var driveMeter: Float = 0F,
    var driveSecond: Int = 0,
    var endTime: String? = null,
    var index: String? = null,
    var startTime: String? = null
) :Parcelable

/*
 * Parcelable wrapper around a single integer state value.
 */
package com.valrevan.gps.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * This Parcelize is imported from kotlinx.android.parcel rather than the kotlinx.parcelize package
 * used by the other beans.
 */
@Parcelize
data class VioceState(
    val vioceState: Int
) : Parcelable

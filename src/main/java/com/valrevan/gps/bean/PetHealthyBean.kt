/*
 * Holds a pet's activity, sleep and age figures as a Parcelable object.
 */
package com.valrevan.gps.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable and defaults to null, so an empty instance is valid.
 */
@Parcelize
data class PetHealthyBean(
    val activeTarget: Int? = null,
    val activeTime: Int? = null,
    val longestRecord: Int? = null,
    val healthData: List<Health>? = null,
    val old: Int? = null,
    val peopleSleepTime: Double? = null,
    val recommendSleepTime: String? = null,
    val sleepTime: Int? = null,
) : Parcelable

package com.valrevan.gps.persistence

/**
 * The time of the last trip record read for each car, kept in PreferenceStore; empty when none
 * was stored.
 */
class RecordTimeStore private constructor() {

    fun getLastTime(carId: String): String = PreferenceStore.getString("record_last_time_$carId")

    companion object {
        private val instance = RecordTimeStore()

        @JvmStatic
        fun getInstance(): RecordTimeStore = instance
    }
}

/*
 * Sends sleep start and end strings as a routine time setting and publishes the server's result as
 * the pet update result.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

class RoutineTimeSettingRequest(
    private val sleepStart: String,
    private val sleepEnd: String,
    private val appViewModel: AppViewModel
) {
    suspend operator fun invoke(){
        val param: MutableMap<String, Any?> = HashMap()
        param["sleepStart"] = sleepStart
        param["sleepEnd"] = sleepEnd
        // The strings are sent exactly as given, and no format check happens here.
        appViewModel.petUpdateResult.value = NetworkApi.routineTimeSetting(param)
    }
}

/*
 * Queries a device's minimum point time and posts the result to pointTimeResult; on success it
 * also stores that value in preferences.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.PreferenceStore

class UploadDurationLoader(
    private val deviceId: String,
    private val viewModel: AppViewModel
) {
    suspend operator fun invoke() {
        val result = NetworkApi.queryPointDuration(deviceId)
        viewModel.pointTimeResult.value = result
        val getOrNull = result.getOrNull()
        // A failed query leaves the saved upload_duration unchanged.
        if (getOrNull != null) {
            PreferenceStore.put(
                "upload_duration",
                getOrNull.minPointTime
            )
        }
    }
}

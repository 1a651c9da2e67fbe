/*
 * Sends one device's identity setting within a circle and posts the server's result to
 * operationResult.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import java.util.HashMap

class IdentitySettingUpdater(
    private val circleId: String,
    private val deviceId: String,
    private val identityId: String,
    private val ageRangeId: String?,
    private val viewModel: AppViewModel
) {
    suspend operator fun invoke() {
        val params = HashMap<String, Any>()
        params["circleId"] = circleId
        params["deviceId"] = deviceId
        params["identityId"] = identityId
        params["sceneType"] = 1
        // When ageRangeId is null the key is left out, because the map holds only non-null values.
        if (ageRangeId != null) {
            params["ageRangeId"] = ageRangeId
        }
        viewModel.operationResult.value =
            NetworkApi.identitySetting(params)
    }
}

/*
 * Sends the ring setting as a single-entry map and posts the result to operationResult2, whether
 * it succeeded or failed.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import java.util.HashMap

class RingSettingUpdater(
    private val ring: Int,
    private val viewModel: AppViewModel
) {
    suspend operator fun invoke() {
        val params = HashMap<String, Any>()
        params["ring"] = ring
        val result = NetworkApi.updateRingSetting(params)
        viewModel.operationResult2.value = result
    }
}

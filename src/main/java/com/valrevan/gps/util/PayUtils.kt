/*
 * Sends a NetworkApi request in the activity's lifecycle scope, which cancels it with the
 * activity; a failure with a message is toasted, and success shows nothing.
 */
package com.valrevan.gps.util

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.valrevan.gps.bean.Device
import com.valrevan.gps.network.NetworkApi
import kotlinx.coroutines.launch

object PayUtils {
    /** Starts the free experience period; a refusal is shown. */
    fun pay(activity: FragmentActivity, device: Device?) {
        activity.lifecycleScope.launch {
            NetworkApi.startActivity()
                .onFailure { it.message?.let(AppHelper::showToast) }
        }
    }
}

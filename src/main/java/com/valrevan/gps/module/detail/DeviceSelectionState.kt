package com.valrevan.gps.module.detail

/**
 * Holds one pending locate request for a single device id.
 */
internal class DeviceSelectionState {

    var hasPendingLocate: Boolean = false
        private set

    var deviceId: String? = null
        private set

    fun updatePendingState() {
        // Re-arms the request for the current id. A null or blank id is never pending.
        hasPendingLocate = deviceId.isNullOrBlank().not()
    }

    fun setDeviceId(imei: String?) {
        // Setting the same id again leaves the pending flag as it is.
        if (deviceId == imei) {
            return
        }
        deviceId = imei
        hasPendingLocate = deviceId.isNullOrBlank().not()
    }

    // Returns true once when the pending device is current and the map can show its location.
    fun consumePendingLocate(currentDeviceId: String?, mapReady: Boolean, hasLocation: Boolean): Boolean {
        if (!hasPendingLocate || currentDeviceId != deviceId || !mapReady || !hasLocation) {
            return false
        }
        hasPendingLocate = false
        return true
    }
}

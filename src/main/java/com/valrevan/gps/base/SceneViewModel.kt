package com.valrevan.gps.base

import androidx.lifecycle.viewModelScope
import com.valrevan.gps.bean.CarInfo
import com.valrevan.gps.network.NetworkApi
import kotlinx.coroutines.launch

/**
 * View model of the home bottom sheet's scene (BottomSceneView): what it loads for the member or
 * device picked there. Results go to AppViewModel's LiveData or to the caller's callback.
 */
class SceneViewModel : AppViewModel() {

    /** A phone member picked in the circle: its profile goes to friendNoticeLiveData. */
    fun switchToUser(circleId: String?, userId: String?) {
        if (userId.isNullOrEmpty()) return
        viewModelScope.launch {
            friendNoticeLiveData.value = NetworkApi.getFriendInfo(userId)
        }
    }

    /** A device picked in the circle: its status goes to deviceStatus. */
    fun loadDeviceInfo(deviceId: String?) {
        loadDeviceStatus(deviceId ?: return)
    }

    /** Whether the server asks for the car's details to be completed; false when the check fails. */
    fun checkCompleteInfo(carId: String, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            callback(NetworkApi.checkNeedCompleteInfo(mapOf("carId" to carId)).getOrNull() == true)
        }
    }

    /** The car's stored details; an empty CarInfo (id null) when there are none. */
    fun fetchCarInfo(carId: String, callback: (CarInfo) -> Unit) = loadCarInfo(carId, callback)
}

package com.valrevan.gps.module.replay

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valrevan.gps.base.BaseViewModel
import com.valrevan.gps.bean.History
import com.valrevan.gps.bean.request.HistoryRequest
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.persistence.PreferenceStore
import kotlinx.coroutines.launch

class ReplayDetailViewModel : BaseViewModel() {
    val liveData: MutableLiveData<Result<List<History>>> = MutableLiveData()

    fun queryHistory(startTime: String, endTime: String) {
        viewModelScope.launch {
            // The track is the current device's; without one it is the phone's own, under the
            // account user id read from stored key-values on every call.
            val result = NetworkApi.queryHistory(
                HistoryRequest(
                    startTime,
                    endTime,
                    interval = PreferenceStore.getInt("setting_stay_logo", 3 * 60),
                    deviceId = AppStore.currentDevice?.deviceId ?: PreferenceStore.getString("account_user_id"),
                    sceneType = AppStore.currentDevice?.sceneType ?: 1
                )
            )
            // Set with value rather than postValue. This works because viewModelScope runs on the
            // main thread. Failures arrive here as a failed Result.
            liveData.value = result
        }
    }

    override fun getPageName(): String {
        return "login"
    }

}

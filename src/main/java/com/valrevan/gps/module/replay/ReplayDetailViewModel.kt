package com.valrevan.gps.module.replay

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valrevan.gps.base.BaseViewModel
import com.valrevan.gps.bean.History
import com.valrevan.gps.bean.request.HistoryRequest
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.PreferenceStore as XKeyValue
import kotlinx.coroutines.launch

class ReplayDetailViewModel : BaseViewModel() {
    val liveData: MutableLiveData<Result<List<History>>> = MutableLiveData()

    fun queryHistory(startTime: String, endTime: String) {
        viewModelScope.launch {
            // The account user id is read from stored key-values on every call rather than cached,
            // so each query uses the id stored at that moment.
            val result = NetworkApi.queryHistory(
                HistoryRequest(
                    XKeyValue.getString("account_user_id"),
                    startTime,
                    endTime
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

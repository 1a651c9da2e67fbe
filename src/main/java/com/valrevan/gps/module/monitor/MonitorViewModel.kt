/*
 * Loads the data the monitor map shows. Each public method launches one NetworkApi call in
 * viewModelScope and, only on success, publishes the result to its own LiveData, so a failed call
 * leaves the previous value in place. The three calls are independent and share no state except
 * GlobalValue.
 */
package com.valrevan.gps.module.monitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valrevan.gps.base.BaseViewModel
import com.valrevan.gps.bean.DeviceResponse
import com.valrevan.gps.bean.DeviceStatus
import com.valrevan.gps.bean.Mileages
import com.valrevan.gps.bean.request.MileageRequest
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.GlobalValue
import kotlinx.coroutines.launch

class MonitorViewModel : BaseViewModel() {

    override fun getPageName() = "login"

    val mileageLiveData = MutableLiveData<Mileages>()

    fun queryTotalMileage() {
        viewModelScope.launch {
            NetworkApi.queryTotalMileage(MileageRequest()).onSuccess {
                mileageLiveData.value = it
                // Each total is divided by 1000.0 before it is stored, so 12345 becomes 12.345.
                GlobalValue.totalMileageValue = it.totalMileages / 1000.0
                GlobalValue.todayMileageValue = it.todayMileages / 1000.0
            }
        }
    }

    val statusLiveData = MutableLiveData<DeviceStatus>()

    fun queryCarStatus() {
        viewModelScope.launch {
            NetworkApi.queryCarStatus().onSuccess {
                statusLiveData.value = it
            }
        }
    }

    val deviceLiveData = MutableLiveData<DeviceResponse>()

    fun getCarStatusList() {
        viewModelScope.launch {
            // mapType and userId are read from GlobalValue on every call, so later changes apply
            // to the next refresh.
            val map = HashMap<String, Any?>().apply {
                this["mapType"] = GlobalValue.getMapType()
                this["userId"] = GlobalValue.getUserId()
            }
            NetworkApi.getCarStatusList(map).onSuccess {
                deviceLiveData.value = it
            }
        }
    }

}

/*
 * Fetches driving-distance statistics for a timeSpans string through NetworkApi inside
 * viewModelScope. It then posts the Result, whether success or failure, to distanceLiveData on the
 * main dispatcher.
 */
package com.valrevan.gps.module.statistic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valrevan.gps.base.BaseViewModel
import com.valrevan.gps.bean.DataOverview
import com.valrevan.gps.network.NetworkApi
import kotlinx.coroutines.launch

class StatisticViewModel : BaseViewModel() {
    val distanceLiveData = MutableLiveData<Result<List<DataOverview>>>()

    /**
     * 行驶里程统计
     */
    fun queryDistanceDetail(timeSpans: String) {
        viewModelScope.launch {
            val result = NetworkApi.queryDistanceDetail(timeSpans)
            distanceLiveData.value = result
        }
    }

    override fun getPageName(): String {
        return "mine"
    }

}

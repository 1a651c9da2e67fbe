package com.valrevan.gps.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valrevan.gps.bean.BusTradeNo
import com.valrevan.gps.bean.OrderInfoListRes
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.util.AnalyticsEvents
import kotlinx.coroutines.launch

class AppViewModel : ComponentViewModel() {

    val groupShareResult = MutableLiveData<Result<String>>()
    val orderLiveData = MutableLiveData<Result<OrderInfoListRes>>()
    val busTradeLive = MutableLiveData<Result<BusTradeNo>>()
    val stringLive = MutableLiveData<Result<String>>()
    val positionShareResult = MutableLiveData<Result<String>>()

    /**
     * 一键已读
     */
    fun updateFriendMsgReadAll(friendId: Int?) {
        // viewModelScope runs on the main thread, so these results are assigned with value rather
        // than postValue.
        viewModelScope.launch {
            val result = NetworkApi.updateFriendMsgReadAll(friendId)
            stringLive.value = result
        }
    }

    fun queryOrderInfo(orderNo: String) {
        viewModelScope.launch {
            val result = NetworkApi.queryOrderInfo(orderNo)
            orderLiveData.value = result
        }
    }

    fun groupShare(circleId: String) {
        viewModelScope.launch {
            val liveData = groupShareResult

            val params = hashMapOf<String, Any>().apply {
                this["circleId"] = circleId
            }
            val result = NetworkApi.groupShare(params)
            liveData.value = result
        }
    }

    fun hideMsg(id: String, type: Int) {
        viewModelScope.launch {
            val result = NetworkApi.getHideMsg(id, type)
            positionShareResult.value = result
        }
    }

    fun createPayOrder(
        appChannelId: String,
        amount: String,
        imei: String,
        packId: String,
        payType: Int,
        deviceId: String,
        sceneType: Int,
        sourcePage: String
    ) {
        viewModelScope.launch {
            val params: HashMap<String, Any> = HashMap()
            // The channel id is sent under the key agentConfigId.
            params["agentConfigId"] = appChannelId
            params["amount"] = amount
            params["imei"] = imei
            params["packId"] = packId
            params["payType"] = payType
            params["deviceId"] = deviceId
            params["sceneType"] = sceneType
            // sourcePage is sent as an Int and only when the analytics lookup yields a code for
            // the page.
            AnalyticsEvents.getAlarmEntryCode(sourcePage)?.let {
                params["sourcePage"] = it.toInt()
            }
            val result = NetworkApi.generatePayOrders(params)
            busTradeLive.value = result
            // busTradeLive is set first, so observers get the result even on failure. Only a
            // successful order starts payBusTrade with its trade number and the same payType, then
            // logs the event.
            result.getOrNull()?.let {
                payBusTrade(it.busTradeNo, payType)
                AnalyticsEvents.sendSensorsEvent("MemberCenter_OrderCreate_Show", "Show")
            }
        }
    }
}

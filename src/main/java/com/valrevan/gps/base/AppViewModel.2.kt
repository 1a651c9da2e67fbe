package com.valrevan.gps.base

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AppHelper
import kotlinx.coroutines.launch

/**
 * Each request posts its Result, success or failure, to its LiveData. Requests run in
 * viewModelScope, on the main dispatcher, so setting value directly is allowed, and they are
 * cancelled when the ViewModel is cleared, leaving nothing posted.
 */
class AppViewModel: ViewModel() {

    private val subscribeResult = MutableLiveData<Result<FriendSubscribeBean>>()
    fun getSubscribeResult(): MutableLiveData<Result<FriendSubscribeBean>> {
        return subscribeResult
    }

    fun notifyPermission(friendUserId: String, positionFloating: Int) = viewModelScope.launch {
        val params = hashMapOf<String, Any>()
        params["friendUserId"] = friendUserId
        params["positionFloating"] = positionFloating
        val result = NetworkApi.notifyPermission(params)
        subscribeResult.value = result
    }

    private val voiceQueryResult = MutableLiveData<Result<String>>()
    fun getVoiceQueryResult(): MutableLiveData<Result<String>> {
        return voiceQueryResult
    }

    fun voiceQuery(queryStr: String?) = viewModelScope.launch {
        val result = NetworkApi.voiceQueryService(queryStr)
        voiceQueryResult.value = result
    }

    private val sosContacts = MutableLiveData<Result<List<SOSContactBean>>>()
    fun getSosContacts(): MutableLiveData<Result<List<SOSContactBean>>> {
        return sosContacts
    }

    fun getContact(type: Int) = viewModelScope.launch {
        val result = NetworkApi.getContact(type)
        // Only a failed Result has an exception; its message is shown as a toast, and the failure
        // is still posted.
        result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
        sosContacts.value = result
    }

    private val activityData = MutableLiveData<Result<ActivityBean>>()
    fun getActivityData(): MutableLiveData<Result<ActivityBean>> {
        return activityData
    }

    fun boundCar(pid: String, circleId: String?) = viewModelScope.launch {
        val param = hashMapOf<String, Any>()
        param["imei"] = pid
        val userId = AccountManager.getAccountUserId()
        // userId is sent only when non-empty, so a signed-out account binds with the imei alone.
        if (!TextUtils.isEmpty(userId)) {
            param["userId"] = userId
        }
        if (!TextUtils.isEmpty(circleId)) {
            // isEmpty already excludes null here; the elvis only satisfies the non-null map type.
            param["circleId"] = circleId ?: ""
        }
        val result = NetworkApi.boundCar(param)
        activityData.value = result
    }

    private val nowHelpResult = MutableLiveData<Result<NowHelpResultBean>>()
    fun getNowHelpResult(): MutableLiveData<Result<NowHelpResultBean>> {
        return nowHelpResult
    }

    fun nowHelp(address: String) = viewModelScope.launch {
        val param = hashMapOf<String, Any>()
        param["address"] = address
        val result = NetworkApi.nowHelp(param)
        nowHelpResult.value = result
    }

    fun deleteSosContact(businessType: Int, contactIds: MutableList<String>) = viewModelScope.launch {
        val param = hashMapOf<String, Any>()
        param["businessType"] = businessType
        param["contactIds"] = contactIds
        val result = NetworkApi.deleteSosContact(param)
        result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
        // This shares saveResult2Live with retryDeduct, so observers of that LiveData get both
        // results and cannot tell which call produced one.
        saveResult2Live.value = result
    }

    private val unbindResult = MutableLiveData<Result<String>>()
    fun getUnbindResult(): MutableLiveData<Result<String>> {
        return unbindResult
    }

    fun unbindBluetooth(deviceId: String) = viewModelScope.launch {
        val param = hashMapOf<String, Any>()
        param["deviceId"] = deviceId
        val result = NetworkApi.unbindBluetooth(param)
        unbindResult.value = result
    }

    private val textLiveData = MutableLiveData<Result<String>>()
    fun getTextLiveData(): MutableLiveData<Result<String>> {
        return textLiveData
    }

    fun deleteFriendMsg(ids: MutableList<String>) = viewModelScope.launch {
        val param = hashMapOf<String, Any>()
        param["ids"] = ids
        val result = NetworkApi.deleteFriendMsg(param)
        textLiveData.value = result
    }

    private val saveResult2Live = MutableLiveData<Result<String>>()
    /**
     * The getter returns the mutable LiveData, so callers can also set its value.
     */
    fun getSaveResult2Live(): MutableLiveData<Result<String>> {
        return saveResult2Live
    }

    fun retryDeduct(subscriptionId: String?) = viewModelScope.launch {
        val param = hashMapOf<String, Any>()
        // A null id returns before any request, so nothing is posted and observers see no change.
        if (subscriptionId == null) {
            return@launch
        }
        param["subscriptionId"] = subscriptionId
        val result = NetworkApi.retryDeduct(param)
        saveResult2Live.value = result
        // The result is posted before the toast, so observers see a failure first and the message
        // shows afterwards.
        result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
    }

    private val operationResult = MutableLiveData<Result<String>>()
    fun getOperationResult(): MutableLiveData<Result<String>> {
        return operationResult
    }

    fun roleSetting(circleId: String, deviceId: String, role: Int, sceneType: Int) = viewModelScope.launch {
        val param = hashMapOf<String, Any>()
        param["circleId"] = circleId
        param["deviceId"] = deviceId
        param["role"] = role
        param["sceneType"] = sceneType
        val roleSettingResult = NetworkApi.roleSetting(param)
        operationResult.value = roleSettingResult
    }

    private val groupManageLive = MutableLiveData<Result<CirclesBean>>()
    fun getGroupManageLive(): MutableLiveData<Result<CirclesBean>> {
        return groupManageLive
    }

    fun getCircles(targetId: String) = viewModelScope.launch {
        val result = NetworkApi.getCircles(targetId)
        groupManageLive.value = result
    }
}

package com.valrevan.gps.base

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.valrevan.gps.constant.TextManger
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.MapUtils
import kotlinx.coroutines.launch
import java.util.HashMap

/**
 * Each call launches in viewModelScope, so pending requests are cancelled when the ViewModel is
 * cleared and nothing is published afterwards.
 */
open class AppViewModel : BaseViewModel() {

    fun queryHistory(
        startTime: String,
        endTime: String,
        deviceId: String,
        sceneType: Int
    ) {
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            params["startTime"] = startTime
            params["endTime"] = endTime
            val preferences = PreferenceStore
            val getString = preferences.getString(
                "setting_location_mode",
                JSON.toJSONString(TextManger.getLocationModeDes().values)
            )
            // The stored setting is a JSON array string; when it was never saved, every location
            // mode description is requested as a point type.
            val types = JSON.parseObject(getString, MutableList::class.java)
            params["pointTypes"] = types
            params["filter"] = preferences.getBoolean("setting_drift_filtering", true)
            // Falls back to 180 when the setting was never saved.
            params["interval"] = preferences.getInt("setting_stay_logo", 180)
            params["mapType"] = MapUtils.getMapType()
            params["deviceId"] = deviceId
            params["sceneType"] = sceneType
            historyList.value = NetworkApi.queryHistory(params)
        }
    }

    fun updateCarInfo(
        carId: String?,
        machineName: String?,
        carType: Int,
        mileage: String,
        carNO: String?,
        simNO: String?
    ) {
        viewModelScope.launch {
            val params = HashMap<String, Any?>()
            params["carId"] = carId
            params["machineName"] = machineName
            params["carType"] = carType
            // Mileage is entered in kilometres and sent in metres
            if (!TextUtils.isEmpty(mileage)) params["mileage"] = mileage.toDouble() * 1000
            params["carNO"] = carNO
            params["simNO"] = simNO
            createResult.value = NetworkApi.updateCarInfo(params)
        }
    }

    fun createCircle(
        circleName: String?,
        identityTypeId: String?,
        identityId: String?,
        identityAttributeId: String?,
        ageRangeId: String?
    ) {
        viewModelScope.launch {
            val params = HashMap<String, Any?>()
            params["circleName"] = circleName
            params["identityTypeId"] = identityTypeId
            // The optional ids are left out entirely when null, while circleName and
            // identityTypeId are always sent, even as null.
            if (null != identityId) params["identityId"] = identityId
            if (null != identityAttributeId) params["identityAttributeId"] = identityAttributeId
            if (null != ageRangeId) params["ageRangeId"] = ageRangeId
            groupCreate.value = NetworkApi.circleCreate(params)
        }
    }

    fun generateCode(circleId: String) {
        viewModelScope.launch {
            val params = HashMap<String, Any?>()
            params["circleId"] = circleId
            inviteCodeResult.value = NetworkApi.generateCode(params)
        }
    }

    fun getUsePhoneTime(
        startTime: String?,
        endTime: String?,
        userId: String? = null
    ) {
        viewModelScope.launch {
            val params = HashMap<String, Any?>()
            params["startTime"] = startTime
            params["endTime"] = endTime
            params["userId"] = userId ?: ""
            usePhoneTime.value = NetworkApi.getUsePhoneTime(startTime, endTime, userId)
        }
    }

    fun queryLastCommand(
        carId: String,
        searchValue: String,
        alarmType: Int?
    ) {
        viewModelScope.launch {
            val result = NetworkApi.queryLastCommand(carId, searchValue)
            // Only a successful result gets the request's searchValue copied onto it; alarmType
            // keeps the returned value when the argument is null.
            result.getOrNull()?.let {
                it.searchValue = searchValue
                alarmType?.let { v -> it.alarmType = v }
            }
            commandResult.value = result
        }
    }

    fun sendCommand(
        carId: String?,
        controlType: Int,
        paramName: String?,
        paramKv: String?
    ) {
        viewModelScope.launch {
            val params = HashMap<String, Any?>()
            params["carId"] = carId
            params["controlType"] = controlType
            params["paramName"] = paramName
            // paramKv is left out when null instead of being sent as null.
            if (null != paramKv) params["paramKv"] = paramKv
            val result = NetworkApi.sendCommand(params)
            // On success, controlType is copied onto the result and onControlResult runs before
            // observers of commandSerNoLiveData see it.
            result.getOrNull()?.let {
                it.controlType = controlType
                onControlResult(controlType, it.serNO)
            }
            commandSerNoLiveData.value = result
        }
    }

    fun updateContact(
        id: String?,
        contactInformation: String?,
        name: String?
    ) {
        viewModelScope.launch {
            val params: MutableMap<String, Any?> = HashMap()
            params["id"] = id
            params["contactInformation"] = contactInformation
            params["name"] = name
            petUpdateResult.value = NetworkApi.updateContact(params)
        }
    }

    fun deleteCircle(circleId: String?) {
        viewModelScope.launch {
            val params: MutableMap<String, Any?> = HashMap()
            params["circleId"] = circleId
            this@AppViewModel.saveResult2.value = NetworkApi.circleDelete(params)
        }
    }

    fun fetchFunctionScene(sceneCode: String?) {
        viewModelScope.launch {
            functionSceneLive.value = NetworkApi.getFunctionScene(sceneCode)
        }
    }
}

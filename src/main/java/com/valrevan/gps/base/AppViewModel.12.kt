package com.valrevan.gps.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valrevan.gps.base.list.base.PagedListViewModel
import com.valrevan.gps.bean.AlarmSetting
import com.valrevan.gps.bean.AutoSubscribeDetailBean
import com.valrevan.gps.bean.CaptchaImageBean
import com.valrevan.gps.bean.CarInfo
import com.valrevan.gps.bean.ChangeCardBean
import com.valrevan.gps.bean.DataBean
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.FriendNotice
import com.valrevan.gps.bean.GroupResp
import com.valrevan.gps.bean.GroupShareData
import com.valrevan.gps.bean.HealthBean
import com.valrevan.gps.bean.History
import com.valrevan.gps.bean.IdentityBean
import com.valrevan.gps.bean.InviteRegisterData
import com.valrevan.gps.bean.PetHealthyBean
import com.valrevan.gps.bean.PetInfo
import com.valrevan.gps.bean.ReadMessageBean
import com.valrevan.gps.bean.RedGrabBean
import com.valrevan.gps.bean.RelateFriendsFunc
import com.valrevan.gps.bean.STSBean
import com.valrevan.gps.bean.SubscribePlanData
import com.valrevan.gps.bean.VioceState
import com.valrevan.gps.module.record.player.Voice
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.AccountManager
import kotlinx.coroutines.launch

// Holds the live data for pets, cars, health, friends and settings,
// and the loaders that fill them.
open class AppViewModel : PagedListViewModel() {
    val dataResult = MutableLiveData<Result<DataBean>>()

    val deviceResult = MutableLiveData<Result<Device>>()

    val historyList = MutableLiveData<Result<List<History>>>()

    val readMessageLiveData = MutableLiveData<Result<ReadMessageBean>>()

    /**
     * This is a separate object from dataResult, so results written here never reach observers of
     * dataResult.
     */
    val dataResultLiveData = MutableLiveData<Result<DataBean>>()

    val voiceStateResult = MutableLiveData<Result<VioceState>>()
    /**
     * This is the same object as voiceStateResult, so writing through either name notifies the
     * same observers. The other getter aliases below work the same way.
     */
    val voiceLiveState: MutableLiveData<Result<VioceState>>
        get() = voiceStateResult

    val voiceListLiveData = MutableLiveData<List<Voice>>()

    var alarmSettings = MutableLiveData<Result<List<AlarmSetting>>>()

    val friendNoticeLiveData = MutableLiveData<Result<FriendNotice>>()

    val bindResult3 = MutableLiveData<Result<DataBean>>()


    val deviceList = MutableLiveData<Result<List<Device>>>()

    /**
     * This is separate from friendNoticeLiveData, and each has its own observers.
     */
    val friendNotice = MutableLiveData<Result<FriendNotice>>()

    val relateFriendsResult = MutableLiveData<Result<RelateFriendsFunc>>()

    val bindResult4 = MutableLiveData<Result<DataBean>>()
    val bindResult: MutableLiveData<Result<DataBean>>
        get() = bindResult4

    val groupList = MutableLiveData<Result<List<GroupResp>>>()
    val groupListResult: MutableLiveData<Result<List<GroupResp>>>
        get() = groupList

    val groupShareLive = MutableLiveData<Result<GroupShareData>>()
    val groupShareResult: MutableLiveData<Result<GroupShareData>>
        get() = groupShareLive

    val fenceActionLiveData = MutableLiveData<Result<DataBean>>()

    val captchaResult = MutableLiveData<Result<DataBean>>()

    val carDataLiveData = MutableLiveData<Result<DataBean>>()

    val inviteRegisterResult = MutableLiveData<Result<InviteRegisterData>>()

    val captchaImage = MutableLiveData<Result<CaptchaImageBean>>()
    val captchaImageState: MutableLiveData<Result<CaptchaImageBean>>
        get() = captchaImage

    /**
     * A plain field that observers are not notified about. It lives as long as the view model, so
     * it survives configuration changes.
     */
    var searchKeyword: String = ""

    val petInfoLiveData = MutableLiveData<Result<PetInfo>>()
    val petInfoResult: MutableLiveData<Result<PetInfo>>
        get() = petInfoLiveData


    val carInfoResult = MutableLiveData<Result<CarInfo>>()
    val seatInfoResultLiveData: MutableLiveData<Result<CarInfo>>
        get() = carInfoResult

    val redGrabResult = MutableLiveData<Result<RedGrabBean>>()

    val changeCard = MutableLiveData<Result<ChangeCardBean>>()


    val identityList = MutableLiveData<Result<List<IdentityBean>>>()

    val identityResult = MutableLiveData<Result<IdentityBean>>()

    val healthResult = MutableLiveData<Result<HealthBean>>()
    val healthResultLiveData: MutableLiveData<Result<HealthBean>>
        get() = healthResult


    val petHealthy = MutableLiveData<Result<PetHealthyBean>>()
    val petHealthyResult: MutableLiveData<Result<PetHealthyBean>>
        get() = petHealthy


    val subscribePlanResult = MutableLiveData<Result<SubscribePlanData>>()
    val subscribePlanResultFn: MutableLiveData<Result<SubscribePlanData>>
        get() = subscribePlanResult


    val cancelResult3 = MutableLiveData<Result<DataBean>>()
    val cancelResult: MutableLiveData<Result<DataBean>>
        get() = cancelResult3

    val autoSubscribeDetailLiveData = MutableLiveData<Result<AutoSubscribeDetailBean>>()
    val autoSubscribeDetailResult: MutableLiveData<Result<AutoSubscribeDetailBean>>
        get() = autoSubscribeDetailLiveData

    val stsResult = MutableLiveData<Result<STSBean>>()
    val stsResultLiveData: MutableLiveData<Result<STSBean>>
        get() = stsResult


    /**
     * Pairs a result with the id of the request that produced it, so results of overlapping
     * requests can be told apart. The label in toString is TripRecordQuery, not the class name.
     */
    data class RequestResult<T>(
        val requestId: Long,
        val result: Result<T>
    ) {
        override fun toString(): String {
            return "TripRecordQuery(requestId=$requestId, result=$result)"
        }
    }

    /**
     * Each loader runs in viewModelScope, so a request still pending when the view model is
     * cleared is cancelled and never writes its result. Results are set with value on the main
     * dispatcher. Overlapping calls to one loader all write the same live data, so the response
     * that arrives last wins.
     */
    fun verifyPassword(password: String) {
        viewModelScope.launch {
            dataResult.value = NetworkApi.verifyPassword(password)
        }
    }

    fun addContacts(contacts: List<String>, businessType: Int) {
        viewModelScope.launch {
            dataResultLiveData.value = NetworkApi.addContacts(contacts, businessType)
        }
    }

    fun getPetInfo(carId: String) {
        viewModelScope.launch {
            petInfoResult.value = NetworkApi.getPetInfo(carId)
        }
    }

    fun queryAppPushSettingInfo() {
        viewModelScope.launch {
            pushInfo.value = NetworkApi.queryAppPushSettingInfo()
        }
    }

    open fun queryUser(userId: String?) {
        viewModelScope.launch {
            carDataLiveData.value = NetworkApi.queryUser(userId)
        }
    }

    /**
     * This shares bindResult3 with updateCircle, so an observer cannot tell which of the two calls
     * a result came from.
     */
    fun updateCircleDevice(circleId: String, deviceId: String, type: Int, sceneType: Int) {
        viewModelScope.launch {
            bindResult3.value = NetworkApi.updateCircleDevice(circleId, deviceId, type, sceneType)
        }
    }

    // Nothing is paged in this view model
    override fun loadPage(isLoadMore: Boolean, isReLoad: Boolean, page: Int) {

    }

    fun deleteWifi(id: String) {
        viewModelScope.launch {
            petUpdateResult.value = NetworkApi.deleteWifi(id)
        }
    }

    /**
     * The callback runs only after the live data is set, so observers are notified first. A null
     * callback leaves the live data as the only output. A caller cannot tell a failed load from an
     * empty car, because both reach it as a default CarInfo.
     */
    fun getCarInfoById(carId: String, callback: ((CarInfo) -> Unit)?) {
        viewModelScope.launch {
            seatInfoResultLiveData.value = NetworkApi.getCarInfoById(carId)
            // Hand the loaded car to the caller, or an empty one when loading failed
            callback?.invoke(seatInfoResultLiveData.value?.getOrNull() ?: CarInfo())
        }
    }

    fun getHealthData(carId: String) {
        viewModelScope.launch {
            healthResultLiveData.value = NetworkApi.getHealthData(carId)
        }
    }

    fun loadByCarId(carId: String?) {
        viewModelScope.launch {
            fenceActionLiveData.value = NetworkApi.loadByCarId(carId)
        }
    }

    fun queryParamByName(paramName: String, carId: String) {
        // The order is swapped here: carId is passed before the parameter name.
        queryDeviceParam(carId, 0, paramName)
    }

    fun updateByCarId(carId: String) {
        viewModelScope.launch {
            cancelResult3.value = NetworkApi.updateByCarId(carId)
        }
    }

    open fun setDeviceFunc(deviceId: String, funcId: String, sceneType: Int) {
        viewModelScope.launch {
            bindResult4.value = NetworkApi.setDeviceFunc(deviceId, funcId, sceneType)
        }
    }

    open fun getPhoneAvailableFunc() {
        viewModelScope.launch {
            val result = NetworkApi.getPhoneAvailableFunc()
            // Keep the friend relation limits in the local stores
            result.getOrNull()?.let { func ->
                AppStore.relateFriends = func.relateFriends
                AppStore.relatedCount = func.relatedCount
                AppStore.enableFriendCount = func.enableFriendCount
                AppStore.totalRelatedCount = func.totalRelatedCount
                AccountManager.relateFriends = func.relateFriends
                AccountManager.expireTime = func.expireTime
            }
            // The local stores are written before the result is published, so observers reading
            // AppStore or AccountManager already see the new limits. On failure the stores keep
            // their previous values and only the failed result is published.
            relateFriendsFunc.value = result
        }
    }

    fun requestById(id: String) {
        viewModelScope.launch {
            captchaResult.value = NetworkApi.requestById(id)
        }
    }

    fun updateCircle(
        circleId: String,
        circleName: String,
        identityTypeId: String,
        identityId: String?,
        identityAttributeId: String?,
        ageRangeId: String?
    ) {
        viewModelScope.launch {
            // Writes the same live data as updateCircleDevice.
            bindResult3.value = NetworkApi.updateCircle(
                circleId,
                circleName,
                identityTypeId,
                identityId,
                identityAttributeId,
                ageRangeId
            )
        }
    }
}

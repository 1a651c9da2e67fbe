package com.valrevan.gps.base

import androidx.lifecycle.h0
import androidx.lifecycle.viewModelScope
import com.valrevan.gps.base.list.base.PagedListViewModel
import com.valrevan.gps.bean.BenefitBean
import com.valrevan.gps.bean.BindPhoneRes
import com.valrevan.gps.bean.BlueToothRes
import com.valrevan.gps.bean.BusTradeNo
import com.valrevan.gps.bean.DataBean
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.DeviceStatus
import com.valrevan.gps.bean.FreeTrailResp
import com.valrevan.gps.bean.FriendNotice
import com.valrevan.gps.bean.FunctionSceneBean
import com.valrevan.gps.bean.GroupCreateResp
import com.valrevan.gps.bean.GroupManageResp
import com.valrevan.gps.bean.GroupResp
import com.valrevan.gps.bean.GroupShareData
import com.valrevan.gps.bean.LiveBean
import com.valrevan.gps.bean.NotificationBean
import com.valrevan.gps.bean.PackageListBean
import com.valrevan.gps.bean.PayResponse
import com.valrevan.gps.bean.PaymentResp
import com.valrevan.gps.bean.PetDetails
import com.valrevan.gps.bean.RelateFriendsFunc
import com.valrevan.gps.bean.ShareData
import com.valrevan.gps.bean.SleepTime
import com.valrevan.gps.bean.SleepTimeDate
import com.valrevan.gps.bean.SmsSwitchBean
import com.valrevan.gps.bean.SosContactBean
import com.valrevan.gps.bean.UsePhoneTimeBean
import com.valrevan.gps.bean.statistics.FenceData
import com.valrevan.gps.module.record.player.Voice
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.RecordTimeStore
import kotlinx.coroutines.launch
import kotlinx.coroutines.w1

open class AppViewModel : PagedListViewModel() {

    val stateLiveData = h0<ViewStateHolder>()
    /**
     * Used as a request counter, not a clock. It is protected, so a subclass that changes it also
     * changes which queries count as newest.
     */
    protected var lastRequestTime = 0L
    private val carRequestIds = mutableMapOf<String, Long>()

    class RequestResult<T>(
        val requestId: Long,
        val result: Result<T>
    ) {
        // Two results are equal only when both the request id and the wrapped Result match.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RequestResult<*>) return false
            if (requestId != other.requestId) return false
            if (result != other.result) return false
            return true
        }

        override fun hashCode(): Int {
            var result1 = requestId.hashCode()
            result1 = 31 * result1 + result.hashCode()
            return result1
        }

        override fun toString(): String {
            return "TripRecordQuery(requestId=$requestId, result=$result)"
        }
    }

    val dataResult = h0<Result<DataBean?>>()

    val deviceResult = h0<Result<Device?>>()
    val busTradeLive = h0<Result<BusTradeNo?>>()
    val payLive = h0<Result<PayResponse?>>()
    val hashMapLive = h0<Result<HashMap<String, Any>?>>()
    val opResultLiveData = h0<AlarmSettingUpdateResult>()
    val actionResultLiveData = h0<Result<DataBean?>>()
    val hashMapResultLiveData = h0<HashMap<String, Any>>()
    val voiceList = h0<List<Voice>>()
    val friendNoticeListLiveData = h0<Result<List<FriendNotice>>>()
    val friendNotice = h0<Result<FriendNotice>>()
    val friendIdLiveData = h0<Result<String>>()
    val relateFriendsResult: h0<Result<RelateFriendsFunc?>> = h0<Result<RelateFriendsFunc?>>()
    val petDetails = h0<Result<PetDetails>>()
    val bindPhoneLive = h0<Result<BindPhoneRes>>()
    val activityMapLiveData = h0<Result<HashMap<String, Any>>>()
    val blueToothLive = h0<Result<BlueToothRes>>()
    val paymentLiveData = h0<Result<PaymentResp?>>()

    val freeTrailLive = h0<Result<FreeTrailResp>>()
    val groupList = h0<Result<List<GroupResp>>>()

    val groupCreate = h0<Result<GroupCreateResp?>>()

    val groupShareLive = h0<Result<GroupShareData?>>()
    val activityDataLiveData = h0<Result<DataBean>>()
    val groupManageListLiveData = h0<Result<List<GroupManageResp>>>()

    val dataResultLive = h0<Result<DataBean?>>()

    val dataStatusLive = h0<Result<DataBean>>()

    val fenceDataResult = h0<Result<FenceData?>>()

    val deviceStatus = h0<Result<DeviceStatus?>>()
    val smsSwitchListLiveData = h0<Result<List<SmsSwitchBean>>>()
    val dataMsgLive = h0<Result<DataBean>>()
    val cardOpLiveData = h0<Result<DataBean?>>()
    val packageDetailLiveData = h0<Result<PackageListBean>>()
    val usePhoneTimeLiveData = h0<Result<UsePhoneTimeBean?>>()
    val sleepTimeLiveData = h0<Result<SleepTime?>>()
    val benefitLiveData = h0<Result<BenefitBean?>>()
    val notificationLive = h0<Result<List<NotificationBean>>>()
    val dataTaskLive = h0<Result<DataBean?>>()
    val dataUserLive = h0<Result<DataBean?>>()
    val shareData = h0<Result<ShareData>>()
    val sosContactListLiveData = h0<Result<List<SosContactBean>?>>()
    val liveBeanLiveData = h0<Result<LiveBean?>>()
    val liveDetailLiveData = h0<Result<LiveBean?>>()
    val dataOtherLive = h0<Result<DataBean?>>()
    val helpListLiveData = h0<Result<List<SleepTimeDate>>>()
    val functionSceneLiveData = h0<Result<FunctionSceneBean?>>()

    private var loadJob: w1? = null

    fun sendCaptchaCode(phone: String, function: Int, captchaCode: String, captchaKey: String) {
        // The coroutine is tied to viewModelScope, so it is cancelled with the view model and then
        // posts nothing. The same applies to every launch in this class.
        viewModelScope.launch {
            // NetworkApi takes the captcha key before the code, the reverse of this method's
            // parameter order.
            dataMsgLive.value = NetworkApi.sendSmsCode(phone, function, captchaKey, captchaCode)
        }
    }

    fun shareLocationToFriends(duration: Long, friendIds: List<String>) {
        viewModelScope.launch {
            actionResultLiveData.value = NetworkApi.shareLocationToFriends(duration, friendIds)
        }
    }

    fun getNotificationList(pageIndex: Int, pageSize: Int, category: Int?, circleId: String?) {
        viewModelScope.launch {
            notificationLive.value = NetworkApi.getNotificationList(pageIndex, pageSize, category, circleId)
        }
    }

    fun getPackageList() {
        viewModelScope.launch {
            val result = NetworkApi.getPackageList()
            packageDetailLiveData.value = result
        }
    }

    fun getFenceStatistics(carId: String, startTime: String, endTime: String) {
        viewModelScope.launch {
            fenceDataResult.value = NetworkApi.getFenceStatistics(carId, startTime, endTime)
        }
    }

    fun markHelpRead(helpId: String) {
        viewModelScope.launch {
            // The result is discarded, so callers get no success or failure signal.
            NetworkApi.readHelp(helpId)
        }
    }

    fun submitVoices(voices: List<String>) {
        viewModelScope.launch {
            dataOtherLive.value = NetworkApi.submitVoices(voices)
        }
    }

    fun createShareLink(duration: Long) {
        viewModelScope.launch {
            shareData.value = NetworkApi.createShare(duration)
        }
    }

    fun setPositionFloating(friendUserId: String, positionFloating: Int) {
        viewModelScope.launch {
            dataUserLive.value = NetworkApi.setPositionFloating(friendUserId, positionFloating)
        }
    }

    fun sendVerifyCode(recipient: String, function: Int) {
        viewModelScope.launch {
            // Shares dataMsgLive with sendCaptchaCode, so observers cannot tell which request
            // produced a value.
            dataMsgLive.value = NetworkApi.sendVerifyCode(recipient, function)
        }
    }

    fun setVoiceQuality(voiceQuality: Int, carId: String) {
        viewModelScope.launch {
            // Shares dataResultLive with sendVoiceCommand and sendTarget. The last request to
            // finish decides the value, whatever order they were sent in.
            dataResultLive.value = NetworkApi.setVoiceQuality(carId, voiceQuality)
        }
    }

    /**
     * Receives a RequestResult from queryTripRecords. The default does nothing, so trip results
     * are lost unless a subclass overrides it.
     */
    open fun onQueryResult(result: Any) {}

    fun sendVoiceCommand(
        paramName: String,
        voiceType: Int,
        paramKv: String?,
        voiceQuality: Int,
        durationTime: Int?,
        carId: String
    ) {
        viewModelScope.launch {
            // NetworkApi expects carId first and paramName after voiceType, which differs from
            // this method's order.
            dataResultLive.value =
                NetworkApi.sendVoiceCommand(carId, voiceType, paramName, paramKv, voiceQuality, durationTime)
        }
    }

    fun addFriendByCode(code: String) {
        viewModelScope.launch {
            friendIdLiveData.value = NetworkApi.addFriendByCode(code)
        }
    }

    fun bindBlueTooth(address: String) {
        viewModelScope.launch {
            blueToothLive.value = NetworkApi.bindBlueTooth(address)
        }
    }

    fun deleteFence(carFenceId: String) {
        viewModelScope.launch {
            // A single id is sent under the plural key "carFenceIds".
            dataResult.value = NetworkApi.delFence(hashMapOf("carFenceIds" to carFenceId))
        }
    }

    fun getPayment() {
        viewModelScope.launch {
            val result = NetworkApi.getPayment()
            paymentLiveData.value = result
        }
    }

    fun finishHelp(helpId: String) {
        viewModelScope.launch {
            dataTaskLive.value = NetworkApi.finishHelp(helpId)
        }
    }

    fun sendOrder(paramName: String, paramKv: String?, orderType: Int, carId: String) {
        // carId moves to the first argument. This method only reorders the arguments and posts to
        // no holder itself.
        sendCommand(carId, orderType, paramName, paramKv)
    }

    fun deleteVoices(voiceIds: String) {
        viewModelScope.launch {
            // Shares dataOtherLive with submitVoices.
            dataOtherLive.value = NetworkApi.deleteVoices(voiceIds)
        }
    }

    fun getSleepTime(deviceId: String) {
        viewModelScope.launch {
            sleepTimeLiveData.value = NetworkApi.getSleepTime(deviceId)
        }
    }

    fun pay(busTradeNo: String, payType: Int) {
        viewModelScope.launch {
            payLive.value = NetworkApi.pay(busTradeNo, payType)
        }
    }

    fun deleteNotifications(ids: List<String>) {
        viewModelScope.launch {
            // Shares dataStatusLive with readNotifications.
            dataStatusLive.value = NetworkApi.deleteNotifications(ids)
        }
    }

    fun loadDeviceStatus(deviceId: String) {
        viewModelScope.launch {
            deviceStatus.value = NetworkApi.getDeviceStatus(deviceId)
        }
    }

    fun setFriendRelation(circleId: String, friendUserId: String, type: Int) {
        viewModelScope.launch {
            relateFriendsResult.value = NetworkApi.relateFriend(circleId, friendUserId, type)
        }
    }

    fun sendTarget(target: String, carId: String) {
        viewModelScope.launch {
            dataResultLive.value = NetworkApi.sendTarget(carId, target)
        }
    }

    fun deleteFriendNotice(id: String) {
        viewModelScope.launch {
            // Shares dataTaskLive with finishHelp.
            dataTaskLive.value = NetworkApi.deleteFriendNotice(id)
        }
    }

    /**
     * Each call takes the next id from a shared counter, so ids rise across all cars; the first id
     * is 1. The store's last time is read when the call is made, not when the request runs.
     */
    open fun queryTripRecords(carId: String) {
        val requestId = ++lastRequestTime
        val lastTime = RecordTimeStore.getInstance().getLastTime(carId)
        // Only the newest id per car is kept here. Older requests are not cancelled: they still
        // finish, and their results are dropped by the check below. Entries are never removed.
        carRequestIds[carId] = requestId
        viewModelScope.launch {
            val result = NetworkApi.getTripRecords(carId, lastTime)
            // A newer query for the same car supersedes this one.
            if (carRequestIds[carId] == requestId) {
                // Subclasses get the RequestResult through this hook. The base class ignores it.
                onQueryResult(RequestResult(requestId, result))
            }
        }
    }

    fun readNotifications(ids: List<String>) {
        viewModelScope.launch {
            dataStatusLive.value = NetworkApi.readNotifications(ids)
        }
    }

    fun getFriendNotices(circleId: String, toClientUserId: String, pageIndex: Int) {
        viewModelScope.launch {
            friendNoticeListLiveData.value = NetworkApi.getFriendNoticeList(circleId, toClientUserId, pageIndex)
        }
    }
}

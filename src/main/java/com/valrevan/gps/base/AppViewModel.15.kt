package com.valrevan.gps.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valrevan.gps.base.list.base.PagedListViewModel
import com.valrevan.gps.bean.ActiveTime
import com.valrevan.gps.bean.ActivityConfigBean
import com.valrevan.gps.bean.ActivityPopupBean
import com.valrevan.gps.bean.ActivityStatistic
import com.valrevan.gps.bean.AutoSubscribeDetailBean
import com.valrevan.gps.bean.AutoSubscribeManageBean
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.bean.CommentResp
import com.valrevan.gps.bean.DataBean
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.FriendNotice
import com.valrevan.gps.bean.FriendsBean
import com.valrevan.gps.bean.FunctionSceneBean
import com.valrevan.gps.bean.LiveBean
import com.valrevan.gps.bean.RelateFriendsFunc
import com.valrevan.gps.bean.RemarkBean
import com.valrevan.gps.bean.ReportBean
import com.valrevan.gps.bean.ReportSettingBean
import com.valrevan.gps.bean.UpLoadRes
import com.valrevan.gps.bean.UsePhoneTimeBean
import com.valrevan.gps.bean.User
import com.valrevan.gps.bean.WifiBean
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DateUtils2
import kotlinx.coroutines.launch

/**
 * Every request below runs in viewModelScope, so it is cancelled when the ViewModel is cleared,
 * and a result that arrives after that is never posted. Failures are posted as a failed Result on
 * the same LiveData as successes, so observers must check the Result rather than expect only
 * success values.
 */
open class AppViewModel : PagedListViewModel() {
    val stateLiveData = MutableLiveData<ActionEvent>()
    val userInfoLiveData = MutableLiveData<Result<User>>()
    val dataResult = MutableLiveData<Result<DataBean>>()
    val deviceResult = MutableLiveData<Result<Device>>()
    val commandResultLiveData = MutableLiveData<Result<CommandResult>>()
    val currentUserLiveData = MutableLiveData<Result<User>>()
    val friendNotice = MutableLiveData<Result<FriendNotice>>()
    val relateFriendsResult = MutableLiveData<Result<RelateFriendsFunc>>()
    val activityParamsLiveData = MutableLiveData<Result<HashMap<String, Any>>>()
    val activityMapLiveData = MutableLiveData<Result<HashMap<String, Any>>>()
    val activityPopups = MutableLiveData<Result<List<ActivityPopupBean>>>()
    val friendsListLiveData = MutableLiveData<Result<List<FriendsBean>>>()
    val commentLiveData = MutableLiveData<Result<CommentResp>>()
    val upLoadLiveData = MutableLiveData<Result<UpLoadRes>>()
    val activityDataLiveData = MutableLiveData<Result<DataBean>>()
    val carDataLiveData = MutableLiveData<Result<DataBean>>()
    val activityConfigListLiveData = MutableLiveData<Result<List<ActivityConfigBean>>>()
    val remarkLiveData = MutableLiveData<Result<RemarkBean>>()
    var searchKeyword = ""
    val cardActionLiveData = MutableLiveData<Result<DataBean>>()
    val cardOpLiveData = MutableLiveData<Result<DataBean>>()
    val memberActionLiveData = MutableLiveData<Result<DataBean>>()
    val usePhoneTimeLiveData = MutableLiveData<Result<UsePhoneTimeBean>>()
    val liveBeanLiveData = MutableLiveData<Result<LiveBean>>()
    val activeTimeList = MutableLiveData<Result<List<ActiveTime>>>()
    val activityStatistic = MutableLiveData<Result<ActivityStatistic>>()
    val autoSubscribeList = MutableLiveData<Result<List<AutoSubscribeManageBean>>>()
    val autoSubscribeDetailLiveData = MutableLiveData<Result<AutoSubscribeDetailBean>>()
    val reportSettingLiveData = MutableLiveData<Result<ReportSettingBean>>()
    val reportLiveData = MutableLiveData<Result<ReportBean>>()
    val functionSceneLiveData = MutableLiveData<Result<FunctionSceneBean>>()

    /**
     * Pairs a Result with the id of the request that produced it.
     */
    data class RequestResult<out T>(
            val requestId: Long,
            val result: Result<T>
    ) {
        // Printed under the name the result is known by in the trip record queries
        override fun toString(): String {
            return "TripRecordQuery(requestId=$requestId, result=$result)"
        }
    }

    fun querySharedDeviceAlarmSwitch() {
        // viewModelScope runs on the main dispatcher, which is why the result can be assigned with
        // value instead of postValue.
        viewModelScope.launch {
            val res = NetworkApi.querySharedDeviceAlarmSwitch()
            // pushInfoResult is also written by updateNotifySettings, so an observer cannot tell
            // from the value alone which of the two calls produced it.
            pushInfoResult.value = res
        }
    }

    fun addWifi(wifiData: WifiBean) {
        viewModelScope.launch {
            addWifiResult.value = NetworkApi.addWifi(wifiData)
        }
    }

    /**
     * These getters hand out the MutableLiveData itself, so callers can also write values into it.
     */
    fun getComment(): MutableLiveData<Result<CommentResp>> {
        return commentLiveData
    }

    fun getRecord(): MutableLiveData<Result<DataBean>> {
        return memberActionLiveData
    }

    fun getUser(): MutableLiveData<Result<User>> {
        return currentUserLiveData
    }

    fun getUploadRes(): MutableLiveData<Result<UpLoadRes>>{
        return upLoadLiveData
    }

    /**
     * open so subclasses can override it. When they do, userInfoLiveData is only filled if the
     * override still sets it.
     */
    open fun loadUserInfo() {
        viewModelScope.launch {
            val res = NetworkApi.queryUserInfo()
            userInfoLiveData.value = res
        }
    }

    open fun queryDeviceScene(deviceId: String, sceneType: Int) {
        viewModelScope.launch {
            val res = NetworkApi.queryFunctionScene(deviceId, sceneType)
            functionSceneLiveData.value = res
        }
    }

    fun updateNotifySettings(isOpen: Boolean?, ring: Int?, disturb: Boolean?) {
        viewModelScope.launch {
            val res = NetworkApi.updateNotifySettings(isOpen, ring, disturb)
            // This shares pushInfoResult with querySharedDeviceAlarmSwitch, so the latest response
            // from either call replaces the other.
            pushInfoResult.value = res
        }
    }

    fun readMessage(messageId: String, type: Int) {
        viewModelScope.launch {
            val res = NetworkApi.readMessage(messageId, type)
            // dataResult is shared by readMessage, deleteItem, updateUserSwitch and
            // verifyEmailCode. If two of these run together, only the later response stays in the
            // LiveData.
            dataResult.value = res
        }
    }

    fun getActiveTimes(): MutableLiveData<Result<List<ActiveTime>>> {
        return activeTimeList
    }

    fun getActivityResult(): MutableLiveData<Result<DataBean>> {
        return activityDataLiveData
    }

    fun getLabelTypes() {
        viewModelScope.launch {
            val res = NetworkApi.getLabelTypes()
            labelTypesResult.value = res
        }
    }

    fun getRelateFriendsFunc(): MutableLiveData<Result<RelateFriendsFunc>> {
        return relateFriendsResult
    }

    fun queryUsePhoneTime(startTime: String, endTime: String, userId: String?) {
        viewModelScope.launch {
            val res = NetworkApi.queryUsePhoneTime(startTime, endTime, userId)
            usePhoneTimeLiveData.value = res
        }
    }

    fun deleteItem(id: String) {
        viewModelScope.launch {
            val res = NetworkApi.deleteItem(id)
            dataResult.value = res
        }
    }

    fun queryActivityDetail() {
        viewModelScope.launch {
            val res = NetworkApi.getActivity()
            activityDetailResult.value = res
        }
    }

    fun loadActivityConfig(businessType: Int) {
        viewModelScope.launch {
            val res = NetworkApi.getActivityConfig(businessType)
            activityConfigListLiveData.value = res
        }
    }

    fun getCommandResult(): MutableLiveData<Result<CommandResult>> {
        return commandResultLiveData
    }

    fun getRemark(): MutableLiveData<Result<RemarkBean>> {
        return remarkLiveData
    }

    fun getUsePhoneTime(): MutableLiveData<Result<UsePhoneTimeBean>> {
        return usePhoneTimeLiveData
    }

    fun updateVoiceQuality(voiceQuality: Int, carId: String) {
        viewModelScope.launch {
            // The arguments are passed in a different order from this method's own parameters,
            // with carId first.
            val res = NetworkApi.updateVoiceQuality(carId, voiceQuality)
            commandResultLiveData.value = res
        }
    }

    fun updateUserSwitch(isOpen: Boolean, userId: String) {
        viewModelScope.launch {
            val res = NetworkApi.updateUserSwitch(isOpen, userId)
            dataResult.value = res
        }
    }

    fun aliveSign() {
        viewModelScope.launch {
            val res = NetworkApi.aliveSign()
            // A failure is shown as a toast and still posted below, so observers of
            // liveBeanLiveData also receive the failed Result. When the exception has no message,
            // no toast is shown.
            res.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
            liveBeanLiveData.value = res
        }
    }

    fun getActivityConfigList(): MutableLiveData<Result<List<ActivityConfigBean>>> {
        return activityConfigListLiveData
    }

    fun getLiveBean(): MutableLiveData<Result<LiveBean>> {
        return liveBeanLiveData
    }

    fun getAutoSubscribeManageList(): MutableLiveData<Result<List<AutoSubscribeManageBean>>> {
        return autoSubscribeList
    }

    fun getUserInfo(): MutableLiveData<Result<User>> {
        return userInfoLiveData
    }

    fun updateActivityParams(request: HashMap<String, Any>) {
        viewModelScope.launch {
            val res = NetworkApi.updateActivityParams(request)
            activityParamsLiveData.value = res
        }
    }

    fun verifyEmailCode(email: String, verificationCode: String, type: Int, password: String?) {
        viewModelScope.launch {
            val res = NetworkApi.verifyEmailCode(email, verificationCode, type, password)
            dataResult.value = res
        }
    }

    fun getActivityData(carId: String, time: String?) {
        viewModelScope.launch {
            // A day string gets local midnight appended and is then converted to UTC, so the query
            // starts at the beginning of that local day. For example, in UTC+8, local 00:00:00
            // becomes 16:00:00 of the previous day in UTC.
            activeResult.value = NetworkApi.getActivityData(carId, DateUtils2.localToUTC("$time 00:00:00"))
        }
    }

}

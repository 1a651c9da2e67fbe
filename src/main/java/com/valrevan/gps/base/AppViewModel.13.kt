package com.valrevan.gps.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valrevan.gps.base.list.base.PagedListViewModel
import com.valrevan.gps.bean.ActiveTime
import com.valrevan.gps.bean.CaptchaImageBean
import com.valrevan.gps.bean.ChangeCardBean
import com.valrevan.gps.bean.DataBean
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.DeviceStatus
import com.valrevan.gps.bean.FriendNotice
import com.valrevan.gps.bean.FriendsStatusResp
import com.valrevan.gps.bean.HelpListBean
import com.valrevan.gps.bean.History
import com.valrevan.gps.bean.PetHealthyBean
import com.valrevan.gps.bean.PointTime
import com.valrevan.gps.bean.PollResp
import com.valrevan.gps.bean.RelateFriendsFunc
import com.valrevan.gps.bean.RemarkBean
import com.valrevan.gps.bean.SleepBean
import com.valrevan.gps.bean.SleepTimeDate
import com.valrevan.gps.bean.SmsSwitchBean
import com.valrevan.gps.bean.TripParamBean
import com.valrevan.gps.bean.TripRecord
import com.valrevan.gps.bean.TripRecordBean
import com.valrevan.gps.bean.WifiBean
import com.valrevan.gps.bean.checkPayResp
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.util.AppHelper
import kotlinx.coroutines.launch

/**
 * Every request here writes a kotlin Result into a LiveData, failures included, rather than
 * throwing to the caller. Calls launched on viewModelScope stop when the ViewModel is cleared.
 */
open class AppViewModel : PagedListViewModel() {
    val dataResult = MutableLiveData<Result<DataBean>>()

    val deviceResult = MutableLiveData<Result<Device>>()

    private val accountResult = MutableLiveData<Result<DataBean>>()

    /**
     * Pairs a trip result with the id handed out when its request started, so an older reply
     * finishing late can be told apart from the newest one.
     */
    data class TripRecordQuery<T>(val requestId: Long, val result: Result<T>)
    private val tripRecordListLiveData = MutableLiveData<TripRecordQuery<List<TripRecordBean>>>()
    private val tripRecord = MutableLiveData<TripRecordQuery<TripRecord>>()
    private val historyList = MutableLiveData<Result<List<History>>>()
    val bindResult = MutableLiveData<Result<DataBean>>()
    val pointTimeLiveData = MutableLiveData<Result<PointTime>>()


    private val bindResult3 = MutableLiveData<Result<DataBean>>()

    private val friendNotice = MutableLiveData<Result<FriendNotice>>()
    private val friendIdLiveData = MutableLiveData<Result<String>>()



    val relateFriendsResult = MutableLiveData<Result<RelateFriendsFunc>>()

    val activityParamsLiveData = MutableLiveData<Result<HashMap<String, Any>>>()
    private val helpList = MutableLiveData<Result<HelpListBean>>()

    /**
     * Exposes the mutable LiveData itself, so observers can also write to it.
     */
    fun getHelpList(): MutableLiveData<Result<HelpListBean>> {
        return helpList
    }

    private val friendsStatus = MutableLiveData<Result<Map<String, FriendsStatusResp>>>()

    private val pollResult = MutableLiveData<Result<PollResp>>()

    private val bluetoothLiveData = MutableLiveData<Result<DataBean>>()
    private val checkPayLiveData = MutableLiveData<Result<checkPayResp>>()
    private val dataStatusLive = MutableLiveData<Result<DataBean>>()
    private val carDataLiveData = MutableLiveData<Result<DataBean>>()
    private val remarkLiveData = MutableLiveData<Result<RemarkBean>>()

    // Counter handing out ids for trip record requests
    private var lastRefreshTime = 0L

    /**
     * 查询手机轨迹
     */
    fun queryPhoneTripRecord(request: TripParamBean): Long {
        // Pre-increment makes the first id 1, so a valid id is never 0. Both trip queries draw
        // from this one counter, so ids stay unique across the two LiveData. The caller keeps the
        // returned id to tell which request a later result answers.
        val requestId = ++lastRefreshTime
        viewModelScope.launch {
            val result = NetworkApi.getPhoneTripRecord(request)
            // Responses can arrive out of order. Each one overwrites the previous value, and only
            // the carried requestId shows which call produced it. viewModelScope runs on the main
            // dispatcher, so assigning value directly is allowed here.
            tripRecord.value = TripRecordQuery(requestId, result)
        }
        return requestId
    }

    val deviceStatus = MutableLiveData<Result<DeviceStatus>>()

    private val controlResult = MutableLiveData<Result<DataBean>>()

    fun controlDevice(controlType: Int, serNO: String) {
        // The task object is the coroutine body, so it is cancelled when the ViewModel is cleared.
        // It receives this ViewModel to reach the ViewModel's LiveData.
        viewModelScope.launch(block = QueryCommandResultCoroutine(controlType, serNO, this@AppViewModel))
    }


    /**
     * 用户签到
     */
    fun requestSign() {
        viewModelScope.launch {
            val result = NetworkApi.sign()
            // A failure shows its message as a toast before being posted. A failure with a null
            // message shows nothing.
            result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
            // Posted whether the call succeeded or failed, so observers must check the Result
            // themselves.
            getLiveStatusLiveData().value = result
        }
    }


    val captchaImage = MutableLiveData<Result<CaptchaImageBean>>()
    private val cancelResult = MutableLiveData<Result<DataBean>>()

    val petNameLiveData = MutableLiveData<Result<String>>()



    val changeCard = MutableLiveData<Result<ChangeCardBean>>()


    fun getChangeCardResult(): MutableLiveData<Result<ChangeCardBean>> {
        return changeCard
    }

    fun getFriendsStatus(): MutableLiveData<Result<Map<String, FriendsStatusResp>>> {
        return friendsStatus
    }

    fun getTripRecordResult(): MutableLiveData<TripRecordQuery<TripRecord>> {
        return tripRecord
    }

    /**
     * 查询轨迹
     */
    fun queryTripRecord(request: TripParamBean): Long {
        // Uses the same counter as queryPhoneTripRecord. Results still land in a separate LiveData
        // from the phone trip results.
        val requestId = ++lastRefreshTime
        viewModelScope.launch {
            val result = NetworkApi.getTripRecord(request)
            tripRecordListLiveData.value = TripRecordQuery(requestId, result)
        }
        return requestId
    }

    fun loadCarReport(startTime: String, endTime: String, sceneType: Int, carId: String) {
        viewModelScope.launch(block = QueryHistory(startTime, endTime, carId, sceneType, this@AppViewModel))
    }

    /**
     * 更新短信开关
     */
    fun updateSmsSwitches(deviceId: String, list: List<SmsSwitchBean>) {
        viewModelScope.launch(block = SmsSwitchTask(deviceId, list, this@AppViewModel))
    }

    /**
     * 上传wifi数据
     */
    fun uploadWifiData(wifiData: WifiBean) {
        viewModelScope.launch(block = EditWifiTask(wifiData, this@AppViewModel))
    }

    /**
     * Returns dataTaskLive. It is declared further down but is initialised before any method can
     * run.
     */
    fun getSendResult(): MutableLiveData<Result<DataBean>> {
        return dataTaskLive
    }

    val helpListLiveData = MutableLiveData<Result<List<SleepTimeDate>>>()


    fun getCheckPayResult(): MutableLiveData<Result<checkPayResp>> {
        return checkPayLiveData
    }

    /**
     * Returns bindResult3, not bindResult, which getOperationResult2 exposes.
     */
    fun getBindResult2(): MutableLiveData<Result<DataBean>> {
        return bindResult3
    }
    fun getPointTimeResult(): MutableLiveData<Result<PointTime>> {
        return pointTimeLiveData
    }

    fun getTripRecordListResult(): MutableLiveData<TripRecordQuery<List<TripRecordBean>>> {
        return tripRecordListLiveData
    }


    fun payOrder(orderValue: String, alarmType: Int?, carId: String) {
        viewModelScope.launch(block = QueryLastCommand(carId, orderValue, this@AppViewModel, alarmType))
    }
    val sleepLiveData = MutableLiveData<Result<SleepBean>>()


    val activeTimeList = MutableLiveData<Result<List<ActiveTime>>>()

    fun fetchSettingsByType(type: Int) {
        viewModelScope.launch(block = StartActivityTask(type))
    }

    val petHealthy = MutableLiveData<Result<PetHealthyBean>>()


    val dataTaskLive = MutableLiveData<Result<DataBean>>()


    /**
     * 开启或关闭电子围栏
     */
    fun setCarFenceEnabled(carFenceId: String, isEnable: Boolean) {
        viewModelScope.launch(block = FenceEnable(carFenceId, isEnable, this@AppViewModel))
    }

    fun bindInvitationCode(invitationCode: String) {
        viewModelScope.launch(block = GetCircleByCodeCoroutine(invitationCode, this@AppViewModel))
    }

    fun queryObjectsByName(name: String?, returnObjects: Int) {
        viewModelScope.launch(block = HideMsgCoroutine(name, returnObjects, this@AppViewModel))
    }

    fun getPollResult(): MutableLiveData<Result<PollResp>> {
        return pollResult
    }

    fun getExternalAccountResult(): MutableLiveData<Result<HashMap<String, Any>>> {
        return activityParamsLiveData
    }

    fun updateDeviceCircle(device: Device?, circleId: String?, type: Int) {
        viewModelScope.launch(block = TopDeviceCoroutine(circleId, device, type, this@AppViewModel))
    }

    /**
     * 查询反馈详情
     */
    fun loadFeedbackDetail(id: String?) {
        viewModelScope.launch {
            // A null id is passed through unchanged to the network call.
            val result  = NetworkApi.feedbackDetail(id)
            getFeedbackDetailLiveData().value = result
        }
    }

    fun getSaveResult2(): MutableLiveData<Result<DataBean>> {
        return carDataLiveData
    }

    fun getCancelResult2(): MutableLiveData<Result<DataBean>> {
        return cancelResult
    }

    fun getUnbindResult(): MutableLiveData<Result<DataBean>> {
        return bluetoothLiveData
    }

    fun payBusTrade(busTradeNo: String) {
        viewModelScope.launch(block = QueryOrderInfoCoroutine(busTradeNo, this@AppViewModel))
    }

    fun unbindExternalAccount() {
        viewModelScope.launch {
            val map = HashMap<String, Any>()
            map["type"] = "0"
            val result  = NetworkApi.unBindExternalAccount(map)
            // Goes into activityParamsLiveData, so observers of getExternalAccountResult receive
            // the unbind outcome.
            getExternalAccountResult().value = result
        }
    }

    fun cancelBusTrade(busTradeNo: String) {
        viewModelScope.launch(block = FinishPayCoroutine(busTradeNo))
    }

    fun getSettingResult(): MutableLiveData<Result<DataBean>> {
        return dataStatusLive
    }

    fun getHistoryList(): MutableLiveData<Result<List<History>>> {
        return historyList
    }

    fun getOperationResult2(): MutableLiveData<Result<DataBean>> {
        return bindResult
    }

    fun getAccountResult(): MutableLiveData<Result<DataBean>> {
        return accountResult
    }

    fun loadOrders(orderStatus: String?, pageIndex: Int) {
        viewModelScope.launch(block = QueryOrderListCoroutine(orderStatus, pageIndex, this@AppViewModel))
    }

    fun queryDeviceStatus(deviceId: String) {
        viewModelScope.launch(block = UnbindBluetoothAction(deviceId, this@AppViewModel))
    }

}

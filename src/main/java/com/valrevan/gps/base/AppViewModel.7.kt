package com.valrevan.gps.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valrevan.gps.base.list.base.PagedListViewModel
import com.valrevan.gps.bean.AlarmMsgData
import com.valrevan.gps.bean.AlarmSetting
import com.valrevan.gps.bean.BusTradeNo
import com.valrevan.gps.bean.DataBean
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.FriendNotice
import com.valrevan.gps.bean.GetSTSBean
import com.valrevan.gps.bean.GroupResp
import com.valrevan.gps.bean.IdentityTypeBean
import com.valrevan.gps.bean.MessageHomeCard
import com.valrevan.gps.bean.Mileages
import com.valrevan.gps.bean.Order
import com.valrevan.gps.bean.PackageBean
import com.valrevan.gps.bean.PackageListBean
import com.valrevan.gps.bean.PayResponse
import com.valrevan.gps.bean.PetInfo
import com.valrevan.gps.bean.PollResp
import com.valrevan.gps.bean.PositionShareResp
import com.valrevan.gps.bean.RelateFriendsFunc
import com.valrevan.gps.bean.RemarkBean
import com.valrevan.gps.bean.VoiceQuery
import com.valrevan.gps.bean.VoiceShareBean
import com.valrevan.gps.bean.WifiDeviceBean
import com.valrevan.gps.network.NetworkApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Every request below runs in viewModelScope, so unfinished calls are cancelled when this view
 * model is cleared, and results are set on the main thread, which is why `.value` is assigned
 * directly.
 */
open class AppViewModel : PagedListViewModel() {
    //for action state
    val stateLiveData: MutableLiveData<ActionEvent> = MutableLiveData()
    /**
     * Holds the load started by switchMapType. It stays null until the first call, and the safe
     * call makes the first cancel a no-op.
     */
    var loadJob: Job? = null

    val dataResult: MutableLiveData<Result<DataBean>> = MutableLiveData()

    // device操作部分
    val deviceResult: MutableLiveData<Result<Device>> = MutableLiveData()
    val bindResult: MutableLiveData<Result<DataBean>> = MutableLiveData()

    //套餐
    val packageList: MutableLiveData<Result<List<PackageBean>>> = MutableLiveData()

    val busTradeLive: MutableLiveData<Result<BusTradeNo>> = MutableLiveData()

    //获取支付信息
    val payLive: MutableLiveData<Result<PayResponse>> = MutableLiveData()

    fun paySubscription(payType: Int, subscribeId: String) {
        viewModelScope.launch {
            cancelSubscribeRequest(payType, subscribeId, this@AppViewModel)
        }
    }

    val orderLiveData: MutableLiveData<Result<Order>> = MutableLiveData()

    val voiceQueryLiveData: MutableLiveData<Result<VoiceQuery>> = MutableLiveData()

    fun cancelSubscription(subscriptionId: String?) {
        viewModelScope.launch {
            retryDeductAction(subscriptionId, this@AppViewModel)
        }
    }

    fun fetchProfile() {
        viewModelScope.launch {
            updateLoginTimeCoroutine()
        }
    }

    fun fetchCaptcha() {
        viewModelScope.launch {
            val r = NetworkApi.captcha()
            r.getOrNull()?.let {
                setSearchKeyword(it.captchaKey)
            }
            // The captcha key is stored before the result is posted, so observers reacting to a
            // success already see the new key. On failure the key is left unchanged, but the
            // failed result is still posted.
            captchaResult.value = r
        }
    }

    var alarmSettingList: MutableLiveData<Result<List<AlarmSetting>>> = MutableLiveData()

    fun submitRequest(request: HashMap<String, Any>) {
        viewModelScope.launch {
            alarmListCoroutine(request, this@AppViewModel)
        }
    }

    val messageHomeCardListLiveData =
        MutableLiveData<Result<List<MessageHomeCard>>>()


    fun loadCircle(circleId: String?) {
        viewModelScope.launch {
            deviceListV2Request(circleId, this@AppViewModel)
        }
    }

    val deviceList: MutableLiveData<Result<List<Device>>> = MutableLiveData()


    val friendNotice: MutableLiveData<Result<FriendNotice>> = MutableLiveData()

    // relate friend operation
    val relateFriendsResult: MutableLiveData<Result<RelateFriendsFunc>> = MutableLiveData()

    // cancels the previous request before starting a new one
    fun switchMapType(mapType: Int) {
        // Without this, a slower earlier load could finish after a newer one and overwrite its
        // cards with data for the previous map type.
        loadJob?.cancel()
        // The job is kept so that the next call can cancel it.
        loadJob = viewModelScope.launch {
            loadMessageHomeCoroutine(mapType, this@AppViewModel)
        }
    }

    fun setDeviceRole(circleId: String, deviceId: String, role: Int, sceneType: Int) {
        viewModelScope.launch {
            roleSettingAction(
                circleId,
                deviceId,
                role,
                sceneType,
                this@AppViewModel
            )
        }
    }

    fun renameUser(newName: String, targetUserId: String) {
        viewModelScope.launch {
            updateNickNameCoroutine(newName, targetUserId, this@AppViewModel)
        }
    }

    //里程
    val mileagesResult: MutableLiveData<Result<Mileages>> = MutableLiveData()

    //分组功能
    val groupList2: MutableLiveData<Result<List<GroupResp>>> = MutableLiveData()

    //语音分享
    val voiceShareList: MutableLiveData<Result<List<VoiceShareBean>>> = MutableLiveData()

    fun changeCard() {
        viewModelScope.launch {
            val r = NetworkApi.changeCard()
            changeCard.value = r
        }
    }

    //获取信息
    fun fetchRoutineSetting() {
        viewModelScope.launch {
            sleepTimeLive.value = NetworkApi.getRoutineSetting()
        }
    }

    val alarmMessages = MutableLiveData<Result<List<AlarmMsgData>>>()

    //寵物
    //更新寵物信息
    val petUpdateResult: MutableLiveData<Result<String>> = MutableLiveData()

    fun updatePetInfo(petInfo: PetInfo) {
        viewModelScope.launch {
            val r = NetworkApi.updatePetInfo(petInfo)
            petUpdateResult.value = r
        }
    }

    fun queryTripRange(startTime: String, endTime: String) {
        viewModelScope.launch {
            routineTimeSettingRequest(startTime, endTime, this@AppViewModel)
        }
    }

    fun updatePassword(oldPassword: String, newPassword: String) {
        viewModelScope.launch {
            updatePasswordCoroutine(oldPassword, newPassword, this@AppViewModel)
        }
    }

    fun queryHistory(request: HashMap<String, Any>) {
        viewModelScope.launch {
            deviceInfoChange(request, this@AppViewModel)
        }
    }

    //求助动作结果
    val helpActionLiveData: MutableLiveData<Result<DataBean>> = MutableLiveData()

    /**
     * Pairs a result with the id of the request that produced it, so an observer can tell which
     * call a response answers.
     */
    data class TripRecordQuery<T>(
        val requestId: Long, //请求id
        val result: Result<T>,
    )

    //轮询我的位置
    val pollResult = MutableLiveData<Result<PollResp>>()

    //共享位置
    val positionShareResult = MutableLiveData<Result<PositionShareResp>>()

    fun addEntityToCircle(circleId: String, entityId: String, entityType: Int) {
        viewModelScope.launch {
            removeCircleCoroutine(circleId, entityId, entityType, this@AppViewModel)
        }
    }

    //分享详情
    val positionShareDetailLiveData = MutableLiveData<Result<PositionShareResp>>()

    fun loadCategory(category: Int?) {
        viewModelScope.launch {
            updateFriendMsgReadAllCoroutine(category, this@AppViewModel)
        }
    }

    fun fetchSts(request: GetSTSBean) {
        viewModelScope.launch {
            stsResult.value = NetworkApi.getSTS(request)
        }
    }

    /**
     * Unlike bindResult, a success here may carry a null DataBean.
     */
    val bindResultLiveData: MutableLiveData<Result<DataBean?>> =
        MutableLiveData()

    val dataActionResult: MutableLiveData<Result<DataBean?>> = MutableLiveData()

    fun leaveCircle(circleId: String) {
        viewModelScope.launch {
            groupShareCoroutine(
                circleId,
                this@AppViewModel
            )
        }
    }

    val remarkLiveData = MutableLiveData<Result<RemarkBean?>>()

    // 身份标记

    val identityActionLiveData = MutableLiveData<Result<DataBean?>>()

    val cancelResult: MutableLiveData<Result<DataBean?>> = MutableLiveData()

    /**
     * 套餐变更
     */
    fun purchasePackage(
        currentSubscriptionId: String?,
        packId: String,
        agentConfigId: String,
        payType: Int,
    ) {
        viewModelScope.launch {
            // The helper takes the view model before payType, not after agentConfigId. A null
            // currentSubscriptionId is passed through unchanged.
            planChange(currentSubscriptionId, packId, agentConfigId, this@AppViewModel, payType)
        }
    }

    /**
     * 套餐详情
     */
    val packageDetailLiveData = MutableLiveData<Result<PackageListBean>>()

    // 获取身份标记类型
    val identityTypeResult = MutableLiveData<Result<IdentityTypeBean?>>()

    /**
    获取其他数据：
     */
    val dataOtherLive = MutableLiveData<Result<DataBean?>>()

    // 获取设备绑定的WIFI
    val wifiDeviceResult = MutableLiveData<Result<WifiDeviceBean?>>()

    /**
     * Calls are not cancelled. If two car ids are in flight, the response that arrives last wins,
     * whichever car it belongs to.
     */
    fun loadDeviceWifiList(carId: String) {
        viewModelScope.launch {
            // Success and failure are both posted as returned, so observers must handle a failed
            // Result and a null WifiDeviceBean.
            wifiDeviceResult.value = NetworkApi.getDeviceWifiList(carId)
        }
    }
}

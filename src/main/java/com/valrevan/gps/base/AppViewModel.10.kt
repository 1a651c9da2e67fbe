package com.valrevan.gps.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valrevan.gps.base.list.base.PagedListViewModel
import com.valrevan.gps.bean.AlarmSetting
import com.valrevan.gps.bean.BenefitBean
import com.valrevan.gps.bean.DataBean
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.FeedbackDetailBean
import com.valrevan.gps.bean.FriendNotice
import com.valrevan.gps.bean.LiveBean
import com.valrevan.gps.bean.NotificationBean
import com.valrevan.gps.bean.Order
import com.valrevan.gps.bean.PaymentResp
import com.valrevan.gps.bean.RelateFriendsFunc
import com.valrevan.gps.bean.SleepBean
import com.valrevan.gps.bean.checkPayResp
import com.valrevan.gps.module.record.player.Voice
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DateUtils2
import kotlinx.coroutines.launch

// Live-data holders and the methods that launch network requests for cars,
// circles, friends, sleep, help and members.
// Members used here but declared elsewhere in this class:
//   fun getCommandSerNoLiveData(): MutableLiveData<Result<CommandSerNO>>
//   fun getAutoSubscribeDetailResult(): MutableLiveData<Result<AutoSubscribeDetailBean>>
//   fun getComment(): MutableLiveData<Result<CommentResp>>
//   fun getAutoSubscribeManages(): MutableLiveData<Result<List<AutoSubscribeManageBean>>>
//   fun getMemberResult(): MutableLiveData<Result<MemberBean>>
//   fun getDevicePackages(): MutableLiveData<Result<List<PackageListBean.SceneListDTO.DevicePackageListDTO>>>
open class AppViewModel : PagedListViewModel() {
    /** 状态监听  */
    val stateLiveData = MutableLiveData<ActionEvent>()

    /**
     * Each Result holds either a value or the failure, so observers must handle both cases.
     */
    val dataBeanResult = MutableLiveData<Result<DataBean>>()

    /** 加载车辆详情 */
    val deviceResult = MutableLiveData<Result<Device>>()

    /**订单信息*/
    val orderLiveData = MutableLiveData<Result<Order>>()

    val dataBeanResult2 = MutableLiveData<Result<DataBean>>()

    /**语音播报列表*/
    val voiceListLiveData = MutableLiveData<List<Voice>>()

    /**报警设置*/
    var alarmSettingLiveData = MutableLiveData<Result<List<AlarmSetting>>>()

    /**报警条件*/
    val recordLiveData = MutableLiveData<AlarmSettingQueryResult>()

    /**亲友关系请求*/
    val friendNoticeLiveData = MutableLiveData<Result<FriendNotice>>()

    val friendNotice = MutableLiveData<Result<FriendNotice>>()

    val relateFriendsResult = MutableLiveData<Result<RelateFriendsFunc>>()

    val helpActionLiveData = MutableLiveData<Result<DataBean>>()

    val paymentLiveData = MutableLiveData<Result<PaymentResp>>()

    val checkPayLiveData = MutableLiveData<Result<checkPayResp>>()

    val cancelResult2 = MutableLiveData<Result<DataBean>>()

    val carDataLiveData = MutableLiveData<Result<DataBean>>()

    /**
     * Starts empty and keeps its value until a caller changes it.
     */
    var searchKeyword = ""

    val benefitLiveData = MutableLiveData<Result<BenefitBean>>()

    val notificationLive = MutableLiveData<Result<List<NotificationBean>>>()

    val orderListLiveData = MutableLiveData<Result<List<Order>>>()

    val liveDetailLiveData = MutableLiveData<Result<LiveBean>>()

    val sleepLiveData = MutableLiveData<Result<SleepBean>>()

    val feedbackDetailLiveData = MutableLiveData<Result<FeedbackDetailBean>>()

    val feedbackActionLiveData = MutableLiveData<Result<DataBean>>()

    fun getOrderDetailLiveData(): MutableLiveData<Result<Order>> {
        return orderLiveData
    }

    fun getLiveStatusLiveData(): MutableLiveData<Result<LiveBean>> {
        return liveDetailLiveData
    }

    fun getFriendNoticeResult(): MutableLiveData<Result<FriendNotice>> {
        return friendNoticeLiveData
    }

    fun getOrderListResult(): MutableLiveData<Result<List<Order>>> {
        return orderListLiveData
    }

    fun getSleepResult(): MutableLiveData<Result<SleepBean>> {
        return sleepLiveData
    }

    /**
     * Returns dataBeanResult2, a different holder from dataBeanResult, so subscribe replies do not
     * mix with other DataBean results.
     */
    fun getSubscribeDataLiveData(): MutableLiveData<Result<DataBean>> {
        return dataBeanResult2
    }

    /**
     * Returns friendNotice, which is separate from friendNoticeLiveData returned by
     * getFriendNoticeResult. Observe the holder that matches the request you made.
     */
    fun getFriendRequestLiveData(): MutableLiveData<Result<FriendNotice>> {
        return friendNotice
    }

    /**
     * Help actions post to helpActionLiveData, so observers of this getter receive help results.
     */
    fun getMiscDataLiveData(): MutableLiveData<Result<DataBean>> {
        return helpActionLiveData
    }

    /**通用数据交换*/
    data class TripRecordQuery<T>(val requestId: Long, val result: Result<T>)

    /**
     * 根据设备id获取wifi列表
     */
    fun reqCarWifi(carId: String) {
        /**
         * Both WiFi commands write to the same command serial-number holder. If reqCarWifi and
         * removeWifi overlap, whichever reply arrives last replaces the other.
         */
        viewModelScope.launch {
            getCommandSerNoLiveData().value =
                NetworkApi.sendGetWifiCmd(carId)
        }
    }


    /**
     * 根据id删除wifi数据
     */
    fun removeWifi(carId: String, id: String) {
        viewModelScope.launch {
            // Shares getCommandSerNoLiveData with reqCarWifi, so observers cannot tell from the
            // value alone which command it came from.
            getCommandSerNoLiveData().value =
                NetworkApi.sendRemoveWifi(carId, id)
        }
    }

    fun verifyPhone(phone: String, code: String) {
        viewModelScope.launch {
            // The coroutine object is built inside viewModelScope, so its work is cancelled when
            // the view model is cleared. It receives this view model to post its result.
            VerifyPhoneNumberCoroutine(phone, this@AppViewModel, code)
        }
    }

    fun commentUpdate() {
        viewModelScope.launch {
            getComment().value = NetworkApi.comment()
        }
    }

    /**
     * @Description: 获取自动订阅列表
     */
    fun getAutoSubscribeList() {
        viewModelScope.launch {
            getAutoSubscribeManages().value = NetworkApi.getAutoSubscribeList()
        }
    }

    fun getAutoSubscribeMessageUser(targetUserId: String) {
        viewModelScope.launch {
            FriendInfoQuery(targetUserId, this@AppViewModel)
        }
    }


    fun qrCodeDetails(helpId: String, type: Int) {
        viewModelScope.launch {
            ViewEntityCoroutine(helpId, type, this@AppViewModel)
        }
    }


    fun createFriend(id: String, inviteUserId: String) {
        viewModelScope.launch {
            ConfirmInvitationCoroutine(id, inviteUserId, this@AppViewModel)
        }
    }

    /**
     * 获取自动订阅详情 传subscriptionId
     */
    fun getAutoSubscribedInfo(subscriptionId: String) {
        viewModelScope.launch {
            getAutoSubscribeDetailResult().value =
                NetworkApi.getAutoSubscribeManageDetail(
                    subscriptionId
                )
        }
    }

    fun getMemberInfo(circleId: String) {
        viewModelScope.launch {
            getMemberResult().value =
                NetworkApi.memberMsg(circleId)
        }
    }

    fun sendSmsCode(phone: String, function: Int) {
        viewModelScope.launch {
            SendSmsCoroutine(phone, function, this@AppViewModel)
        }
    }

    fun loadCarDetail(carId: String) {
        viewModelScope.launch {
            VoiceQueryAction(carId, this@AppViewModel)
        }
    }


    fun bindDevice(bleAlias: String, bleAddress: String, circleId: String?) {
        viewModelScope.launch {
            CreateBluetoothCoroutine(bleAlias, bleAddress, circleId, this@AppViewModel)
        }
    }

    /**获取每日睡眠量*/
    fun getExerciseData(carId: String, time: String?) {
        // Appends local midnight to the day string, so the sleep query starts at the beginning of
        // that local day, converted to UTC.
        viewModelScope.launch {
            getSleepResult().value = NetworkApi.getSleepData(
                carId,
                DateUtils2.localToUTC("$time 00:00:00")
            )
        }
    }

    /**获取会员卡*/
    fun getMemberCards() {
        viewModelScope.launch {
            val result = NetworkApi.memberShipCard()
            // The error toast is shown before the result is posted. A failed Result is still
            // posted, so observers of getDevicePackages also receive the failure.
            result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
            getDevicePackages().value = result
        }
    }
}

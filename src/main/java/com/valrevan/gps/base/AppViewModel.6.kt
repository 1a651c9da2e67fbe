package com.valrevan.gps.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valrevan.gps.base.list.base.PagedListViewModel
import com.valrevan.gps.bean.ActivityConfigBean
import com.valrevan.gps.bean.AreaLatLngBean
import com.valrevan.gps.bean.BindPhoneRes
import com.valrevan.gps.bean.CommandSerNO
import com.valrevan.gps.bean.CommentResp
import com.valrevan.gps.bean.DataBean
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.FriendNotice
import com.valrevan.gps.bean.FriendsStatusResp
import com.valrevan.gps.bean.HealthBean
import com.valrevan.gps.bean.History
import com.valrevan.gps.bean.IdentityBean
import com.valrevan.gps.bean.IdentityTypeBean
import com.valrevan.gps.bean.MemberBean
import com.valrevan.gps.bean.MemberInfoBean
import com.valrevan.gps.bean.MessageBox
import com.valrevan.gps.bean.MsgCodeResp
import com.valrevan.gps.bean.PackageBean
import com.valrevan.gps.bean.PackageListBean
import com.valrevan.gps.bean.RelateFriendsFunc
import com.valrevan.gps.bean.RelateUserBean
import com.valrevan.gps.bean.ReportSettingBean
import com.valrevan.gps.bean.ShareData
import com.valrevan.gps.bean.SmsSwitchBean
import com.valrevan.gps.bean.SosContactBean
import com.valrevan.gps.bean.VioceState
import com.valrevan.gps.bean.WifiDeviceBean
import com.valrevan.gps.module.record.player.Voice
import com.valrevan.gps.network.NetworkApi
import kotlinx.coroutines.launch

/**
 * Each call starts one coroutine and posts its reply to a single LiveData, so a second call to the
 * same method overwrites the earlier value.
 */
open class AppViewModel : PagedListViewModel() {

    /**
     * LinkedHashMap keeps the car ids in the order they were first put in, and each id maps to one
     * Long.
     */
    private val carRequestIds = LinkedHashMap<String, Long>()

    private val actionResultLiveData = MutableLiveData<Result<DataBean>>()
    private val msgCodeLiveData = MutableLiveData<Result<MsgCodeResp>>()
    private val deviceLiveData = MutableLiveData<Result<Device>>()
    private val requestResult = MutableLiveData<Result<DataBean>>()
    private val commandSerNoResult = MutableLiveData<Result<CommandSerNO>>()
    private val deviceDetailLiveData = MutableLiveData<Result<Device>>()

    /**
     * The reply is posted to paramMapResult, not to a holder of its own, so anything observing
     * paramMapResult also receives payment results.
     */
    fun pay(amount: String, payType: Int) {
        // viewModelScope runs on the main dispatcher, so setting value directly is allowed here;
        // the job is cancelled when the ViewModel is cleared, and a reply that arrives afterwards
        // is never posted.
        viewModelScope.launch {
            paramMapResult.value = NetworkApi.pay(amount, payType)
        }
    }

    private val areaLatLngLiveData = MutableLiveData<Result<AreaLatLngBean>>()
    private val historyList = MutableLiveData<Result<List<History>>>()
    private val voiceStateResult = MutableLiveData<Result<VioceState>>()
    private val msgCodeResult = MutableLiveData<Result<DataBean>>()

    private val dataResult = MutableLiveData<Result<DataBean>>()

    private val relateUserLiveData = MutableLiveData<Result<RelateUserBean>>()
    private val voiceList = MutableLiveData<List<Voice>>()
    private val deviceList = MutableLiveData<Result<List<Device>>>()
    private val friendNotice = MutableLiveData<Result<FriendNotice>>()
    private val relateFriendsResult = MutableLiveData<Result<RelateFriendsFunc>>()

    private val paramMapResult = MutableLiveData<Result<HashMap<String, Any>>>()

    private val bindPhoneLive = MutableLiveData<Result<BindPhoneRes>>()                  //绑定手机

    val friendsStatus = MutableLiveData<Result<Map<String, FriendsStatusResp>>>()
    private val bindResult2 = MutableLiveData<Result<DataBean>>()

    private val commentLiveData = MutableLiveData<Result<CommentResp>>()

    private val submitResult = MutableLiveData<Result<DataBean>>()

    private val activityConfigListLiveData = MutableLiveData<Result<List<ActivityConfigBean>>>()

    private val smsSwitchResult = MutableLiveData<Result<SmsSwitchBean>>()               //设备短信开关result

    private val shareDataResult = MutableLiveData<Result<ShareData>>()

    var captchaKey = ""
    private val cardOpLiveData = MutableLiveData<Result<DataBean>>()

    private val packageLiveData = MutableLiveData<Result<PackageBean>>()                //套餐

    private val memberResult = MutableLiveData<Result<MemberBean>>()

    private val memberInfo = MutableLiveData<Result<MemberInfoBean>>()

    private val identityTypeResult = MutableLiveData<Result<IdentityTypeBean>>()

    private val _messageBoxListLiveData = MutableLiveData<Result<List<MessageBox>>>()

    private val sosContactList = MutableLiveData<Result<List<SosContactBean>>>()

    private val devicePackageList =
        MutableLiveData<Result<List<PackageListBean.SceneListDTO.DevicePackageListDTO>>>()

    private val identityResult = MutableLiveData<Result<IdentityBean>>()

    private val wifiDeviceResult = MutableLiveData<Result<WifiDeviceBean>>()

    private val healthResult = MutableLiveData<Result<HealthBean>>()

    private val reportSettingLiveData = MutableLiveData<Result<ReportSettingBean>>()

    fun queryActivityStatistics(carId: String) {
        viewModelScope.launch {
            getActivityStatisticsResult().value = NetworkApi.getActivityStatistics(carId)
        }
    }

    /**
     * Callers get the mutable holder itself, so they can observe it and also write to it.
     */
    fun getDeviceDetailResult(): MutableLiveData<Result<Device>> = deviceDetailLiveData

    fun getMessageBoxListResult() = _messageBoxListLiveData

    fun getReportSettingResult() = reportSettingLiveData

    /**
     * This holder carries a bare list with no Result around it, so it has no failure state.
     */
    fun getVoiceList() = voiceList

    /**
     * Wraps a result together with the id of the request that produced it.
     */
    data class TripRecordQuery<T>(val requestId: Long, val result: Result<T>)
}

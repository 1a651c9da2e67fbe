package com.valrevan.gps.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valrevan.gps.base.list.base.PagedListViewModel
import com.valrevan.gps.bean.ActivityDetailRes
import com.valrevan.gps.bean.ActivityPopupBean
import com.valrevan.gps.bean.ActivityStatistic
import com.valrevan.gps.bean.AlarmMsgData
import com.valrevan.gps.bean.CommandSerNO
import com.valrevan.gps.bean.DataBean
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.FeedbackDetailBean
import com.valrevan.gps.bean.FileID
import com.valrevan.gps.bean.FriendNotice
import com.valrevan.gps.bean.GroupCreateResp
import com.valrevan.gps.bean.GroupResp
import com.valrevan.gps.bean.InviteCodeBean
import com.valrevan.gps.bean.MemberBean
import com.valrevan.gps.bean.MemberInfoBean
import com.valrevan.gps.bean.PackageListBean
import com.valrevan.gps.bean.PushInfo
import com.valrevan.gps.bean.RelateFriendsFunc
import com.valrevan.gps.bean.ReportBean
import com.valrevan.gps.bean.STSBean
import com.valrevan.gps.bean.ShareData
import com.valrevan.gps.bean.SosContactBean
import com.valrevan.gps.module.record.player.Voice
import com.valrevan.gps.network.NetworkApi
import kotlinx.coroutines.launch

/**
 * Each call launches in viewModelScope, so pending requests are cancelled when the ViewModel is
 * cleared. Several methods post to the same LiveData, for example activityData, dataResult,
 * operationResult and devicePackageListLiveData. Observers cannot tell which call produced a
 * value, and the last response to arrive wins.
 */
open class AppViewModel : PagedListViewModel() {
    val dataResult = MutableLiveData<Result<DataBean>>()
    val commandSerNoLiveData = MutableLiveData<Result<CommandSerNO>>()
    val deviceLiveData = MutableLiveData<Result<Device>>()
    val dataActionResult = MutableLiveData<Result<DataBean>>()
    val mapResult = MutableLiveData<Result<HashMap<String, Any>>>()
    val voiceList = MutableLiveData<List<Voice>>()
    val extraMapResult = MutableLiveData<Result<HashMap<String, Any>>>()
    val operationResult = MutableLiveData<Result<DataBean>>()
    val friendNotice = MutableLiveData<Result<FriendNotice>>()
    val relateFriendsFunc = MutableLiveData<Result<RelateFriendsFunc>>()

    val activityPopups = MutableLiveData<Result<List<ActivityPopupBean>>>()
    val alarmMessages = MutableLiveData<Result<List<AlarmMsgData>>>()
    val activityDetail = MutableLiveData<Result<ActivityDetailRes>>()
    val groupCreate = MutableLiveData<Result<GroupCreateResp>>()
    /**
     * This is plain state, not LiveData, so assigning it notifies no observer.
     */
    var searchKeyword = ""
    val activityData = MutableLiveData<Result<DataBean>>()
    val inviteCode = MutableLiveData<Result<InviteCodeBean>>()
    val groupLiveData = MutableLiveData<Result<GroupResp>>()
    val memberActionLiveData = MutableLiveData<Result<DataBean>>()
    val memberResult = MutableLiveData<Result<MemberBean>>()
    val memberInfo = MutableLiveData<Result<MemberInfoBean>>()
    val shareData = MutableLiveData<Result<ShareData>>()
    val sosContacts = MutableLiveData<Result<List<SosContactBean>>>()
    val devicePackageListLiveData = MutableLiveData<Result<List<PackageListBean.SceneListDTO.DevicePackageListDTO>>>()
    val activityStatistic = MutableLiveData<Result<ActivityStatistic>>()
    val reportList = MutableLiveData<Result<List<ReportBean>>>()

    val reportLiveData = MutableLiveData<Result<ReportBean>>()
    val stsToken = MutableLiveData<Result<STSBean>>()
    val uploadedFiles = MutableLiveData<Result<List<FileID>>>()
    val feedbackDetailLiveData = MutableLiveData<Result<FeedbackDetailBean>>()
    val pushInfo = MutableLiveData<Result<PushInfo>>()
    val feedbackActionLiveData = MutableLiveData<Result<DataBean>>()

    fun loadScenePackages(circleId: String, deviceId: String?, sceneType: Int?) {
        viewModelScope.launch {
            devicePackageListLiveData.value = NetworkApi.getScenePackageList(circleId, deviceId, sceneType)
        }
    }

    fun markMessageRead(messageId: String?) {
        viewModelScope.launch {
            // Despite the method name, this fetches the report detail for messageId and posts it
            // to reportLiveData.
            reportLiveData.value = NetworkApi.getReportDetail(messageId)
        }
    }

    fun sendCurrentMessage(currentMessage: String) {
        viewModelScope.launch {
            operationResult.value = NetworkApi.sendMessage(currentMessage)
        }
    }

    fun submitRequest4(request: HashMap<String, Any>) {
        viewModelScope.launch {
            feedbackActionLiveData.value = NetworkApi.feedback(request)
        }

    }

    fun bindPhone(phoneNumber: String, verificationCode: String, unionid: String?, bindType: Int) {
        viewModelScope.launch {
            // NetworkApi.bindPhone takes bindType before unionid, which is the reverse of this
            // method's parameter order.
            dataResult.value = NetworkApi.bindPhone(phoneNumber, verificationCode, bindType, unionid)
        }
    }

    fun bindPhoneWithCode(phone: String, code: String, unionid: String) {
        viewModelScope.launch {
            // The verification-code argument is sent empty and the bind type is fixed at 1. The
            // code parameter goes in the slot after them, ahead of unionid.
            dataResult.value = NetworkApi.bindPhone(phone, "", 1, code, unionid)
        }
    }

    fun bindDevice(imei: String, circleId: String?) {
        viewModelScope.launch {
            deviceLiveData.value = NetworkApi.bindDevice(imei, circleId)
        }
    }

    open fun loadActivityPopup() {
        viewModelScope.launch {
            activityPopups.value = NetworkApi.getActivityPopup()
        }
    }

    /**
     * 删除分组
     * */
    fun submitRequest4Del(request: HashMap<String, Any>) {
        viewModelScope.launch {
            activityData.value = NetworkApi.removeCircle(request)
        }

    }

    fun loadReportList(request: HashMap<String, Any>) {
        viewModelScope.launch {
            reportList.value = NetworkApi.getReportList(request)
        }
    }

    fun deleteById(id: String) {
        viewModelScope.launch {
            // This sends a single id under "content". deleteMessagesByIds uses the same endpoint
            // with a "list" key, and both post to activityData.
            activityData.value = NetworkApi.readFriendMsg(hashMapOf(Pair("content", id)))
        }
    }

    fun updateCarInfo(carType: Int, mileage: String, carNO: String, machineName: String, simNO: String, carId: String) {
        viewModelScope.launch {
            // carId moves to the front and machineName to second place. Keep this order in step
            // with NetworkApi.updateCarInfo, because several arguments share the String type and a
            // swap would still compile.
            dataActionResult.value = NetworkApi.updateCarInfo(carId, machineName, carType, mileage, carNO, simNO)
        }
    }

    fun loadDevicePage(pageIndex: Int, pageSize: Int, carId: String) {
        viewModelScope.launch {
            // This writes the same LiveData as loadScenePackages, so an observer receives pages
            // and scene packages interleaved.
            devicePackageListLiveData.value = NetworkApi.getDevicePackageList(hashMapOf<String, Any>().apply {
                put("carId", carId)
                put("pageIndex", pageIndex)
                put("pageSize", pageSize)
            })
        }
    }

    fun updateSosContact(id: String, contactInformation: String, name: String) {
        viewModelScope.launch {
            // name is passed before contactInformation, the reverse of the parameters here.
            dataResult.value = NetworkApi.updateContact(id, name, contactInformation)
        }
    }

    open fun deleteMessagesByIds(ids: List<String>) {
        viewModelScope.launch {
            activityData.value = NetworkApi.readFriendMsg(hashMapOf(Pair("list", ids)))
        }
    }

    fun updateDeviceSwitch(deviceId: String?, key: String?, isOpen: Boolean) {
        viewModelScope.launch {
            operationResult.value = NetworkApi.updateDeviceSwitch(deviceId, key, isOpen)
        }
    }

    fun setDisconnectAlarm(deviceId: String, isOpen: Boolean) {
        // The result lands in operationResult, which sendCurrentMessage also writes.
        updateDeviceSwitch(deviceId, "disconnectAlarm", isOpen)
    }

    /**
     * Pairs each result with the requestId it answers, so responses can be matched to the request
     * that issued them.
     */
    data class TripRecordQuery<T>(val requestId: Long, val result: Result<T>)

    data class AlarmSettingQueryResult(val carId: String, val result: Result<Any>)

    data class AlarmSettingUpdateResult(val carId: String, val type: Int, val isOpen: Boolean, val result: Result<Any>)

    data class PaymentResult(val busTradeNo: String, val paid: Boolean)

}

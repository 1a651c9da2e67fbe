package com.valrevan.gps.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valrevan.gps.base.list.base.PagedListViewModel
import com.valrevan.gps.bean.ActivityDetailRes
import com.valrevan.gps.bean.AutoSubscribeManageBean
import com.valrevan.gps.bean.CarInfo
import com.valrevan.gps.bean.DataBean
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.FileID
import com.valrevan.gps.bean.FriendNotice
import com.valrevan.gps.bean.GetSTSBean
import com.valrevan.gps.bean.HomeBoxBean
import com.valrevan.gps.bean.MessageBox
import com.valrevan.gps.bean.NotificationBean
import com.valrevan.gps.bean.NowHelpResp
import com.valrevan.gps.bean.PositionShareResp
import com.valrevan.gps.bean.PushInfo
import com.valrevan.gps.bean.RelateFriendsFunc
import com.valrevan.gps.bean.STSBean
import com.valrevan.gps.bean.ShareData
import com.valrevan.gps.bean.UpLoadRes
import com.valrevan.gps.bean.User
import com.valrevan.gps.bean.VioceState
import com.valrevan.gps.bean.statistics.FenceData
import com.valrevan.gps.network.NetworkApi
import java.io.File
import kotlinx.coroutines.launch

/**
 * Each LiveData holds the latest Result of one kind of request, so observers must check for
 * success or failure. Calls are never deduplicated or cancelled when a new one starts. Two
 * overlapping calls of the same kind race, and whichever finishes last sets the value.
 */
open class AppViewModel : PagedListViewModel() {
    val dataResult = MutableLiveData<Result<DataBean>>()
    val deviceResult = MutableLiveData<Result<Device>>()
    val dataBeanResult2 = MutableLiveData<Result<DataBean>>()
    val currentUserLiveData = MutableLiveData<Result<User>>()
    val voiceStateResult = MutableLiveData<Result<VioceState>>()
    val hashMapLiveData = MutableLiveData<Result<HashMap<String, Any>>>()
    val friendNotice = MutableLiveData<Result<FriendNotice>>()
    val relateFriendsResult = MutableLiveData<Result<RelateFriendsFunc>>()
    val friendUserLiveData = MutableLiveData<Result<User>>()
    val nowHelpLiveData = MutableLiveData<Result<NowHelpResp>>()
    val positionShareLiveData = MutableLiveData<Result<PositionShareResp>>()
    val bindResult2 = MutableLiveData<Result<DataBean>>()
    val activityDetail = MutableLiveData<Result<ActivityDetailRes>>()
    val stringListLiveData = MutableLiveData<Result<List<String>>>()
    val upLoadLiveData = MutableLiveData<Result<UpLoadRes>>()
    val fenceDataResult = MutableLiveData<Result<FenceData>>()
    val controlResult = MutableLiveData<Result<DataBean>>()
    val shareDataLiveData = MutableLiveData<Result<ShareData>>()
    val cardActionLiveData = MutableLiveData<Result<DataBean>>()
    val deleteLiveData = MutableLiveData<Result<DataBean>>()
    val messageBoxListLiveData = MutableLiveData<Result<List<MessageBox>>>()
    val homeBoxLiveData = MutableLiveData<Result<HomeBoxBean>>()
    val carInfoResult = MutableLiveData<Result<CarInfo>>()
    val notificationListLiveData = MutableLiveData<Result<List<NotificationBean>>>()
    val notificationHistoryLiveData = MutableLiveData<Result<List<NotificationBean>>>()
    val booleanLiveData = MutableLiveData<Result<Boolean>>()

    /** 自动订阅列表 **/
    val autoSubscribeList = MutableLiveData<Result<List<AutoSubscribeManageBean>>>()

    val stsResult = MutableLiveData<Result<STSBean>>()
    val fileIdListLiveData = MutableLiveData<Result<List<FileID>>>()

    val pushDetailLiveData = MutableLiveData<Result<PushInfo>>()

    val feedbackActionLiveData = MutableLiveData<Result<DataBean>>()

    /**
     * These getters return the very same instances as the public fields, so a value set through
     * either reaches the same observers. Several names differ from their fields:
     * getSubscribeResult gives controlResult, getSaveResult gives feedbackActionLiveData, and
     * getUploadResult gives fileIdListLiveData.
     */
    fun getFenceData(): MutableLiveData<Result<FenceData>> {
        return fenceDataResult
    }

    fun getDeleteResult(): MutableLiveData<Result<DataBean>> {
        return deleteLiveData
    }

    fun getSubscribeResult(): MutableLiveData<Result<DataBean>> {
        return controlResult
    }

    fun getPositionShareResult(): MutableLiveData<Result<PositionShareResp>> {
        return positionShareLiveData
    }

    fun getNowHelpResult(): MutableLiveData<Result<NowHelpResp>> {
        return nowHelpLiveData
    }

    fun getPushInfoResult(): MutableLiveData<Result<PushInfo>> {
        return pushDetailLiveData
    }

    fun getNotificationListResult(): MutableLiveData<Result<List<NotificationBean>>> {
        return notificationListLiveData
    }

    fun getNotificationHistoryResult(): MutableLiveData<Result<List<NotificationBean>>> {
        return notificationHistoryLiveData
    }

    fun getSaveResult(): MutableLiveData<Result<DataBean>> {
        return feedbackActionLiveData
    }

    fun getUploadResult(): MutableLiveData<Result<List<FileID>>> {
        return fileIdListLiveData
    }

    fun getFriendUserResult(): MutableLiveData<Result<User>> {
        return friendUserLiveData
    }

    fun getShareDataResult(): MutableLiveData<Result<ShareData>> {
        return shareDataLiveData
    }

    fun inviteRegister() {
        // viewModelScope runs on the main thread, which is why .value can be assigned directly
        // instead of postValue. Its jobs are cancelled when the view model is cleared, so a
        // response arriving after that is dropped.
        viewModelScope.launch {
            val result = NetworkApi.inviteRegister()
            inviteRegisterResult.value = result
        }
    }

    /**
     * 更新用户信息
     */
    fun updateUserInfo(
        name: String?,
        email: String?,
        birthday: String?,
        gender: String?
    ) {
        viewModelScope.launch {
            // Inside launch, a plain this is the CoroutineScope, so the view model has to be
            // passed as this@AppViewModel.
            UpdateUserInfoTask(name, email, birthday, gender, this@AppViewModel)
        }
    }

    /**
     * 编辑圈名称
     */
    fun renameCircle(circleId: String, circleName: String) {
        viewModelScope.launch {
            EditCircleCoroutine(circleId, circleName, this@AppViewModel)
        }
    }

    fun bindCircle(circleId: String?) {
        viewModelScope.launch {
            GetAllCoroutine(circleId, this@AppViewModel)
        }
    }

    fun fetchDeviceScene(deviceId: String, sceneType: Int) {
        viewModelScope.launch {
            NotificationListCoroutine(deviceId, sceneType, this@AppViewModel)
        }
    }

    fun checkCode(code: String) {
        viewModelScope.launch {
            JoinByCode(code, this@AppViewModel)
        }
    }

    fun queryDeviceByImei(imei: String) {
        viewModelScope.launch {
            SelectByImeiCoroutine(imei, this@AppViewModel)
        }
    }

    /**
     * 退出圈
     */
    fun quitCircle(circleId: String) {
        viewModelScope.launch {
            ExitCircleCoroutine(circleId, this@AppViewModel)
        }
    }

    fun fetchCirclePositions(mapType: Int, pageNo: Int, rowCount: Int, circleId: String) {
        viewModelScope.launch {
            GetFenceListTask(mapType, pageNo, rowCount, circleId, this@AppViewModel)
        }
    }

    fun answerHelp(imei: String, helpId: String) {
        viewModelScope.launch {
            LoadLocation(imei, helpId, this@AppViewModel)
        }
    }

    fun sendWifiInfo(carId: String, mac: String) {
        viewModelScope.launch {
            val result = NetworkApi.sendAddWifi(carId, mac)
            commandSerNoLiveData.value = result
        }
    }

    /**
     * 开关报警
     */
    fun switchAlarm(alarmType: Int, isOpen: Boolean) {
        viewModelScope.launch {
            UpdateCarAlarmSwitchTask(alarmType, isOpen, this@AppViewModel)
        }
    }

    /**
     * 加入圈
     */
    fun joinCircleShare(
        circleShareId: String,
        identityId: String?,
        ageRangeId: String?
    ) {
        viewModelScope.launch {
            JoinCircleCoroutine(circleShareId, identityId, ageRangeId, this@AppViewModel)
        }
    }

    /**
     * 查询圈所有车
     */
    fun queryCircleDetail2(circleId: String?) {
        viewModelScope.launch {
            LoadAllCarStatus(circleId, this@AppViewModel)
        }
    }

    fun fetchFileIds(request: GetSTSBean) {
        viewModelScope.launch {
            val result = NetworkApi.getFileId(request)
            // This goes through getUploadResult, so the file ids land in fileIdListLiveData.
            getUploadResult().value = result
        }
    }

    /**
     * 通过验证码注销
     */
    fun logoutByVerification(phone: String, verificationCode: String, uuid: String) {
        viewModelScope.launch {
            // The map is built inside the coroutine, one per call, so overlapping calls never
            // share parameters. Phone goes under the shared phoneKey constant and the other two
            // values under literal keys.
            val hashMap = HashMap<String, Any>()
            hashMap[phoneKey] = phone
            hashMap["uuid"] = uuid
            hashMap["verificationCode"] = verificationCode
            val result = NetworkApi.logout(hashMap)
            commonResult.value = result
        }
    }

    /**
     * 发送指令
     */
    fun controlDevice(
        carId: String?,
        controlType: Int,
        paramName: String?,
        paramKv: String?
    ) {
        viewModelScope.launch {
            // 发送指令
            SendCommand(carId, controlType, paramName, paramKv, this@AppViewModel)
        }
    }

    /**
     * 上传图片任务
     */
    fun uploadFile(file: File) {
        viewModelScope.launch {
            UploadImageTask(file, this@AppViewModel)
        }
    }

    fun fetchCarScene(sceneType: Int, carId: String, circleId: String?) {
        viewModelScope.launch {
            FetchDevice(sceneType, carId, circleId, this@AppViewModel)
        }
    }

    /**
     * 标记消息为已读
     */
    fun markMessagesRead(type: Int) {
        viewModelScope.launch {
            val hashMap = HashMap<String, Any>()
            // type is the same on every call and only subType follows the argument, so this method
            // cannot mark messages of any other type.
            hashMap["type"] = 26
            hashMap["subType"] = type
            val result = NetworkApi.markRead(hashMap)
            markReadResult.value = result
        }
    }

    fun checkVerifyCode(code: String) {
        viewModelScope.launch {
            VerificationCodeTask(code, this@AppViewModel)
        }
    }

    fun refreshUser() {
        viewModelScope.launch {
            MembershipClaimer()
        }
    }

    fun fetchMemberInfo(serialNo: String?, deviceId: String, type: Int) {
        viewModelScope.launch {
            val result = NetworkApi.memberInfo(serialNo, deviceId, type)
            memberInfo.value = result
        }
    }

    /**
     * This pairs a result with the id of the request that produced it. A receiver can then discard
     * a result whose id is not the latest one it issued, which plain LiveData values cannot
     * express when calls overlap.
     */
    data class RequestResult<T>(val requestId: Long, val result: Result<T>) {
        override fun toString(): String {
            return "TripRecordQuery(requestId=$requestId, result=$result)"
        }
    }
}

package com.valrevan.gps.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.base.list.base.PagedListViewModel
import com.valrevan.gps.bean.ActivityPopupBean
import com.valrevan.gps.bean.AlarmSetting
import com.valrevan.gps.bean.BusTradeNo
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.bean.DataBean
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.DeviceStatus
import com.valrevan.gps.bean.GroupResp
import com.valrevan.gps.bean.InviteRegisterData
import com.valrevan.gps.bean.Mileages
import com.valrevan.gps.bean.Order
import com.valrevan.gps.bean.PackageBean
import com.valrevan.gps.bean.PayResponse
import com.valrevan.gps.bean.PaymentResp
import com.valrevan.gps.bean.PushInfo
import com.valrevan.gps.bean.RemarkBean
import com.valrevan.gps.bean.User
import com.valrevan.gps.bean.GroupCreateResp
import com.valrevan.gps.bean.GroupManageResp
import com.valrevan.gps.bean.GroupShareData
import com.valrevan.gps.bean.PollResp
import com.valrevan.gps.bean.PositionShareResp
import com.valrevan.gps.item.AlarmSettingViewData
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AccountManager
import kotlinx.coroutines.launch

/**
 * View model of the screens that ask the server one thing at a time: each request posts the
 * server's Result, success or failure, to the LiveData that its screen observes. It holds no list
 * pages of its own, so an XRecyclerView bound to it shows what its subclasses post.
 */
open class BaseApiViewModel : PagedListViewModel() {

    private val deviceDetailData = MutableLiveData<Result<Device>>()
    private val deviceStatusData = MutableLiveData<Result<DeviceStatus>>()
    private val unbindData = MutableLiveData<Result<DataBean>>()
    private val removeData = MutableLiveData<Result<DataBean>>()
    private val switchData = MutableLiveData<Result<DataBean>>()
    private val groupShareData = MutableLiveData<Result<GroupShareData>>()
    private val groupCreateData = MutableLiveData<Result<GroupCreateResp>>()
    private val groupEditData = MutableLiveData<Result<DataBean>>()
    val groups = MutableLiveData<Result<List<GroupManageResp>>>()
    private val positionShareData = MutableLiveData<Result<PositionShareResp>>()
    private val hideLocationData = MutableLiveData<Result<PositionShareResp>>()
    private val cancelHideData = MutableLiveData<Result<DataBean>>()
    private val helpStatusData = MutableLiveData<Result<PollResp>>()
    private val groupListData = MutableLiveData<Result<List<GroupResp>>>()
    private val deviceStatusListResultData = MutableLiveData<Result<List<DeviceStatus>>>()
    private val batteryPushData = MutableLiveData<Result<PushInfo>>()
    private val sendRemindData = MutableLiveData<Result<DataBean>>()
    private val inviteRegisterData = MutableLiveData<Result<InviteRegisterData>>()
    val remarkResult = MutableLiveData<Result<RemarkBean>>()
    val packageListData = MutableLiveData<Result<List<PackageBean>>>()
    val paymentData = MutableLiveData<Result<PaymentResp>>()
    val generatePayData = MutableLiveData<Result<BusTradeNo>>()
    val payData = MutableLiveData<Result<PayResponse>>()
    val orderInfoData = MutableLiveData<Result<Order>>()
    val userInfoData = MutableLiveData<Result<User>>()
    val deviceListData = MutableLiveData<Result<List<Device>>>()
    val deviceStatusListData = MutableLiveData<Result<List<DeviceStatus>>>()
    val lastCommandData = MutableLiveData<Result<CommandResult>>()
    val mileageData = MutableLiveData<Result<Mileages>>()
    val periodData = MutableLiveData<Result<DataBean>>()
    val invitationCodeData = MutableLiveData<Result<Device>>()
    val activityData = MutableLiveData<Result<DataBean>>()
    val activityPopupData = MutableLiveData<Result<List<ActivityPopupBean>>>()
    val userFlagData = MutableLiveData<Result<Map<String, String>>>()
    val menuButtonData = MutableLiveData<Result<Int>>()

    override fun loadPage(isLoadMore: Boolean, isReLoad: Boolean, page: Int) {
    }

    private fun <T> request(liveData: MutableLiveData<Result<T>>, block: suspend () -> Result<T>) {
        viewModelScope.launch { liveData.value = block() }
    }

    fun getDeviceDetailData(): LiveData<Result<Device>> = deviceDetailData

    fun getDeviceStatusData(): LiveData<Result<DeviceStatus>> = deviceStatusData

    fun getUnbindData(): LiveData<Result<DataBean>> = unbindData

    fun getRemoveData(): LiveData<Result<DataBean>> = removeData

    fun getSwitchData(): LiveData<Result<DataBean>> = switchData

    fun groupShareResult(): LiveData<Result<GroupShareData>> = groupShareData

    fun groupCreateResult(): LiveData<Result<GroupCreateResp>> = groupCreateData

    fun groupEditResult(): LiveData<Result<DataBean>> = groupEditData

    fun positionShareResult(): LiveData<Result<PositionShareResp>> = positionShareData

    fun hideLocationResult(): LiveData<Result<PositionShareResp>> = hideLocationData

    fun cancelHideResult(): LiveData<Result<DataBean>> = cancelHideData

    fun helpStatusLiveData(): LiveData<Result<PollResp>> = helpStatusData

    /**
     * Detail of a wireless (scene type 10) device.
     */
    fun getDeviceDetail(id: String) = request(deviceDetailData) { NetworkApi.getOne(10, id, null) }

    /**
     * The status of a wireless device (the tag page polls it with scene type 10): where and when the
     * platform last heard of it, from the Bluetooth position endpoint.
     */
    fun getDeviceStatus(sceneType: Int, id: String) = request(deviceStatusData) { NetworkApi.getDeviceStatus(id) }

    fun unbindDevice(id: String) = request(unbindData) { NetworkApi.unbindBluetooth(mapOf("id" to id)) }

    /**
     * params: circleId, entityId and type of the device that leaves the group.
     */
    fun removeFromGroup(params: Map<String, Any>) = request(removeData) { NetworkApi.removeCircle(params) }

    /**
     * params: the device's id and the switches to set.
     */
    fun updateDeviceSwitch(params: Map<String, Any>) = request(switchData) { NetworkApi.updateBluetooth(params) }

    fun requestGroupShare(circleId: String) = request(groupShareData) {
        NetworkApi.groupInvite(mapOf("circleId" to circleId))
    }

    fun createGroup(name: String) = request(groupCreateData) { NetworkApi.circleCreate(mapOf("circleName" to name)) }

    fun editGroup(circleId: String, name: String) = request(groupEditData) {
        NetworkApi.circleEdit(mapOf("circleId" to circleId, "circleName" to name))
    }

    fun loadGroups() = request(groups) { NetworkApi.getCircles(null) }

    fun queryPositionShare() = request(positionShareData) { NetworkApi.getShare() }

    fun hideLocation(seconds: Long) = request(hideLocationData) { NetworkApi.createHide(mapOf("duration" to seconds)) }

    fun cancelHideLocation() = request(cancelHideData) { NetworkApi.hideClose() }

    fun queryHelpStatus(imei: String, helpId: String) = request(helpStatusData) { NetworkApi.location(imei, helpId) }

    /**
     * Tells the server that the user set off to help; its answer is not shown.
     */
    fun startHelpNavigation(helpId: String) {
        viewModelScope.launch { NetworkApi.navigate(helpId) }
    }

    fun groupListResult(): LiveData<Result<List<GroupResp>>> = groupListData

    fun deviceStatusListResult(): LiveData<Result<List<DeviceStatus>>> = deviceStatusListResultData

    fun batteryPushResult(): LiveData<Result<PushInfo>> = batteryPushData

    fun sendRemindResult(): LiveData<Result<DataBean>> = sendRemindData

    fun inviteRegisterLiveData(): LiveData<Result<InviteRegisterData>> = inviteRegisterData

    /**
     * The groups of circleId with their devices and each device's status.
     */
    fun getGroupList(circleId: String?) = request(groupListData) { NetworkApi.getAll(circleId) }

    /**
     * The latest status of every device in the groups of circleId.
     */
    fun getDeviceStatusList(circleId: String?) = request(deviceStatusListResultData) {
        NetworkApi.getAllCarStatus(circleId).map { groups -> groups.statuses() }
    }

    /**
     * Whether the low-battery push (alarm type 110) of a friend's phone is on.
     */
    fun getBatteryPush(userId: String?) = request(batteryPushData) { NetworkApi.queryBatterySwitch(110, userId) }

    /**
     * Sets the low-battery push of a friend's phone, then reads it back so the switch shows the
     * server's state; a failure's message is shown.
     */
    fun setBatteryPush(isOpen: Boolean, userId: String) {
        viewModelScope.launch {
            NetworkApi.updateBatterySwitch(mapOf("alarmType" to 110, "isOpen" to isOpen, "friendId" to userId))
                .exceptionOrNull()?.message?.let { ToastUtils.showLong(it) }
            batteryPushData.value = NetworkApi.queryBatterySwitch(110, userId)
        }
    }

    /**
     * Reminds a friend to turn the positioning of the phone back on.
     */
    fun sendRemind(userId: String, positionFloating: Int) = request(sendRemindData) {
        NetworkApi.setPositionFloating(userId, positionFloating)
    }

    fun updateRemark(params: Map<String, Any>) = request(remarkResult) { NetworkApi.remark(params) }

    fun requestInviteRegister() = request(inviteRegisterData) { NetworkApi.inviteRegister() }

    fun queryPackageList(type: String, userId: String?) = request(packageListData) {
        NetworkApi.queryPackageList(mapOf("type" to type, "userId" to userId))
    }

    fun getPayment() = request(paymentData) { NetworkApi.getPayment() }

    /**
     * Creates the order for a package, then asks to pay it with payType; the order's result goes to
     * generatePayData and the payment's to payData.
     */
    fun generatePayOrders(amount: String, packId: String?, agentConfigId: String?, imei: String, payType: Int) {
        viewModelScope.launch {
            val order = NetworkApi.generatePayOrders(
                mapOf("amount" to amount, "packId" to packId, "agentConfigId" to agentConfigId, "imei" to imei, "payType" to payType)
            )
            generatePayData.value = order
            order.getOrNull()?.let { payData.value = NetworkApi.pay(it.busTradeNo, payType) }
        }
    }

    fun queryOrderInfo(busTradeNo: String) = request(orderInfoData) { NetworkApi.queryOrderInfo(busTradeNo) }

    fun queryUserInfo() = request(userInfoData) { NetworkApi.queryUserInfo() }

    fun updateLastLoginTime() {
        viewModelScope.launch { NetworkApi.updateLastLoginTime() }
    }

    /**
     * Every device of the account's groups.
     */
    fun getAll() = request(deviceListData) {
        NetworkApi.getAll().map { groups -> groups.flatMap { it.deviceAndStatusVOS } }
    }

    fun getAllCarStatus() = request(deviceStatusListData) { NetworkApi.getAllCarStatus().map { it.statuses() } }

    private fun List<GroupResp>.statuses(): List<DeviceStatus> = flatMap { it.deviceAndStatusVOS }.mapNotNull { it.carStatusVo }

    /**
     * The last instruction of the current device among the given command formats.
     */
    fun queryLastCommand(searchValue: String) = request(lastCommandData) {
        NetworkApi.queryLastCommand(AppStore.accountCarId, searchValue)
    }

    fun queryTotalMileage(deviceId: String, sceneType: Int) = request(mileageData) {
        NetworkApi.queryTotalMileage(deviceId, sceneType)
    }

    /**
     * Keeps the device's shortest upload interval, which the upload-interval settings start from.
     */
    fun queryPointDuration(deviceId: String) {
        viewModelScope.launch {
            NetworkApi.queryPointDuration(deviceId).getOrNull()?.let {
                PreferenceStore.put("upload_duration", it.minPointTime)
            }
        }
    }

    /**
     * Keeps the account's friend-relation limits.
     */
    fun getPhoneAvailableFunc() {
        viewModelScope.launch {
            NetworkApi.getPhoneAvailableFunc().getOrNull()?.let { func ->
                GlobalValue.relateFriends = func.relateFriends
                GlobalValue.relatedCount = func.relatedCount
                GlobalValue.enableFriendCount = func.enableFriendCount
                GlobalValue.totalRelatedCount = func.totalRelatedCount
                AccountManager.storedValue = func.expireTime
            }
        }
    }

    /**
     * Starts the device's free day of service.
     */
    fun getFreeExperience(deviceId: String) = request(periodData) { NetworkApi.startActivity() }

    fun verifyInvitationCode(invitationCode: String) = request(invitationCodeData) {
        NetworkApi.verifyInvitationCode(mapOf("invitationCode" to invitationCode))
    }

    /**
     * Asks whether an activity can be claimed; the answer goes to activityData.
     */
    fun startActivity() = request(activityData) { NetworkApi.startActivity(emptyMap()) }

    /**
     * Reports a tap on an activity popup of the given type.
     */
    fun reportActivityClick(type: Int) {
        viewModelScope.launch { NetworkApi.startActivity(mapOf("type" to type)) }
    }

    fun getActivityPopup() = request(activityPopupData) { NetworkApi.getActivityPopup() }

    /**
     * The update check: every request sends the app's version in its header, and index/popup
     * answers an update (type 3, updateAppVersionVO) among the popups when that version must update.
     */
    @Suppress("UNUSED_PARAMETER")
    fun needUpdateVersion(appVersionName: String) = getActivityPopup()

    /**
     * Whether the account is new ("newUserFlag" "1"), as the server keeps it with the account's info.
     */
    fun getNewUserFlag() = request(userFlagData) {
        NetworkApi.queryUserInfo().map { mapOf("newUserFlag" to it.isNewUser.toString()) }
    }

    /**
     * The home's menu row: 1 while the account may relate friends (detail invites a friend and
     * replay shows the phone's trips), else the device's own detail and replay.
     */
    fun getMenuButtonIcon() = request(menuButtonData) { NetworkApi.getPhoneAvailableFunc().map { it.relateFriends } }

    /**
     * Marks a popup as read so it is not shown again.
     */
    fun noLongerPopup(id: String) {
        viewModelScope.launch { NetworkApi.popUPMarkRead(mapOf("popupId" to id)) }
    }

    fun uploadBuriedPoint(type: Int) {
        viewModelScope.launch { NetworkApi.uploadBuriedPoint(mapOf("type" to type)) }
    }

    /**
     * Clears the new-user flag once the new-user guide is done.
     */
    fun updateUserFlag() {
        viewModelScope.launch { NetworkApi.updateUserFlag() }
    }

    /** The new user goes on to bind a first device, which ends the new-user guide as well. */
    fun boundTime() = updateUserFlag()

    /**
     * The alarm switches that the current device offers (buildAlarmSettings of the screen's view
     * model, or the server's list when it offers none), each with the state the server holds for
     * its type.
     */
    fun queryAlarmSwitchInfo() {
        viewModelScope.launch {
            NetworkApi.queryAlarmSwitchInfo(AppStore.accountCarId).onSuccess { server ->
                val byType = server.associateBy { it.type }
                val settings = buildAlarmSettings(AppStore.deviceStatus).ifEmpty { server }.map { setting ->
                    byType[setting.type]?.let { setting.copy(isOpen = it.isOpen, value = it.value, smsSwitch = it.smsSwitch) } ?: setting
                }
                postData(false, settings.map { AlarmSettingViewData(it) })
            }.onFailure { it.message?.let { msg -> ToastUtils.showLong(msg) } }
        }
    }

    open fun buildAlarmSettings(status: DeviceStatus?): MutableList<AlarmSetting> = mutableListOf()

    /**
     * Switches an alarm of the current device on or off with its threshold value, then reloads the
     * switches.
     */
    fun updateAlarmSwitch(activity: BaseActivity<*>, type: Int, isOpen: Boolean, value: String?) {
        switchAlarm(activity, mapOf("carId" to AppStore.accountCarId, "type" to type, "isOpen" to isOpen, "value" to value))
    }

    /**
     * Switches an alarm whose reminder way is chosen: mode 0 on the platform only, 1 also by SMS.
     */
    fun sendCommand(activity: BaseActivity<*>, type: Int, isOpen: Boolean, mode: Int) {
        switchAlarm(activity, mapOf("carId" to AppStore.accountCarId, "type" to type, "isOpen" to isOpen, "smsSwitch" to (mode == 1)))
    }

    private fun switchAlarm(activity: BaseActivity<*>, params: Map<String, Any?>) {
        activity.showProgress()
        viewModelScope.launch {
            val result = NetworkApi.updateAlarmSwitch(params)
            activity.hideProgress()
            result.exceptionOrNull()?.message?.let { ToastUtils.showLong(it) }
            queryAlarmSwitchInfo()
        }
    }
}

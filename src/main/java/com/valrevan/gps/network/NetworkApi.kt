@file:Suppress("UNCHECKED_CAST")

package com.valrevan.gps.network

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valrevan.gps.bean.ActiveBean
import com.valrevan.gps.bean.ActiveTime
import com.valrevan.gps.bean.ActivityConfigBean
import com.valrevan.gps.bean.ActivityDetailRes
import com.valrevan.gps.bean.ActivityPopupBean
import com.valrevan.gps.bean.ActivityStatistic
import com.valrevan.gps.bean.AdData
import com.valrevan.gps.bean.Alarm
import com.valrevan.gps.bean.AlarmMsgData
import com.valrevan.gps.bean.AlarmSetting
import com.valrevan.gps.bean.AutoSubscribeDetailBean
import com.valrevan.gps.bean.AutoSubscribeManageBean
import com.valrevan.gps.bean.BenefitBean
import com.valrevan.gps.bean.BindPhoneRes
import com.valrevan.gps.bean.BlueToothRes
import com.valrevan.gps.bean.BusTradeNo
import com.valrevan.gps.bean.CaptchaImageBean
import com.valrevan.gps.bean.CarInfo
import com.valrevan.gps.bean.ChangeCardBean
import com.valrevan.gps.bean.CommandRecord
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.bean.CommandSerNO
import com.valrevan.gps.bean.CommentResp
import com.valrevan.gps.bean.DataBean
import com.valrevan.gps.bean.DataOverview
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.DeviceResponse
import com.valrevan.gps.bean.DeviceStatus
import com.valrevan.gps.bean.FeedbackDetailBean
import com.valrevan.gps.bean.FileID
import com.valrevan.gps.bean.FreeTrailResp
import com.valrevan.gps.bean.FriendNotice
import com.valrevan.gps.bean.FriendsBean
import com.valrevan.gps.bean.FriendsStatusResp
import com.valrevan.gps.bean.FunctionSceneBean
import com.valrevan.gps.bean.GetSTSBean
import com.valrevan.gps.bean.GroupCreateResp
import com.valrevan.gps.bean.GroupManageResp
import com.valrevan.gps.bean.GroupResp
import com.valrevan.gps.bean.GroupShareData
import com.valrevan.gps.bean.HealthBean
import com.valrevan.gps.bean.HelpListBean
import com.valrevan.gps.bean.History
import com.valrevan.gps.bean.HomeBoxBean
import com.valrevan.gps.bean.IdentityBean
import com.valrevan.gps.bean.IdentityTypeBean
import com.valrevan.gps.bean.InstructionResult
import com.valrevan.gps.bean.InviteCodeBean
import com.valrevan.gps.bean.InviteRegisterData
import com.valrevan.gps.bean.LiveBean
import com.valrevan.gps.bean.MemberBean
import com.valrevan.gps.bean.MemberInfoBean
import com.valrevan.gps.bean.MessageBox
import com.valrevan.gps.bean.MessageHomeCard
import com.valrevan.gps.bean.Mileages
import com.valrevan.gps.bean.MineSubscription
import com.valrevan.gps.bean.MsgCodeResp
import com.valrevan.gps.bean.MsgStatus
import com.valrevan.gps.bean.NotificationBean
import com.valrevan.gps.bean.NowHelpResp
import com.valrevan.gps.bean.Order
import com.valrevan.gps.bean.PackageBean
import com.valrevan.gps.bean.PackageListBean
import com.valrevan.gps.bean.PayResponse
import com.valrevan.gps.bean.PaymentResp
import com.valrevan.gps.bean.PetDetails
import com.valrevan.gps.bean.PetHealthyBean
import com.valrevan.gps.bean.PetInfo
import com.valrevan.gps.bean.PointTime
import com.valrevan.gps.bean.PollResp
import com.valrevan.gps.bean.PositionShareResp
import com.valrevan.gps.bean.ProviderInfo
import com.valrevan.gps.bean.PushInfo
import com.valrevan.gps.bean.ReadMessageBean
import com.valrevan.gps.bean.RedGrabBean
import com.valrevan.gps.bean.RelateFriendsFunc
import com.valrevan.gps.bean.RelateUserBean
import com.valrevan.gps.bean.RemarkBean
import com.valrevan.gps.bean.ReportBean
import com.valrevan.gps.bean.ReportSettingBean
import com.valrevan.gps.bean.STSBean
import com.valrevan.gps.bean.ServiceExpire
import com.valrevan.gps.bean.ShareData
import com.valrevan.gps.bean.SleepBean
import com.valrevan.gps.bean.SleepTime
import com.valrevan.gps.bean.SleepTimeDate
import com.valrevan.gps.bean.SmsSwitchBean
import com.valrevan.gps.bean.SosContactBean
import com.valrevan.gps.bean.SubscribePlanData
import com.valrevan.gps.bean.TrackUsedDay
import com.valrevan.gps.bean.TravelActivityDetailBean
import com.valrevan.gps.bean.TravelActivityIdRequest
import com.valrevan.gps.bean.TravelActivityPageBean
import com.valrevan.gps.bean.TravelCreateRequest
import com.valrevan.gps.bean.TravelEditDetailBean
import com.valrevan.gps.bean.TravelMembersBean
import com.valrevan.gps.bean.TravelOperationBean
import com.valrevan.gps.bean.TravelPointArrivalsBean
import com.valrevan.gps.bean.TravelResultBean
import com.valrevan.gps.bean.TravelUpdateRequest
import com.valrevan.gps.bean.TripParamBean
import com.valrevan.gps.bean.TripRecord
import com.valrevan.gps.bean.TripRecordBean
import com.valrevan.gps.bean.UpLoadRes
import com.valrevan.gps.bean.UsePhoneTimeBean
import com.valrevan.gps.bean.User
import com.valrevan.gps.bean.VioceState
import com.valrevan.gps.bean.VoiceBalance
import com.valrevan.gps.bean.VoiceQuery
import com.valrevan.gps.bean.VoiceShareBean
import com.valrevan.gps.bean.WifiBean
import com.valrevan.gps.bean.WifiDeviceBean
import com.valrevan.gps.bean.WxLoginInfo
import com.valrevan.gps.bean.checkPayResp
import com.valrevan.gps.bean.exception.NetworkException
import com.valrevan.gps.bean.request.AlarmMessageRequest
import com.valrevan.gps.bean.request.CommandRequest
import com.valrevan.gps.bean.request.HistoryRequest
import com.valrevan.gps.bean.request.MileageRequest
import com.valrevan.gps.bean.request.PswRequest
import com.valrevan.gps.bean.request.ReadMessageRequest
import com.valrevan.gps.bean.request.RecordRequest
import com.valrevan.gps.bean.statistics.FenceData
import com.valrevan.gps.bean.Voice
import com.valrevan.gps.network.base.BaseResponse
import com.valrevan.gps.network.java.PosClient
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.LocaleHelper
import kotlinx.coroutines.CancellationException
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.awaitResponse
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's calls to the server. Each calls INetworkService and turns its answer into a Result:
 * success with data when ret is 1, a NetworkException with the server's code and msg otherwise,
 * and the thrown error when the call itself fails (no network, HTTP error, unreadable answer).
 * Calls go to ConstantUrl.serviceUrl, which follows the client URL that setBaseUrl stores.
 */
object NetworkApi {
    @Volatile
    private var service: INetworkService? = null

    private fun service(): INetworkService = service ?: synchronized(this) {
        service ?: NetworkClientFactory.retrofitBuilder(ConstantUrl.serviceUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(INetworkService::class.java)
            .also { service = it }
    }

    /**
     * Stores url as the client URL under key_client, which ClientActivity shows next time, and
     * points this and PosClient's later calls at it.
     */
    fun setBaseUrl(url: String) {
        synchronized(this) {
            PreferenceStore.putString("key_client", url)
            service = null
        }
        PosClient.setPosUrl(url)
    }

    private suspend fun <T> call(block: suspend (INetworkService) -> BaseResponse<*>): Result<T> = try {
        val response = block(service())
        if (response.ret == 1) Result.success(response.data as T)
        else Result.failure(NetworkException.of(response.code, response.msg ?: ""))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun registerAndLogin(request: Map<String, Any?>): Result<User> = call { it.registerAndLogin(HashMap(request)) }
    suspend fun register(request: Map<String, Any?>): Result<User> = call { it.register(HashMap(request)) }
    suspend fun sendSmsMsg(request: Map<String, Any?>): Result<MsgCodeResp> = call { it.sendSmsMsg(HashMap(request)) }
    suspend fun sendSmsMsgNew(request: Map<String, Any?>): Result<MsgCodeResp> = call { it.sendSmsMsgNew(HashMap(request)) }
    suspend fun startActivity(request: Map<String, Any?>): Result<DataBean> = call { it.startActivity(HashMap(request) as HashMap<String, Any>) }
    suspend fun startActivity(): Result<DataBean> = call { it.startActivity() }
    suspend fun verifyInvitationCode(request: Map<String, Any?>): Result<Device> = call { it.verifyInvitationCode(HashMap(request)) }
    suspend fun login(request: Map<String, Any?>): Result<User> = call { it.login(HashMap(request)) }
    suspend fun oneKeyLogin(request: Map<String, Any?>): Result<User> = call { it.oneKeyLogin(HashMap(request)) }
    suspend fun logout(request: Map<String, Any?>): Result<DataBean> = call { it.logout(HashMap(request)) }
    suspend fun forgetPwd(request: Map<String, Any?>): Result<User> = call { it.forgetPwd(HashMap(request)) }
    suspend fun exitClearInfo(): Result<DataBean> = call { it.exitClearInfo() }
    suspend fun sendVerificationCode(request: Map<String, Any?>): Result<MsgCodeResp> = call { it.sendVerificationCode(HashMap(request)) }
    suspend fun updatePsw(request: Map<String, Any?>): Result<DataBean> = call { it.updatePsw(HashMap(request)) }
    suspend fun updateUserInfo(request: RequestBody): Result<String> = call { it.updateUserInfo(request) }
    suspend fun updateTimeZone(request: Map<String, Any?>): Result<String> = call { it.updateTimeZone(HashMap(request)) }
    suspend fun queryUserInfo(): Result<User> = call { it.queryUserInfo() }
    suspend fun queryParentUserInfo(): Result<List<ProviderInfo>> = call { it.queryParentUserInfo() }
    suspend fun getSmsQuota(): Result<BenefitBean> = call { it.getSmsQuota() }
    suspend fun getUserSubscription(): Result<MineSubscription> = call { it.getUserSubscription() }
    suspend fun queryAppPushSettingInfo(): Result<PushInfo> = call { it.queryAppPushSettingInfo() }
    suspend fun updateAppPushSetting(request: Map<String, Any?>): Result<DataBean> = call { it.updateAppPushSetting(HashMap(request)) }
    suspend fun queryAlarmSwitchInfo(carId: String): Result<List<AlarmSetting>> = call { it.queryAlarmSwitchInfo(carId) }
    suspend fun alarmBanner(carId: String): Result<SmsSwitchBean> = call { it.alarmBanner(carId) }
    suspend fun updateUserFlag(): Result<HashMap<String, Any>> = call { it.updateUserFlag() }
    suspend fun updateAlarmSwitch(request: Map<String, Any?>): Result<HashMap<String, Any>> = call { it.updateAlarmSwitch(HashMap(request)) }
    suspend fun getPackageList(): Result<PackageListBean> = call { it.getPackageList() }
    suspend fun queryPackageList(request: Map<String, Any?>): Result<List<PackageBean>> = call { it.queryPackageList(HashMap(request) as HashMap<String, Any>) }
    suspend fun calculateFees(request: Map<String, Any?>): Result<PackageBean> = call { it.calculateFees(HashMap(request)) }
    suspend fun generatePayOrders(request: Map<String, Any?>): Result<BusTradeNo> = call { it.generatePayOrders(HashMap(request)) }
    suspend fun pay(request: Map<String, Any?>): Result<PayResponse> = call { it.pay(HashMap(request) as HashMap<String, Any>) }
    suspend fun finishPay(request: Map<String, Any?>): Result<DataBean> = call { it.finishPay(HashMap(request)) }
    suspend fun getPayment(): Result<PaymentResp> = call { it.getPayment() }
    suspend fun queryOrderInfo(busTradeNo: String): Result<Order> = call { it.queryOrderInfo(busTradeNo) }
    suspend fun queryOrderInfoList(orderStatus: String? = null, pageIndex: Int = 1, pageSize: Int = 20): Result<List<Order>> = call { it.queryOrderInfoList(orderStatus, pageIndex, pageSize) }
    suspend fun checkPay(request: Map<String, Any?>): Result<checkPayResp> = call { it.checkPay(HashMap(request)) }
    suspend fun unboundCar(request: Map<String, Any?>): Result<DataBean> = call { it.unboundCar(HashMap(request)) }
    suspend fun boundCar(request: Map<String, Any?>): Result<Device> = call { it.boundCar(HashMap(request)) }
    suspend fun updateCarInfo(request: Map<String, Any?>): Result<DataBean> = call { it.updateCarInfo(HashMap(request)) }
    suspend fun bindPhone(request: Map<String, Any?>): Result<BindPhoneRes> = call { it.bindPhone(HashMap(request)) }
    suspend fun relateUser(request: Map<String, Any?>): Result<RelateUserBean> = call { it.relateUser(HashMap(request)) }
    suspend fun bindPhoneNumber(request: Map<String, Any?>): Result<BindPhoneRes> = call { it.bindPhoneNumber(HashMap(request)) }
    suspend fun bindEmail(request: Map<String, Any?>): Result<DataBean> = call { it.bindEmail(HashMap(request)) }
    suspend fun verifyPhoneNumber(phoneNumber: String, type: String = "0", lang: String = "zh_CN"): Result<HashMap<String, Any>> = call { it.verifyPhoneNumber(phoneNumber, type, lang) }
    suspend fun bindWeChatAccount(request: Map<String, Any?>): Result<WxLoginInfo> = call { it.bindWeChatAccount(HashMap(request)) }
    suspend fun googleLogin(request: Map<String, Any?>): Result<User> = call { it.googleLogin(HashMap(request)) }
    suspend fun setPassword(request: Map<String, Any?>): Result<HashMap<String, Any?>> = call { it.setPassword(HashMap(request)) }
    suspend fun unBindExternalAccount(request: Map<String, Any?>): Result<HashMap<String, Any?>> = call { it.unBindExternalAccount(HashMap(request)) }
    suspend fun upload(file: MultipartBody.Part, maps: HashMap<String, RequestBody>): Result<UpLoadRes> = call { it.upload(file, maps) }
    suspend fun popUPMarkRead(request: Map<String, Any?>): Result<String> = call { it.popUPMarkRead(HashMap(request)) }
    suspend fun markRead(request: Map<String, Any?>): Result<DataBean> = call { it.markRead(HashMap(request)) }
    suspend fun uploadBuriedPoint(request: Map<String, Any?>): Result<DataBean> = call { it.uploadBuriedPoint(HashMap(request)) }
    suspend fun queryAd(request: Map<String, Any?>): Result<AdData> = call { it.queryAd(HashMap(request)) }
    suspend fun sendCommand(request: Map<String, Any?>): Result<CommandSerNO> = call { it.sendCommand(HashMap(request) as HashMap<String, Any>) }
    suspend fun queryLastCommand(carId: String, orderValue: String): Result<CommandResult> = call { it.queryLastCommand(carId, orderValue) }
    suspend fun queryCommandRecord(request: Map<String, Any?>): Result<List<CommandRecord>> = call { it.queryCommandRecord(HashMap(request) as HashMap<String, Any>) }
    suspend fun queryCommandResult(serNO: String, controlType: Int): Result<InstructionResult> = call { it.queryCommandResult(serNO, controlType) }
    suspend fun queryPointDuration(carId: String): Result<PointTime> = call { it.queryPointDuration(carId) }
    suspend fun updateRingSetting(request: Map<String, Any?>): Result<DataBean> = call { it.updateRingSetting(HashMap(request) as HashMap<String, Any>) }
    suspend fun queryHistory(request: Map<String, Any?>): Result<List<History>> = call { it.queryHistory(HashMap(request) as HashMap<String, Any>) }
    suspend fun queryVoiceList(request: RecordRequest): Result<List<Voice>> = call { it.queryVoiceList(request) }
    suspend fun queryVoiceBalance(carId: String): Result<VoiceBalance> = call { it.queryVoiceBalance(carId) }
    suspend fun queryVoiceStatus(carId: String, voiceQuality: Int = 0): Result<VioceState> = call { it.queryVoiceStatus(carId, voiceQuality) }
    suspend fun sendVoiceCommand(request: Map<String, Any?>): Result<CommandSerNO> = call { it.sendVoiceCommand(HashMap(request)) }
    suspend fun recovery(request: Map<String, Any?>): Result<DataBean> = call { it.recovery(HashMap(request)) }
    suspend fun updateStateRead(request: Map<String, Any?>): Result<DataBean> = call { it.updateStateRead(HashMap(request)) }
    suspend fun delVoice(request: Map<String, Any?>): Result<DataBean> = call { it.delVoice(HashMap(request)) }
    suspend fun delAllVoice(request: Map<String, Any?>): Result<HashMap<String, Any?>> = call { it.delAllVoice(HashMap(request)) }
    suspend fun appPushBound(request: Map<String, Any?>): Result<DataBean> = call { it.appPushBound(HashMap(request)) }
    suspend fun appPushUnBound(request: Map<String, Any?>): Result<DataBean> = call { it.appPushUnBound(HashMap(request)) }
    suspend fun alarmRead(id: String): Result<DataBean> = call { it.alarmRead(id) }
    suspend fun queryBatterySwitch(type: Int?, userId: String?): Result<PushInfo> = call { it.queryBatterySwitch(type, userId) }
    suspend fun updateBatterySwitch(request: Map<String, Any?>): Result<DataBean> = call { it.updateBatterySwitch(HashMap(request)) }
    suspend fun smsSwitch(request: Map<String, Any?>): Result<DataBean> = call { it.smsSwitch(HashMap(request) as HashMap<String, Any>) }
    suspend fun listActiveFriends(search: String?): Result<List<FriendsBean>> = call { it.listActiveFriends(search) }
    suspend fun friendInvite(phone: String): Result<DataBean> = call { it.friendInvite(phone) }
    suspend fun friendState(phone: String): Result<com.valrevan.gps.bean.InviteStateResp> = call { it.friendState(phone) }
    suspend fun inviteByWeChar(): Result<ShareData> = call { it.inviteByWeChar() }
    suspend fun inviteRegister(): Result<InviteRegisterData> = call { it.inviteRegister() }
    suspend fun confirmInvitation(id: String, inviteUserId: String): Result<FriendNotice> = call { it.confirmInvitation(id, inviteUserId) }
    suspend fun release(targetUserId: String): Result<DataBean> = call { it.release(targetUserId) }
    suspend fun getFriendInfo(targetUserId: String, mapType: Int = AccountManager.resolveMapType()): Result<FriendNotice> = call { it.getFriendInfo(targetUserId, mapType) }
    suspend fun getRelatedInfo(): Result<ServiceExpire> = call { it.getRelatedInfo() }
    suspend fun updateNickName(targetUserId: String, newName: String): Result<DataBean> = call { it.updateNickName(newName, targetUserId) }
    suspend fun getAll(circleId: String? = null, mapType: Int = AccountManager.resolveMapType()): Result<List<GroupResp>> = call { it.getAll(circleId, mapType) }
    suspend fun getAllCarStatus(circleId: String? = null, mapType: Int = AccountManager.resolveMapType()): Result<List<GroupResp>> = call { it.getAllCarStatus(circleId, mapType) }
    suspend fun getOne(carId: String, sceneType: Int, mapType: Int = AccountManager.resolveMapType(), circleId: String? = null): Result<Device> = call { it.getOne(carId, sceneType, mapType, circleId) }
    suspend fun getDeviceListV2(circleId: String? = null): Result<List<Device>> = call { it.getDeviceListV2(circleId) }
    suspend fun readFriendMsg(request: Map<String, Any?>): Result<DataBean> = call { it.readFriendMsg(HashMap(request)) }
    suspend fun deleteFriendMsg(request: Map<String, Any?>): Result<String> = call { it.deleteFriendMsg(HashMap(request)) }
    suspend fun getFriendMsg(pageIndex: Int, pageSize: Int, category: Int? = null, circleId: String? = null): Result<List<FriendNotice>> = call { it.getFriendMsg(pageIndex, pageSize, category, circleId) }
    suspend fun getMessageHome(mapType: Int = AccountManager.resolveMapType()): Result<List<MessageHomeCard>> = call { it.getMessageHome(mapType) }
    suspend fun getMsgStatus(): Result<MsgStatus> = call { it.getMsgStatus() }
    suspend fun deleteAlarmMsg(list: List<String>): Result<DataBean> = call { it.deleteAlarmMsg(list) }
    suspend fun getAlarmList(request: Map<String, Any?>): Result<List<AlarmMsgData>> = call { it.getAlarmList(HashMap(request)) }
    suspend fun getActiveDate(request: Map<out String?, Any?>): Result<List<ActiveTime>> = call { it.getActiveDate(HashMap(request)) }
    suspend fun feedbackDetail(feedbackId: String?): Result<FeedbackDetailBean> = call { it.feedbackDetail(feedbackId) }
    suspend fun getActivityData(carId: String, time: String): Result<ActiveBean> = call { it.getActivityData(carId, time) }
    suspend fun changeCard(): Result<ChangeCardBean> = call { it.changeCard() }
    suspend fun getActivityStatistics(carId: String): Result<ActivityStatistic> = call { it.getActivityStatistics(carId) }
    suspend fun getCarInfo(carId: String): Result<CarInfo> = call { it.getCarInfo(carId) }
    suspend fun voiceShare(request: Map<String, Any?>): Result<List<VoiceShareBean>> = call { it.voiceShare(HashMap(request)) }
    suspend fun voiceQueryService(carId: String?): Result<VoiceQuery> = call { it.voiceQueryService(carId) }
    suspend fun getDeletedVoiceList(request: Map<String, Any?>): Result<List<Voice>> = call { it.getDeletedVoiceList(HashMap(request)) }
    suspend fun freeTrial(): Result<FreeTrailResp> = call { it.freeTrial() }
    suspend fun captcha(): Result<CaptchaImageBean> = call { it.captcha() }
    suspend fun addContact(request: Map<String, Any?>): Result<String> = call { it.addContact(HashMap(request)) }
    suspend fun updateContact(request: Map<String, Any?>): Result<String> = call { it.updateContact(HashMap(request)) }
    suspend fun deleteContact(request: Map<String, Any?>): Result<String> = call { it.deleteContact(HashMap(request)) }
    suspend fun checkContact(request: Map<String, Any?>): Result<String> = call { it.checkContact(HashMap(request)) }
    suspend fun checkNeedCompleteInfo(request: Map<String, Any?>): Result<Boolean> = call { it.checkNeedCompleteInfo(HashMap(request)) }
    suspend fun saveCarInfo(carInfo: CarInfo): Result<String> = call { it.saveCarInfo(carInfo) }
    suspend fun getNotificationList(deviceId: String, sceneType: Int): Result<List<NotificationBean>> = call { it.getNotificationList(deviceId, sceneType) }
    suspend fun updateFriendMsgReadAll(request: Map<String, Any?>): Result<String> = call { it.updateFriendMsgReadAll(HashMap(request)) }
    suspend fun changePlan(request: Map<String, Any?>): Result<BusTradeNo> = call { it.changePlan(HashMap(request)) }
    suspend fun getAutoSubscribeManageList(): Result<List<AutoSubscribeManageBean>> = call { it.getAutoSubscribeManageList() }
    suspend fun cancel(request: Map<String, Any?>): Result<DataBean> = call { it.cancel(HashMap(request)) }
    suspend fun getAutoSubscribeManageDetail(subscriptionId: String): Result<AutoSubscribeDetailBean> = call { it.getAutoSubscribeManageDetail(subscriptionId) }
    suspend fun deviceEquity(deviceId: String, funcId: String, sceneType: Int): Result<BenefitBean> = call { it.deviceEquity(deviceId, funcId, sceneType) }
    suspend fun getSmsBalance(carId: String): Result<SmsSwitchBean> = call { it.getSmsBalance(carId) }
    suspend fun devicePopup(carId: String): Result<List<SmsSwitchBean>> = call { it.devicePopup(carId) }
    suspend fun getActivityPopup(): Result<List<ActivityPopupBean>> = call { it.getActivityPopup() }
    suspend fun getCircleByCode(invitationCode: String): Result<IdentityBean> = call { it.getCircleByCode(invitationCode) }
    suspend fun verificationCode(request: Map<String, Any?>): Result<GroupResp> = call { it.verificationCode(HashMap(request) as HashMap<String, Any>) }
    suspend fun view(helpId: String, type: Int = 2): Result<GroupResp> = call { it.view(helpId, type) }
    suspend fun memberMsg(circleId: String): Result<MemberBean> = call { it.memberMsg(circleId) }
    suspend fun notifyPermission(request: Map<String, Any?>): Result<DataBean> = call { it.notifyPermission(HashMap(request) as HashMap<String, Any>) }
    suspend fun circleEdit(request: Map<String, Any?>): Result<DataBean> = call { it.circleEdit(HashMap(request) as HashMap<String, Any>) }
    suspend fun editCircle(request: Map<String, Any?>): Result<DataBean> = call { it.editCircle(HashMap(request)) }
    suspend fun updateAlarmReadAll(request: ReadMessageRequest): Result<ReadMessageBean> = call { it.updateAlarmReadAll(request) }
    suspend fun updatePetInfo(petInfo: PetInfo): Result<String> = call { it.updatePetInfo(petInfo) }
    suspend fun getPetInfo(carId: String): Result<PetInfo> = call { it.getPetInfo(carId) }
    suspend fun getCircles(mapType: Int = AccountManager.resolveMapType(), circleId: String?): Result<List<GroupManageResp>> = call { it.getCircles(mapType, circleId) }
    suspend fun addCircle(request: Map<String, Any?>): Result<DataBean> = call { it.addCircle(HashMap(request)) }
    suspend fun removeCircle(request: Map<String, Any?>): Result<DataBean> = call { it.removeCircle(HashMap(request)) }
    suspend fun addVirtual(request: Map<String, Any?>): Result<String> = call { it.addVirtual(HashMap(request)) }
    suspend fun topDevice(request: Map<String, Any?>): Result<DataBean> = call { it.topDevice(HashMap(request)) }
    suspend fun groupInvite(request: Map<String, Any?>): Result<GroupShareData> = call { it.groupInvite(HashMap(request)) }
    suspend fun joinByCode(request: Map<String, Any?>): Result<DataBean> = call { it.joinByCode(HashMap(request)) }
    suspend fun changePositionMode(request: Map<String, Any?>): Result<DataBean> = call { it.changePositionMode(HashMap(request)) }
    suspend fun share(request: Map<String, Any?>): Result<DataBean> = call { it.share(HashMap(request)) }
    suspend fun changeDeviceInfo(request: Map<String, Any?>): Result<DataBean> = call { it.changeDeviceInfo(HashMap(request)) }
    suspend fun generateCode(request: Map<String, Any?>): Result<InviteCodeBean> = call { it.generateCode(HashMap(request)) }
    suspend fun circleJoin(request: Map<String, Any?>): Result<GroupCreateResp> = call { it.circleJoin(HashMap(request)) }
    suspend fun circleExit(request: Map<String, Any?>): Result<DataBean> = call { it.circleExit(HashMap(request)) }
    suspend fun circleCreate(request: Map<String, Any?>): Result<GroupCreateResp> = call { it.circleCreate(HashMap(request)) }
    suspend fun circleDelete(request: Map<String, Any?>): Result<DataBean> = call { it.circleDelete(HashMap(request)) }
    suspend fun memberInfo(circleId: String?, deviceId: String, sceneType: Int): Result<MemberInfoBean> = call { it.memberInfo(circleId, deviceId, sceneType) }
    suspend fun identityOptionsByType(type: Int): Result<IdentityTypeBean> = call { it.identityOptionsByType(type) }
    suspend fun getIdentityOptions(typeId: String): Result<List<IdentityBean>> = call { it.getIdentityOptions(typeId) }
    suspend fun identityOptions(circleId: String): Result<IdentityTypeBean> = call { it.identityOptions(circleId) }
    suspend fun remark(request: Map<String, Any?>): Result<RemarkBean> = call { it.remark(HashMap(request)) }
    suspend fun getLabelTypes(): Result<List<IdentityBean>> = call { it.getLabelTypes() }
    suspend fun identitySetting(request: Map<String, Any?>): Result<DataBean> = call { it.identitySetting(HashMap(request)) }
    suspend fun roleSetting(request: Map<String, Any?>): Result<DataBean> = call { it.roleSetting(HashMap(request)) }
    suspend fun createBluetooth(request: Map<String, Any?>): Result<BlueToothRes> = call { it.createBluetooth(HashMap(request)) }
    suspend fun updateBluetooth(request: Map<String, Any?>): Result<DataBean> = call { it.updateBluetooth(HashMap(request)) }
    suspend fun getBluetoothPosition(request: Map<String, Any?>): Result<DeviceStatus> = call { it.getBluetoothPosition(HashMap(request)) }
    suspend fun unbindBluetooth(request: Map<String, Any?>): Result<DataBean> = call { it.unbindBluetooth(HashMap(request)) }
    suspend fun shareBluetoothPosition(request: Map<String, Any?>): Result<ShareData> = call { it.shareBluetoothPosition(HashMap(request)) }
    suspend fun getHealthData(carId: String): Result<HealthBean> = call { it.getHealthData(carId) }
    suspend fun queryPetHealthyData(carId: String, startTime: String, endTime: String): Result<PetHealthyBean> = call { it.queryPetHealthyData(carId, startTime, endTime) }
    suspend fun getSleepDate(request: Map<out String?, Any?>): Result<List<SleepTimeDate>> = call { it.getSleepDate(HashMap(request)) }
    suspend fun setHealthTarget(request: Map<String, Any?>): Result<String> = call { it.setHealthTarget(HashMap(request)) }
    suspend fun nowHelp(request: Map<String, Any?>): Result<NowHelpResp> = call { it.nowHelp(HashMap(request)) }
    suspend fun helpStatus(): Result<NowHelpResp> = call { it.helpStatus() }
    suspend fun navigate(helpId: String): Result<DataBean> = call { it.navigate(helpId) }
    suspend fun overHelp(request: Map<String, Any?>): Result<DataBean> = call { it.overHelp(HashMap(request)) }
    suspend fun polling(mapType: Int = AccountManager.resolveMapType()): Result<PollResp> = call { it.polling(mapType) }
    suspend fun friendsStatus(helpId: String): Result<Map<String, FriendsStatusResp>> = call { it.friendsStatus(helpId) }
    suspend fun location(imei: String, helpId: String, mapType: Int = AccountManager.resolveMapType()): Result<PollResp> = call { it.location(imei, helpId, mapType) }
    suspend fun getReportList(circleId: String, beforeId: String? = null, afterId: String? = null, initialTime: Long? = null, deviceId: String? = null, sceneType: Int? = null, pageSize: Int = 50): Result<List<ReportBean>> = call { it.getReportList(circleId, beforeId, afterId, initialTime, deviceId, sceneType, pageSize) }
    suspend fun getReportCalendar(circleId: String, deviceId: String? = null, sceneType: Int? = null): Result<List<String>> = call { it.getReportCalendar(circleId, deviceId, sceneType) }
    suspend fun getReportDetail(messageId: String? = null): Result<ReportBean> = call { it.getReportDetail(messageId) }
    suspend fun getSettings(circleId: String? = null, type: Int, subjectType: Int): Result<ReportSettingBean> = call { it.getSettings(circleId, type, subjectType) }
    suspend fun uploadDeviceId(request: Map<String, Any?>): Result<DataBean> = call { it.uploadDeviceId(HashMap(request)) }
    suspend fun saveSettings(request: Map<String, Any?>): Result<DataBean> = call { it.saveSettings(HashMap(request)) }
    suspend fun saveFeedback(request: Map<String, Any?>): Result<DataBean> = call { it.saveFeedback(HashMap(request) as HashMap<String, Any>) }
    suspend fun getFunctionScene(code: String? = "FEEDBACK_FUNCTION_SCENE"): Result<FunctionSceneBean> = call { it.getFunctionScene(code) }
    suspend fun comment(): Result<CommentResp> = call { it.comment() }
    suspend fun claimMembership(request: Map<String, Any?>): Result<DataBean> = call { it.claimMembership(HashMap(request)) }
    suspend fun getSTS(request: GetSTSBean): Result<STSBean> = call { it.getSTS(request) }
    suspend fun getUsePhoneTime(startTime: String?, endTime: String?, userId: String? = null): Result<UsePhoneTimeBean> = call { it.getUsePhoneTime(startTime, endTime, userId) }
    suspend fun getFileId(request: GetSTSBean): Result<List<FileID>> = call { it.getFileId(request) }
    suspend fun getActivity(): Result<ActivityDetailRes> = call { it.getActivity() }
    suspend fun memberShipCard(): Result<List<PackageListBean.SceneListDTO.DevicePackageListDTO>> = call { it.memberShipCard() }
    suspend fun helpList(type: Int = 0): Result<HelpListBean> = call { it.helpList(type) }
    suspend fun activityConfig(): Result<MutableList<ActivityConfigBean>> = call { it.activityConfig() }
    suspend fun saveOrUpdate(request: Map<String, Any?>): Result<DataBean> = call { it.saveOrUpdate(HashMap(request)) }
    suspend fun selectByImei(imei: String): Result<PetDetails> = call { it.selectByImei(imei) }
    suspend fun getSleepData(carId: String, time: String): Result<SleepBean> = call { it.getSleepData(carId, time) }
    suspend fun getRoutineSetting(): Result<SleepTime> = call { it.getRoutineSetting() }
    suspend fun routineTimeSetting(request: Map<out String?, Any?>): Result<String> = call { it.routineTimeSetting(HashMap(request)) }
    suspend fun routineToggle(request: Map<out String?, Any?>): Result<String> = call { it.routineToggle(HashMap(request)) }
    suspend fun queryPosDurationPackageInfo(carId: String, sceneType: Int): Result<TrackUsedDay> = call { it.queryPosDurationPackageInfo(carId, sceneType) }
    suspend fun getMaxValue(carId: String, funcId: Int): Result<Int> = call { it.getMaxValue(carId, funcId) }
    suspend fun getPhoneAvailableFunc(userId: String = AccountManager.accountUserId): Result<RelateFriendsFunc> = call { it.getPhoneAvailableFunc(userId) }
    suspend fun getMonth(userId: String = AccountManager.accountUserId, deviceId: String, sceneType: Int): Result<List<String>> = call { it.getMonth(userId, deviceId, sceneType) }
    suspend fun queryTotalMileage(deviceId: String, sceneType: Int): Result<Mileages> = call { it.queryTotalMileage(deviceId, sceneType) }
    suspend fun updateLastLoginTime(): Result<DataBean> = call { it.updateLastLoginTime() }
    suspend fun getSubscribePlanByID(carId: String): Result<SubscribePlanData> = call { it.getSubscribePlanByID(carId) }
    suspend fun redGrab(request: Map<String, Any?>): Result<RedGrabBean> = call { it.redGrab(HashMap(request)) }
    suspend fun retainFriends(request: Map<String, Any?>): Result<DataBean> = call { it.retainFriends(HashMap(request)) }
    suspend fun retryDeduct(request: Map<String, Any?>): Result<DataBean> = call { it.retryDeduct(HashMap(request)) }
    suspend fun getWxLoginInfo(request: Map<String, Any?>): Result<WxLoginInfo> = call { it.getWxLoginInfo(HashMap(request)) }
    suspend fun queryAlarmMessage(request: AlarmMessageRequest): Result<List<Alarm>> = call { it.queryAlarmMessage(request) }
    suspend fun queryReceivingAlarmSwitchInfo(userId: String = AccountManager.accountUserId, lang: String = LocaleHelper.getLocaleTag()): Result<List<PushInfo>> = call { it.queryReceivingAlarmSwitchInfo(userId, lang) }
    suspend fun updateUserReceivingCarAlarmSwitch(request: Map<String, Any?>): Result<HashMap<String, Any>> = call { it.updateUserReceivingCarAlarmSwitch(HashMap(request)) }
    suspend fun querySharedDeviceAlarmSwitch(): Result<PushInfo> = call { it.querySharedDeviceAlarmSwitch() }
    suspend fun updateSharedDeviceAlarmSwitch(request: Map<String, Any?>): Result<DataBean> = call { it.updateSharedDeviceAlarmSwitch(HashMap(request)) }
    suspend fun getDeviceWifiList(carId: String, mapType: Int = AccountManager.resolveMapType()): Result<WifiDeviceBean> = call { it.getDeviceWifiList(carId, mapType) }
    suspend fun getWifiList(carId: String, mapType: Int = AccountManager.resolveMapType()): Result<List<WifiBean>> = call { it.getWifiList(carId, mapType) }
    suspend fun addWifi(wifiData: WifiBean): Result<String> = call { it.addWifi(wifiData) }
    suspend fun editWifi(wifiData: WifiBean): Result<String> = call { it.editWifi(wifiData) }
    suspend fun deleteWifi(id: String): Result<String> = call { it.deleteWifi(id) }
    suspend fun sendGetWifiCmd(carId: String): Result<CommandSerNO> = call { it.sendGetWifiCmd(carId) }
    suspend fun sendAddWifi(carId: String, mac: String): Result<CommandSerNO> = call { it.sendAddWifi(carId, mac) }
    suspend fun sendRemoveWifi(carId: String, id: String): Result<CommandSerNO> = call { it.sendRemoveWifi(carId, id) }
    suspend fun getSmsSwitch(carId: String): Result<List<SmsSwitchBean>> = call { it.getSmsSwitch(carId) }
    suspend fun sign(): Result<LiveBean> = call { it.sign() }
    suspend fun aliveSign(): Result<LiveBean> = call { it.aliveSign() }
    suspend fun refreshMessage(request: Map<String, Any?>): Result<DataBean> = call { it.refreshMessage(HashMap(request)) }
    suspend fun getHomeBox(circleId: String, toClientUserId: String): Result<HomeBoxBean> = call { it.getHomeBox(circleId, toClientUserId) }
    suspend fun getBoxMessage(circleId: String, toClientUserId: String, pageIndex: Int = 1, pageSize: Int = 20): Result<List<MessageBox>> = call { it.getBoxMessage(circleId, toClientUserId, pageIndex, pageSize) }
    suspend fun getContact(businessType: Int = 3): Result<List<SosContactBean>> = call { it.getContact(businessType) }
    suspend fun addSosContact(request: Map<String, Any?>): Result<GroupCreateResp> = call { it.addSosContact(HashMap(request)) }
    suspend fun deleteSosContact(request: Map<String, Any?>): Result<DataBean> = call { it.deleteSosContact(HashMap(request)) }
    suspend fun getFenceList(request: Map<String, Any?>): Result<FenceData> = call { it.getFenceList(HashMap(request)) }
    suspend fun delFence(request: Map<String, Any?>): Result<DataBean> = call { it.delFence(HashMap(request)) }
    suspend fun enableFence(request: Map<String, Any?>): Result<DataBean> = call { it.enableFence(HashMap(request)) }
    suspend fun createHide(request: Map<String, Any?>): Result<PositionShareResp> = call { it.createHide(HashMap(request)) }
    suspend fun hideClose(): Result<DataBean> = call { it.hideClose() }
    suspend fun getHideMsg(name: String? = null, returnObjects: Int = 0, pageIndex: Int = 1, pageSize: Int = 500): Result<PositionShareResp> = call { it.getHideMsg(name, returnObjects, pageIndex, pageSize) }
    suspend fun prohibit(request: Map<String, Any?>): Result<DataBean> = call { it.prohibit(HashMap(request)) }
    suspend fun agreeHideForbidden(request: Map<String, Any?>): Result<DataBean> = call { it.agreeHideForbidden(HashMap(request)) }
    suspend fun createShare(request: Map<String, Any?>): Result<PositionShareResp> = call { it.createShare(HashMap(request)) }
    suspend fun getShare(mapType: Int = AccountManager.resolveMapType()): Result<PositionShareResp> = call { it.getShare(mapType) }
    suspend fun shareClose(id: String): Result<DataBean> = call { it.shareClose(id) }
    suspend fun createTravelActivity(request: TravelCreateRequest): Result<TravelOperationBean> = call { it.createTravelActivity(request) }
    suspend fun updateTravelActivity(request: TravelUpdateRequest): Result<TravelOperationBean> = call { it.updateTravelActivity(request) }
    suspend fun deleteTravelActivity(request: TravelActivityIdRequest): Result<TravelOperationBean> = call { it.deleteTravelActivity(request) }
    suspend fun startTravelActivity(request: TravelActivityIdRequest): Result<TravelOperationBean> = call { it.startTravelActivity(request) }
    suspend fun endTravelActivity(request: TravelActivityIdRequest): Result<TravelOperationBean> = call { it.endTravelActivity(request) }
    suspend fun getTravelActivityDetail(activityId: Long, mapType: Int): Result<TravelActivityDetailBean> = call { it.getTravelActivityDetail(activityId, mapType) }
    suspend fun getTravelActivityMembers(activityId: Long, mapType: Int): Result<TravelMembersBean> = call { it.getTravelActivityMembers(activityId, mapType) }
    suspend fun getTravelActivityPage(circleId: Long, pageIndex: Int, pageSize: Int): Result<TravelActivityPageBean> = call { it.getTravelActivityPage(circleId, pageIndex, pageSize) }
    suspend fun getTravelActivityResult(activityId: Long): Result<TravelResultBean> = call { it.getTravelActivityResult(activityId) }
    suspend fun getTravelEditDetail(activityId: Long, mapType: Int): Result<TravelEditDetailBean> = call { it.getTravelEditDetail(activityId, mapType) }
    suspend fun getTravelPointArrivals(activityId: Long, pointId: Long): Result<TravelPointArrivalsBean> = call { it.getTravelPointArrivals(activityId, pointId) }

    // The names below are those callers use for the endpoints above, or an endpoint called with
    // its request's fields as arguments (the keys are the argument names). A payload kept under
    // another type than the endpoint's is read again as that type (asType); where callers only
    // check for success (DataBean) it is handed on as it came.

    @PublishedApi
    internal val gson = Gson()

    /** The payload read again as the type the caller keeps it under. */
    @PublishedApi
    internal inline fun <reified T> Result<Any?>.asType(): Result<T> =
        mapCatching { gson.fromJson<T>(gson.toJsonTree(it), object : TypeToken<T>() {}.type) }

    /** A PosUrl call's answer; an HTTP error status throws as it does for INetworkService. */
    private suspend fun <T> Call<T>.answer(): T = awaitResponse().let { if (it.isSuccessful) it.body()!! else throw HttpException(it) }

    private fun body(request: Any): Map<String, Any?> = gson.toJsonTree(request).asJsonObject.asMap()

    suspend fun addContact(carId: String, contactInformation: String, name: String): Result<DataBean> =
        addContact(mapOf("carId" to carId, "contactInformation" to contactInformation, "name" to name)).map { DataBean() }

    suspend fun updateContact(id: String, name: String, contactInformation: String): Result<DataBean> =
        updateContact(mapOf("id" to id, "name" to name, "contactInformation" to contactInformation)).map { DataBean() }

    suspend fun addContacts(contacts: List<String>, businessType: Int): Result<DataBean> =
        call { it.addSosContact(hashMapOf("contacts" to contacts, "businessType" to businessType)) }

    suspend fun addSosContactsV2(contacts: List<SosContactBean>, businessType: Int): Result<DataBean> =
        call { it.addSosContact(hashMapOf("contacts" to contacts, "businessType" to businessType)) }

    suspend fun addFriendByCode(code: String): Result<String> =
        call<Any?> { it.verifyInvitationCode(hashMapOf("code" to code)) }.map { it as? String ?: gson.toJson(it) }

    suspend fun bindBlueTooth(address: String): Result<BlueToothRes> = createBluetooth(mapOf("address" to address))

    suspend fun bindDevice(imei: String, circleId: String?): Result<Device> =
        boundCar(mapOf("imei" to imei, "circleId" to circleId))

    suspend fun bindPhone(phone: String, verificationCode: String, bindType: Int, unionid: String?): Result<DataBean> =
        bindPhone(mapOf("phone" to phone, "verificationCode" to verificationCode, "bindType" to bindType, "unionid" to unionid)).map { DataBean() }

    suspend fun bindPhone(phone: String, verificationCode: String, bindType: Int, code: String, unionid: String?): Result<DataBean> =
        bindPhone(mapOf("phone" to phone, "verificationCode" to verificationCode, "bindType" to bindType, "code" to code, "unionid" to unionid)).map { DataBean() }

    suspend fun changePositionMode(id: String): Result<DataBean> = changePositionMode(mapOf("id" to id))

    suspend fun createShare(duration: Long): Result<PositionShareResp> = createShare(mapOf("duration" to duration))

    suspend fun deleteCircle(circleId: String): Result<DataBean> = circleDelete(mapOf("circleId" to circleId))

    suspend fun deleteNotifications(ids: List<String>): Result<DataBean> =
        call { it.deleteFriendMsg(hashMapOf("ids" to ids)) }

    suspend fun deleteFriendNotice(id: String): Result<DataBean> = deleteNotifications(listOf(id))

    suspend fun deleteItem(id: String): Result<DataBean> = deleteNotifications(listOf(id))

    suspend fun deleteVoices(voiceIds: String): Result<DataBean> = delVoice(mapOf("voiceIds" to voiceIds))

    suspend fun feedback(request: Map<String, Any?>): Result<DataBean> = saveFeedback(request)

    suspend fun finishHelp(helpId: String): Result<DataBean> = overHelp(mapOf("helpId" to helpId))

    suspend fun getActivityConfig(businessType: Int): Result<List<ActivityConfigBean>> = activityConfig()

    suspend fun getAutoSubscribeList(): Result<List<AutoSubscribeManageBean>> = getAutoSubscribeManageList()

    suspend fun getCarInfoById(carId: String): Result<CarInfo> = getCarInfo(carId)

    /** The trackers of the account's circles (getAllCarStatus.do answers the circles), once each, with their counts. */
    suspend fun getCarStatusList(request: Map<String, Any?>): Result<DeviceResponse> =
        getAllCarStatus(request["circleId"] as String?, request["mapType"] as Int? ?: AccountManager.resolveMapType()).map { groups ->
            val cars = groups.flatMap { it.deviceAndStatusVOS }.filter { it.listType == 2 }.distinctBy { it.deviceId }.toMutableList()
            val online = cars.count { it.carStatusVo?.online == 1 }
            DeviceResponse(cars.size, cars.count { it.activeTime.isNullOrEmpty() }, cars.size - online, online, cars)
        }

    suspend fun getCircles(circleId: String?): Result<List<GroupManageResp>> = getCircles(AccountManager.resolveMapType(), circleId)

    suspend fun getDevicePackageList(request: Map<String, Any?>): Result<List<PackageListBean.SceneListDTO.DevicePackageListDTO>> =
        call<Any?> { it.queryPackageList(HashMap(request) as HashMap<String, Any>) }.asType()

    suspend fun getScenePackageList(circleId: String, deviceId: String?, sceneType: Int?): Result<List<PackageListBean.SceneListDTO.DevicePackageListDTO>> =
        getDevicePackageList(mapOf("circleId" to circleId, "deviceId" to deviceId, "sceneType" to sceneType))

    suspend fun getDeviceStatus(deviceId: String): Result<DeviceStatus> = getBluetoothPosition(mapOf("deviceId" to deviceId))

    suspend fun queryCarStatus(): Result<DeviceStatus> = getDeviceStatus(GlobalValue.carId)

    suspend fun getFenceStatistics(carId: String, startTime: String, endTime: String): Result<FenceData> =
        getFenceList(mapOf("carId" to carId, "startTime" to startTime, "endTime" to endTime))

    suspend fun loadByCarId(carId: String?): Result<DataBean> = call { it.getFenceList(hashMapOf("carId" to carId)) }

    suspend fun getFriendNoticeList(circleId: String, toClientUserId: String, pageIndex: Int): Result<List<FriendNotice>> =
        call<Any?> { it.getBoxMessage(circleId, toClientUserId, pageIndex) }.asType()

    suspend fun getNotificationList(pageIndex: Int, pageSize: Int, category: Int?, circleId: String?): Result<List<NotificationBean>> =
        call<Any?> { it.getFriendMsg(pageIndex, pageSize, category, circleId) }.asType()

    suspend fun getMonth(deviceId: String, sceneType: Int): Result<List<String>> = getMonth(AccountManager.accountUserId, deviceId, sceneType)

    suspend fun getOne(sceneType: Int, carId: String, circleId: String?): Result<Device> =
        getOne(carId, sceneType, circleId = circleId)

    suspend fun getPhoneTripRecord(request: TripParamBean): Result<TripRecord> =
        call { PosClient.getPosUrl().getPhoneTripRecord(request).answer() }

    suspend fun getTripRecord(request: TripParamBean): Result<List<TripRecordBean>> =
        call { PosClient.getPosUrl().getTripRecord(request).answer() }

    suspend fun getTripRecords(carId: String, lastTime: String): Result<List<TripRecordBean>> =
        getTripRecord(TripParamBean(carId, lastTime, ""))

    suspend fun getReportList(request: Map<String, Any?>): Result<List<ReportBean>> = getReportList(
        request["circleId"].toString(), request["beforeId"] as String?, request["afterId"] as String?,
        request["initialTime"] as Long?, request["deviceId"] as String?, request["sceneType"] as Int?,
        request["pageSize"] as Int? ?: 50
    )

    suspend fun getSleepTime(deviceId: String): Result<SleepTime> = getRoutineSetting()

    suspend fun googleLogin(idToken: String): Result<User> = googleLogin(mapOf("idToken" to idToken))

    suspend fun groupShare(request: Map<String, Any?>): Result<GroupShareData> = groupInvite(request)

    suspend fun helpDetails(helpId: String): Result<FriendNotice> = call<Any?> { it.view(helpId) }.asType()

    suspend fun readHelp(helpId: String): Result<GroupResp> = view(helpId)

    suspend fun pay(busTradeNo: String, payType: Int): Result<PayResponse> =
        pay(mapOf("busTradeNo" to busTradeNo, "payType" to payType))

    suspend fun payForPack(
        agentConfigId: String, amount: String, imei: String, packId: String, payType: Int,
        deviceId: String, sceneType: Int, sourcePage: String?
    ): Result<HashMap<String, Any>> = call<Any?> {
        it.generatePayOrders(hashMapOf("agentConfigId" to agentConfigId, "amount" to amount, "imei" to imei, "packId" to packId,
            "payType" to payType, "deviceId" to deviceId, "sceneType" to sceneType, "sourcePage" to sourcePage))
    }.asType()

    suspend fun queryActiveDate(carId: String, startTime: String, endTime: String): Result<DataBean> =
        call { it.getActiveDate(hashMapOf("carId" to carId, "startTime" to startTime, "endTime" to endTime)) }

    suspend fun queryCommandResult(controlType: Int, serNO: String): Result<InstructionResult> = queryCommandResult(serNO, controlType)

    suspend fun queryDistanceDetail(timeSpans: String): Result<List<DataOverview>> =
        call { PosClient.getPosUrl().getDistanceDetail(ConstantUrl.distanceDetailUrl, mapOf("timeSpans" to timeSpans)).answer() }

    suspend fun queryFunctionScene(deviceId: String, sceneType: Int): Result<FunctionSceneBean> = getFunctionScene()

    suspend fun queryHistory(request: HistoryRequest): Result<List<History>> = queryHistory(body(request))

    suspend fun queryTotalMileage(request: MileageRequest): Result<Mileages> =
        queryTotalMileage(request.carId, GlobalValue.getSceneType() ?: 0)

    suspend fun queryUsePhoneTime(startTime: String, endTime: String, userId: String?): Result<UsePhoneTimeBean> =
        getUsePhoneTime(startTime, endTime, userId)

    suspend fun queryUser(userId: String?): Result<DataBean> = call { it.getFriendInfo(userId.orEmpty()) }

    suspend fun readMessage(messageId: String, type: Int): Result<DataBean> =
        readFriendMsg(mapOf("ids" to listOf(messageId), "type" to type))

    suspend fun readNotifications(ids: List<String>): Result<DataBean> = readFriendMsg(mapOf("ids" to ids))

    suspend fun relateFriend(circleId: String, friendUserId: String, type: Int): Result<RelateFriendsFunc> =
        call<Any?> { it.roleSetting(hashMapOf("circleId" to circleId, "friendUserId" to friendUserId, "type" to type)) }.asType()

    suspend fun requestById(id: String): Result<CaptchaImageBean> = call { it.captcha() }

    suspend fun sendCommand(request: CommandRequest): Result<CommandSerNO> = sendCommand(body(request))

    suspend fun sendMessage(currentMessage: String): Result<DataBean> = refreshMessage(mapOf("currentMessage" to currentMessage))

    suspend fun sendSmsCode(phone: String, function: Int, captchaKey: String, captchaCode: String): Result<DataBean> =
        call { it.sendSmsMsgNew(hashMapOf("phone" to phone, "function" to function, "captchaKey" to captchaKey, "captchaCode" to captchaCode)) }

    suspend fun sendTarget(carId: String, target: String): Result<DataBean> =
        call { it.setHealthTarget(hashMapOf("carId" to carId, "target" to target)) }

    suspend fun sendVerifyCode(recipient: String, function: Int): Result<DataBean> =
        call { it.sendVerificationCode(hashMapOf("recipient" to recipient, "function" to function)) }

    suspend fun sendVoiceCommand(
        carId: String, voiceType: Int, paramName: String?, paramKv: String?, voiceQuality: Int, durationTime: Int?
    ): Result<DataBean> = sendVoiceCommand(
        mapOf("carId" to carId, "voiceType" to voiceType, "paramName" to paramName, "paramKv" to paramKv,
            "voiceQuality" to voiceQuality, "durationTime" to durationTime)
    ).map { DataBean() }

    suspend fun setConfig(carId: String, type: Int, isOpen: Boolean, value: String?, key: Any?): Result<DataBean> =
        call { it.updateAlarmSwitch(hashMapOf("carId" to carId, "type" to type, "isOpen" to isOpen, "value" to value, "key" to key)) }

    suspend fun setDeviceFunc(deviceId: String, funcId: String, sceneType: Int): Result<DataBean> =
        call { it.changeDeviceInfo(hashMapOf("deviceId" to deviceId, "funcId" to funcId, "sceneType" to sceneType)) }

    suspend fun setPositionFloating(friendUserId: String, positionFloating: Int): Result<DataBean> =
        changePositionMode(mapOf("friendUserId" to friendUserId, "positionFloating" to positionFloating))

    suspend fun setVoiceQuality(carId: String, voiceQuality: Int): Result<DataBean> = call { it.queryVoiceStatus(carId, voiceQuality) }

    suspend fun updateVoiceQuality(carId: String, voiceQuality: Int): Result<CommandResult> =
        call<Any?> { it.queryVoiceStatus(carId, voiceQuality) }.asType()

    suspend fun shareLocationToFriends(duration: Long, friendIds: List<String>): Result<DataBean> =
        call { it.createShare(hashMapOf("duration" to duration, "friendIds" to friendIds)) }

    suspend fun submitVoices(voices: List<String>): Result<DataBean> = call { it.voiceShare(hashMapOf("voices" to voices)) }

    suspend fun unboundCar(imei: String, phone: String, verificationCode: String?): Result<DataBean> =
        unboundCar(mapOf("imei" to imei, "phone" to phone, "verificationCode" to verificationCode))

    suspend fun updateActivityParams(request: Map<String, Any?>): Result<HashMap<String, Any>> =
        call<Any?> { it.startActivity(HashMap(request) as HashMap<String, Any>) }.asType()

    suspend fun updateAlarmReadAll(): Result<ReadMessageBean> = updateAlarmReadAll(ReadMessageRequest())

    suspend fun updateByCarId(carId: String): Result<DataBean> = updateCarInfo(mapOf("carId" to carId))

    suspend fun updateCarInfo(carId: String, machineName: String, carType: Int, mileage: String, carNO: String, simNO: String): Result<DataBean> =
        updateCarInfo(mapOf("carId" to carId, "machineName" to machineName, "carType" to carType, "mileage" to mileage, "carNO" to carNO, "simNO" to simNO))

    suspend fun updateCircle(
        circleId: String, circleName: String, identityTypeId: String, identityId: String?, identityAttributeId: String?, ageRangeId: String?
    ): Result<DataBean> = circleEdit(
        mapOf("circleId" to circleId, "circleName" to circleName, "identityTypeId" to identityTypeId, "identityId" to identityId,
            "identityAttributeId" to identityAttributeId, "ageRangeId" to ageRangeId)
    )

    suspend fun updateCircleDevice(circleId: String, deviceId: String, type: Int, sceneType: Int): Result<DataBean> =
        share(mapOf("circleId" to circleId, "deviceId" to deviceId, "type" to type, "sceneType" to sceneType))

    suspend fun updateDeviceSwitch(deviceId: String?, key: String?, isOpen: Boolean): Result<DataBean> =
        smsSwitch(mapOf("deviceId" to deviceId, "key" to key, "isOpen" to isOpen))

    suspend fun updateFriendMsgReadAll(friendId: Int?): Result<String> = updateFriendMsgReadAll(mapOf("friendId" to friendId))

    suspend fun updateNotifySettings(isOpen: Boolean?, ring: Int?, disturb: Boolean?): Result<PushInfo> =
        call<Any?> { it.updateAppPushSetting(hashMapOf("isOpen" to isOpen, "ring" to ring, "disturb" to disturb)) }.asType()

    suspend fun updatePsw(request: PswRequest): Result<DataBean> = updatePsw(body(request))

    suspend fun updateUserSwitch(isOpen: Boolean, userId: String): Result<DataBean> =
        call { it.updateUserReceivingCarAlarmSwitch(hashMapOf("isOpen" to isOpen, "userId" to userId)) }

    suspend fun uploadAppDuration(carId: String): Result<BlueToothRes> =
        call<Any?> { it.uploadDeviceId(hashMapOf("carId" to carId)) }.asType()

    suspend fun verifyEmailCode(email: String, verificationCode: String, type: Int, password: String?): Result<DataBean> =
        bindEmail(mapOf("email" to email, "verificationCode" to verificationCode, "type" to type, "password" to password))

    suspend fun verifyPassword(password: String): Result<DataBean> = call { it.setPassword(hashMapOf("password" to password)) }

    suspend fun startTravelActivity(activityId: Long): Result<TravelOperationBean> = startTravelActivity(TravelActivityIdRequest(activityId))

    suspend fun endTravelActivity(activityId: Long): Result<TravelOperationBean> = endTravelActivity(TravelActivityIdRequest(activityId))

    suspend fun deleteTravelActivity(activityId: Long): Result<TravelOperationBean> = deleteTravelActivity(TravelActivityIdRequest(activityId))
}

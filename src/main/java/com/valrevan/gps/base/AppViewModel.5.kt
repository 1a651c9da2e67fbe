package com.valrevan.gps.base

import androidx.lifecycle.MutableLiveData
import com.valrevan.gps.base.list.base.PagedListViewModel
import com.valrevan.gps.bean.ActiveBean
import com.valrevan.gps.bean.ActiveTime
import com.valrevan.gps.bean.ActivityConfigBean
import com.valrevan.gps.bean.ActivityDetailRes
import com.valrevan.gps.bean.ActivityPopupBean
import com.valrevan.gps.bean.ActivityStatistic
import com.valrevan.gps.bean.AdData
import com.valrevan.gps.bean.AlarmMsgData
import com.valrevan.gps.bean.AlarmSetting
import com.valrevan.gps.bean.AreaLatLngBean
import com.valrevan.gps.bean.AutoSubscribeDetailBean
import com.valrevan.gps.bean.AutoSubscribeManageBean
import com.valrevan.gps.bean.BenefitBean
import com.valrevan.gps.bean.BindPhoneRes
import com.valrevan.gps.bean.BlueToothRes
import com.valrevan.gps.bean.BusTradeNo
import com.valrevan.gps.bean.CaptchaImageBean
import com.valrevan.gps.bean.CarInfo
import com.valrevan.gps.bean.ChangeCardBean
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.bean.CommandSerNO
import com.valrevan.gps.bean.CommentResp
import com.valrevan.gps.bean.DataBean
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.DeviceStatus
import com.valrevan.gps.bean.FeedbackDetailBean
import com.valrevan.gps.bean.FileID
import com.valrevan.gps.bean.FreeTrailResp
import com.valrevan.gps.bean.FriendNotice
import com.valrevan.gps.bean.FriendsBean
import com.valrevan.gps.bean.FriendsStatusResp
import com.valrevan.gps.bean.FunctionSceneBean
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
import com.valrevan.gps.bean.PushInfo
import com.valrevan.gps.bean.ReadMessageBean
import com.valrevan.gps.bean.RedGrabBean
import com.valrevan.gps.bean.RelateFriendsFunc
import com.valrevan.gps.bean.RelateUserBean
import com.valrevan.gps.bean.RemarkBean
import com.valrevan.gps.bean.ReportBean
import com.valrevan.gps.bean.ReportSettingBean
import com.valrevan.gps.bean.STSBean
import com.valrevan.gps.bean.ShareData
import com.valrevan.gps.bean.SleepBean
import com.valrevan.gps.bean.SleepTime
import com.valrevan.gps.bean.SleepTimeDate
import com.valrevan.gps.bean.SmsSwitchBean
import com.valrevan.gps.bean.SosContactBean
import com.valrevan.gps.bean.SubscribePlanData
import com.valrevan.gps.bean.TrackUsedDay
import com.valrevan.gps.bean.TripRecord
import com.valrevan.gps.bean.TripRecordBean
import com.valrevan.gps.bean.UpLoadRes
import com.valrevan.gps.bean.UsePhoneTimeBean
import com.valrevan.gps.bean.User
import com.valrevan.gps.bean.VioceState
import com.valrevan.gps.bean.VoiceBalance
import com.valrevan.gps.bean.VoiceQuery
import com.valrevan.gps.bean.VoiceShareBean
import com.valrevan.gps.bean.WifiDeviceBean
import com.valrevan.gps.bean.checkPayResp
import com.valrevan.gps.bean.statistics.FenceData
import com.valrevan.gps.module.record.player.Voice
import kotlinx.coroutines.Job

/**
 * Open base that only declares state. Each result has its own MutableLiveData, so posting to one
 * never wakes observers of another, even where two fields share a type.
 */
open class AppViewModel : PagedListViewModel() {

    /**
     * Carries ActionEvent values directly rather than inside a Result.
     */
    val stateLiveData = MutableLiveData<ActionEvent>()

    /**
     * Pairs a request id with the result of that request.
     */
    data class TripRecordQuery<T> constructor(
        val requestId: Long,
        val result: Result<T>
    )

    /**
     * Null until a coroutine is stored here; keeping the Job lets the running load be cancelled or
     * checked for activity.
     */
    var loadJob: Job? = null

    /**
     * A LinkedHashMap keeps keys in first-insertion order; putting a new id under an existing key
     * replaces the value but keeps its place. The values share the Long type of
     * TripRecordQuery.requestId.
     */
    val carRequestIds: MutableMap<String, Long> = LinkedHashMap()
    /**
     * Starts at 0, so on the first check the elapsed time is the whole clock reading, e.g.
     * 5_000_000 - 0 = 5_000_000 ms, and any shorter minimum gap counts as already passed.
     */
    var lastRequestTime = 0L
    /**
     * Same 0 start as lastRequestTime; the two are separate fields, so refreshes and requests are
     * timed independently.
     */
    var lastRefreshTime = 0L

    /**
     * Same type as currentUserLiveData and friendUserLiveData; which one a result lands in depends
     * only on the field the request posts to.
     */
    val userInfoLiveData = MutableLiveData<Result<User>>()
    val dataResult = MutableLiveData<Result<DataBean>>()
    /**
     * Same type as stringLiveData; the two are separate instances.
     */
    val stringLiveData2 = MutableLiveData<Result<String>>()
    val msgCodeLiveData = MutableLiveData<Result<MsgCodeResp>>()
    val commandResult = MutableLiveData<Result<CommandSerNO>>()
    val createResult = MutableLiveData<Result<DataBean>>()
    val deviceResult = MutableLiveData<Result<Device>>()
    val accountResult = MutableLiveData<Result<DataBean>>()
    val commandSendLiveData = MutableLiveData<Result<CommandSerNO>>()
    val instructionResult = MutableLiveData<Result<InstructionResult>>()
    val commandResultLiveData = MutableLiveData<Result<CommandResult>>()
    val deviceDetailLiveData = MutableLiveData<Result<Device>>()

    /**
     * Trip records. list
     */
    val tripRecordListLiveData = MutableLiveData<TripRecordQuery<List<TripRecordBean>>>()
    /**
     * Each value carries the requestId it answers next to its Result, so an observer can tell a
     * reply to an older request from the current one when replies arrive out of order.
     */
    val tripRecordLiveData = MutableLiveData<TripRecordQuery<TripRecord>>()
    val areaLatLngLiveData = MutableLiveData<Result<AreaLatLngBean>>()
    val pushInfo = MutableLiveData<Result<PushInfo>>()
    val pushInfoListLiveData = MutableLiveData<Result<List<PushInfo>>>()
    val pushInfoDetailLiveData = MutableLiveData<Result<PushInfo>>()
    val historyList = MutableLiveData<Result<List<History>>>()
    val bindResult = MutableLiveData<Result<DataBean>>()
    val packageList = MutableLiveData<Result<List<PackageBean>>>()
    val busTradeLive = MutableLiveData<Result<BusTradeNo>>()
    val payLive = MutableLiveData<Result<PayResponse>>()
    val orderLiveData = MutableLiveData<Result<Order>>()
    val voiceBalanceLiveData = MutableLiveData<Result<VoiceBalance>>()
    val voiceQueryLiveData = MutableLiveData<Result<VoiceQuery>>()
    val trackUsedDayLiveData = MutableLiveData<Result<TrackUsedDay>>()
    val pointTimeLiveData = MutableLiveData<Result<PointTime>>()
    val readMessageLiveData = MutableLiveData<Result<ReadMessageBean>>()
    val dataBeanResult2 = MutableLiveData<Result<DataBean>>()
    val currentUserLiveData = MutableLiveData<Result<User>>()
    val voiceStateResult = MutableLiveData<Result<VioceState>>()
    val dataActionResult = MutableLiveData<Result<DataBean>>()
    val hashMapLiveData = MutableLiveData<Result<HashMap<String, Any>>>()
    /**
     * Holds a bare list, not a Result, so no failure can be posted here; voiceList has the same
     * type and is a separate instance.
     */
    val voiceListLiveData = MutableLiveData<List<Voice>>()

    /**
     * Alarm settings list
     */
    var alarmSettingListLiveData = MutableLiveData<Result<List<AlarmSetting>>>()
    /**
     * Posts AlarmSettingQueryResult directly, not wrapped in Result; opResultLiveData does the
     * same with AlarmSettingUpdateResult.
     */
    val recordLiveData = MutableLiveData<AlarmSettingQueryResult>()
    val hashMapLive = MutableLiveData<Result<HashMap<String, Any>>>()
    val opResultLiveData = MutableLiveData<AlarmSettingUpdateResult>()
    val actionResultLiveData = MutableLiveData<Result<DataBean>>()
    val relateUserLiveData = MutableLiveData<Result<RelateUserBean>>()
    /**
     * Bare map with no Result wrapper, unlike hashMapResult, hashMapLive and hashMapLiveData.
     */
    val hashMapResultLiveData = MutableLiveData<HashMap<String, Any>>()
    val voiceList = MutableLiveData<List<Voice>>()
    val friendNoticeListLiveData = MutableLiveData<Result<List<FriendNotice>>>()
    val messageHomeCardListLiveData = MutableLiveData<Result<List<MessageHomeCard>>>()
    val stringLiveData = MutableLiveData<Result<String>>()
    val responseLiveData = MutableLiveData<Result<DataBean>>()
    val friendNoticeLiveData = MutableLiveData<Result<FriendNotice>>()
    val bindResult3 = MutableLiveData<Result<DataBean>>()
    val deviceList = MutableLiveData<Result<List<Device>>>()
    val friendNotice = MutableLiveData<Result<FriendNotice>>()
    val friendIdLiveData = MutableLiveData<Result<String>>()
    val friendOpLiveData = MutableLiveData<Result<DataBean>>()
    val relateFriendsResult = MutableLiveData<Result<RelateFriendsFunc>>()
    val friendUserLiveData = MutableLiveData<Result<User>>()
    val mileagesResult = MutableLiveData<Result<Mileages>>()
    /**
     * Same type as groupList but a separate instance; a screen must observe the one its request
     * posts to.
     */
    val groupList2 = MutableLiveData<Result<List<GroupResp>>>()
    val petDetails = MutableLiveData<Result<PetDetails>>()
    val bindResult4 = MutableLiveData<Result<DataBean>>()
    val hashMapResult = MutableLiveData<Result<HashMap<String, Any>>>()
    val bindPhoneLive = MutableLiveData<Result<BindPhoneRes>>()
    val activityParamsLiveData = MutableLiveData<Result<HashMap<String, Any>>>()
    val activityMapLiveData = MutableLiveData<Result<HashMap<String, Any>>>()
    val activityPopups = MutableLiveData<Result<List<ActivityPopupBean>>>()
    val friendsListLiveData = MutableLiveData<Result<List<FriendsBean>>>()
    val friendsActionLiveData = MutableLiveData<Result<DataBean>>()
    val voiceShareList = MutableLiveData<Result<List<VoiceShareBean>>>()
    val alarmMessages = MutableLiveData<Result<List<AlarmMsgData>>>()
    val helpList = MutableLiveData<Result<HelpListBean>>()
    /**
     * Looking up a key that is absent gives null, so readers must handle a missing entry.
     */
    val friendsStatus = MutableLiveData<Result<Map<String, FriendsStatusResp>>>()
    val nowHelpLiveData = MutableLiveData<Result<NowHelpResp>>()
    val helpActionLiveData = MutableLiveData<Result<DataBean>>()
    val pollResult = MutableLiveData<Result<PollResp>>()
    val positionShareResult = MutableLiveData<Result<PositionShareResp>>()
    val positionShareDetailLiveData = MutableLiveData<Result<PositionShareResp>>()
    val hideCloseLiveData = MutableLiveData<Result<DataBean>>()
    val bindResultLiveData = MutableLiveData<Result<DataBean>>()
    val msgStatusLiveData = MutableLiveData<Result<MsgStatus>>()
    val bluetoothLiveData = MutableLiveData<Result<DataBean>>()
    /**
     * Differs from bluetoothLiveData only in letter case, but carries Result<BlueToothRes> rather
     * than Result<DataBean>.
     */
    val blueToothLive = MutableLiveData<Result<BlueToothRes>>()
    val bindResult2 = MutableLiveData<Result<DataBean>>()
    val commentLiveData = MutableLiveData<Result<CommentResp>>()
    val activityDetail = MutableLiveData<Result<ActivityDetailRes>>()
    val stringListLiveData = MutableLiveData<Result<List<String>>>()
    val upLoadLiveData = MutableLiveData<Result<UpLoadRes>>()
    val paymentLiveData = MutableLiveData<Result<PaymentResp>>()
    val checkPayLiveData = MutableLiveData<Result<checkPayResp>>()
    val cancelResult2 = MutableLiveData<Result<DataBean>>()
    val freeTrailLive = MutableLiveData<Result<FreeTrailResp>>()
    val groupList = MutableLiveData<Result<List<GroupResp>>>()
    val groupCreate = MutableLiveData<Result<GroupCreateResp>>()
    val groupShareLive = MutableLiveData<Result<GroupShareData>>()
    val activityDataLiveData = MutableLiveData<Result<DataBean>>()
    val groupManageListLiveData = MutableLiveData<Result<List<GroupManageResp>>>()
    val dataResultLive = MutableLiveData<Result<DataBean>>()
    val dataStatusLive = MutableLiveData<Result<DataBean>>()
    val fenceDataResult = MutableLiveData<Result<FenceData>>()
    val redGrabResult = MutableLiveData<Result<DataBean>>()
    val fenceActionLiveData = MutableLiveData<Result<DataBean>>()
    val changeCard = MutableLiveData<Result<DataBean>>()
    val activityConfigListLiveData = MutableLiveData<Result<List<ActivityConfigBean>>>()
    val inviteRegisterResult = MutableLiveData<Result<InviteRegisterData>>()
    val remarkLiveData = MutableLiveData<Result<RemarkBean>>()
    val deviceStatus = MutableLiveData<Result<DeviceStatus>>()
    val controlResult = MutableLiveData<Result<DataBean>>()
    val captchaImage = MutableLiveData<Result<CaptchaImageBean>>()
    val smsSwitchListLiveData = MutableLiveData<Result<List<SmsSwitchBean>>>()
    val dataMsgLive = MutableLiveData<Result<DataBean>>()
    val smsSwitchResult = MutableLiveData<Result<SmsSwitchBean>>()
    val shareDataResult = MutableLiveData<Result<ShareData>>()
    val adLiveData = MutableLiveData<Result<AdData>>()
    /**
     * Declared non-null and starts with no text, so readers need no null check.
     */
    var searchKeyword: String = ""
    val cardActionLiveData = MutableLiveData<Result<DataBean>>()
    /**
     * Same type as cardActionLiveData; a value posted to one never reaches observers of the other.
     */
    val cardOpLiveData = MutableLiveData<Result<DataBean>>()
    val packageLiveData = MutableLiveData<Result<PackageBean>>()
    val inviteCodeResult = MutableLiveData<Result<InviteCodeBean>>()
    val groupLiveData = MutableLiveData<Result<GroupResp>>()
    val memberActionLiveData = MutableLiveData<Result<DataBean>>()
    val memberResult = MutableLiveData<Result<MemberBean>>()
    val memberInfo = MutableLiveData<Result<MemberInfoBean>>()
    val identityTypeLiveData = MutableLiveData<Result<IdentityTypeBean>>()
    val identityActionLiveData = MutableLiveData<Result<DataBean>>()
    val cancelResult = MutableLiveData<Result<DataBean>>()
    val deleteResult = MutableLiveData<Result<DataBean>>()
    val packageDetailLiveData = MutableLiveData<Result<PackageListBean>>()
    /**
     * Same type as identityTypeLiveData but a separate instance.
     */
    val identityTypeResult = MutableLiveData<Result<IdentityTypeBean>>()
    val messageBoxListLiveData = MutableLiveData<Result<List<MessageBox>>>()
    val petInfoLiveData = MutableLiveData<Result<PetInfo>>()
    val petNameLiveData = MutableLiveData<Result<String>>()
    val usePhoneTimeLiveData = MutableLiveData<Result<UsePhoneTimeBean>>()
    val sleepTimeLiveData = MutableLiveData<Result<SleepTime>>()
    val homeBoxLiveData = MutableLiveData<Result<HomeBoxBean>>()
    val carInfoResult = MutableLiveData<Result<CarInfo>>()
    val notificationListLiveData = MutableLiveData<Result<List<NotificationBean>>>()
    /**
     * notificationListLiveData, this field and notificationLive share one type; each is posted and
     * observed separately.
     */
    val notificationHistoryResult = MutableLiveData<Result<List<NotificationBean>>>()
    val booleanLiveData = MutableLiveData<Result<Boolean>>()
    val benefitLiveData = MutableLiveData<Result<BenefitBean>>()
    val notificationLive = MutableLiveData<Result<List<NotificationBean>>>()
    val orderListLiveData = MutableLiveData<Result<List<Order>>>()
    val dataTaskLive = MutableLiveData<Result<DataBean>>()
    val dataUserLive = MutableLiveData<Result<DataBean>>()
    /**
     * Same type as shareDataResult; the two are separate instances and are posted and observed
     * apart.
     */
    val shareData = MutableLiveData<Result<ShareData>>()

    /**
     * Contact list
     */
    val sosContactListLiveData = MutableLiveData<Result<List<SosContactBean>>>()

    /**
     * Device package list
     */
    val devicePackageListLiveData = MutableLiveData<Result<List<PackageListBean.SceneListDTO.DevicePackageListDTO>>>()
    val liveBeanLiveData = MutableLiveData<Result<LiveBean>>()
    val liveDetailLiveData = MutableLiveData<Result<LiveBean>>()
    /**
     * Same type as activityDataLiveData but a separate instance, so observers of one never see
     * values posted to the other.
     */
    val activityDataLiveData2 = MutableLiveData<Result<DataBean>>()
    val redGrabLiveData = MutableLiveData<Result<RedGrabBean>>()
    val changeCardLiveData = MutableLiveData<Result<ChangeCardBean>>()
    val identityList2 = MutableLiveData<Result<List<IdentityBean>>>()
    val identityResult2 = MutableLiveData<Result<IdentityBean>>()
    val wifiDeviceLiveData = MutableLiveData<Result<WifiDeviceBean>>()
    val sleepTimeDateLiveData = MutableLiveData<Result<List<SleepTimeDate>>>()
    val sleepBeanLiveData = MutableLiveData<Result<SleepBean>>()
    val activeTimeList = MutableLiveData<Result<List<ActiveTime>>>()
    val activeBeanLiveData = MutableLiveData<Result<ActiveBean>>()
    val healthBeanLiveData = MutableLiveData<Result<HealthBean>>()
    val petHealthyLiveData = MutableLiveData<Result<PetHealthyBean>>()

    /**
     * Activity statistics
     */
    val activityStatisticLiveData = MutableLiveData<Result<ActivityStatistic>>()
    val subscribePlanLiveData = MutableLiveData<Result<SubscribePlanData>>()
    val dataOtherLive2 = MutableLiveData<Result<DataBean>>()
    val reportListLiveData = MutableLiveData<Result<List<ReportBean>>>()
    val autoSubscribeListLiveData = MutableLiveData<Result<List<AutoSubscribeManageBean>>>()
    val autoSubscribeDetailLiveData2 = MutableLiveData<Result<AutoSubscribeDetailBean>>()
    val reportSettingLiveData = MutableLiveData<Result<ReportSettingBean>>()
    val reportLiveData = MutableLiveData<Result<ReportBean>>()
    val functionSceneLiveData2 = MutableLiveData<Result<FunctionSceneBean>>()
    val stsLiveData = MutableLiveData<Result<STSBean>>()
    val fileIdListLiveData2 = MutableLiveData<Result<List<FileID>>>()
    val feedbackDetailLiveData2 = MutableLiveData<Result<FeedbackDetailBean>>()
    /**
     * Same type as pushInfoDetailLiveData and pushInfo but a separate instance.
     */
    val pushDetailLiveData2 = MutableLiveData<Result<PushInfo>>()
    val dataOtherLive3 = MutableLiveData<Result<DataBean>>()
}

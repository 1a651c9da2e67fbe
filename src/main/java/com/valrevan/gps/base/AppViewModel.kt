/*
 * Keeps one MutableLiveData holder per kind of server reply. Each request method starts a
 * coroutine in viewModelScope, awaits a NetworkApi call and assigns the returned kotlin Result to
 * a holder. Many getters return an existing holder under another name, so one holder can be filled
 * by several requests, and the last assignment wins. lastRequestTime with carRequestIds keeps only
 * the newest trip-record reply per car, and lastRefreshTime numbers trip queries so callers can
 * compare ids. Paying runs createPayOrder, then the two-argument payBusTrade, whose channel
 * reports to recordQueryLive; subclasses hook in through open methods such as onControlResult and
 * onQueryResult.
 */
package com.valrevan.gps.base

import android.text.TextUtils
import com.valrevan.gps.persistence.GlobalValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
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
import com.valrevan.gps.bean.MsgCodeResp
import com.valrevan.gps.bean.MsgStatus
import com.valrevan.gps.bean.NotificationBean
import com.valrevan.gps.bean.NowHelpResp
import com.valrevan.gps.bean.Order
import com.valrevan.gps.bean.OrderInfoListRes
import com.valrevan.gps.bean.PackageBean
import com.valrevan.gps.bean.PackageListBean
import com.valrevan.gps.bean.PayResponse
import com.valrevan.gps.core.pay.PayHandlerFactory
import com.valrevan.gps.listener.OnDataListener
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
import com.valrevan.gps.bean.checkPayResp
import com.valrevan.gps.bean.statistics.FenceData
import com.valrevan.gps.constant.TextManger
import com.valrevan.gps.bean.Voice
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.persistence.RecordTimeStore
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.LocaleHelper
import com.valrevan.gps.util.MapUtils
import java.io.File
import java.util.HashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

// Live-data holders and the methods that launch network requests for cars,
// circles, friends, sleep, help and members.
// Members used here but declared elsewhere in this class:
//   fun getCommandSerNoLiveData(): MutableLiveData<Result<CommandSerNO>>
//   fun getAutoSubscribeDetailResult(): MutableLiveData<Result<AutoSubscribeDetailBean>>
//   fun getComment(): MutableLiveData<Result<CommentResp>>
//   fun getAutoSubscribeManages(): MutableLiveData<Result<List<AutoSubscribeManageBean>>>
//   fun getMemberResult(): MutableLiveData<Result<MemberBean>>
//   fun getDevicePackages(): MutableLiveData<Result<List<PackageListBean.SceneListDTO.DevicePackageListDTO>>>
// Holds the live data for pets, cars, health, friends and settings,
// and the loaders that fill them.
/**
 * Open base that only declares state. Each result has its own MutableLiveData, so posting to one
 * never wakes observers of another, even where two fields share a type.
 *
 * Each request posts its Result, success or failure, to its LiveData. Requests run in
 * viewModelScope, on the main dispatcher, so setting value directly is allowed, and they are
 * cancelled when the ViewModel is cleared, leaving nothing posted.
 *
 * Each call launches in viewModelScope, so pending requests are cancelled when the ViewModel is
 * cleared and nothing is published afterwards.
 *
 * Each call starts one coroutine and posts its reply to a single LiveData, so a second call to the
 * same method overwrites the earlier value.
 *
 * Every request below runs in viewModelScope, so unfinished calls are cancelled when this view
 * model is cleared, and results are set on the main thread, which is why `.value` is assigned
 * directly.
 *
 * Base view model that keeps one LiveData per request and launches every call in viewModelScope,
 * so pending work is cancelled when the view model is cleared.
 *
 * Each LiveData holds the latest Result of one kind of request, so observers must check for
 * success or failure. Calls are never deduplicated or cancelled when a new one starts. Two
 * overlapping calls of the same kind race, and whichever finishes last sets the value.
 *
 * Every request here writes a kotlin Result into a LiveData, failures included, rather than
 * throwing to the caller. Calls launched on viewModelScope stop when the ViewModel is cleared.
 *
 * Each request writes to one LiveData, and several getters return a field whose name differs from
 * the getter's. Check which request fills a field before observing it.
 *
 * Every request below runs in viewModelScope, so it is cancelled when the ViewModel is cleared,
 * and a result that arrives after that is never posted. Failures are posted as a failed Result on
 * the same LiveData as successes, so observers must check the Result rather than expect only
 * success values.
 *
 * Each call launches in viewModelScope, so pending requests are cancelled when the ViewModel is
 * cleared. Several methods post to the same LiveData, for example activityData, dataResult,
 * operationResult and devicePackageListLiveData. Observers cannot tell which call produced a
 * value, and the last response to arrive wins.
 */
open class AppViewModel : PagedListViewModel() {

    //for action state
    /** 状态监听  */
    val stateLiveData = MutableLiveData<ActionEvent>()

    /**通用数据交换*/
    /**
     * Pairs a request id with the result of that request.
     *
     * Wraps a result together with the id of the request that produced it.
     *
     * Result of a request, tagged with the id of the request that produced it.
     *
     * Pairs a trip result with the id handed out when its request started, so an older reply
     * finishing late can be told apart from the newest one.
     *
     * Pairs each result with the requestId it answers, so responses can be matched to the request
     * that issued them.
     *
     * Pairs a result with the id of the request that produced it, so an observer can tell which
     * call a response answers.
     */
    data class TripRecordQuery<T>(val requestId: Long, val result: Result<T>)

    /**
     * Null until a coroutine is stored here; keeping the Job lets the running load be cancelled or
     * checked for activity.
     *
     * Holds the load started by switchMapType. It stays null until the first call, and the safe
     * call makes the first cancel a no-op.
     */
    var loadJob: Job? = null

    /**
     * A LinkedHashMap keeps keys in first-insertion order; putting a new id under an existing key
     * replaces the value but keeps its place. The values share the Long type of
     * TripRecordQuery.requestId.
     *
     * LinkedHashMap keeps the car ids in the order they were first put in, and each id maps to one
     * Long.
     */
    val carRequestIds: MutableMap<String, Long> = LinkedHashMap()

    /**
     * Starts at 0, so on the first check the elapsed time is the whole clock reading, e.g.
     * 5_000_000 - 0 = 5_000_000 ms, and any shorter minimum gap counts as already passed.
     *
     * Used as a request counter, not a clock. It is protected, so a subclass that changes it also
     * changes which queries count as newest.
     */
    var lastRequestTime = 0L

    // Counter handing out ids for trip record requests
    /**
     * Same 0 start as lastRequestTime; the two are separate fields, so refreshes and requests are
     * timed independently.
     *
     * Stays 0 until something assigns it.
     */
    var lastRefreshTime = 0L

    /**
     * Filled by loadUserInfo and also handed out as userInfo, so both names reach the same
     * observers.
     */
    val userInfoLiveData = MutableLiveData<Result<User>>()

    /**
     * Five requests post here: deleteFence, verifyPassword, deleteItem, updateUserSwitch and
     * verifyEmailCode. getBindResult3 also returns this holder, so an observer cannot tell from
     * the value alone which of these calls answered.
     */
    val dataResult = MutableLiveData<Result<DataBean>>()

    /**
     * Reached as getStringResult(), which is where updateUserInfoTask posts the profile update
     * reply.
     */
    val stringLiveData2 = MutableLiveData<Result<String>>()

    val msgCodeLiveData = MutableLiveData<Result<MsgCodeResp>>()

    fun msgCodeLiveData() = msgCodeLiveData

    /**
     * Filled by queryLastCommand, which writes the searchValue and, when given, the alarmType onto
     * the returned object before posting. An observer can then match the reply to the query that
     * produced it.
     */
    @JvmField
    val commandResult = MutableLiveData<Result<CommandResult>>()

    /**
     * Holds the reply of the updateCarInfo overload that takes the car fields separately and
     * converts mileage; getCreateResult returns this same instance.
     */
    @JvmField
    val createResult = MutableLiveData<Result<DataBean>>()

    // device操作部分
    /** 加载车辆详情 */
    val deviceResult = MutableLiveData<Result<Device>>()

    /**
     * requestVerificationCode posts the unbind reply here, and getAccountResult returns it.
     */
    @JvmField
    val accountResult = MutableLiveData<Result<DataBean>>()

    val commandSendLiveData = MutableLiveData<Result<CommandSerNO>>()

    fun commandSendLiveData() = commandSendLiveData

    /**
     * Handed out by getInstructionResult.
     */
    @JvmField
    val instructionResult = MutableLiveData<Result<InstructionResult>>()

    /**
     * Filled by queryCommandOrder and updateVoiceQuality and returned by getCommandResult. It is a
     * separate holder from commandResult, which queryLastCommand with a searchValue fills.
     */
    val commandResultLiveData = MutableLiveData<Result<CommandResult>>()

    /**
     * Read through deviceDetailResult, which returns this very instance.
     */
    val deviceDetailLiveData = MutableLiveData<Result<Device>>()

    /**
     * Trip records. list
     */
    val tripRecordListLiveData = MutableLiveData<TripRecordQuery<List<TripRecordBean>>>()

    /**
     * queryPhoneTripRecord posts to tripRecord, not here, although both holders carry the same
     * TripRecordQuery type.
     */
    val tripRecordLiveData = MutableLiveData<TripRecordQuery<TripRecord>>()

    val areaLatLngLiveData = MutableLiveData<Result<AreaLatLngBean>>()

    /**
     * queryAppPushSettingInfo fills it, and getPushInfo returns it.
     */
    @JvmField
    val pushInfo = MutableLiveData<Result<PushInfo>>()

    /**
     * queryAlarmSwitch fills it with the same platform call that loadDeviceList uses for
     * pushSwitchesLiveData, so the two holders can carry equal data from separate requests.
     */
    val pushInfoListLiveData = MutableLiveData<Result<List<PushInfo>>>()

    fun pushInfoListLiveData() = pushInfoListLiveData

    /**
     * Returned by getPushLiveData.
     */
    val pushInfoDetailLiveData = MutableLiveData<Result<PushInfo>>()

    /**
     * Filled by the queryHistory overload that takes times and a device, and returned by
     * getHistoryList.
     */
    @JvmField
    val historyList = MutableLiveData<Result<List<History>>>()

    /**
     * Handed out by getOperationResult2, whose name does not match this field's.
     */
    val bindResult = MutableLiveData<Result<DataBean>>()

    //套餐
    val packageList = MutableLiveData<Result<List<PackageBean>>>()

    /**
     * createPayOrder posts the created order here before it starts paying, so observers see the
     * trade number even when the later payment step fails.
     */
    val busTradeLive = MutableLiveData<Result<BusTradeNo>>()

    //获取支付信息
    val payLive = MutableLiveData<Result<PayResponse>>()

    /**订单信息*/
    val orderLiveData = MutableLiveData<Result<Order>>()

    val voiceBalanceLiveData = MutableLiveData<Result<VoiceBalance>>()

    /**
     * voiceQuery posts to voiceQueryResult, not to this holder.
     */
    val voiceQueryLiveData = MutableLiveData<Result<VoiceQuery>>()

    val trackUsedDayLiveData = MutableLiveData<Result<TrackUsedDay>>()

    /**
     * Read through pointTimeResult, which returns this instance.
     */
    val pointTimeLiveData = MutableLiveData<Result<PointTime>>()

    /**
     * markAllAlarmsRead fills it; messageReadResult returns the same instance.
     */
    val readMessageLiveData = MutableLiveData<Result<ReadMessageBean>>()

    /**
     * Handed out as subscribeDataLiveData.
     */
    val dataBeanResult2 = MutableLiveData<Result<DataBean>>()

    /**
     * Returned by getUser.
     */
    val currentUserLiveData = MutableLiveData<Result<User>>()

    /**
     * Reached as voiceLiveState.
     */
    val voiceStateResult = MutableLiveData<Result<VioceState>>()

    /**
     * Holds the reply of the updateCarInfo overload that passes its mileage text to the network
     * layer unconverted.
     */
    val dataActionResult = MutableLiveData<Result<DataBean>>()

    val hashMapLiveData = MutableLiveData<Result<HashMap<String, Any>>>()

    /**语音播报列表*/
    val voiceListLiveData = MutableLiveData<List<Voice>>()

    /**
     * Alarm settings list
     */
    var alarmSettingListLiveData = MutableLiveData<Result<List<AlarmSetting>>>()

    /**报警条件*/
    /**
     * Posts AlarmSettingQueryResult directly, not wrapped in Result; opResultLiveData does the
     * same with AlarmSettingUpdateResult.
     *
     * Unlike most holders here, this one carries the query result directly rather than inside a
     * Result.
     */
    val taskStateLiveData = MutableLiveData<AlarmSettingQueryResult>()

    /**
     * payForPack posts here and getMapResult returns it.
     */
    val hashMapLive = MutableLiveData<Result<HashMap<String, Any>>>()

    /**
     * The three-argument sendCommand posts an AlarmSettingUpdateResult carrying the car id, alarm
     * type and requested state along with the Result, so an observer can tell which switch the
     * reply answers.
     */
    val opResultLiveData = MutableLiveData<AlarmSettingUpdateResult>()

    fun opResultLiveData() = opResultLiveData

    /**
     * Filled by shareLocationToFriends.
     */
    val actionResultLiveData = MutableLiveData<Result<DataBean>>()

    fun actionResultLiveData() = actionResultLiveData

    val relateUserLiveData = MutableLiveData<Result<RelateUserBean>>()

    /**
     * Holds a bare map, not a Result, and is also reached as mapLiveData. updateCarAlarmSwitchTask
     * posts the map it sent when the request succeeds and null when it fails, so observers must
     * treat null as failure.
     */
    val hashMapResultLiveData = MutableLiveData<HashMap<String, Any>>()

    /**
     * getVoiceList returns this holder.
     */
    @JvmField
    val voiceList = MutableLiveData<List<Voice>>()

    /**
     * getFriendNotices posts each requested page here; a later page replaces the earlier one
     * rather than adding to it.
     */
    val friendNoticeListLiveData = MutableLiveData<Result<List<FriendNotice>>>()

    val messageHomeCards = MutableLiveData<Result<List<MessageHomeCard>>>()

    val stringLiveData = MutableLiveData<Result<String>>()

    /**
     * Reached as saveResult3, where readFriendMsgTask posts.
     */
    val responseLiveData = MutableLiveData<Result<DataBean>>()

    /**亲友关系请求*/
    val friendNoticeLiveData = MutableLiveData<Result<FriendNotice>>()

    /**
     * updateCircleDevice and updateIdentity both post here. getBindResult2 also returns this
     * holder, even though bindResult2 is a different field.
     */
    @JvmField
    val bindResult3 = MutableLiveData<Result<DataBean>>()

    val deviceList = MutableLiveData<Result<List<Device>>>()

    /**
     * loadHelpDetail with only a help id posts here, the reply being typed as FriendNotice.
     * friendRequestLiveData returns the same instance.
     */
    val friendNotice = MutableLiveData<Result<FriendNotice>>()

    /**
     * addFriendByCode posts the friend id text here.
     */
    val friendIdLiveData = MutableLiveData<Result<String>>()

    val friendOpLiveData = MutableLiveData<Result<DataBean>>()

    // relate friend operation
    val relateFriendsResult = MutableLiveData<Result<RelateFriendsFunc>>()

    /**
     * getFriendUserResult returns this holder.
     */
    val friendUserLiveData = MutableLiveData<Result<User>>()

    //里程
    val mileagesResult = MutableLiveData<Result<Mileages>>()

    //分组功能
    val groupList2 = MutableLiveData<Result<List<GroupResp>>>()

    val petLive = MutableLiveData<Result<PetDetails>>()

    /**
     * Filled by setDeviceFunc.
     */
    val bindResult4 = MutableLiveData<Result<DataBean>>()

    val hashMapResult = MutableLiveData<Result<HashMap<String, Any>>>()

    val bindPhoneLive = MutableLiveData<Result<BindPhoneRes>>()                  //绑定手机

    /**
     * Filled by updateActivityParams. getExternalAccountResult returns it too, so
     * unbindExternalAccount posts to the same holder and the two replies overwrite each other.
     */
    val activityParamsLiveData = MutableLiveData<Result<Map<String, Any?>>>()

    val activityMapLiveData = MutableLiveData<Result<HashMap<String, Any>>>()

    /**
     * loadActivityPopup fills it.
     */
    val activityPopups = MutableLiveData<Result<List<ActivityPopupBean>>>()

    val friendsListLiveData = MutableLiveData<Result<List<FriendsBean>>>()

    val friendsActionLiveData = MutableLiveData<Result<DataBean>>()

    //语音分享
    val voiceShareList = MutableLiveData<Result<List<VoiceShareBean>>>()

    val alarmMsgList = MutableLiveData<Result<List<AlarmMsgData>>>()

    @JvmField
    val helpList = MutableLiveData<Result<HelpListBean>>()

    /**
     * Each call starts a fresh request and cancels none in flight, so with two calls the reply
     * that lands last is the one kept in helpList.
     */
    fun loadHelpList(){
        viewModelScope.launch{
            val result = NetworkApi.helpList()
            this@AppViewModel.helpList.value = result
        }
    }

    /**
     * Returned by getFriendsStatus; the map is keyed by text and holds each friend's status.
     */
    @JvmField
    val friendsStatus = MutableLiveData<Result<Map<String, FriendsStatusResp>>>()

    /**
     * A separate holder from nowHelpResult, which is where locateAddress posts.
     */
    val nowHelpLiveData = MutableLiveData<Result<NowHelpResp>>()

    //求助动作结果
    val helpActionLiveData = MutableLiveData<Result<DataBean>>()

    //轮询我的位置
    @JvmField
    val pollResult = MutableLiveData<Result<PollResp>>()

    //共享位置
    @JvmField
    val positionShareResult = MutableLiveData<Result<PositionShareResp>>()

    //分享详情
    val positionShareDetailLiveData = MutableLiveData<Result<PositionShareResp>>()

    /**
     * Both fetchHideClose and shareCloseTask post here, so removeItem, which runs shareCloseTask,
     * answers on this holder as well.
     */
    val hideCloseLiveData = MutableLiveData<Result<DataBean>>()

    val bindResultLiveData = MutableLiveData<Result<DataBean>>()

    /**
     * loadMsgStatus fills it.
     */
    val msgStatusLiveData = MutableLiveData<Result<MsgStatus>>()

    val bluetoothLiveData = MutableLiveData<Result<DataBean>>()

    /**
     * Shared by bindBlueTooth and refreshCarInfo, which uploads app duration, so a BlueToothRes
     * here may come from either call.
     */
    val blueToothLive = MutableLiveData<Result<BlueToothRes>>()

    /**
     * readMessage and agreeHideForbiddenTask both post here, and queryResult returns the same
     * instance.
     */
    @JvmField
    val bindResult2 = MutableLiveData<Result<DataBean>>()

    /**
     * Returned by getComment(), through which loadComments posts.
     */
    val commentLiveData = MutableLiveData<Result<CommentResp>>()

    /**
     * activityDetailResult returns this holder, and loadActivity posts through that name.
     */
    val activityDetail = MutableLiveData<Result<ActivityDetailRes>>()

    val stringListLiveData = MutableLiveData<Result<List<String>>>()

    fun stringListLiveData() = stringListLiveData

    /**
     * Reached as uploadRes.
     */
    val upLoadLiveData = MutableLiveData<Result<UpLoadRes>>()

    /**
     * loadPayment fills it.
     */
    val paymentLiveData = MutableLiveData<Result<PaymentResp>>()

    /**
     * Returned by getCheckPayResult.
     */
    val checkPayLiveData = MutableLiveData<Result<checkPayResp>>()

    /**
     * Returned by getCancelResult3; the number in the getter's name does not match this field's.
     */
    @JvmField
    val cancelResult2 = MutableLiveData<Result<DataBean>>()

    val freeTrailLive = MutableLiveData<Result<FreeTrailResp>>()

    /**
     * Read through groupListResult.
     */
    val groupList = MutableLiveData<Result<List<GroupResp>>>()

    /**
     * createCircle posts the new circle reply here.
     */
    val groupCreate = MutableLiveData<Result<GroupCreateResp>>()

    /**
     * groupShare writes here through groupShareResult, which returns this instance.
     */
    val groupShareLive = MutableLiveData<Result<GroupShareData>>()

    /**
     * Returned by getActivityResult.
     */
    val activityDataLiveData = MutableLiveData<Result<DataBean>>()

    val groupManageListLiveData = MutableLiveData<Result<List<GroupManageResp>>>()

    /**
     * setVoiceQuality, sendVoiceCommand, sendTarget and queryMileage post here. subscribeResult2
     * returns this instance, so deleteCircle and quitOrShare land here too.
     */
    val dataResultLive = MutableLiveData<Result<DataBean>>()

    /**
     * deleteNotifications and readNotifications post here, and settingResult returns it.
     */
    val dataStatusLive = MutableLiveData<Result<DataBean>>()

    /**
     * getFenceStatistics fills it; fenceData returns the same instance.
     */
    val fenceDataResult = MutableLiveData<Result<FenceData>>()

    /**
     * redGrabTask fills it after showing any failure message; getRedGrabResult returns it.
     */
    @JvmField
    val redGrabResult = MutableLiveData<Result<RedGrabBean>>()

    /**
     * loadByCarId posts here, and saveResultLiveData returns this instance.
     */
    val fenceActionLiveData = MutableLiveData<Result<DataBean>>()

    /**
     * Fetches a change-card reply into the holder of the same name.
     */
    fun changeCard() {
        viewModelScope.launch {
            val r = NetworkApi.changeCard()
            // Kotlin lets a function and a property share a name. Written without parentheses,
            // changeCard here means the holder declared just below, not a recursive call.
            changeCard.value = r
        }
    }

    /**
     * Returned by getChangeCardResult and filled by changeCard().
     */
    val changeCard = MutableLiveData<Result<ChangeCardBean>>()

    /**
     * Filled by loadActivityConfig with a business type. The no-argument loadActivityConfig writes
     * here too, through activityConfigs.
     */
    val activityConfigListLiveData = MutableLiveData<Result<List<ActivityConfigBean>>>()

    /**
     * inviteRegister fills it; getInviteRegisterResult returns it.
     */
    @JvmField
    val inviteRegisterResult = MutableLiveData<Result<InviteRegisterData>>()

    /**
     * Returned by getRemark.
     */
    val remarkLiveData = MutableLiveData<Result<RemarkBean>>()

    /**
     * loadDeviceStatus posts here. It is a different holder from deviceStatusLive, which
     * getBluetoothPositionTask fills.
     */
    val deviceStatus = MutableLiveData<Result<DeviceStatus>>()

    val controlResult = MutableLiveData<Result<DataBean>>()

    /**
     * Read through captchaImageState. fetchCaptcha posts to captchaResult instead.
     */
    val captchaImage = MutableLiveData<Result<CaptchaImageBean>>()

    val smsSwitchLive = MutableLiveData<Result<List<SmsSwitchBean>>>()

    /**
     * sendCaptchaCode and sendVerifyCode both post their replies here.
     */
    val dataMsgLive = MutableLiveData<Result<DataBean>>()

    val smsSwitchResult = MutableLiveData<Result<SmsSwitchBean>>()               //设备短信开关result

    /**
     * shareBluetoothPositionTask posts here.
     */
    @JvmField
    val shareDataResult = MutableLiveData<Result<ShareData>>()

    val adLiveData = MutableLiveData<Result<AdData>>()

    /**
     * Declared non-null and starts with no text, so readers need no null check.
     *
     * A plain field that observers are not notified about. It lives as long as the view model, so
     * it survives configuration changes.
     *
     * Starts empty and keeps its value until a caller changes it.
     *
     * This is plain state, not LiveData, so assigning it notifies no observer.
     */
    var messageText: String = ""

    val cardActionLiveData = MutableLiveData<Result<DataBean>>()

    val cardOpLiveData = MutableLiveData<Result<DataBean>>()

    val packageLiveData = MutableLiveData<Result<PackageBean>>()                //套餐

    fun packageLiveData() = packageLiveData

    /**
     * The holder below is filled by generateCode and returned by getInviteCodeResult.
     */
    @JvmField
    val inviteCodeResult = MutableLiveData<Result<InviteCodeBean>>()

    val groupLiveData = MutableLiveData<Result<GroupResp>>()

    /**
     * Returned by getRecord.
     */
    val memberActionLiveData = MutableLiveData<Result<DataBean>>()

    /**
     * The holder below receives getMemberInfo's memberMsg reply and is returned by
     * getMemberResult.
     */
    @JvmField
    val memberResult = MutableLiveData<Result<MemberBean>>()

    /**
     * fetchMemberInfo fills it.
     */
    val memberInfo = MutableLiveData<Result<MemberInfoBean>>()

    val identityTypeLiveData = MutableLiveData<Result<IdentityTypeBean>>()

    // 身份标记
    val identityActionLiveData = MutableLiveData<Result<DataBean>>()

    /**
     * Returned by getCancelResult2.
     */
    val cancelResult = MutableLiveData<Result<DataBean>>()

    @JvmField
    val deleteResult = MutableLiveData<Result<DataBean>>()

    /**
     * 套餐详情
     */
    val packageDetailLiveData = MutableLiveData<Result<PackageListBean>>()

    // 获取身份标记类型
    @JvmField
    val identityTypeResult = MutableLiveData<Result<IdentityTypeBean>>()

    val messageBoxListLiveData = MutableLiveData<Result<List<MessageBox>>>()

    /**
     * Read through petInfoResult, where loadPetInfo posts.
     */
    val petInfoLiveData = MutableLiveData<Result<PetInfo>>()

    val petNameLiveData = MutableLiveData<Result<String>>()

    val usePhoneTimeLiveData = MutableLiveData<Result<UsePhoneTimeBean>>()

    /**
     * getSleepTime posts here.
     */
    val sleepTimeLiveData = MutableLiveData<Result<SleepTime>>()

    val homeBoxLiveData = MutableLiveData<Result<HomeBoxBean>>()

    /**
     * Reached as seatInfoResultLiveData, which loadCarInfo fills.
     */
    val carInfoResult = MutableLiveData<Result<CarInfo>>()

    /**
     * The list inside the Result may be null. Observers reach it directly or through
     * notificationListResult.
     */
    val notificationListLiveData = MutableLiveData<Result<List<NotificationBean>?>>()

    @JvmField
    val notificationHistoryResult = MutableLiveData<Result<List<NotificationBean>>>()

    val booleanLiveData = MutableLiveData<Result<Boolean>>()

    val benefitLive = MutableLiveData<Result<BenefitBean>>()

    /**
     * getNotificationList posts each requested page here.
     */
    val notificationLive = MutableLiveData<Result<List<NotificationBean>>>()

    /**
     * Returned by getOrderListResult.
     */
    val orderListLiveData = MutableLiveData<Result<List<Order>>>()

    /**
     * finishHelp and deleteFriendNotice post here, and getSendResult returns it.
     */
    val dataTaskLive = MutableLiveData<Result<DataBean>>()

    /**
     * setPositionFloating posts here.
     */
    val dataUserLive = MutableLiveData<Result<DataBean>>()

    /**
     * inviteByWechat posts here. shareDataResult and shareDataLiveData are separate holders of the
     * same type.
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

    /**
     * sendAliveSign fills it after showing any failure message; getLiveBean returns it.
     */
    val liveBeanLiveData = MutableLiveData<Result<LiveBean>>()

    /**
     * Returned by getLiveStatusLiveData, through which requestSign posts.
     */
    val liveDetailLiveData = MutableLiveData<Result<LiveBean>>()

    val activityDataLiveData2 = MutableLiveData<Result<DataBean>>()

    val redGrabLiveData = MutableLiveData<Result<RedGrabBean>>()

    val changeCardLiveData = MutableLiveData<Result<ChangeCardBean>>()

    val identityList2 = MutableLiveData<Result<List<IdentityBean>>>()

    val identityResult2 = MutableLiveData<Result<IdentityBean>>()

    val wifiDeviceLiveData = MutableLiveData<Result<WifiDeviceBean>>()

    val sleepTimeDateLiveData = MutableLiveData<Result<List<SleepTimeDate>>>()

    val sleepBeanLiveData = MutableLiveData<Result<SleepBean>>()

    /**
     * Read through activeTimes.
     */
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

    val pushInfoLiveData = MutableLiveData<Result<PushInfo>>()

    val dataOtherLive3 = MutableLiveData<Result<DataBean>>()

    /**
     * submitUsage posts here.
     */
    @JvmField
    val usePhoneTime = MutableLiveData<Result<UsePhoneTimeBean>>()
    /**
     * fetchRoutineSetting posts here.
     */
    val sleepTimeLive = MutableLiveData<Result<SleepTime>>()
    /**
     * logoutByVerification posts here; the DataBean inside a success may be null.
     */
    val commonResult = MutableLiveData<Result<DataBean?>>()
    /**
     * markMessagesRead posts here.
     */
    val markReadResult = MutableLiveData<Result<DataBean>>()
    /**
     * delAllVoiceTask posts here; map values may be null.
     */
    val responseMap = MutableLiveData<Result<HashMap<String, Any?>>>()
    /**
     * The Result itself is nullable. alarmReadTask posts here.
     */
    val detailResult = MutableLiveData<Result<DataBean>?>()
    /**
     * getBluetoothPositionTask posts here.
     */
    val deviceStatusLive = MutableLiveData<Result<DeviceStatus>>()
    /**
     * queryFunctionScene posts here, unlike queryDeviceScene, which writes functionSceneLiveData.
     */
    val functionSceneLive = MutableLiveData<Result<FunctionSceneBean>>()
    val friendNoticesLive = MutableLiveData<Result<List<FriendNotice>>>()
    val deviceOperationResult = MutableLiveData<Result<DataBean>>()
    @JvmField
    val uploadResult = MutableLiveData<Result<List<NotificationBean>?>>()
    val groupResult = MutableLiveData<Result<GroupResp>>()
    @JvmField
    val operationResult2 = MutableLiveData<Result<DataBean>>()
    val operationResult3 = MutableLiveData<Result<DataBean>>()
    /**
     * Holds a PaymentResult, not a Result. The pay channel callback started by the two-argument
     * payBusTrade sets it once that channel reports back.
     */
    val recordQueryLive = MutableLiveData<PaymentResult?>()

    /**
     * These names reach the holders declared above under other names.
     */
    val activityDetailResult: MutableLiveData<Result<ActivityDetailRes>> get() = activityDetail
    /**
     * Returns petUpdateResult. addWifi, updatePetInfo, updateContact, updateSosContact and
     * deleteWifiById therefore all answer on one holder.
     */
    val addWifiResult: MutableLiveData<Result<String>> get() = petUpdateResult
    /**
     * Returns identityList, so getLabelTypes and loadTypeById post to the same holder.
     */
    val labelTypesResult: MutableLiveData<Result<List<IdentityBean>>> get() = identityList
    /**
     * Returns sleepTimeDateLiveData.
     */
    val sleepDatesLive: MutableLiveData<Result<List<SleepTimeDate>>> get() = sleepTimeDateLiveData

    /**
     * The holder below is filled by notifyPermission and returned by getSubscribeResult.
     */
    @JvmField
    val subscribeResult = MutableLiveData<Result<DataBean>>()

    fun getSubscribeResult(): MutableLiveData<Result<DataBean>> {
        return subscribeResult
    }

    /**
     * The expression body returns the launched Job, so a caller can cancel or join the request.
     * Without that, the Job would be dropped.
     */
    fun notifyPermission(friendUserId: String, positionFloating: Int) = viewModelScope.launch {
        val params = hashMapOf<String, Any>()
        params["friendUserId"] = friendUserId
        params["positionFloating"] = positionFloating
        val result = NetworkApi.notifyPermission(params)
        subscribeResult.value = result
    }

    /**
     * The holder below is filled by voiceQuery and returned by getVoiceQueryResult.
     */
    @JvmField
    val voiceQueryResult = MutableLiveData<Result<VoiceQuery>>()

    fun getVoiceQueryResult(): MutableLiveData<Result<VoiceQuery>> {
        return voiceQueryResult
    }

    /**
     * queryStr may be null and is passed to the service as it is; the Job is returned to the
     * caller.
     */
    fun voiceQuery(queryStr: String?) = viewModelScope.launch {
        val result = NetworkApi.voiceQueryService(queryStr)
        voiceQueryResult.value = result
    }

    /**
     * The holder below is filled by loadSosContacts and returned by getSosContacts.
     */
    @JvmField
    val sosContacts = MutableLiveData<Result<List<SosContactBean>>>()

    fun getSosContacts(): MutableLiveData<Result<List<SosContactBean>>> {
        return sosContacts
    }

    /**
     * The type defaults to 3 when the caller passes none.
     */
    fun loadSosContacts(type: Int = 3) = viewModelScope.launch {
        val result = NetworkApi.getContact(type)
        // A failure shows its message as a toast before the Result is posted. A failure without a
        // message shows nothing but is still posted.
        result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
        sosContacts.value = result
    }

    /**
     * Many calls post here: boundCar, deleteSosContacts, saveFeedback, submitRequest4Del,
     * deleteById, deleteMessagesByIds and addCircle, which goes through getActivityData. The Any?
     * type lets all of their replies share it.
     */
    @JvmField
    val activityData = MutableLiveData<Result<Any?>>()

    fun getActivityData(): MutableLiveData<Result<Any?>> {
        return activityData
    }

    /**
     * Posts to activeResult, which returns activeLiveData, rather than to activityData.
     */
    fun loadCarActivityData(carId: String, time: String?) {
        viewModelScope.launch {
            // The time argument is a date part. Appending " 00:00:00" makes it the start of that
            // local day before it is converted to UTC.
            activeResult.value = NetworkApi.getActivityData(carId, DateUtils.convertLocalToUtcDateTime("$time 00:00:00"))
        }
    }

    /**
     * Posts the binding reply to activityData and returns the Job.
     */
    fun boundCar(pid: String, circleId: String?) = viewModelScope.launch {
        val param = hashMapOf<String, Any>()
        param["imei"] = pid
        val userId = AccountManager.accountUserId
        // TextUtils.isEmpty treats null and empty text alike, so the user id is sent only when it
        // has characters.
        if (!TextUtils.isEmpty(userId)) {
            param["userId"] = userId
        }
        if (!TextUtils.isEmpty(circleId)) {
            // The elvis is there only for the compiler: TextUtils.isEmpty gives Kotlin no smart
            // cast, though null was already ruled out above.
            param["circleId"] = circleId ?: ""
        }
        val result = NetworkApi.boundCar(param)
        activityData.value = result
    }

    /**
     * The holder below is filled by locateAddress and returned by getNowHelpResult.
     */
    @JvmField
    val nowHelpResult = MutableLiveData<Result<NowHelpResp>>()

    fun getNowHelpResult(): MutableLiveData<Result<NowHelpResp>> {
        return nowHelpResult
    }

    /**
     * Sends the address through the nowHelp service and posts its reply to nowHelpResult.
     */
    fun locateAddress(address: String) = viewModelScope.launch {
        val param = hashMapOf<String, Any>()
        param["address"] = address
        val result = NetworkApi.nowHelp(param)
        nowHelpResult.value = result
    }

    /**
     * Answers on saveResult2Live, the same holder as retryDeduct, and toasts any failure message
     * first.
     */
    fun deleteSosContact(businessType: Int, contactIds: MutableList<String>) = viewModelScope.launch {
        val param = hashMapOf<String, Any>()
        param["businessType"] = businessType
        param["contactIds"] = contactIds
        val result = NetworkApi.deleteSosContact(param)
        result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
        saveResult2Live.value = result
    }

    /** Deletes SOS contacts (business type 3); the result goes to activityData. */
    fun deleteSosContacts(contactIds: List<String>) = viewModelScope.launch {
        // Fixes businessType at 3 and posts to activityData. deleteSosContact takes the type from
        // the caller and posts to saveResult2Live instead.
        activityData.value = NetworkApi.deleteSosContact(hashMapOf("businessType" to 3, "contactIds" to contactIds))
    }

    /**
     * The holder below is filled by unbindBluetooth and by the one-argument queryDeviceStatus.
     */
    @JvmField
    val unbindResult = MutableLiveData<Result<DataBean>>()

    fun getUnbindResult(): MutableLiveData<Result<DataBean>> {
        return unbindResult
    }

    /**
     * The device id is sent under the key "id".
     */
    fun unbindBluetooth(deviceId: String) = viewModelScope.launch {
        val param = hashMapOf<String, Any>()
        param["id"] = deviceId
        val result = NetworkApi.unbindBluetooth(param)
        unbindResult.value = result
    }

    /**
     * The holder below is filled by removeRecords and returned by getTextLiveData.
     */
    @JvmField
    val textLiveData = MutableLiveData<Result<String>>()

    fun getTextLiveData(): MutableLiveData<Result<String>> {
        return textLiveData
    }

    /**
     * Sends the ids through deleteFriendMsg; the reply comes back as text.
     */
    fun removeRecords(ids: MutableList<String>) = viewModelScope.launch {
        val param = hashMapOf<String, Any>()
        param["ids"] = ids
        val result = NetworkApi.deleteFriendMsg(param)
        textLiveData.value = result
    }

    /**
     * The holder below is shared by deleteSosContact and retryDeduct.
     */
    @JvmField
    val saveResult2Live = MutableLiveData<Result<DataBean>>()

    fun getSaveResult2Live(): MutableLiveData<Result<DataBean>> {
        return saveResult2Live
    }

    /**
     * Returns the Job of a request that may post nothing at all.
     */
    fun retryDeduct(subscriptionId: String?) = viewModelScope.launch {
        val param = hashMapOf<String, Any>()
        // A null subscription id ends the coroutine before any request, so saveResult2Live keeps
        // its earlier value and observers get no reply.
        if (subscriptionId == null) {
            return@launch
        }
        param["subscriptionId"] = subscriptionId
        val result = NetworkApi.retryDeduct(param)
        saveResult2Live.value = result
        // The toast comes after the post. setValue notifies active observers synchronously, so
        // they run before any failure toast appears.
        result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
    }

    /**
     * The holder below is shared by roleSetting, sendCurrentMessage and updateDeviceSwitch.
     * switchSearchPhone and setDisconnectAlarm reach it as well.
     */
    @JvmField
    val operationResult = MutableLiveData<Result<DataBean>>()

    fun getOperationResult(): MutableLiveData<Result<DataBean>> {
        return operationResult
    }

    /**
     * All four values are sent unchanged; the reply goes to operationResult, and the Job is
     * returned.
     */
    fun roleSetting(circleId: String, deviceId: String, role: Int, sceneType: Int) = viewModelScope.launch {
        val param = hashMapOf<String, Any>()
        param["circleId"] = circleId
        param["deviceId"] = deviceId
        param["role"] = role
        param["sceneType"] = sceneType
        val roleSettingResult = NetworkApi.roleSetting(param)
        operationResult.value = roleSettingResult
    }

    /**
     * The holder below is filled by both fetchGroupManageList and loadCircleDetail, which make the
     * same getCircles call.
     */
    @JvmField
    val groupManageLive = MutableLiveData<Result<List<GroupManageResp>>>()

    fun getGroupManageLive(): MutableLiveData<Result<List<GroupManageResp>>> {
        return groupManageLive
    }

    /**
     * A null targetId is passed on unchanged.
     */
    fun fetchGroupManageList(targetId: String? = null) = viewModelScope.launch {
        val result = NetworkApi.getCircles(targetId)
        groupManageLive.value = result
    }

    /**
     * Builds the history query from the given times and device plus three saved preferences, and
     * posts the reply to historyList.
     */
    fun queryHistory(
        startTime: String,
        endTime: String,
        deviceId: String,
        sceneType: Int
    ) {
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            params["startTime"] = startTime
            params["endTime"] = endTime
            val preferences = PreferenceStore
            // When no location mode is saved, the default is every value of
            // TextManger.getLocationModeDes() serialized as a JSON array, so all point types are
            // requested.
            val getString = preferences.getString(
                "setting_location_mode",
                JSON.toJSONString(TextManger.getLocationModeDes().values)
            )
            // Parses the stored JSON back into an untyped list, which is sent as the point types.
            val types = JSON.parseObject(getString, MutableList::class.java)
            params["pointTypes"] = types
            // Drift filtering is on unless the user turned it off.
            params["filter"] = preferences.getBoolean("setting_drift_filtering", true)
            // Falls back to 180 when no stay setting has been saved.
            params["interval"] = preferences.getInt("setting_stay_logo", 180)
            params["mapType"] = AccountManager.resolveMapType()
            params["deviceId"] = deviceId
            params["sceneType"] = sceneType
            historyList.value = NetworkApi.queryHistory(params)
        }
    }

    /**
     * This overload shares a name with the one above but hands the prepared map, unchanged, to
     * deviceInfoChange inside a new coroutine.
     */
    fun queryHistory(request: HashMap<String, Any>) {
        viewModelScope.launch {
            deviceInfoChange(request)
        }
    }

    /**
     * Sends the car fields with mileage converted and posts the reply to createResult.
     */
    fun updateCarInfo(
        carId: String?,
        machineName: String?,
        carType: Int,
        mileage: String,
        carNO: String?,
        simNO: String?
    ) {
        viewModelScope.launch {
            val params = HashMap<String, Any?>()
            params["carId"] = carId
            params["machineName"] = machineName
            params["carType"] = carType
            // Mileage is entered in kilometres and sent in metres
            if (!TextUtils.isEmpty(mileage)) params["mileage"] = mileage.toDouble() * 1000
            params["carNO"] = carNO
            params["simNO"] = simNO
            createResult.value = NetworkApi.updateCarInfo(params)
        }
    }

    /**
     * The parameters come in a different order from the other overload, and mileage is forwarded
     * as text without conversion; the reply goes to dataActionResult.
     */
    fun updateCarInfo(carType: Int, mileage: String, carNO: String, machineName: String, simNO: String, carId: String) {
        viewModelScope.launch {
            dataActionResult.value = NetworkApi.updateCarInfo(carId, machineName, carType, mileage, carNO, simNO)
        }
    }

    /**
     * Builds a circle from the name and identity choices and posts the reply to groupCreate.
     */
    fun createCircle(
        circleName: String?,
        identityTypeId: String?,
        identityId: String?,
        identityAttributeId: String?,
        ageRangeId: String?
    ) {
        viewModelScope.launch {
            val params = HashMap<String, Any?>()
            params["circleName"] = circleName
            params["identityTypeId"] = identityTypeId
            // The three optional ids are sent only when present. The name and identityTypeId keys
            // are sent even when their values are null.
            if (null != identityId) params["identityId"] = identityId
            if (null != identityAttributeId) params["identityAttributeId"] = identityAttributeId
            if (null != ageRangeId) params["ageRangeId"] = ageRangeId
            groupCreate.value = NetworkApi.circleCreate(params)
        }
    }

    /**
     * The reply with the new code goes to inviteCodeResult.
     */
    fun generateCode(circleId: String) {
        viewModelScope.launch {
            val params = HashMap<String, Any?>()
            params["circleId"] = circleId
            inviteCodeResult.value = NetworkApi.generateCode(params)
        }
    }

    /**
     * Passes the times and user id straight to getUsePhoneTime and posts to usePhoneTime.
     */
    fun submitUsage(
        startTime: String?,
        endTime: String?,
        userId: String? = null
    ) {
        viewModelScope.launch {
            val params = HashMap<String, Any?>()
            params["startTime"] = startTime
            params["endTime"] = endTime
            params["userId"] = userId ?: ""
            usePhoneTime.value = NetworkApi.getUsePhoneTime(startTime, endTime, userId)
        }
    }

    fun getUsePhoneTime(): MutableLiveData<Result<UsePhoneTimeBean>> {
        return usePhoneTimeLiveData
    }

    /**
     * Asks for the device's last command matching searchValue and posts it to commandResult.
     */
    fun queryLastCommand(
        carId: String,
        searchValue: String,
        alarmType: Int?
    ) {
        viewModelScope.launch {
            val result = NetworkApi.queryLastCommand(carId, searchValue)
            // On success the reply is stamped with searchValue, and with alarmType when one was
            // given. A null alarmType leaves the reply's own field as it came.
            result.getOrNull()?.let {
                it.searchValue = searchValue
                alarmType?.let { v -> it.alarmType = v }
            }
            commandResult.value = result
        }
    }

    /**
     * The last instruction of the current device matching searchValue, into commandResult.
     */
    fun queryLastCommand(searchValue: String) = queryLastCommand(AppStore.accountCarId, searchValue, null)

    /**
     * Sends a control command and posts the returned serial number to commandSerNoLiveData.
     * loadParam, sendOrder, controlDevice and the three-argument overloads route through here.
     */
    fun sendCommand(
        carId: String?,
        controlType: Int,
        paramName: String?,
        paramKv: String?
    ) {
        viewModelScope.launch {
            val params = HashMap<String, Any?>()
            params["carId"] = carId
            params["controlType"] = controlType
            params["paramName"] = paramName
            // paramKv is added only when present; carId and paramName are sent even when null.
            if (null != paramKv) params["paramKv"] = paramKv
            val result = NetworkApi.sendCommand(params)
            result.getOrNull()?.let {
                // The control type is written onto the reply, so observers know which command it
                // answers.
                it.controlType = controlType
                // The hook runs before the post and only on success; serNO may be null.
                onControlResult(controlType, it.serNO)
            }
            commandSerNoLiveData.value = result
        }
    }

    /**
     * The reply goes to petUpdateResult, which addWifiResult shares.
     */
    fun updateContact(
        id: String?,
        contactInformation: String?,
        name: String?
    ) {
        viewModelScope.launch {
            val params: MutableMap<String, Any?> = HashMap()
            params["id"] = id
            params["contactInformation"] = contactInformation
            params["name"] = name
            petUpdateResult.value = NetworkApi.updateContact(params)
        }
    }

    /**
     * Deletes the circle and posts the reply through subscribeResult2, which is dataResultLive.
     */
    fun deleteCircle(circleId: String?) {
        viewModelScope.launch {
            val params: MutableMap<String, Any?> = HashMap()
            params["circleId"] = circleId
            // The qualifier names the view model's own subscribeResult2 property explicitly.
            this@AppViewModel.subscribeResult2.value = NetworkApi.circleDelete(params)
        }
    }

    /** The owner's delete of a circle (GroupSettingFragment): deleteCircle, answered on subscribeResult2. */
    fun queryCircleDetail(circleId: String?) = deleteCircle(circleId)

    /**
     * With no argument, the scene code defaults to "FEEDBACK_FUNCTION_SCENE"; the reply goes to
     * functionSceneLive.
     */
    fun queryFunctionScene(sceneCode: String? = "FEEDBACK_FUNCTION_SCENE") {
        viewModelScope.launch {
            functionSceneLive.value = NetworkApi.getFunctionScene(sceneCode)
        }
    }

    /**
     * Returns groupShareLive under a second name.
     */
    val groupShareResult: MutableLiveData<Result<GroupShareData>>
        get() = groupShareLive

    /**
     * The holder below is filled by updateFriendMsgReadAll and, through it, by loadCategory.
     */
    val stringLive = MutableLiveData<Result<String>>()

    /**
     * 一键已读
     */
    fun updateFriendMsgReadAll(friendId: Int?) {
        // The id may be null and is forwarded unchanged.
        viewModelScope.launch {
            val result = NetworkApi.updateFriendMsgReadAll(friendId)
            stringLive.value = result
        }
    }

    /**
     * The one-argument payBusTrade calls this too, so it posts to orderLiveData as well.
     */
    fun queryOrderInfo(orderNo: String) {
        viewModelScope.launch {
            val result = NetworkApi.queryOrderInfo(orderNo)
            orderLiveData.value = result
        }
    }

    /**
     * Fetches the share data of a circle; leaveCircle also calls this.
     */
    fun groupShare(circleId: String) {
        viewModelScope.launch {
            // Resolves to groupShareLive.
            val liveData = groupShareResult

            val params = hashMapOf<String, Any>().apply {
                this["circleId"] = circleId
            }
            val result = NetworkApi.groupShare(params)
            liveData.value = result
        }
    }

    /**
     * Posts to positionShareResult, the same holder loadShareData fills; queryObjectsByName
     * forwards here.
     */
    fun hideMsg(id: String? = null, type: Int) {
        viewModelScope.launch {
            val result = NetworkApi.getHideMsg(id, type)
            positionShareResult.value = result
        }
    }

    /**
     * Creates an order, posts it to busTradeLive, and on success goes straight on to pay it.
     */
    fun createPayOrder(
        appChannelId: String,
        amount: String,
        imei: String,
        packId: String,
        payType: Int,
        deviceId: String,
        sceneType: Int,
        sourcePage: String
    ) {
        viewModelScope.launch {
            val params: HashMap<String, Any> = HashMap()
            // The channel id is sent under the key agentConfigId.
            params["agentConfigId"] = appChannelId
            params["amount"] = amount
            params["imei"] = imei
            params["packId"] = packId
            params["payType"] = payType
            params["deviceId"] = deviceId
            params["sceneType"] = sceneType
            // The source page is sent only when AnalyticsEvents maps the page name to a source
            // type.
            AnalyticsEvents.getEntrySourceType(sourcePage)?.let {
                params["sourcePage"] = it.toInt()
            }
            val result = NetworkApi.generatePayOrders(params)
            // The order is posted before payment starts, so observers can react to the trade
            // number first.
            busTradeLive.value = result
            result.getOrNull()?.let {
                // Runs only when the order was created; payBusTrade starts its own coroutine, so
                // this one does not wait for the payment.
                payBusTrade(it.busTradeNo, payType)
                AnalyticsEvents.sendSensorsEvent("MemberCenter_OrderCreate_Show", "Show")
            }
        }
    }

    /**
     * Filled by loadDeviceList, by queryDeviceStatus with a scene type, and by bindDevice.
     */
    val deviceLiveData = MutableLiveData<Result<Device>>()

    /** The account's push switches (battery type 3 and alarm type 25 among them), from loadDeviceList. */
    val pushSwitchesLiveData = MutableLiveData<Result<List<PushInfo>>>()

    /** The answer to setPushSwitch. */
    val pushToggleResult = MutableLiveData<Result<HashMap<String, Any>>>()

    /** Returns commandSerNoLiveData: a sent command's serial number means the device took it. */
    val refreshingLiveData: MutableLiveData<Result<CommandSerNO>> get() = commandSerNoLiveData

    /** The answer to unbind. */
    val unboundLiveData = MutableLiveData<Result<DataBean>>()

    /** The page's device into deviceLiveData, as its polling loads it, then the account's push switches into pushSwitchesLiveData. */
    fun loadDeviceList(carId: String?) {
        // The two requests run one after the other in a single coroutine, so the switches load
        // only after the device reply arrives.
        viewModelScope.launch {
            // A null carId skips the device request, but the push switches are still queried.
            carId?.let { deviceLiveData.value = NetworkApi.getOne(12, it, null) }
            pushSwitchesLiveData.value = NetworkApi.queryReceivingAlarmSwitchInfo()
        }
    }

    /** The last instruction of the page's device matching order, into commandResultLiveData. */
    fun queryCommandOrder(order: String, carId: String?) {
        // A null carId is sent as empty text.
        viewModelScope.launch { commandResultLiveData.value = NetworkApi.queryLastCommand(carId.orEmpty(), order) }
    }

    /** Reports a visit of the page, with where it was opened from. */
    fun reportPage(page: String, sourceType: Int) {
        // The reply is discarded, so nothing is posted.
        viewModelScope.launch { NetworkApi.uploadBuriedPoint(mapOf("page" to page, "sourceType" to sourceType)) }
    }

    /** The device with its live status, into deviceLiveData. */
    fun queryDeviceStatus(sceneType: Int, id: String) {
        // The id is passed with a null third argument; the reply goes to deviceLiveData.
        viewModelScope.launch { deviceLiveData.value = NetworkApi.getOne(sceneType, id, null) }
    }

    /** Turns the account's push of one alarm type on or off; the answer goes to pushToggleResult. */
    fun setPushSwitch(type: Int, isOpen: Boolean) {
        // The type and state are sent as a map, and the reply goes to pushToggleResult.
        viewModelScope.launch {
            pushToggleResult.value = NetworkApi.updateUserReceivingCarAlarmSwitch(mapOf("type" to type, "isOpen" to isOpen))
        }
    }

    /** Unbinds the device with this imei from the account, without a verification code. */
    fun unbind(toClientUserName: String?, imei: String?) {
        // A null imei or name is still sent, since mapOf keeps null values.
        viewModelScope.launch { unboundLiveData.value = NetworkApi.unboundCar(mapOf("imei" to imei, "phone" to toClientUserName)) }
    }

    val requestResult = MutableLiveData<Result<DataBean>>()

    val commandSerNoResult = MutableLiveData<Result<CommandSerNO>>()

    /**
     * The fees of paying amount with payType; the reply goes to packageLiveData through
     * CalculateFeesRequest.
     */
    fun pay(amount: String, payType: Int) {
        // The request object is built with this view model so it can post its reply, and the
        // trailing () calls its invoke operator inside the coroutine. The other calls here shaped
        // like Name(args, this)() work the same way.
        viewModelScope.launch {
            CalculateFeesRequest(payType, amount, this@AppViewModel)()
        }
    }

    /**
     * Pays the trade, then hands the answer to the pay channel that its platform names (payType
     * picks Alipay or WeChat); a channel that reports back posts the outcome to recordQueryLive.
     */
    fun payBusTrade(busTradeNo: String, payType: Int) {
        // Asks the platform to pay the trade and posts the reply to payLive before any channel is
        // started.
        viewModelScope.launch {
            val result = NetworkApi.pay(busTradeNo, payType)
            payLive.value = result
            result.getOrNull()?.let { resp ->
                PayHandlerFactory.forPayType(resp.platform, payType).startPay(resp, OnDataListener<Any?> {
                    // Only a Boolean true counts as paid. Any other value, null included, records
                    // isPaid false for this trade number.
                    recordQueryLive.value = PaymentResult(busTradeNo, it == true)
                })
            }
        }
    }

    val msgCodeResult = MutableLiveData<Result<DataBean>>()

    val paramMapResult = MutableLiveData<Result<Any?>>()

    val submitResult = MutableLiveData<Result<DataBean>>()

    var captchaKey = ""

    /**
     * Read through messageBoxListResult.
     */
    val _messageBoxListLiveData = MutableLiveData<Result<List<MessageBox>>>()

    val sosContactList = MutableLiveData<Result<List<SosContactBean>>>()

    val devicePackageList =
        MutableLiveData<Result<List<PackageListBean.SceneListDTO.DevicePackageListDTO>>>()

    @JvmField
    val identityResult = MutableLiveData<Result<IdentityBean>>()

    // 获取设备绑定的WIFI
    val wifiDeviceResult = MutableLiveData<Result<WifiDeviceBean?>>()

    /**
     * Read through healthResultLiveData, which loadHealthData fills.
     */
    val healthResult = MutableLiveData<Result<HealthBean>>()

    /**
     * Posts to activityStatistic, not to activityStatisticLiveData.
     */
    fun queryActivityStatistics(carId: String) {
        viewModelScope.launch {
            activityStatistic.value = NetworkApi.getActivityStatistics(carId)
        }
    }

    val deviceDetailResult: MutableLiveData<Result<Device>> get() = deviceDetailLiveData

    val messageBoxListResult get() = _messageBoxListLiveData

    val reportSettingResult get() = reportSettingLiveData

    fun getVoiceList() = voiceList

    /**
     * Builds CancelSubscribeRequest with the pay type and subscription id and invokes it.
     */
    fun paySubscription(payType: Int, subscribeId: String) {
        viewModelScope.launch {
            CancelSubscribeRequest(payType, subscribeId, this@AppViewModel)()
        }
    }

    /**
     * Hands the id and this view model to retryDeductAction inside a new coroutine.
     */
    fun cancelSubscription(subscriptionId: String?) {
        viewModelScope.launch {
            retryDeductAction(subscriptionId, this@AppViewModel)
        }
    }

    /**
     * Runs updateLoginTime in a new coroutine.
     */
    fun fetchProfile() {
        viewModelScope.launch {
            updateLoginTime()
        }
    }

    /** Reports this install's device id (OAID) for a guest, once it is known (AppHelper.uploadOaid). */
    fun syncGuestId() = AppHelper.uploadOaid(com.blankj.utilcode.util.Utils.getApp())

    /**
     * Loads a captcha image and keeps its key in messageText for the later SMS request.
     */
    fun fetchCaptcha() {
        viewModelScope.launch {
            val r = NetworkApi.captcha()
            r.getOrNull()?.let {
                // Only a successful reply replaces messageText; after a failure the previous key
                // stays.
                messageText = it.captchaKey
            }
            // The key is stored before the post, so observers that read messageText see the new
            // key.
            captchaResult.value = r
        }
    }

    /**
     * Filled by requestCarLocation. It is a var, so assigning a new instance would leave observers
     * of the old one without updates.
     */
    var alarmSettingList: MutableLiveData<Result<List<AlarmSetting>>> = MutableLiveData()

    /**
     * Hands the map to alarmListCoroutine.
     */
    fun submitRequest(request: HashMap<String, Any>) {
        viewModelScope.launch {
            alarmListCoroutine(request)
        }
    }

    /**
     * Hands the map, whose values may be null, to saveOrUpdate.
     */
    fun submitRequest2(request: HashMap<String, Any?>){
        viewModelScope.launch{
            saveOrUpdate(request)
        }
    }

    /**
     * A null circle id is forwarded to DeviceListV2Request unchanged.
     */
    fun queryDeviceList(circleId: String? = null) {
        viewModelScope.launch {
            DeviceListV2Request(circleId, this@AppViewModel)()
        }
    }

    // cancels the previous request before starting a new one
    fun loadHomeCards(mapType: Int = AccountManager.resolveMapType()) {
        // Cancelling is cooperative. A previous load is stopped at its next suspension point, so
        // one already past it can still post.
        loadJob?.cancel()
        // Keeping the new Job lets the next call cancel it. With calls A then B in quick
        // succession, A is cancelled and B's cards remain.
        loadJob = viewModelScope.launch {
            loadMessageHome(mapType)
        }
    }

    /**
     * The outer coroutine only calls roleSetting, which launches its own. The outer one ends at
     * once, so cancelling it would not stop the request.
     */
    fun setDeviceRole(circleId: String, deviceId: String, role: Int, sceneType: Int) {
        viewModelScope.launch {
            roleSetting(
                circleId,
                deviceId,
                role,
                sceneType,
            )
        }
    }

    /**
     * Passes the new name and target user by name to updateNickName.
     */
    fun renameUser(newName: String, targetUserId: String) {
        viewModelScope.launch {
            updateNickName(nickName = newName, userId = targetUserId)
        }
    }

    //获取信息
    fun fetchRoutineSetting() {
        // The routine settings reply goes to sleepTimeLive.
        viewModelScope.launch {
            sleepTimeLive.value = NetworkApi.getRoutineSetting()
        }
    }

    //寵物
    //更新寵物信息
    val petUpdateResult: MutableLiveData<Result<String>> = MutableLiveData()

    /**
     * The reply goes to petUpdateResult, shared with the wifi and contact updates.
     */
    fun updatePetInfo(petInfo: PetInfo) {
        viewModelScope.launch {
            val r = NetworkApi.updatePetInfo(petInfo)
            petUpdateResult.value = r
        }
    }

    /**
     * Builds RoutineTimeSettingRequest with the range and invokes it.
     */
    fun queryTripRange(startTime: String, endTime: String) {
        viewModelScope.launch {
            RoutineTimeSettingRequest(startTime, endTime, this@AppViewModel)()
        }
    }

    /**
     * Builds PasswordUpdater with both passwords and invokes it.
     */
    fun changePassword(oldPassword: String, newPassword: String) {
        viewModelScope.launch {
            PasswordUpdater(oldPassword, newPassword, this@AppViewModel)()
        }
    }

    /**
     * Hands the circle, entity id and type to removeCircleCoroutine.
     */
    fun addEntityToCircle(circleId: String, entityId: String, entityType: Int) {
        viewModelScope.launch {
            removeCircleCoroutine(circleId, entityId, entityType)
        }
    }

    /**
     * Calls updateFriendMsgReadAll, which starts a second coroutine; the reply lands in
     * stringLive.
     */
    fun loadCategory(category: Int?) {
        viewModelScope.launch {
            updateFriendMsgReadAll(category)
        }
    }

    /**
     * The STS reply goes to stsResult, also reached as stsResultLiveData.
     */
    fun fetchSts(request: GetSTSBean) {
        viewModelScope.launch {
            stsResult.value = NetworkApi.getSTS(request)
        }
    }

    /**
     * Calls groupShare, so the reply arrives on groupShareLive.
     */
    fun leaveCircle(circleId: String) {
        viewModelScope.launch {
            groupShare(
                circleId,
            )
        }
    }

    /**
     * 套餐变更
     */
    fun changeSubscription(
        currentSubscriptionId: String?,
        packId: String,
        agentConfigId: String,
        payType: Int,
    ) {
        // Forwards the current subscription, new pack, channel id and pay type to planChange.
        viewModelScope.launch {
            planChange(currentSubscriptionId, packId, agentConfigId, payType)
        }
    }

    /**
    获取其他数据：
     */
    val dataOtherLive = MutableLiveData<Result<DataBean?>>()

    /**
     * The reply may wrap a null bean, and goes to wifiDeviceResult.
     */
    fun loadDeviceWifiList(carId: String) {
        viewModelScope.launch {
            wifiDeviceResult.value = NetworkApi.getDeviceWifiList(carId)
        }
    }

    val operationResultLiveData = MutableLiveData<Result<DataBean>>()

    val blueToothLiveData = MutableLiveData<Result<BlueToothRes>>()

    val requestResultLiveData = MutableLiveData<Result<DataBean>>()

    val messageBoxLiveData = MutableLiveData<Result<List<MessageBox>>>()

    val textResultLiveData = MutableLiveData<Result<String>>()

    val fileIdLiveData = MutableLiveData<Result<List<FileID>>>()

    val feedbackDetailLiveData = MutableLiveData<Result<FeedbackDetailBean>>()

    fun feedbackDetailLiveData() = feedbackDetailLiveData

    /**
     * Called by sendCommand only on success, with the control type and the returned serial number.
     * The base does nothing.
     */
    open fun onControlResult(controlType: Int, serNO: String?) {

    }

    /**
     * Builds RoutineToggleTask with the status and invokes it.
     */
    fun updateStatus(status: Int) {
        viewModelScope.launch{
            RoutineToggleTask(status, this@AppViewModel)()
        }
    }

    /**
     * Builds RingSettingUpdater with the ring value and invokes it.
     */
    fun setRing(ring:Int){
        viewModelScope.launch{
            RingSettingUpdater(ring, this@AppViewModel)()
        }
    }

    /**
     * Hands the car id to changePositionModeCoroutine.
     */
    fun requestCarDetail(carId:String){
        viewModelScope.launch{
            changePositionModeCoroutine(carId)
        }
    }

    /**
     * Returns taskStateLiveData, which requestCarLocation fills.
     */
    fun getStatusLiveData()=taskStateLiveData

    /**
     * Worked out on every read. With a non-Chinese locale, logoutByVerification sends the phone
     * argument under "email", otherwise under "phone".
     */
    val accountType get() = if (LocaleHelper.isNotChinese()){
        "email"
    }else{
        "phone"
    }

    /**
     * Builds MonthQueryLoader with the device and scene type and invokes it.
     */
    fun requestDeviceScene(deviceId:String,sceneType:Int){
        viewModelScope.launch{
            MonthQueryLoader(deviceId, sceneType, this@AppViewModel)()
        }
    }

    /**
     * Posts to functionSceneLiveData; queryFunctionScene uses functionSceneLive instead.
     */
    open fun queryDeviceScene(deviceId: String, sceneType: Int) {
        viewModelScope.launch {
            val res = NetworkApi.queryFunctionScene(deviceId, sceneType)
            functionSceneLiveData.value = res
        }
    }

    fun fetchHideClose(){
        viewModelScope.launch{
            val result = NetworkApi.hideClose()
            // setValue is the same call as assigning value.
            hideCloseLiveData.setValue(result)
        }
    }

    /**
     * Builds SaveCarInfoTask with the car and invokes it.
     */
    fun updateCarInfo(carInfo: CarInfo){
        viewModelScope.launch{
            SaveCarInfoTask(carInfo, this@AppViewModel)()
        }
    }

    /**
     * No coroutine is needed here because updateDeviceSwitch launches its own; the reply lands in
     * operationResult.
     */
    fun switchSearchPhone(deviceId: String, isOpen: Boolean){
        updateDeviceSwitch(deviceId,"searchPhoneSwitch",isOpen)
    }

    /**
     * Hands the four values and this view model to checkContactCoroutine.
     */
    fun updateCarCheck(carId:String,userId:String,isCheck:Int,sceneType:Int){
        viewModelScope.launch{
            checkContactCoroutine(carId, userId, isCheck, sceneType, this@AppViewModel)
        }
    }

    /**
     * Returns pushInfoDetailLiveData.
     */
    fun getPushLiveData() = pushInfoDetailLiveData

    /**
     * Builds ReportSettingRequest with the circle, type and subject type and invokes it.
     */
    fun queryCircleSetting(circleId: String?, type:Int, subjectType: Int){
        viewModelScope.launch{
            ReportSettingRequest(circleId, type, subjectType, this@AppViewModel)()
        }
    }

    /**
     * Builds IdentityOptionsLoader with the type and invokes it.
     */
    fun loadTypeData(type:Int){
        viewModelScope.launch{
            IdentityOptionsLoader(type, this@AppViewModel)()
        }
    }

    /**
     * The feedback reply goes to activityData, shared with many other calls.
     */
    fun saveFeedback(request: HashMap<String, Any>){
        viewModelScope.launch{
            this@AppViewModel.activityData.value = NetworkApi.saveFeedback(request)
        }
    }

    /**
     * Hands the state to sharedAlarmSwitchCoroutine2.
     */
    fun updatePhoneSwitch(isOpen: Boolean){
        viewModelScope.launch{
            sharedAlarmSwitchCoroutine2(isOpen)
        }
    }

    /**
     * Posts to positionShareResult, the holder hideMsg also fills.
     */
    fun loadShareData(){
        viewModelScope.launch{
            val result = NetworkApi.getShare()
            this@AppViewModel.positionShareResult.value = result
        }
    }

    /**
     * Builds IdentitySettingUpdater with the circle, device, identity and optional age range and
     * invokes it.
     */
    fun addCircleMember(circleId:String,deviceId:String,identityId:String,ageRangeId:String?){
        viewModelScope.launch{
            IdentitySettingUpdater(circleId, deviceId, identityId, ageRangeId, this@AppViewModel)()
        }
    }

    /**
     * Hands the voice id to markVoiceRead.
     */
    fun deleteSound(voiceId: String){
        viewModelScope.launch{
            markVoiceRead(voiceId)
        }
    }

    /**
     * Returns hashMapResultLiveData, which updateCarAlarmSwitchTask fills.
     */
    val mapLiveData get() = hashMapResultLiveData

    /**
     * Posts the status to msgStatusLiveData; subclasses may override it.
     */
    open fun loadMsgStatus() {
        viewModelScope.launch {
            val result = NetworkApi.getMsgStatus()
            msgStatusLiveData.value = result
        }
    }

    /**
     * Posts to shareData.
     */
    fun inviteByWechat(){
        viewModelScope.launch{
            val result = NetworkApi.inviteByWeChar()
            shareData.value = result
        }
    }

    /**
     * Without the optional arguments, settingType is null and subjectType is 0.
     */
    fun updateCircleSetting(circleId: String?, type: Int, enable: Boolean, settingType: Int? = null, subjectType: Int = 0){
        viewModelScope.launch{
            saveSettingsCoroutine(circleId, type, enable, settingType, subjectType)
        }
    }

    /**
     * Hands the zone id to updateTimeZone.
     */
    fun setTimeZone(timeZoneId: String){
        viewModelScope.launch{
            updateTimeZone(timeZoneId)
        }
    }

    /**
     * Calls deleteCircle, so the reply arrives through subscribeResult2.
     */
    fun quitOrShare(circleId:String){
        viewModelScope.launch{
            deleteCircle(circleId)
        }
    }

    /**
     * Returns fenceActionLiveData.
     */
    val saveResultLiveData get() = fenceActionLiveData

    /**
     * Returns positionShareDetailLiveData.
     */
    fun getPositionLiveData() = positionShareDetailLiveData

    val positionShareLiveData = MutableLiveData<Result<PositionShareResp>>()

    /**
     * Returned by getShareDataResult.
     */
    val shareDataLiveData = MutableLiveData<Result<ShareData>>()

    /**
     * Returned by getDeleteResult.
     */
    val deleteLiveData = MutableLiveData<Result<DataBean>>()

    val notificationHistoryLiveData = MutableLiveData<Result<List<NotificationBean>>>()

    /** 自动订阅列表 **/
    val autoSubscribeList = MutableLiveData<Result<List<AutoSubscribeManageBean>>>()

    /**
     * fetchSts fills it, and stsResultLiveData returns it.
     */
    val stsResult = MutableLiveData<Result<STSBean>>()

    /**
     * fetchFileIds writes here through getUploadResult.
     */
    val fileIdListLiveData = MutableLiveData<Result<List<FileID>>>()

    /**
     * Reached as pushInfoResult; querySharedDeviceAlarmSwitch and updateNotifySettings both post
     * here.
     */
    val pushDetailLiveData = MutableLiveData<Result<PushInfo>>()

    /**
     * Reached as saveResult; submitRequest4 posts the feedback reply here.
     */
    val feedbackActionLiveData = MutableLiveData<Result<DataBean>>()

    /**
     * These getters return the very same instances as the public fields, so a value set through
     * either reaches the same observers. Several names differ from their fields:
     * getSaveResult gives feedbackActionLiveData, and getUploadResult gives fileIdListLiveData.
     */
    val fenceData: MutableLiveData<Result<FenceData>> get() {
        return fenceDataResult
    }

    fun getDeleteResult(): MutableLiveData<Result<DataBean>> {
        return deleteLiveData
    }

    fun getPositionShareResult(): MutableLiveData<Result<PositionShareResp>> {
        return positionShareLiveData
    }

    val pushInfoResult: MutableLiveData<Result<PushInfo>> get() {
        return pushDetailLiveData
    }

    val notificationListResult: MutableLiveData<Result<List<NotificationBean>?>> get() {
        return notificationListLiveData
    }

    fun getNotificationHistoryResult(): MutableLiveData<Result<List<NotificationBean>>> {
        return notificationHistoryLiveData
    }

    val saveResult: MutableLiveData<Result<DataBean>> get() {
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

    /**
     * The reply goes to inviteRegisterResult.
     */
    fun inviteRegister() {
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
        email: String? = null,
        birthday: String? = null,
        gender: String? = null
    ) {
        // Null fields are left out of the form by updateUserInfoTask.
        viewModelScope.launch {
            updateUserInfoTask(name, email, birthday, gender)
        }
    }

    /**
     * 编辑圈名称
     */
    fun renameCircle(circleId: String, circleName: String) {
        // Passes the id and new name to editCircle.
        viewModelScope.launch {
            editCircle(circleId, circleName)
        }
    }

    /**
     * A null circle id is forwarded to getAllCoroutine unchanged.
     */
    fun queryGroupList(circleId: String? = null) {
        viewModelScope.launch {
            getAllCoroutine(circleId)
        }
    }

    /**
     * Hands the device and scene to notificationListCoroutine.
     */
    fun fetchDeviceScene(deviceId: String, sceneType: Int) {
        viewModelScope.launch {
            notificationListCoroutine(deviceId, sceneType)
        }
    }

    /**
     * Hands the code to joinByCode.
     */
    fun checkCode(code: String) {
        viewModelScope.launch {
            joinByCode(code)
        }
    }

    /**
     * Hands the imei and this view model to selectByImeiCoroutine.
     */
    fun queryDeviceByImei(imei: String) {
        viewModelScope.launch {
            selectByImeiCoroutine(imei, this@AppViewModel)
        }
    }

    /**
     * 退出圈
     */
    fun quitCircle(circleId: String) {
        // Hands the circle id to exitCircle.
        viewModelScope.launch {
            exitCircle(circleId)
        }
    }

    /**
     * Builds GetFenceListTask with the map type, page and circle and invokes it.
     */
    fun fetchCirclePositions(mapType: Int, pageNo: Int, rowCount: Int, circleId: String) {
        viewModelScope.launch {
            GetFenceListTask(mapType, pageNo, rowCount, circleId, this@AppViewModel)()
        }
    }

    /**
     * Hands the imei and help id to loadLocation.
     */
    fun answerHelp(imei: String, helpId: String) {
        viewModelScope.launch {
            loadLocation(imei, helpId)
        }
    }

    /**
     * Posts the command serial number to commandSerNoLiveData, the holder sendCommand,
     * fetchCarWifi and removeWifi also use.
     */
    fun sendWifiInfo(carId: String, mac: String) {
        viewModelScope.launch {
            val result = NetworkApi.sendAddWifi(carId, mac)
            commandSerNoLiveData.value = result
        }
    }

    /**
     * Switches one alarm of the current car on the platform, with its threshold value; the outcome
     * comes back through opResultLiveData.
     */
    fun sendCommand(type: Int, isOpen: Boolean, value: String?) {
        // The car id is read once before launching, so switching cars while the request runs does
        // not change which car the reply is tagged with.
        val carId = AppStore.accountCarId
        viewModelScope.launch {
            val result = NetworkApi.updateAlarmSwitch(mapOf("carId" to carId, "type" to type, "isOpen" to isOpen, "value" to value))
            // The reply is wrapped with the same car, type and state that were sent.
            opResultLiveData.value = AlarmSettingUpdateResult(carId, type, isOpen, result)
        }
    }

    /**
     * 开关报警
     */
    fun switchAlarm(alarmType: Int, isOpen: Boolean) {
        // Hands the type and state to updateCarAlarmSwitchTask.
        viewModelScope.launch {
            updateCarAlarmSwitchTask(alarmType, isOpen)
        }
    }

    /**
     * 加入圈
     */
    fun joinGroup(
        circleShareId: String,
        identityId: String?,
        ageRangeId: String?
    ) {
        // Forwards the share id and optional identity and age range to joinCircle.
        viewModelScope.launch {
            joinCircle(circleShareId, identityId, ageRangeId)
        }
    }

    /**
     * 查询圈所有车
     */
    fun queryCircleDetail2(circleId: String?) {
        // A null circle id is forwarded to loadAllCarStatus unchanged.
        viewModelScope.launch {
            loadAllCarStatus(circleId)
        }
    }

    /**
     * getUploadResult() returns fileIdListLiveData, which is where the file ids go.
     */
    fun fetchFileIds(request: GetSTSBean) {
        viewModelScope.launch {
            val result = NetworkApi.getFileId(request)
            getUploadResult().value = result
        }
    }

    /**
     * 通过验证码注销
     */
    fun logoutByVerification(phone: String, verificationCode: String, uuid: String) {
        viewModelScope.launch {
            val hashMap = HashMap<String, Any>()
            // The key depends on accountType, so the phone argument may go under "email".
            hashMap[accountType] = phone
            hashMap["uuid"] = uuid
            hashMap["verificationCode"] = verificationCode
            val result = NetworkApi.logout(hashMap)
            // The logout reply goes to commonResult.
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
        // The outer coroutine only calls sendCommand, which launches its own.
        viewModelScope.launch {
            // 发送指令
            sendCommand(carId, controlType, paramName, paramKv)
        }
    }

    /**
     * Hands the control type, serial number and this view model to queryCommandResultCoroutine.
     */
    fun controlDevice(controlType: Int, serNO: String) {
        viewModelScope.launch { queryCommandResultCoroutine(controlType, serNO, this@AppViewModel) }
    }

    /**
     * 上传图片任务
     */
    fun uploadFile(file: File) {
        // Hands the file to uploadImageTask.
        viewModelScope.launch {
            uploadImageTask(file)
        }
    }

    /**
     * A null circle id is forwarded to fetchDevice unchanged.
     */
    fun loadSceneReport(sceneType: Int, carId: String, circleId: String? = null) {
        viewModelScope.launch {
            fetchDevice(sceneType, carId, circleId)
        }
    }

    /**
     * 标记消息为已读
     */
    fun markMessagesRead(messageType: Int) {
        viewModelScope.launch {
            val hashMap = HashMap<String, Any>()
            // The type key is fixed, and the caller's value goes in subType.
            hashMap["type"] = 26
            hashMap["subType"] = messageType
            val result = NetworkApi.markRead(hashMap)
            markReadResult.value = result
        }
    }

    /**
     * Hands the code to verificationCodeTask.
     */
    fun checkVerifyCode(code: String) {
        viewModelScope.launch {
            verificationCodeTask(code)
        }
    }

    fun refreshUser() {
        viewModelScope.launch {
            // Builds MembershipClaimer with no arguments and invokes it.
            MembershipClaimer()()
        }
    }

    /**
     * The serial number may be null; the reply goes to memberInfo.
     */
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
     *
     * Pairs a result with the id of the request that produced it, so results of overlapping
     * requests can be told apart. The label in toString is TripRecordQuery, not the class name.
     *
     * 请求结果包装
     * @param requestId 通过 requestId 的不同来区分
     *
     * Pairs a Result with the id of the request that produced it.
     */
    class RequestResult<T>(
        val requestId: Long,
        val result: Result<T>
    ) {
        /**
         * Two values are equal when both the id and the Result match. Failed Results compare their
         * exceptions, and Throwable does not override equals, so two failures match only when they
         * hold the same exception instance.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RequestResult<*>) return false
            if (requestId != other.requestId) return false
            if (result != other.result) return false
            return true
        }

        /**
         * Mixes the two fields with the factor 31, consistent with equals, so equal values hash
         * alike.
         */
        override fun hashCode(): Int {
            var result1 = requestId.hashCode()
            result1 = 31 * result1 + result.hashCode()
            return result1
        }

        /**
         * Prints the TripRecordQuery label with both fields.
         */
        override fun toString(): String {
            return "TripRecordQuery(requestId=$requestId, result=$result)"
        }
    }

    val dataBeanResult = MutableLiveData<Result<DataBean>>()

    /**报警设置*/
    var alarmSettingLiveData = MutableLiveData<Result<List<AlarmSetting>>>()

    /**
     * queryUser posts here, and saveResult2 returns the same instance.
     */
    val carDataLiveData = MutableLiveData<Result<DataBean>>()

    /**
     * Returned by getSleepResult, through which getPetSleepDetail posts.
     */
    val sleepLiveData = MutableLiveData<Result<SleepBean>>()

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

    fun getCommandSerNoLiveData(): MutableLiveData<Result<CommandSerNO>> = commandSerNoLiveData

    /**
     * Returns autoSubscribeList, as getAutoSubscribeManageList does.
     */
    fun getAutoSubscribeManages(): MutableLiveData<Result<List<AutoSubscribeManageBean>>> = autoSubscribeList

    fun getMemberResult(): MutableLiveData<Result<MemberBean>> = memberResult

    fun getDevicePackages(): MutableLiveData<Result<List<PackageListBean.SceneListDTO.DevicePackageListDTO>>> =
        devicePackageListLiveData

    fun getSleepResult(): MutableLiveData<Result<SleepBean>> {
        return sleepLiveData
    }

    /**
     * Returns dataBeanResult2.
     */
    val subscribeDataLiveData: MutableLiveData<Result<DataBean>> get() {
        return dataBeanResult2
    }

    val friendRequestLiveData: MutableLiveData<Result<FriendNotice>> get() {
        return friendNotice
    }

    /**
     * Returns helpActionLiveData.
     */
    val miscDataLiveData: MutableLiveData<Result<DataBean>> get() {
        return helpActionLiveData
    }

    /**
     * 根据设备id获取wifi列表
     */
    fun fetchCarWifi(carId: String) {
        // Posts the serial number of the get-wifi command to commandSerNoLiveData.
        viewModelScope.launch {
            getCommandSerNoLiveData().value =
                NetworkApi.sendGetWifiCmd(carId)
        }
    }

    /**
     * 根据id删除wifi数据
     */
    fun removeWifi(carId: String, id: String) {
        // Posts the serial number of the remove command to commandSerNoLiveData.
        viewModelScope.launch {
            getCommandSerNoLiveData().value =
                NetworkApi.sendRemoveWifi(carId, id)
        }
    }

    /**
     * Hands the phone and code to verifyPhoneNumberCoroutine.
     */
    fun verifyPhone(phone: String, code: String) {
        viewModelScope.launch {
            verifyPhoneNumberCoroutine(phone, code)
        }
    }

    fun loadComments() {
        viewModelScope.launch {
            // getComment() returns commentLiveData.
            getComment().value = NetworkApi.comment()
        }
    }

    /**
     * @Description: 获取自动订阅列表
     */
    fun loadAutoSubscribeList() {
        // Posts to autoSubscribeList through getAutoSubscribeManages.
        viewModelScope.launch {
            getAutoSubscribeManages().value = NetworkApi.getAutoSubscribeList()
        }
    }

    /**
     * Hands the user id to friendInfoQuery.
     */
    fun loadUserProfile(targetUserId: String) {
        viewModelScope.launch {
            friendInfoQuery(targetUserId)
        }
    }

    /**
     * The two-argument overload goes through viewEntityCoroutine; the one-argument loadHelpDetail
     * posts to friendNotice instead.
     */
    fun loadHelpDetail(helpId: String, type: Int) {
        viewModelScope.launch {
            viewEntityCoroutine(helpId, type)
        }
    }

    /**
     * Hands the notice id and inviter to confirmInvitationCoroutine.
     */
    fun handleFriendRequest(id: String, inviteUserId: String) {
        viewModelScope.launch {
            confirmInvitationCoroutine(id, inviteUserId)
        }
    }

    /**
     * 获取自动订阅详情 传subscriptionId
     */
    fun loadSubscribeDetail(subscriptionId: String) {
        // autoSubscribeDetailResult returns autoSubscribeDetailLiveData, which is where the detail
        // lands.
        viewModelScope.launch {
            autoSubscribeDetailResult.value =
                NetworkApi.getAutoSubscribeManageDetail(
                    subscriptionId
                )
        }
    }

    fun getMemberInfo(circleId: String) {
        viewModelScope.launch {
            // Posts the circle's member reply to memberResult.
            getMemberResult().value =
                NetworkApi.memberMsg(circleId)
        }
    }

    /**
     * Hands the phone and function to sendSms.
     */
    fun sendPhoneFunction(phone: String, function: Int) {
        viewModelScope.launch {
            sendSms(phone, function)
        }
    }

    /**
     * Calls voiceQuery with the car id, so the reply arrives on voiceQueryResult.
     */
    fun loadCarDetail(carId: String) {
        viewModelScope.launch {
            voiceQuery(carId)
        }
    }

    /**
     * Hands the alias, address and optional circle to createBluetoothCoroutine.
     */
    fun bindBleDevice(bleAlias: String, bleAddress: String, circleId: String?) {
        viewModelScope.launch {
            createBluetoothCoroutine(bleAlias, bleAddress, circleId)
        }
    }

    /**
     * Posts the bound device to deviceLiveData.
     */
    fun bindDevice(imei: String, circleId: String?) {
        viewModelScope.launch {
            deviceLiveData.value = NetworkApi.bindDevice(imei, circleId)
        }
    }

    /**获取每日睡眠量*/
    fun getPetSleepDetail(carId: String, time: String?) {
        // The date gets " 00:00:00" appended and is converted to UTC; the reply goes to
        // sleepLiveData.
        viewModelScope.launch {
            getSleepResult().value = NetworkApi.getSleepData(
                carId,
                DateUtils.convertLocalToUtcDateTime("$time 00:00:00")
            )
        }
    }

    /**获取会员卡*/
    fun getMemberCards() {
        // Posts the cards to devicePackageListLiveData, shared with loadScenePackages and
        // loadDevicePage, after toasting any failure message.
        viewModelScope.launch {
            val result = NetworkApi.memberShipCard()
            result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
            getDevicePackages().value = result
        }
    }

    val helpListLiveData = MutableLiveData<Result<List<SleepTimeDate>>>()

    /**
     * queryDeviceScene fills it.
     */
    val functionSceneLiveData = MutableLiveData<Result<FunctionSceneBean>>()

    /**
     * The captchaKey parameter shadows the class property of the same name, so the caller's key is
     * sent. Key and code are passed in the order sendSmsCode takes.
     */
    fun sendCaptchaCode(phone: String, function: Int, captchaCode: String, captchaKey: String) {
        viewModelScope.launch {
            dataMsgLive.value = NetworkApi.sendSmsCode(phone, function, captchaKey, captchaCode)
        }
    }

    /**
     * Sends the duration and friend ids and posts the reply to actionResultLiveData.
     */
    fun shareLocationToFriends(duration: Long, friendIds: List<String>) {
        viewModelScope.launch {
            actionResultLiveData.value = NetworkApi.shareLocationToFriends(duration, friendIds)
        }
    }

    /**
     * category and circleId may be null and are forwarded.
     */
    fun getNotificationList(pageIndex: Int, pageSize: Int, category: Int?, circleId: String?) {
        viewModelScope.launch {
            notificationLive.value = NetworkApi.getNotificationList(pageIndex, pageSize, category, circleId)
        }
    }

    /**
     * Posts to packageDetailLiveData.
     */
    fun loadPackageList() {
        viewModelScope.launch {
            val result = NetworkApi.getPackageList()
            packageDetailLiveData.value = result
        }
    }

    /**
     * The time range is sent as given.
     */
    fun getFenceStatistics(carId: String, startTime: String, endTime: String) {
        viewModelScope.launch {
            fenceDataResult.value = NetworkApi.getFenceStatistics(carId, startTime, endTime)
        }
    }

    fun removeHelpRecord(helpId: String) {
        viewModelScope.launch {
            // Tells the platform the friend set out to help; the result is discarded.
            navigateCoroutine(helpId)
        }
    }

    /**
     * Posts to dataOtherLive, as deleteVoices does.
     */
    fun submitVoices(voices: List<String>) {
        viewModelScope.launch {
            dataOtherLive.value = NetworkApi.submitVoices(voices)
        }
    }

    /**
     * Uses the createShare overload that takes a duration and posts to positionShareLiveData;
     * createShareTask sends a map instead.
     */
    fun createShareLink(duration: Long) {
        viewModelScope.launch {
            positionShareLiveData.value = NetworkApi.createShare(duration)
        }
    }

    /**
     * Posts to dataUserLive.
     */
    fun setPositionFloating(friendUserId: String, positionFloating: Int) {
        viewModelScope.launch {
            dataUserLive.value = NetworkApi.setPositionFloating(friendUserId, positionFloating)
        }
    }

    /**
     * Shares dataMsgLive with sendCaptchaCode.
     */
    fun sendVerifyCode(recipient: String, function: Int) {
        viewModelScope.launch {
            dataMsgLive.value = NetworkApi.sendVerifyCode(recipient, function)
        }
    }

    /**
     * The arguments are passed car first.
     */
    fun setVoiceQuality(voiceQuality: Int, carId: String) {
        viewModelScope.launch {
            dataResultLive.value = NetworkApi.setVoiceQuality(carId, voiceQuality)
        }
    }

    /**
     * Receives a RequestResult from queryTripRecords only when the reply is still the newest for
     * its car. The base does nothing with it.
     */
    open fun onQueryResult(result: Any) {}

    /**
     * Reorders the arguments to the network call's order, car first; the reply goes to
     * dataResultLive.
     */
    fun sendVoiceCommand(
        paramName: String,
        voiceType: Int,
        paramKv: String?,
        voiceQuality: Int,
        durationTime: Int?,
        carId: String
    ) {
        viewModelScope.launch {
            dataResultLive.value =
                NetworkApi.sendVoiceCommand(carId, voiceType, paramName, paramKv, voiceQuality, durationTime)
        }
    }

    /**
     * Posts the friend id text to friendIdLiveData.
     */
    fun addFriendByCode(code: String) {
        viewModelScope.launch {
            friendIdLiveData.value = NetworkApi.addFriendByCode(code)
        }
    }

    /**
     * Posts to blueToothLive.
     */
    fun bindBlueTooth(address: String) {
        viewModelScope.launch {
            blueToothLive.value = NetworkApi.bindBlueTooth(address)
        }
    }

    /**
     * A single id is sent under the plural key carFenceIds.
     */
    fun deleteFence(carFenceId: String) {
        viewModelScope.launch {
            dataResult.value = NetworkApi.delFence(hashMapOf("carFenceIds" to carFenceId))
        }
    }

    /**
     * Posts to paymentLiveData.
     */
    fun loadPayment() {
        viewModelScope.launch {
            val result = NetworkApi.getPayment()
            paymentLiveData.value = result
        }
    }

    /**
     * Posts to dataTaskLive.
     */
    fun finishHelp(helpId: String) {
        viewModelScope.launch {
            dataTaskLive.value = NetworkApi.finishHelp(helpId)
        }
    }

    /** A command to the selected device (the page on screen selects its device). */
    fun sendCommand(paramName: String, paramKv: String?, orderType: Int) = sendCommand(AppStore.accountCarId, orderType, paramName, paramKv)

    /**
     * Reorders to sendCommand(carId, orderType, paramName, paramKv).
     */
    fun sendOrder(paramName: String, paramKv: String?, orderType: Int, carId: String) {
        sendCommand(carId, orderType, paramName, paramKv)
    }

    /**
     * The ids go as one string; the reply goes to dataOtherLive.
     */
    fun deleteVoices(voiceIds: String) {
        viewModelScope.launch {
            dataOtherLive.value = NetworkApi.deleteVoices(voiceIds)
        }
    }

    /**
     * Posts to sleepTimeLiveData.
     */
    fun getSleepTime(deviceId: String) {
        viewModelScope.launch {
            sleepTimeLiveData.value = NetworkApi.getSleepTime(deviceId)
        }
    }

    /**
     * Posts to dataStatusLive, shared with readNotifications.
     */
    fun deleteNotifications(ids: List<String>) {
        viewModelScope.launch {
            dataStatusLive.value = NetworkApi.deleteNotifications(ids)
        }
    }

    /**
     * Posts to deviceStatus.
     */
    fun loadDeviceStatus(deviceId: String) {
        viewModelScope.launch {
            deviceStatus.value = NetworkApi.getDeviceStatus(deviceId)
        }
    }

    /**
     * Posts to relateFriendsResult.
     */
    fun setFriendRelation(circleId: String, friendUserId: String, type: Int) {
        viewModelScope.launch {
            relateFriendsResult.value = NetworkApi.relateFriend(circleId, friendUserId, type)
        }
    }

    /**
     * The arguments are passed car first.
     */
    fun sendTarget(target: String, carId: String) {
        viewModelScope.launch {
            dataResultLive.value = NetworkApi.sendTarget(carId, target)
        }
    }

    /**
     * Posts to dataTaskLive.
     */
    fun deleteFriendNotice(id: String) {
        viewModelScope.launch {
            dataTaskLive.value = NetworkApi.deleteFriendNotice(id)
        }
    }

    /**
     * Only the newest query per car reaches onQueryResult. Example: car A gets id 1, then id 2; a
     * late reply to 1 finds 2 stored and is dropped. Car B gets id 3 from the same counter without
     * affecting A.
     */
    open fun queryTripRecords(carId: String) {
        // Pre-increment, so the first id handed out is 1.
        val requestId = ++lastRequestTime
        // The last recorded time is read before launching, so it reflects the state at call time.
        val lastTime = RecordTimeStore.getInstance().getLastTime(carId)
        // Stored before the request starts, so a newer call made while this one is pending already
        // replaces the id.
        carRequestIds[carId] = requestId
        viewModelScope.launch {
            val result = NetworkApi.getTripRecords(carId, lastTime)
            // A newer query for the same car supersedes this one.
            if (carRequestIds[carId] == requestId) {
                // Nothing is posted to a LiveData here; the reply goes only to the hook.
                onQueryResult(RequestResult(requestId, result))
            }
        }
    }

    /**
     * Posts to dataStatusLive.
     */
    fun readNotifications(ids: List<String>) {
        viewModelScope.launch {
            dataStatusLive.value = NetworkApi.readNotifications(ids)
        }
    }

    /**
     * Posts each page to friendNoticeListLiveData.
     */
    fun getFriendNotices(circleId: String, toClientUserId: String, pageIndex: Int) {
        viewModelScope.launch {
            friendNoticeListLiveData.value = NetworkApi.getFriendNoticeList(circleId, toClientUserId, pageIndex)
        }
    }

    /**
     * sendContacts posts here.
     */
    val dataResultLiveData = MutableLiveData<Result<DataBean>>()

    /**
     * Returns voiceStateResult.
     */
    val voiceLiveState: MutableLiveData<Result<VioceState>>
        get() = voiceStateResult

    var alarmSettings = MutableLiveData<Result<List<AlarmSetting>>>()

    val groupListResult: MutableLiveData<Result<List<GroupResp>>>
        get() = groupList

    /**
     * fetchCaptcha and requestById both post here.
     */
    val captchaResult = MutableLiveData<Result<CaptchaImageBean>>()

    val captchaImageState: MutableLiveData<Result<CaptchaImageBean>>
        get() = captchaImage

    val petInfoResult: MutableLiveData<Result<PetInfo>>
        get() = petInfoLiveData

    /**
     * Returns carInfoResult.
     */
    val seatInfoResultLiveData: MutableLiveData<Result<CarInfo>>
        get() = carInfoResult

    /**
     * The holder below is filled by loadTypeById and getLabelTypes, and returned by
     * getIdentityList.
     */
    @JvmField
    val identityList = MutableLiveData<Result<List<IdentityBean>>>()

    val healthResultLiveData: MutableLiveData<Result<HealthBean>>
        get() = healthResult

    /**
     * queryPetHealthData posts here through petHealthyResult.
     */
    val petHealthy = MutableLiveData<Result<PetHealthyBean>>()

    val petHealthyResult: MutableLiveData<Result<PetHealthyBean>>
        get() = petHealthy

    val subscribePlanResult = MutableLiveData<Result<SubscribePlanData>>()

    val subscribePlanResultFn: MutableLiveData<Result<SubscribePlanData>>
        get() = subscribePlanResult

    /**
     * The holder below is filled by updateByCarId and removeCircle.
     */
    @JvmField
    val cancelResult3 = MutableLiveData<Result<DataBean>>()

    val autoSubscribeDetailLiveData = MutableLiveData<Result<AutoSubscribeDetailBean>>()

    val autoSubscribeDetailResult: MutableLiveData<Result<AutoSubscribeDetailBean>>
        get() = autoSubscribeDetailLiveData

    val stsResultLiveData: MutableLiveData<Result<STSBean>>
        get() = stsResult

    /**
     * Posts to dataResult.
     */
    fun verifyPassword(password: String) {
        viewModelScope.launch {
            dataResult.value = NetworkApi.verifyPassword(password)
        }
    }

    /**
     * Posts to dataResultLiveData.
     */
    fun sendContacts(contacts: List<String>, businessType: Int) {
        viewModelScope.launch {
            dataResultLiveData.value = NetworkApi.addContacts(contacts, businessType)
        }
    }

    /**
     * Posts through petInfoResult to petInfoLiveData.
     */
    fun loadPetInfo(carId: String) {
        viewModelScope.launch {
            petInfoResult.value = NetworkApi.getPetInfo(carId)
        }
    }

    /**
     * Posts to pushInfo.
     */
    fun queryAppPushSettingInfo() {
        viewModelScope.launch {
            pushInfo.value = NetworkApi.queryAppPushSettingInfo()
        }
    }

    /**
     * Posts to carDataLiveData; subclasses may override it.
     */
    open fun queryUser(userId: String?) {
        viewModelScope.launch {
            carDataLiveData.value = NetworkApi.queryUser(userId)
        }
    }

    /**
     * Posts to bindResult3.
     */
    fun updateCircleDevice(circleId: String, deviceId: String, type: Int, sceneType: Int) {
        viewModelScope.launch {
            bindResult3.value = NetworkApi.updateCircleDevice(circleId, deviceId, type, sceneType)
        }
    }

    // Nothing is paged in this view model
    override fun loadPage(isLoadMore: Boolean, isReLoad: Boolean, page: Int) {

    }

    /**
     * Posts to petUpdateResult.
     */
    fun deleteWifiById(id: String) {
        viewModelScope.launch {
            petUpdateResult.value = NetworkApi.deleteWifi(id)
        }
    }

    /**
     * The callback runs after observers of seatInfoResultLiveData have been notified, since
     * setValue dispatches synchronously.
     */
    fun loadCarInfo(carId: String, callback: ((CarInfo) -> Unit)? = null) {
        viewModelScope.launch {
            // The value is read back just after being set, so the callback gets the same reply
            // that was posted.
            seatInfoResultLiveData.value = NetworkApi.getCarInfoById(carId)
            // Hand the loaded car to the caller, or an empty one when loading failed
            callback?.invoke(seatInfoResultLiveData.value?.getOrNull() ?: CarInfo())
        }
    }

    /**
     * The default car id is read on each call, so it follows the currently selected car.
     */
    fun loadHealthData(carId: String = AppStore.accountCarId) {
        viewModelScope.launch {
            healthResultLiveData.value = NetworkApi.getHealthData(carId)
        }
    }

    /**
     * Posts to fenceActionLiveData.
     */
    fun loadByCarId(carId: String?) {
        viewModelScope.launch {
            fenceActionLiveData.value = NetworkApi.loadByCarId(carId)
        }
    }

    /**
     * Sends control type 0 with no paramKv, so the serial number arrives on commandSerNoLiveData
     * and onControlResult gets 0.
     */
    fun loadParam(paramName: String, carId: String = AppStore.accountCarId) {
        sendCommand(carId, 0, paramName, null)
    }

    /**
     * Posts to cancelResult3.
     */
    fun updateByCarId(carId: String) {
        viewModelScope.launch {
            cancelResult3.value = NetworkApi.updateByCarId(carId)
        }
    }

    /**
     * Posts to bindResult4.
     */
    open fun setDeviceFunc(deviceId: String, funcId: String, sceneType: Int) {
        viewModelScope.launch {
            bindResult4.value = NetworkApi.setDeviceFunc(deviceId, funcId, sceneType)
        }
    }

    open fun loadRelateFriendsFunc() {
        viewModelScope.launch {
            val result = NetworkApi.getPhoneAvailableFunc()
            // Keep the friend relation limits in the local stores
            result.getOrNull()?.let { func ->
                AppStore.pageNumber = func.relateFriends
                AppStore.totalPages = func.relatedCount
                AppStore.selectedTab = func.enableFriendCount
                AppStore.sortMode = func.totalRelatedCount
                GlobalValue.relateFriends = func.relateFriends
                AccountManager.storedValue = func.expireTime
            }
            // The stores are updated before the post, so observers that read AppStore or
            // GlobalValue already see the new values.
            relateFriendsFunc.value = result
        }
    }

    /**
     * Posts to captchaResult.
     */
    fun requestById(id: String) {
        viewModelScope.launch {
            captchaResult.value = NetworkApi.requestById(id)
        }
    }

    /**
     * Posts to bindResult3.
     */
    fun updateIdentity(
        circleId: String,
        circleName: String,
        identityTypeId: String,
        identityId: String?,
        identityAttributeId: String?,
        ageRangeId: String?
    ) {
        viewModelScope.launch {
            bindResult3.value = NetworkApi.updateCircle(
                circleId,
                circleName,
                identityTypeId,
                identityId,
                identityAttributeId,
                ageRangeId
            )
        }
    }

    /**
     * queryPhoneTripRecord posts here; getTripRecordResult returns it.
     */
    val tripRecord = MutableLiveData<TripRecordQuery<TripRecord>>()

    /**
     * Returns helpList.
     */
    fun getHelpList(): MutableLiveData<Result<HelpListBean>> {
        return helpList
    }

    /**
     * 查询手机轨迹
     */
    fun queryPhoneTripRecord(request: TripParamBean): Long {
        // Shares lastRefreshTime with queryTripRecord, so ids alternate across both calls. A phone
        // query might get 1 and a trip query 2, and the caller compares the returned id with
        // requestId in the observed value.
        val requestId = ++lastRefreshTime
        viewModelScope.launch {
            val result = NetworkApi.getPhoneTripRecord(request)
            tripRecord.value = TripRecordQuery(requestId, result)
        }
        // Returned before the reply arrives, so the caller holds the id first.
        return requestId
    }

    /**
     * 用户签到
     */
    fun requestSign() {
        // Toasts any failure message, then posts to liveDetailLiveData.
        viewModelScope.launch {
            val result = NetworkApi.sign()
            result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
            getLiveStatusLiveData().value = result
        }
    }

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
        // Posts to tripRecordListLiveData with an id from the shared lastRefreshTime counter.
        val requestId = ++lastRefreshTime
        viewModelScope.launch {
            val result = NetworkApi.getTripRecord(request)
            tripRecordListLiveData.value = TripRecordQuery(requestId, result)
        }
        return requestId
    }

    /**
     * Reorders to queryHistory(start, end, car, scene).
     */
    fun loadCarReport(startTime: String, endTime: String, sceneType: Int, carId: String) {
        queryHistory(startTime, endTime, carId, sceneType)
    }

    /**
     * 更新短信开关
     */
    fun updateSmsSwitches(deviceId: String, list: List<SmsSwitchBean>) {
        // Hands the device and switch list to smsSwitchTask.
        viewModelScope.launch { smsSwitchTask(deviceId, list) }
    }

    /**
     * 上传wifi数据
     */
    fun uploadWifiData(wifiData: WifiBean) {
        // Builds EditWifiTask with the wifi data and invokes it.
        viewModelScope.launch { EditWifiTask(wifiData, this@AppViewModel)() }
    }

    fun getSendResult(): MutableLiveData<Result<DataBean>> {
        return dataTaskLive
    }

    fun getCheckPayResult(): MutableLiveData<Result<checkPayResp>> {
        return checkPayLiveData
    }

    /**
     * Returns bindResult3, not bindResult2.
     */
    fun getBindResult2(): MutableLiveData<Result<DataBean>> {
        return bindResult3
    }

    val pointTimeResult: MutableLiveData<Result<PointTime>> get() {
        return pointTimeLiveData
    }

    /**
     * Loads the device's upload intervals (getPointDuration.do) into pointTimeResult.
     */
    fun queryPointDuration(deviceId: String = AppStore.accountCarId) {
        // Builds UploadDurationLoader with the device and invokes it.
        viewModelScope.launch { UploadDurationLoader(deviceId, this@AppViewModel)() }
    }

    fun getTripRecordListResult(): MutableLiveData<TripRecordQuery<List<TripRecordBean>>> {
        return tripRecordListLiveData
    }

    /**
     * Reorders to queryLastCommand(carId, orderValue, alarmType), so the reply goes to
     * commandResult.
     */
    fun payOrder(orderValue: String, alarmType: Int?, carId: String) {
        queryLastCommand(carId, orderValue, alarmType)
    }

    fun fetchSettingsByType(type: Int) {
        // Hands the type to startActivityTask.
        viewModelScope.launch { startActivityTask(type) }
    }

    /**
     * 开启或关闭电子围栏
     */
    fun setCarFenceEnabled(carFenceId: String, isEnable: Boolean) {
        // Hands the fence and state to fenceEnable.
        viewModelScope.launch { fenceEnable(carFenceId, isEnable) }
    }

    fun getGroupIdentity(invitationCode: String) {
        // Hands the code to getCircleByCodeCoroutine.
        viewModelScope.launch { getCircleByCodeCoroutine(invitationCode) }
    }

    /**
     * Forwards the name as the id and the count as the type of hideMsg.
     */
    fun queryObjectsByName(name: String?, returnObjects: Int) {
        hideMsg(name, returnObjects)
    }

    fun getPollResult(): MutableLiveData<Result<PollResp>> {
        return pollResult
    }

    /**
     * Returns activityParamsLiveData.
     */
    fun getExternalAccountResult(): MutableLiveData<Result<Map<String, Any?>>> {
        return activityParamsLiveData
    }

    /**
     * Reorders to topDeviceCoroutine(circleId, device, type).
     */
    fun updateDeviceCircle(device: Device?, circleId: String?, type: Int) {
        viewModelScope.launch { topDeviceCoroutine(circleId, device, type) }
    }

    /**
     * 查询反馈详情
     */
    fun loadFeedbackDetail(id: String?) {
        // Posts to feedbackDetailLiveData.
        viewModelScope.launch {
            val result  = NetworkApi.feedbackDetail(id)
            feedbackDetailLiveData.value = result
        }
    }

    /**
     * Returns carDataLiveData.
     */
    val saveResult2: MutableLiveData<Result<DataBean>> get() {
        return carDataLiveData
    }

    /**
     * Returns cancelResult.
     */
    fun getCancelResult2(): MutableLiveData<Result<DataBean>> {
        return cancelResult
    }

    /**
     * This one-argument overload only fetches the order through queryOrderInfo. The two-argument
     * payBusTrade is the one that pays.
     */
    fun payBusTrade(busTradeNo: String) {
        queryOrderInfo(busTradeNo)
    }

    /**
     * Sends type "0" as text and posts to activityParamsLiveData through getExternalAccountResult.
     */
    fun unbindExternalAccount() {
        viewModelScope.launch {
            val map = HashMap<String, Any>()
            map["type"] = "0"
            val result  = NetworkApi.unBindExternalAccount(map)
            getExternalAccountResult().value = result
        }
    }

    /**
     * Hands the trade number to finishPayCoroutine.
     */
    fun cancelBusTrade(busTradeNo: String) {
        viewModelScope.launch { finishPayCoroutine(busTradeNo) }
    }

    /**
     * Returns dataStatusLive.
     */
    val settingResult: MutableLiveData<Result<DataBean>> get() {
        return dataStatusLive
    }

    fun getHistoryList(): MutableLiveData<Result<List<History>>> {
        return historyList
    }

    /**
     * Returns bindResult.
     */
    fun getOperationResult2(): MutableLiveData<Result<DataBean>> {
        return bindResult
    }

    fun getAccountResult(): MutableLiveData<Result<DataBean>> {
        return accountResult
    }

    /**
     * Hands the status and page to queryOrderList.
     */
    fun loadOrders(orderStatus: String?, pageIndex: Int) {
        viewModelScope.launch { queryOrderList(orderStatus, pageIndex) }
    }

    /**
     * This one-argument overload calls unbindBluetooth and answers on unbindResult. The
     * two-argument queryDeviceStatus loads the device into deviceLiveData.
     */
    fun queryDeviceStatus(deviceId: String) {
        unbindBluetooth(deviceId)
    }

    /**
     * Reached as activeResult, where loadCarActivityData posts.
     */
    val activeLiveData = MutableLiveData<Result<ActiveBean>>()

    /**
     * queryActivityStatistics posts here.
     */
    val activityStatistic = MutableLiveData<Result<ActivityStatistic>>()

    /**
     * getReportList posts here.
     */
    val reportList = MutableLiveData<Result<List<ReportBean>>>()

    /**
     * Writes through activityConfigs to activityConfigListLiveData, the same holder the
     * business-type overload fills.
     */
    open fun loadActivityConfig() {
        viewModelScope.launch {
            val res = NetworkApi.activityConfig()
            activityConfigs.value = res
        }
    }

    fun loadActivityConfig(businessType: Int) {
        viewModelScope.launch {
            val res = NetworkApi.getActivityConfig(businessType)
            activityConfigListLiveData.value = res
        }
    }

    /**
     * Posts the help detail to friendNotice.
     */
    fun loadHelpDetail(helpId: String) {
        viewModelScope.launch {
            val response = NetworkApi.helpDetails(helpId)
            friendNotice.value = response
        }
    }

    /**
     * Returns dataResultLive.
     */
    val subscribeResult2: MutableLiveData<Result<DataBean>> get() {
        return dataResultLive
    }

    fun getIdentityList(): MutableLiveData<Result<List<IdentityBean>>> {
        return identityList
    }

    fun getPushInfo(): MutableLiveData<Result<PushInfo>> {
        return pushInfo
    }

    /**
     * Returns hashMapLive.
     */
    fun getMapResult(): MutableLiveData<Result<HashMap<String, Any>>> {
        return hashMapLive
    }

    fun queryPetHealthData(carId: String, startTime: String?, endTime: String?) {
        viewModelScope.launch {
            // 转化下日期
            val startTimes = DateUtils.convertLocalToUtcDateTime(startTime.toString())
            val endTimes = DateUtils.convertLocalToUtcDateTime(endTime.toString())
            // petHealthyResult returns petHealthy.
            petHealthyResult.value =
                NetworkApi.queryPetHealthyData(carId, startTimes, endTimes)
        }
    }

    /**
     * Sends the unbind request with the verification code and posts it to accountResult; unbind
     * sends none.
     */
    fun requestVerificationCode(phone: String, imei: String, verificationCode: String?) {
        viewModelScope.launch {
            val response = NetworkApi.unboundCar(imei, phone, verificationCode)
            accountResult.value = response
        }
    }

    /**
     * Posts through getActivityData to activityData.
     */
    fun addCircle(request: HashMap<String, Any>) {
        viewModelScope.launch {
            getActivityData().value = NetworkApi.addCircle(request)
        }
    }

    /**
     * Posts to cancelResult3.
     */
    fun removeCircle(circleId: String) {
        viewModelScope.launch {
            cancelResult3.value = NetworkApi.deleteCircle(circleId)
        }
    }

    /**
     * Posts to groupManageLive, as fetchGroupManageList does.
     */
    fun loadCircleDetail(circleId: String?) {
        viewModelScope.launch {
            val response = NetworkApi.getCircles(circleId)
            groupManageLive.value = response
        }
    }

    /**
     * Posts to identityList.
     */
    fun loadTypeById(typeId: String) {
        viewModelScope.launch {
            val response = NetworkApi.getIdentityOptions(typeId)
            identityList.value = response
        }
    }

    /**
     * Returns readMessageLiveData.
     */
    val messageReadResult: MutableLiveData<Result<ReadMessageBean>> get() {
        return readMessageLiveData
    }

    /**
     * Returns bindResult2.
     */
    val queryResult: MutableLiveData<Result<DataBean>> get() {
        return bindResult2
    }

    /**
     * Posts the upload reply to blueToothLive.
     */
    fun refreshCarInfo(carId: String) {
        viewModelScope.launch {
            blueToothLive.value = NetworkApi.uploadAppDuration(carId)
        }
    }

    fun addContact(
        carId: String,
        contactInformation: String,
        name: String,
        sceneType: Int
    ) {
        // The notification screens hear of the change on petUpdateResult, which addContactCoroutine fills.
        viewModelScope.launch { addContactCoroutine(carId, contactInformation, name) }
    }

    /** Creates the order and pays it, as createPayOrder does, which takes the channel id first. */
    fun createOrder(
        amount: String, packId: String, agentConfigId: String, payType: Int,
        imei: String, deviceId: String, sceneType: Int, sourcePage: String?
    ) = createPayOrder(agentConfigId, amount, imei, packId, payType, deviceId, sceneType, sourcePage.orEmpty())

    /**
     * Creates and pays the pack in a single platform call and posts the reply map to hashMapLive.
     * Unlike createPayOrder, it starts no pay channel.
     */
    fun payForPack(
        amount: String,
        packId: String,
        agentConfigId: String,
        payType: Int,
        imei: String,
        deviceId: String,
        sceneType: Int,
        sourcePage: String?
    ) {
        viewModelScope.launch {
            hashMapLive.value =
                NetworkApi.payForPack(agentConfigId, amount, imei, packId, payType, deviceId, sceneType, sourcePage)
        }
    }

    fun getIdentityTypeResult(): MutableLiveData<Result<IdentityTypeBean>> {
        return identityTypeResult
    }

    /**
     * Returns responseLiveData.
     */
    val saveResult3: MutableLiveData<Result<DataBean>> get() {
        return responseLiveData
    }

    fun getCreateResult(): MutableLiveData<Result<DataBean>> {
        return createResult
    }

    /**
     * Posts to readMessageLiveData.
     */
    fun markAllAlarmsRead() {
        viewModelScope.launch {
            readMessageLiveData.value = NetworkApi.updateAlarmReadAll()
        }
    }

    fun saveSosContacts(
        contacts: List<SosContactBean>,
        businessType: Int = 3,
    ) {
        // The contact screens hear of the save on groupCreate, which addSosContacts fills.
        viewModelScope.launch { addSosContacts(contacts, businessType) }
    }

    /**
     * Returns activeLiveData.
     */
    val activeResult: MutableLiveData<Result<ActiveBean>> get() {
        return activeLiveData
    }

    /**
     * Returns identityResult.
     */
    fun getIdentityResult(): MutableLiveData<Result<IdentityBean>> {
        return identityResult
    }

    fun getInviteCodeResult(): MutableLiveData<Result<InviteCodeBean>> {
        return inviteCodeResult
    }

    /**
     * Returns cancelResult2.
     */
    fun getCancelResult3(): MutableLiveData<Result<DataBean>> {
        return cancelResult2
    }

    /**
     * Returns dataResult.
     */
    fun getBindResult3(): MutableLiveData<Result<DataBean>> {
        return dataResult
    }

    /**
     * Posts to pushInfoListLiveData.
     */
    fun queryAlarmSwitch() {
        viewModelScope.launch {
            pushInfoListLiveData.value = NetworkApi.queryReceivingAlarmSwitchInfo()
        }
    }

    /**
     * The setting is written to AppStore before the request is sent, and the request carries the
     * returned key. The setting is kept when the server reports success; either way the pending
     * entry is dropped.
     */
    fun saveDeviceSetting(type: Int, isOpen: Boolean, value: String?, carId: String) {
        // The setting is cached locally first; the returned key identifies the cached entry
        val key = AppStore.settingCache.beginUpdate(carId, type, isOpen, value)
        viewModelScope.launch {
            val result = NetworkApi.setConfig(carId, type, isOpen, value, key)
            // Runs even when the request fails, because network failures arrive as a failed Result
            // rather than an exception.
            AppStore.settingCache.finishUpdate(carId, type, key, result.isSuccess)
        }
    }

    /**
     * Posts to dataResultLive.
     */
    fun queryMileage(carId: String, startTime: String, endTime: String) {
        viewModelScope.launch {
            val response = NetworkApi.queryActiveDate(carId, startTime, endTime)
            dataResultLive.value = response
        }
    }

    /**
     * Returns instructionResult.
     */
    fun getInstructionResult(): MutableLiveData<Result<InstructionResult>> {
        return instructionResult
    }

    fun getInviteRegisterResult(): MutableLiveData<Result<InviteRegisterData>> {
        return inviteRegisterResult
    }

    fun getRedGrabResult(): MutableLiveData<Result<RedGrabBean>> {
        return redGrabResult
    }

    fun getStringResult(): MutableLiveData<Result<String>> {
        return stringLiveData2
    }

    /**
     * Posts through pushInfoResult to pushDetailLiveData.
     */
    fun querySharedDeviceAlarmSwitch() {
        viewModelScope.launch {
            val res = NetworkApi.querySharedDeviceAlarmSwitch()
            pushInfoResult.value = res
        }
    }

    /**
     * Posts through addWifiResult to petUpdateResult.
     */
    fun addWifi(wifiData: WifiBean) {
        viewModelScope.launch {
            addWifiResult.value = NetworkApi.addWifi(wifiData)
        }
    }

    /**
     * Returns commentLiveData.
     */
    fun getComment(): MutableLiveData<Result<CommentResp>> {
        return commentLiveData
    }

    /**
     * Returns memberActionLiveData.
     */
    fun getRecord(): MutableLiveData<Result<DataBean>> {
        return memberActionLiveData
    }

    /**
     * Returns currentUserLiveData.
     */
    fun getUser(): MutableLiveData<Result<User>> {
        return currentUserLiveData
    }

    val uploadRes: MutableLiveData<Result<UpLoadRes>> get() {
        return upLoadLiveData
    }

    /**
     * Posts to userInfoLiveData; subclasses may override it.
     */
    open fun loadUserInfo() {
        viewModelScope.launch {
            val res = NetworkApi.queryUserInfo()
            userInfoLiveData.value = res
        }
    }

    /**
     * Each setting may be null and is forwarded; the reply goes to pushDetailLiveData through
     * pushInfoResult.
     */
    fun updateNotifySettings(isOpen: Boolean?, ring: Int?, disturb: Boolean?) {
        viewModelScope.launch {
            val res = NetworkApi.updateNotifySettings(isOpen, ring, disturb)
            pushInfoResult.value = res
        }
    }

    fun readMessage(messageId: String, type: Int) {
        viewModelScope.launch {
            val res = NetworkApi.readMessage(messageId, type)
            // The friend notices wait for the answer to a request (refused, blocked) on bindResult2.
            bindResult2.value = res
        }
    }

    val activeTimes: MutableLiveData<Result<List<ActiveTime>>> get() {
        return activeTimeList
    }

    fun getActivityResult(): MutableLiveData<Result<DataBean>> {
        return activityDataLiveData
    }

    /**
     * Posts through labelTypesResult to identityList.
     */
    fun getLabelTypes() {
        viewModelScope.launch {
            val res = NetworkApi.getLabelTypes()
            labelTypesResult.value = res
        }
    }

    fun getRelateFriendsFunc(): MutableLiveData<Result<RelateFriendsFunc>> {
        return relateFriendsResult
    }

    /**
     * Posts to usePhoneTimeLiveData.
     */
    fun queryUsePhoneTime(startTime: String, endTime: String, userId: String?) {
        viewModelScope.launch {
            val res = NetworkApi.queryUsePhoneTime(startTime, endTime, userId)
            usePhoneTimeLiveData.value = res
        }
    }

    /**
     * Posts to dataResult.
     */
    fun deleteItem(id: String) {
        viewModelScope.launch {
            val res = NetworkApi.deleteItem(id)
            dataResult.value = res
        }
    }

    /**
     * Posts through activityDetailResult to activityDetail.
     */
    fun loadActivity() {
        viewModelScope.launch {
            val res = NetworkApi.getActivity()
            activityDetailResult.value = res
        }
    }

    fun getCommandResult(): MutableLiveData<Result<CommandResult>> {
        return commandResultLiveData
    }

    fun getRemark(): MutableLiveData<Result<RemarkBean>> {
        return remarkLiveData
    }

    /**
     * Posts to commandResultLiveData, whereas setVoiceQuality posts to dataResultLive.
     */
    fun updateVoiceQuality(voiceQuality: Int, carId: String) {
        viewModelScope.launch {
            val res = NetworkApi.updateVoiceQuality(carId, voiceQuality)
            commandResultLiveData.value = res
        }
    }

    /**
     * Posts to dataResult.
     */
    fun updateUserSwitch(isOpen: Boolean, userId: String) {
        viewModelScope.launch {
            val res = NetworkApi.updateUserSwitch(isOpen, userId)
            dataResult.value = res
        }
    }

    /**
     * Toasts any failure message, then posts to liveBeanLiveData.
     */
    fun sendAliveSign() {
        viewModelScope.launch {
            val res = NetworkApi.aliveSign()
            res.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
            liveBeanLiveData.value = res
        }
    }

    /**
     * Returns activityConfigListLiveData.
     */
    val activityConfigs: MutableLiveData<Result<List<ActivityConfigBean>>> get() {
        return activityConfigListLiveData
    }

    fun getLiveBean(): MutableLiveData<Result<LiveBean>> {
        return liveBeanLiveData
    }

    fun getAutoSubscribeManageList(): MutableLiveData<Result<List<AutoSubscribeManageBean>>> {
        return autoSubscribeList
    }

    /**
     * Returns userInfoLiveData.
     */
    val userInfo: MutableLiveData<Result<User>> get() {
        return userInfoLiveData
    }

    /**
     * Posts to activityParamsLiveData.
     */
    fun updateActivityParams(request: HashMap<String, Any>) {
        viewModelScope.launch {
            val res = NetworkApi.updateActivityParams(request)
            activityParamsLiveData.value = res
        }
    }

    /**
     * Posts to dataResult.
     */
    fun verifyEmailCode(email: String, verificationCode: String, type: Int, password: String?) {
        viewModelScope.launch {
            val res = NetworkApi.verifyEmailCode(email, verificationCode, type, password)
            dataResult.value = res
        }
    }

    /**
     * The holder below is shared by sendCommand, sendWifiInfo, fetchCarWifi and removeWifi. It is
     * also returned by getCommandSerNoLiveData and refreshingLiveData.
     */
    @JvmField
    val commandSerNoLiveData = MutableLiveData<Result<CommandSerNO>>()

    /**
     * The holder below is filled by updateAlarmSetting.
     */
    @JvmField
    val mapResult = MutableLiveData<Result<HashMap<String, Any>>>()

    val extraMapResult = MutableLiveData<Result<HashMap<String, Any>>>()

    /**
     * The holder below is filled by loadRelateFriendsFunc. getRelateFriendsFunc() returns
     * relateFriendsResult instead, a separate holder.
     */
    @JvmField
    val relateFriendsFunc = MutableLiveData<Result<RelateFriendsFunc>>()

    val inviteCode = MutableLiveData<Result<InviteCodeBean>>()

    val stsToken = MutableLiveData<Result<STSBean>>()

    val uploadedFiles = MutableLiveData<Result<List<FileID>>>()

    /**
     * Posts to devicePackageListLiveData.
     */
    fun loadScenePackages(circleId: String, deviceId: String?, sceneType: Int?) {
        viewModelScope.launch {
            devicePackageListLiveData.value = NetworkApi.getScenePackageList(circleId, deviceId, sceneType)
        }
    }

    /**
     * Posts the report detail to reportLiveData.
     */
    fun markMessageRead(messageId: String?) {
        viewModelScope.launch {
            reportLiveData.value = NetworkApi.getReportDetail(messageId)
        }
    }

    /**
     * Posts to operationResult, whereas sendMessage goes through messageRefreshTask.
     */
    fun sendCurrentMessage(currentMessage: String) {
        viewModelScope.launch {
            operationResult.value = NetworkApi.sendMessage(currentMessage)
        }
    }

    /**
     * Posts to feedbackActionLiveData.
     */
    fun submitRequest4(request: HashMap<String, Any>) {
        viewModelScope.launch {
            feedbackActionLiveData.value = NetworkApi.feedback(request)
        }

    }

    /**
     * Reorders to bindPhoneCoroutine(phone, code, bindType, unionid).
     */
    fun bindPhone(phoneNumber: String, verificationCode: String, unionid: String?, bindType: Int) {
        viewModelScope.launch {
            // Posts the platform's answer (the new token) to bindPhoneLive, which the bind dialog observes.
            bindPhoneCoroutine(phoneNumber, verificationCode, bindType, unionid)
        }
    }

    fun bindPhoneWithCode(phone: String, code: String, unionid: String) {
        viewModelScope.launch {
            // The bind type is fixed at 1; the platform's answer goes to bindPhoneLive, as bindPhone's does.
            bindPhoneCoroutine(phone, code, 1, unionid)
        }
    }

    /**
     * Posts to activityPopups; subclasses may override it.
     */
    open fun loadActivityPopup() {
        viewModelScope.launch {
            activityPopups.value = NetworkApi.getActivityPopup()
        }
    }

    /**
     * 删除分组
     */
    fun submitRequest4Del(request: HashMap<String, Any>) {
        // Posts to activityData.
        viewModelScope.launch {
            activityData.value = NetworkApi.removeCircle(request)
        }

    }

    /**
     * Posts to reportList.
     */
    fun getReportList(request: HashMap<String, Any>) {
        viewModelScope.launch {
            reportList.value = NetworkApi.getReportList(request)
        }
    }

    /**
     * Sends the single id under "content"; deleteMessagesByIds uses the same call with "list".
     */
    fun deleteById(id: String) {
        viewModelScope.launch {
            activityData.value = NetworkApi.readFriendMsg(hashMapOf(Pair("content", id)))
        }
    }

    /**
     * Page index and size are sent with the car id in one map; the reply goes to
     * devicePackageListLiveData.
     */
    fun loadDevicePage(pageIndex: Int, pageSize: Int, carId: String) {
        viewModelScope.launch {
            devicePackageListLiveData.value = NetworkApi.getDevicePackageList(hashMapOf<String, Any>().apply {
                put("carId", carId)
                put("pageIndex", pageIndex)
                put("pageSize", pageSize)
            })
        }
    }

    /**
     * Forwards to updateContact, so the reply lands in petUpdateResult.
     */
    fun updateSosContact(id: String, contactInformation: String, name: String) = updateContact(id, contactInformation, name)

    /**
     * Posts to activityData; subclasses may override it.
     */
    open fun deleteMessagesByIds(ids: List<String>) {
        viewModelScope.launch {
            activityData.value = NetworkApi.readFriendMsg(hashMapOf(Pair("list", ids)))
        }
    }

    /**
     * The key names the switch to change; the reply goes to operationResult.
     */
    fun updateDeviceSwitch(deviceId: String?, key: String?, isOpen: Boolean) {
        viewModelScope.launch {
            operationResult.value = NetworkApi.updateDeviceSwitch(deviceId, key, isOpen)
        }
    }

    /**
     * Uses the key "disconnectAlarm".
     */
    fun setDisconnectAlarm(deviceId: String, isOpen: Boolean) {
        updateDeviceSwitch(deviceId, "disconnectAlarm", isOpen)
    }

    /**
     * Loads the car's alarm settings into alarmSettingList and taskStateLiveData; subclasses may
     * load them another way.
     */
    open fun requestCarLocation(carId: String) {
        // Posts the same Result twice: plain to alarmSettingList, and tagged with the car to
        // taskStateLiveData.
        viewModelScope.launch {
            val settings = NetworkApi.queryAlarmSwitchInfo(carId)
            alarmSettingList.value = settings
            taskStateLiveData.value = AlarmSettingQueryResult(carId, settings)
        }
    }

    /**
     * Switches one alarm type of a car on the platform (updateCarAlarmSwitch.do); the outcome comes back through
     * mapResult.
     */
    fun updateAlarmSetting(type: Int, isOpen: Boolean, carId: String) {
        // Sends no threshold value, unlike the three-argument sendCommand; the reply goes to
        // mapResult.
        viewModelScope.launch {
            mapResult.value = NetworkApi.updateAlarmSwitch(mapOf("carId" to carId, "type" to type, "isOpen" to isOpen))
        }
    }

    /**
     * Builds DeviceEquityRequest with the device, function id and position and invokes it.
     */
    open fun queryDeviceFunc(deviceId: String, funcId: String, position: Int) {
        viewModelScope.launch {
            DeviceEquityRequest(deviceId, funcId, position, this@AppViewModel)()
        }
    }

    /**
     * carId has a default but comes first, so to use it, callers must name startDate and endDate.
     */
    fun querySleepDates(carId: String = AppStore.accountCarId, startDate: String, endDate: String) {
        viewModelScope.launch {
            sleepDataQuery(carId, startDate, endDate)
        }
    }

    /**
     * As with querySleepDates, omitting carId requires naming from and to.
     */
    fun loadActiveTimeRange(carId: String = AppStore.accountCarId, from: String, to: String) {
        viewModelScope.launch {
            queryActiveDate(carId, from, to)
        }
    }

    /**
     * The car is passed first to setHealthTargetCoroutine.
     */
    fun setCarTarget(target: String, carId: String = AppStore.accountCarId) {
        viewModelScope.launch {
            setHealthTargetCoroutine(carId, target)
        }
    }

    /**
     * Hands the text to messageRefreshTask.
     */
    fun sendMessage(currentMessage: String) {
        viewModelScope.launch {
            messageRefreshTask(currentMessage)
        }
    }

    /**
     * Builds OverHelpRequest with the help id and invokes it.
     */
    fun acceptHelp(helpId: String) {
        viewModelScope.launch {
            OverHelpRequest(helpId, this@AppViewModel)()
        }
    }

    /**
     * Builds VerificationCodeSender with the recipient and function and invokes it.
     */
    fun sendToRecipient(recipient: String, function: Int) {
        viewModelScope.launch {
            VerificationCodeSender(recipient, function, this@AppViewModel)()
        }
    }

    /**
     * Calls alarmReadTask, so the reply lands in detailResult.
     */
    fun queryById(id: String) {
        viewModelScope.launch {
            alarmReadTask(id)
        }
    }

    /**
     * Hands the ids to deleteAlarmMsgTask.
     */
    fun deleteItemsByIds(ids: List<String>) {
        viewModelScope.launch {
            deleteAlarmMsgTask(ids)
        }
    }

    /**
     * Hands the page, size, optional type and keyword to loadFriendMsgCoroutine.
     */
    fun loadCircleList(page: Int, pageSize: Int, type: Int?, keyword: String?) {
        viewModelScope.launch {
            loadFriendMsgCoroutine(page, pageSize, type, keyword, this@AppViewModel)
        }
    }

    /**
     * Runs shareCloseTask, so the reply lands in hideCloseLiveData.
     */
    fun removeItem(carId: String) {
        viewModelScope.launch {
            shareCloseTask(carId)
        }
    }

    /**
     * Runs createShareTask, so the reply lands in positionShareLiveData.
     */
    fun setDuration(duration: Long) {
        viewModelScope.launch {
            createShareTask(duration)
        }
    }

    /**
     * Hands the id to deleteContactCoroutine.
     */
    fun deleteRecord(id: String) {
        viewModelScope.launch {
            deleteContactCoroutine(id)
        }
    }

    /**
     * Hands the circle, device and page to fetchBoxMessageTask.
     */
    fun loadFriendMessages(circleId: String, deviceId: String, page: Int) {
        viewModelScope.launch {
            fetchBoxMessageTask(circleId, deviceId, page)
        }
    }

    /**
     * Hands the circle and optional device and scene to fetchReportCalendarTask.
     */
    fun fetchSceneDevices(circleId: String, deviceId: String?, sceneType: Int?) {
        viewModelScope.launch {
            fetchReportCalendarTask(circleId, deviceId, sceneType)
        }
    }

    /**
     * Hands the car id to smsSwitchQuery.
     */
    fun fetchDeviceDetail(carId: String) {
        viewModelScope.launch {
            smsSwitchQuery(carId)
        }
    }

    /**
     * Hands the plan id and this view model to loadSubscribePlanCoroutine.
     */
    fun refreshCarState(planId: String?) {
        viewModelScope.launch {
            loadSubscribePlanCoroutine(planId, this@AppViewModel)
        }
    }

    /**
     * Hands the four values to shareCircle.
     */
    fun bindDeviceToCircle(circleId: String, deviceId: String, type: Int, sceneType: Int) {
        viewModelScope.launch {
            shareCircle(circleId, deviceId, type, sceneType)
        }
    }

    /**
     * Hook with an empty default body; queryCommandResultCoroutine calls it after setting
     * instructionResult.
     */
    open fun onResult(result: Result<InstructionResult>) {}

    /**
     * LiveData notifies on every assignment, so posting a value equal to the current one still
     * reaches observers.
     */
    data class AlarmSettingQueryResult(val carId: String, val result: Result<List<AlarmSetting>>)

    /**
     * Carries the inputs of the three-argument sendCommand with its reply.
     */
    data class AlarmSettingUpdateResult(val carId: String, val type: Int, val isOpen: Boolean, val result: Result<Any>)

    /**
     * Holds the trade number and whether the pay channel reported true.
     */
    data class PaymentResult(val busTradeNo: String, val isPaid: Boolean)

    /**
     * 创建分享
     */
    suspend fun createShareTask(
        duration: Long
    ) {
        /**
         * Like the other suspend tasks below, this assigns value directly, so it must run on the
         * main thread; viewModelScope callers already do.
         */
        val map = HashMap<String, Any>().also {
            it["duration"] = duration
        }
        /**
         * This createShare overload takes the map; the reply goes to positionShareLiveData.
         */
        val response = NetworkApi.createShare(map)
        positionShareLiveData.value = response
    }

    /**
     * 设置好友已读信息
     */
    suspend fun readFriendMsgTask(ids: List<String>) {
        // The reply goes through saveResult3 to responseLiveData.
        val map = HashMap<String, Any>().also {
            it["ids"] = ids
        }
        val response = NetworkApi.readFriendMsg(map)
        saveResult3.value = response
    }

    /**
     * 分享蓝牙设备位置
     */
    suspend fun shareBluetoothPositionTask(carId: String) {
        // The current map type is sent with the car id, and the reply goes to shareDataResult.
        val map = HashMap<String, Any>().also {
            it["carId"] = carId
            it["mapType"] = AccountManager.resolveMapType()
        }
        NetworkApi.shareBluetoothPosition(map).let {
            shareDataResult.value = it
        }
    }

    /**
     * 更新个人信息
     */
    suspend fun updateUserInfoTask(
        name: String?,
        email: String?,
        birthday: String?,
        gender: String?
    ) {
        // Only non-null fields become form parts. If all four are null, OkHttp's build() throws
        // IllegalStateException, because a multipart body needs at least one part.
        val bulider = MultipartBody.Builder().apply {
            setType(MultipartBody.FORM)
            name?.let { addFormDataPart("name", it) }
            email?.let { addFormDataPart("email", it) }
            birthday?.let { addFormDataPart("birthday", it) }
            gender?.let { addFormDataPart("gender", it) }
        }
        val requestBody = bulider.build()
        val responseResult = NetworkApi.updateUserInfo(requestBody)
        // Posts through getStringResult to stringLiveData2.
        getStringResult().value = responseResult
    }

    /**
     * 同意隐藏禁止请求
     */
    suspend fun agreeHideForbiddenTask(
        messageId: String,
        type: Int
    ) {
        // The reply goes to bindResult2, shared with readMessage.
        val map = HashMap<String, Any>().also {
            it["messageId"] = messageId
            it["type"] = type
        }
        NetworkApi.agreeHideForbidden(map).let {
            bindResult2.value = it
        }
    }

    /**
     * 删除设备录音
     */
    suspend fun delAllVoiceTask(carId: String, voiceQuality: Int) {
        // The reply goes to responseMap.
        val requestBody = HashMap<String, Any>().also {
            it["carId"] = carId
            it["voiceQuality"] = voiceQuality
        }
        val result = NetworkApi.delAllVoice(requestBody)
        responseMap.value = result
    }

    /**
     * 抢拆红包
     */
    suspend fun redGrabTask(id: String) {
        val map = HashMap<String, Any>().also {
            it["id"] = id
        }
        val result = NetworkApi.redGrab(map)
        // The failure message is shown before the Result is posted.
        result.exceptionOrNull()?.message?.let {
            AppHelper.showToast(it)
        }
        redGrabResult.value = result
    }

    /**
     * 结束分享
     */
    suspend fun shareCloseTask(carId: String) {
        // Posts to hideCloseLiveData.
        hideCloseLiveData.value = NetworkApi.shareClose(carId)
    }

    /**
     * 告警读取
     */
    suspend fun alarmReadTask(carId: String) {
        // Posts to detailResult.
        detailResult.value = NetworkApi.alarmRead(carId)
    }

    /**
     * 蓝牙设备位置获取
     */
    suspend fun getBluetoothPositionTask(carId: String) {
        // Posts to deviceStatusLive.
        val map = HashMap<String, Any>().also {
            it["carId"] = carId
        }
        deviceStatusLive.value = NetworkApi.getBluetoothPosition(map)
    }

    /**
     * 设置消息接受
     */
    suspend fun updateCarAlarmSwitchTask(
        type: Int,
        isOpen: Boolean
    ) {
        // The same map is sent and, on success, posted back.
        val map = HashMap<String, Any>().apply {
            put("type", type)
            put("isOpen", isOpen)
        }
        val result = NetworkApi.updateUserReceivingCarAlarmSwitch(map)
        result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
        // Observers get the map that was sent, not the server's reply, and null after a failure.
        mapLiveData.value = if (result.isSuccess) map else null
    }
}

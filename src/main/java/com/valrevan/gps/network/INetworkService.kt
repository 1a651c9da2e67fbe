/*
 * Declares the app's HTTP API as a Retrofit service, with one suspend function per server
 * endpoint. Each call returns a BaseResponse wrapping a typed payload. Requests carry data in one
 * of four ways: a loosely typed HashMap body, a typed request bean, query parameters, or multipart
 * parts. Some calls' results feed later calls. For example, generatePayOrders returns a BusTradeNo
 * and queryOrderInfo takes a busTradeNo. Likewise, sendCommand, sendVoiceCommand and the
 * power-saving send calls return a CommandSerNO, while queryCommandResult takes a serNO.
 */
package com.valrevan.gps.network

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
import com.valrevan.gps.bean.request.AlarmMessageRequest
import com.valrevan.gps.bean.request.ReadMessageRequest
import com.valrevan.gps.bean.request.RecordRequest
import com.valrevan.gps.bean.statistics.FenceData
import com.valrevan.gps.bean.Voice
import com.valrevan.gps.network.base.BaseResponse
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.LocaleHelper

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit builds the implementation at runtime, and each path is resolved against the base URL
 * given to the Retrofit builder. Because every method is a suspend function, the call either
 * returns the parsed BaseResponse or throws, for example HttpException on a non-2xx status or an
 * IOException on a network failure. Query parameters passed as null are left out of the URL, so
 * the nullable defaults here just omit those filters. Default arguments are Kotlin expressions, so
 * AccountManager.resolveMapType() and AccountManager.accountUserId are read on every call, not
 * once. popUPMarkRead and markRead post to the same path and differ only in the payload type they
 * parse.
 */
interface INetworkService {
    /**
     * 注册账号并登录
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/user/registerAndLogin.do")
    suspend fun registerAndLogin(@Body request: java.util.HashMap<String, Any?>): BaseResponse<User>

    /**
     * 注册账号并登录
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/user/emailRegisterAndLogin.do")
    suspend fun register(@Body request: java.util.HashMap<String, Any?>): BaseResponse<User>


    /**
     * 获取验证码
     * @param request
     * @return BaseResponse
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/user/sendSmsMsgV2.do")
    suspend fun sendSmsMsg(@Body request: java.util.HashMap<String, Any?>): BaseResponse<MsgCodeResp>

    /**
     * 获取国际化验证码 new
     *
     * @param request
     * @return BaseResponse
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/user/sendSmsMsgNonLogin.do")
    suspend fun sendSmsMsgNew(@Body request: java.util.HashMap<String, Any?>): BaseResponse<MsgCodeResp>


    /**
     * 激活
     */
    @POST("activity/integral/start-activity")
    suspend fun startActivity(@Body request: HashMap<String, Any>): BaseResponse<DataBean>


    /**
     * 激活
     */
    @Headers("Content-Type: application/json")
    @POST("freeExperience/start")
    suspend fun startActivity(): BaseResponse<DataBean>

    /**
     * 校验邀请码
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("friend/invite-friend")
    suspend fun verifyInvitationCode(@Body request: java.util.HashMap<String, Any?>): BaseResponse<Device>

    /**
     * 验证码登录
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/user/v2/login.do")
    suspend fun login(@Body request: java.util.HashMap<String, Any?>): BaseResponse<User>

    /**
     * 一键登录
     *
     * @param request
     */
    @POST("toClient/user/one-click-login")
    suspend fun oneKeyLogin(@Body request: java.util.HashMap<String, Any?>): BaseResponse<User>

    /**
     * 退出登录
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/user/logout.do")
    suspend fun logout(@Body request: java.util.HashMap<String, Any?>): BaseResponse<DataBean?>

    /**
     * 忘记密码
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/user/forgetPwd.do")
    suspend fun forgetPwd(@Body request: java.util.HashMap<String, Any?>): BaseResponse<User>

    /**
     * 退出登录并清理信息
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/user/exitClearInfo.do")
    suspend fun exitClearInfo(): BaseResponse<DataBean?>

    /**
     * 获取验证码
     * @param request
     * @return BaseResponse
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/user/common/sendVerificationCode.do")
    suspend fun sendVerificationCode(@Body request: java.util.HashMap<String, Any?>): BaseResponse<MsgCodeResp>

    /**
     * 修改密码
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/user/updatePsw.do")
    suspend fun updatePsw(@Body request: java.util.HashMap<String, Any?>): BaseResponse<DataBean?>

    /**
     * 更新用户信息
     */
    @POST("toClient/user/updateUserInfo.do")
    suspend fun updateUserInfo(@Body request: RequestBody): BaseResponse<String?>

    /**
     * 更新时区
     *
     * @param request
     */
    @POST("toClient/user/updateTimeZone")
    suspend fun updateTimeZone(@Body request: java.util.HashMap<String, Any?>): BaseResponse<String>

    /**
     * 查看用户信息
     */
    @GET("toClient/user/getUserInfo.do")
    suspend fun queryUserInfo(): BaseResponse<User>

    /**
     * 获取上级用户信息
     */
    @GET("toClient/user/getParentUserInfo.do")
    suspend fun queryParentUserInfo(): BaseResponse<List<ProviderInfo>>

    /**
     * 获取短信额度
     */
    @GET("toClient/user/sms-quota.do")
    suspend fun getSmsQuota(): BaseResponse<BenefitBean>

    /**
     * 获取用户订阅套餐
     */
    @GET("toClient/user/subscription.do")
    suspend fun getUserSubscription(): BaseResponse<MineSubscription?>

    /**
     * 查看历史推送设置
     */
    @GET("toClient/message/getAppPushSettingInfo.do")
    suspend fun queryAppPushSettingInfo(): BaseResponse<PushInfo?>

    /**
     * 更新APP推送
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/message/updateAppPushSetting.do")
    suspend fun updateAppPushSetting(@Body request: java.util.HashMap<String, Any?>): BaseResponse<DataBean?>

    /**
     * 查看提醒设置
     */
    @GET("toClient/carAlarmSwitch/getCarAlarmSwitchInfo.do")
    suspend fun queryAlarmSwitchInfo(@Query("carId") carId: String): BaseResponse<List<AlarmSetting>>

    /**
     * 查询告警类型
     *
     * @param carId
     */
    @GET("toClient/message/alarm-banner.do")
    suspend fun alarmBanner(@Query("carId") carId: String): BaseResponse<SmsSwitchBean?>

    /**
     * 忽略并跳过本次版本
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/user/updateUserFlag.do")
    suspend fun updateUserFlag(): BaseResponse<HashMap<String, Any>>

    /**
     * 更新提醒设置
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/carAlarmSwitch/updateCarAlarmSwitch.do")
    suspend fun updateAlarmSwitch(@Body request: java.util.HashMap<String, Any?>): BaseResponse<HashMap<String, Any>>


    /**
     * 套餐列表查询
     */
    @GET("packageList/v3/get-package-list.do")
    suspend fun getPackageList(): BaseResponse<PackageListBean>

    /**
     * 套餐列表查询
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("packageList/getPackageListV2.do")
    suspend fun queryPackageList(@Body request: HashMap<String, Any>): BaseResponse<List<PackageBean>>

    /**
     * 计算费用
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("packageList/abroad/calculateFees")
    suspend fun calculateFees(@Body request: java.util.HashMap<String, Any?>): BaseResponse<PackageBean>

    /**
     * 创建订单
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/charge/v2/generatePayOrders.do")
    suspend fun generatePayOrders(@Body request: java.util.HashMap<String, Any?>): BaseResponse<BusTradeNo?>

    /**
     * 发起支付
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/charge/pay.do")
    suspend fun pay(@Body request: HashMap<String, Any>): BaseResponse<PayResponse>

    /**
     * 完成支付
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/charge/finishPay")
    suspend fun finishPay(@Body request: java.util.HashMap<String, Any?>): BaseResponse<DataBean>

    /**
     * 获取支付方式
     */
    @GET("toClient/charge/get-payment")
    suspend fun getPayment(): BaseResponse<PaymentResp>


    /**
     * 查询订单信息
     *
     * @param busTradeNo
     */
    @GET("toClient/order/getOrderInfo.do")
    suspend fun queryOrderInfo(@Query("busTradeNo") busTradeNo: String): BaseResponse<Order>


    /**
     * 查询订单列表
     *
     * @param orderStatus
     */
    @GET("toClient/order/getOrderInfoList.do")
    suspend fun queryOrderInfoList(
        @Query("orderStatus") orderStatus: String? = null,
        @Query("pageIndex") pageIndex: Int = 1,
        @Query("pageSize") pageSize: Int = 20
    ): BaseResponse<List<Order>>

    /**
     * 查询支付结果
     *
     * @param request
     */
    @POST("toClient/charge/checkPay")
    suspend fun checkPay(@Body request: java.util.HashMap<String, Any?>): BaseResponse<checkPayResp?>

    /**
     * 解绑车辆
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/userCarBound/unboundCar.do")
    suspend fun unboundCar(@Body request: java.util.HashMap<String, Any?>): BaseResponse<DataBean?>

    /**
     * 绑定车辆
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/userCarBound/v2/boundCar")
    suspend fun boundCar(@Body request: java.util.HashMap<String, Any?>): BaseResponse<Device>

    /**
     * 车辆属性更新
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/car/updateCarInfo.do")
    suspend fun updateCarInfo(@Body request: java.util.HashMap<String, Any?>): BaseResponse<DataBean?>

    /**
     * 绑定手机
     */
    @POST("toClient/userCarBound/bindPhone.do")
    suspend fun bindPhone(@Body request: java.util.HashMap<String, Any?>): BaseResponse<BindPhoneRes>


    /**
     * 修改车辆绑定手机号
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/userCarBound/relateUser.do")
    suspend fun relateUser(@Body request: java.util.HashMap<String, Any?>): BaseResponse<RelateUserBean>


    /**
     * 第三方登录前绑定手机号
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/jointLogin/bindPhoneNumber.do")
    suspend fun bindPhoneNumber(@Body request: java.util.HashMap<String, Any?>): BaseResponse<BindPhoneRes>

    /**
     * 第三方登录前绑定email号
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/jointLogin/bind-email.do")
    suspend fun bindEmail(@Body request: java.util.HashMap<String, Any?>): BaseResponse<DataBean>

    /**
     * 查询email是否绑定
     */
    @GET("toClient/jointLogin/verifyPhoneNumber.do")
    suspend fun verifyPhoneNumber(
        @Query("phoneNumber") phoneNumber: String,
        @Query("type") type: String = "0",
        @Query("lang") lang: String = "zh_CN"
    ): BaseResponse<HashMap<String, Any>>

    /**
     * 第三方登录前绑定微信
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/jointLogin/bindWeChatAccount.do")
    suspend fun bindWeChatAccount(@Body request: java.util.HashMap<String, Any?>): BaseResponse<WxLoginInfo>

    /**
     * 第三方登录前绑定google
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/jointLogin/getGoogleLoginInfo")
    suspend fun googleLogin(@Body request: java.util.HashMap<String, Any?>): BaseResponse<User>

    /**
     * 第三方登录绑定 - 设置密码
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/jointLogin/setPassword.do")
    suspend fun setPassword(@Body request: java.util.HashMap<String, Any?>): BaseResponse<HashMap<String, Any?>>

    /**
     * 第三方登录绑定 - 解绑登录账号
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/jointLogin/unbundExternalAccount.do")
    suspend fun unBindExternalAccount(@Body request: java.util.HashMap<String, Any?>): BaseResponse<HashMap<String, Any?>>

    /**
     * 上传文件
     */
    @Multipart
    @POST("common/upload")
    suspend fun upload(
        @Part file: MultipartBody.Part,
        @PartMap maps: HashMap<String, RequestBody>
    ): BaseResponse<UpLoadRes>

    /**
     * 标记popUP已读
     */
    @POST("common/popup/mark-read.do")
    suspend fun popUPMarkRead(@Body request: java.util.HashMap<String, Any?>): BaseResponse<String>

    /**
     * 标记弹窗已读
     */
    @POST("common/popup/mark-read.do")
    suspend fun markRead(@Body request: java.util.HashMap<String, Any?>): BaseResponse<DataBean>

    /**
     * 埋点
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("common/uploadBuriedPoint")
    suspend fun uploadBuriedPoint(@Body request: java.util.HashMap<String, Any?>): BaseResponse<DataBean?>

    /**
     * 广告
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("ads/app/popup.do")
    suspend fun queryAd(@Body request: java.util.HashMap<String, Any?>): BaseResponse<AdData>

    /**
     * 发送指令
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/instruction/sendInstruction.do")
    suspend fun sendCommand(@Body request: HashMap<String, Any>): BaseResponse<CommandSerNO>


    /**
     * 获取上次指令信息
     */
    @GET("toClient/instruction/getLastInstruction.do")
    suspend fun queryLastCommand(@Query("carId") carId: String, @Query("orderValue") orderValue: String): BaseResponse<CommandResult>


    /**
     * 获取所有指令
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/instruction/getInstructionList.do")
    suspend fun queryCommandRecord(@Body request: HashMap<String, Any>): BaseResponse<List<CommandRecord>>


    /**
     * 获取指令执行结果
     *
     * @param serNO
     * @param controlType
     */
    @GET("toClient/instruction/pollInstructionResult.do")
    suspend fun queryCommandResult(@Query("serNO") serNO: String, @Query("controlType") controlType: Int): BaseResponse<InstructionResult>

    /**
     * 获取定位时长
     */
    @GET("toClient/instruction/getPointDuration.do")
    suspend fun queryPointDuration(@Query("carId") carId: String): BaseResponse<PointTime>

    /**
     * 设置提醒声音
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/message/updateRingSetting.do")
    suspend fun updateRingSetting(@Body request: HashMap<String, Any>): BaseResponse<DataBean>

    /**
     * 上报坐标获取行程
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("phone/statistics/replayTrack.do")
    suspend fun queryHistory(@Body request: java.util.HashMap<String, Any>): BaseResponse<List<History>>


    /**
     * 查询语音列表
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/voice/getVoiceList.do")
    suspend fun queryVoiceList(@Body request: RecordRequest): BaseResponse<List<Voice>>

    /**
     * 获取设备呼叫秒数、查询流量包、设备秒数套餐信息
     *
     * @param carId
     */
    @GET("toClient/package/getVoiceBalanceV2.do")
    suspend fun queryVoiceBalance(@Query("carId") carId: String): BaseResponse<VoiceBalance>

    /**
     * 查询语音状态
     */
    @GET("toClient/voice/getVoiceStatus.do")
    suspend fun queryVoiceStatus(
        @Query("carId") carId: String,
        @Query("voiceQuality") voiceQuality: Int = 0
    ): BaseResponse<VioceState>

    /**
     * 语音控制
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/voice/voiceControl.do")
    suspend fun sendVoiceCommand(@Body request: java.util.HashMap<String, Any?>): BaseResponse<CommandSerNO>

    /**
     * 恢复语音
     *
     * @param request
     */
    @POST("toClient/voice/recovery")
    suspend fun recovery(@Body request: java.util.HashMap<String, Any?>): BaseResponse<DataBean>

    /**
     * 设置语音已读
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/voice/updateStateRead.do")
    suspend fun updateStateRead(@Body request: java.util.HashMap<String, Any?>): BaseResponse<DataBean>

    /**
     * 删除语音
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/voice/delVoice.do")
    suspend fun delVoice(@Body request: java.util.HashMap<String, Any?>): BaseResponse<DataBean>

    /**
     * 删除全部语音
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/voice/delAll.do")
    suspend fun delAllVoice(@Body request: java.util.HashMap<String, Any?>): BaseResponse<HashMap<String, Any?>>

    /**
     * 绑定推送
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/message/appPushBound.do")
    suspend fun appPushBound(@Body request: java.util.HashMap<String, Any?>): BaseResponse<DataBean>

    /**
     * 解绑推送
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/message/appPushUnBound.do")
    suspend fun appPushUnBound(@Body request: java.util.HashMap<String, Any?>): BaseResponse<DataBean>

    /**
     * 不再提醒
     *
     * @param id
     */
    @PUT("alarm-msg/read")
    suspend fun alarmRead(@Query("id") id: String): BaseResponse<DataBean>

    /**
     * 获取信息状态
     *
     */
    @GET("toClient/message/friend-alarm-switch.do")
    suspend fun queryBatterySwitch(@Query("alarmType") type: Int?,@Query("friendId") userId: String?): BaseResponse<PushInfo>

    /**
     * Writes to the same path that queryBatterySwitch reads with GET, so the HTTP method alone
     * picks the operation. The JSON body allows null values, and the payload type is nullable, so
     * callers must handle a response whose data is null.
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/message/friend-alarm-switch.do")
    suspend fun updateBatterySwitch(@Body request: HashMap<String, Any?>): BaseResponse<DataBean?>

    /**
     * Posts to sms-alarm-switch.do, while getSmsSwitch reads from the separate
     * get-sms-alarm-switch.do path by carId. The map's value type is non-null Any, so every entry
     * must carry a value before the call is made.
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/message/sms-alarm-switch.do")
    suspend fun smsSwitch(@Body request: HashMap<String, Any>): BaseResponse<DataBean>

    /**
     * 查找好友
     *
     * @param search
     */
    @GET("friend/listFailureFriends.do")
    suspend fun listActiveFriends(@Query("search") search: String?): BaseResponse<List<FriendsBean>>

    /**
     * 邀请好友
     *
     * @param phone
     */
    @GET("friend/invite.do")
    suspend fun friendInvite(@Query("phone") phone: String): BaseResponse<DataBean>

    /** Whether the phone number is registered and already a friend (addingState 0 not registered, 1 registered, 2 added). */
    @GET("friend/friendState.do")
    suspend fun friendState(@Query("phone") phone: String): BaseResponse<com.valrevan.gps.bean.InviteStateResp>

    /**
     * 邀请好友----获取二维码链接
     */
    @GET("friend/inviteByWeChar.do")
    suspend fun inviteByWeChar(): BaseResponse<ShareData?>

    /**
     * 邀请好友----获取二维码链接(APP端专用)
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/user/share-invitation-register.do")
    suspend fun inviteRegister(): BaseResponse<InviteRegisterData?>

    /**
     * 同意好友
     *
     * @param id
     * @param inviteUserId
     */
    @GET("friend/confirmInvitation.do")
    suspend fun confirmInvitation(
        @Query("id") id: String, @Query("inviteUserId") inviteUserId: String
    ): BaseResponse<FriendNotice>


    /**
     * 解除好友
     *
     * @param targetUserId
     */
    @GET("friend/release.do")
    suspend fun release(@Query("targetUserId") targetUserId: String): BaseResponse<DataBean>


    /**
     * 好友详情
     */
    @GET("friend/friendInfo.do")
    suspend fun getFriendInfo(@Query("targetUserId") targetUserId: String,
                              @Query("mapType") mapType: Int = AccountManager.resolveMapType()): BaseResponse<FriendNotice>

    /**
     * 好友订单
     */
    @Headers("Content-Type: application/json")
    @POST("friend/getRelatedInfo.do")
    suspend fun getRelatedInfo(): BaseResponse<ServiceExpire>

    /**
     * 修改好友昵称
     *
     * @param newName
     * @param targetUserId
     */
    @GET("friend/updateNickName.do")
    suspend fun updateNickName(
        @Query("newName") newName: String, @Query("targetUserId") targetUserId: String
    ): BaseResponse<DataBean?>

    /**
     * 获取指定好友/群信息
     * 获取群位置信息
     */
    @GET("v3/device/monitor/getAll.do")
    suspend fun getAll(
        @Query("circleId") circleId: String? = null,
        @Query("mapType") mapType: Int = AccountManager.resolveMapType()
    ): BaseResponse<List<GroupResp?>>

    /**
     * 获取指定好友/群信息/自己坐标
     * 获取群位置信息/自己坐标
     */
    @GET("v3/device/monitor/getAllCarStatus.do")
    suspend fun getAllCarStatus(
        @Query("circleId") circleId: String? = null,
        @Query("mapType") mapType: Int = AccountManager.resolveMapType()
    ): BaseResponse<List<GroupResp?>>


    /**
     * 获取指定好友/群信息
     * 获取群位置信息
     */
    @GET("v2/device/monitor/getOne.do")
    suspend fun getOne(
        @Query("deviceId") carId: String,
        @Query("sceneType") sceneType: Int,
        @Query("mapType") mapType: Int = AccountManager.resolveMapType(),
        @Query("circleId") circleId: String? = null
    ): BaseResponse<Device?>

    /**
     * 获取好友列表
     */
    @GET("toClient/user/subscription/device/v2/list.do")
    suspend fun getDeviceListV2(@Query("circleId") circleId: String? = null): BaseResponse<List<Device>>

    /**
     * 标记已读
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/message/mark-read")
    suspend fun readFriendMsg(@Body request: java.util.HashMap<String, Any?>): BaseResponse<DataBean>

    /**
     * 删除消息
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/message/delete-msg")
    suspend fun deleteFriendMsg(@Body request: java.util.HashMap<String, Any?>): BaseResponse<String>

    /**
     * 消息列表
     */
    @GET("toClient/message/list.do")
    suspend fun getFriendMsg(
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("category") category: Int? = null,
        @Query("circleId") circleId: String? = null
    ): BaseResponse<List<FriendNotice>>

    /**
     * 消息首页
     */
    @GET("toClient/message/home")
    suspend fun getMessageHome(
        @Query("mapType") mapType: Int = AccountManager.resolveMapType()
    ): BaseResponse<List<MessageHomeCard>>

    /**
     * 获取消息状态
     */
    @GET("toClient/message/findMsgStatus.do")
    suspend fun getMsgStatus(): BaseResponse<MsgStatus>

    /**
     * 删除告警消息
     */
    @DELETE("alarm-msg")
    suspend fun deleteAlarmMsg(@Query("ids") list: List<String>): BaseResponse<DataBean>

    /**
     * 告警消息列表
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("alarm-msg/list")
    suspend fun getAlarmList(@Body request: java.util.HashMap<String, Any?>): BaseResponse<List<AlarmMsgData>>

    /**
     * 获取骑步数据，包含骑行时长
     *
     * @param request
     */
    @GET("pet-health/active-date-show.do")
    suspend fun getActiveDate(@QueryMap request: java.util.HashMap<String?, Any?>) :BaseResponse<List<ActiveTime>>

    /**
     * 反馈回复详情
     */
    @GET("feedback/reply-detail")
    suspend fun feedbackDetail(@Query("feedbackId") feedbackId: String?): BaseResponse<FeedbackDetailBean?>

    /**
     *
     * 走步首页数据，包含骑行时长
     */
    @GET("pet-health/active-data.do")
    suspend fun getActivityData(
        @Query("carId") carId: String, @Query("time") time: String
    ):BaseResponse<ActiveBean>

    /**
     * 换卡绑定校验
     */
    @GET("device/change-card/check-bind")
    suspend fun changeCard():BaseResponse<ChangeCardBean>

    /**
     * 走步首页数据,走步时长
     */
    @GET("pet-health/activity-statistics.do")
    suspend fun getActivityStatistics(
        @Query("carId") carId: String
    ):BaseResponse<ActivityStatistic>

    /**
     * 获取车辆信息
     *
     */
    @GET("signal-lamp/get-car-info.do")
    suspend fun getCarInfo(
        @Query("carId") carId: String
    ):BaseResponse<CarInfo>

    /**
     * 获取语音最后一条告警语音播放
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/voice/voiceShare")
    suspend fun voiceShare(@Body request: java.util.HashMap<String, Any?>): BaseResponse<List<VoiceShareBean>>

    /**
     * 查询语音时长套餐信息
     */
    @GET("toClient/function/getVoiceDurationPackageInfo.do")
    suspend fun voiceQueryService(@Query("carId") carId: String?): BaseResponse<VoiceQuery>

    /**
     * 获取已删除语音列表
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/voice/getDeletedVoiceList.do")
    suspend fun getDeletedVoiceList(@Body request: java.util.HashMap<String, Any?>): BaseResponse<List<Voice>>


    /**
     * 免费试用
     */
    @GET("toClient/voice/free-trial")
    suspend fun freeTrial(): BaseResponse<FreeTrailResp>


    /**
     * 图形验证码
     */
    @GET("toClient/captcha")
    suspend fun captcha(): BaseResponse<CaptchaImageBean>


    /**
     * 新增联系人
     */
    @Headers("Content-Type: application/json")
    @POST("signal-lamp/add-contact.do")
    suspend fun addContact(@Body request: java.util.HashMap<String, Any?>): BaseResponse<String>

    /**
     * 修改联系人
     */
    @Headers("Content-Type: application/json")
    @POST("signal-lamp/update-contact.do")
    suspend fun updateContact(@Body request: java.util.HashMap<String, Any?>): BaseResponse<String>

    /**
     * 删除联系人
     */
    @Headers("Content-Type: application/json")
    @POST("signal-lamp/delete-contact.do")
    suspend fun deleteContact(@Body request: java.util.HashMap<String, Any?>): BaseResponse<String>

    /**
     * 验证联系人
     */
    @Headers("Content-Type: application/json")
    @POST("signal-lamp/check-contact.do")
    suspend fun checkContact(@Body request: java.util.HashMap<String, Any?>): BaseResponse<String>

    /**
     * 信号灯弹窗
     * 验证联系人
     */
    @Headers("Content-Type: application/json")
    @POST("signal-lamp/check-pop-up.do")
    suspend fun checkNeedCompleteInfo(@Body request: java.util.HashMap<String, Any?>): BaseResponse<Boolean>

    /**
     * 完善信息
     */
    @Headers("Content-Type: application/json")
    @POST("signal-lamp/save-car-info.do")
    suspend fun saveCarInfo(@Body carInfo: CarInfo):BaseResponse<String>

    /**
     * 通知列表
     */
    @GET("signal-lamp/notification-list.do")
    suspend fun getNotificationList(
        @Query("deviceId") deviceId: String,
        @Query("sceneType") sceneType: Int
    ): BaseResponse<List<NotificationBean>>

    /**
     * 全部标记已读
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/message/v2/mark-read-all.do")
    suspend fun updateFriendMsgReadAll(@Body request: java.util.HashMap<String, Any?>): BaseResponse<String>

    /**
     * 变更订阅套餐
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("autoSubscribe/changePlan")
    suspend fun changePlan(@Body request: java.util.HashMap<String, Any?>): BaseResponse<BusTradeNo?>

    /**
     * 自动订阅列表
     */
    @GET("autoSubscribe/manage-list")
    suspend fun getAutoSubscribeManageList(): BaseResponse<List<AutoSubscribeManageBean?>>

    /**
     * 删除订阅
     */
    @Headers("Content-Type: application/json")
    @POST("autoSubscribe/cancel")
    suspend fun cancel(@Body request: java.util.HashMap<String, Any?>): BaseResponse<DataBean>

    /**
     * 订阅套餐详情
     */
    @GET("autoSubscribe/manage-detail")
    suspend fun getAutoSubscribeManageDetail(
        @Query("subscriptionId") subscriptionId: String
    ): BaseResponse<AutoSubscribeDetailBean>


    /**
     * 设备权益
     */
    @GET("toClient/package/device-equity.do")
    suspend fun deviceEquity(
        @Query("deviceId") deviceId: String,
        @Query("funcId") funcId: String,
        @Query("sceneType") sceneType: Int
    ): BaseResponse<BenefitBean>


    /**
     * 获取短信余额
     */
    @GET("packageList/get-sms-balance.do")
    suspend fun getSmsBalance(
        @Query("carId") carId: String
    ): BaseResponse<SmsSwitchBean>

    /**
     * 设备弹窗信息
     */
    @GET("index/device-popup.do")
    suspend fun devicePopup(
        @Query("carId") carId: String
    ): BaseResponse<List<SmsSwitchBean>>


    /**
     * 活动列表
     */
    @GET("index/popup")
    suspend fun getActivityPopup(): BaseResponse<List<ActivityPopupBean>>

    /**
     * 查询群聊二维码
     */
    @GET("user-circle/share-circle-by-code.do")
    suspend fun getCircleByCode(@Query("invitationCode") invitationCode: String): BaseResponse<IdentityBean>

    /**
     * 校验验证码
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("user-circle/valid-verification-code.do")
    suspend fun verificationCode(@Body request: HashMap<String, Any>): BaseResponse<GroupResp?>


    /**
     * 标记已查看
     */
    @PUT("help/v3/view.do")
    suspend fun view(
        @Query("helpId") helpId: String, @Query("type") type: Int = 2
    ): BaseResponse<GroupResp>


    /**
     * 群成员信息
     */
    @GET("user-circle/member-msg-by-code.do")
    suspend fun memberMsg(@Query("circleId") circleId: String): BaseResponse<MemberBean?>


    /**
     * 通知后台位置权限变化
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("v2/device/monitor/notify-pos-permission.do")
    suspend fun notifyPermission(@Body request: HashMap<String, Any>): BaseResponse<DataBean>

    /**
     * 编辑群
     */
    @POST("user-circle/edit.do")
    suspend fun circleEdit(@Body request: HashMap<String, Any>): BaseResponse<DataBean?>

    /**
     * 编辑家
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("user-circle/edit-home.do")
    suspend fun editCircle(@Body request: java.util.HashMap<String, Any?>): BaseResponse<DataBean>


    /**
     * 读消息
     *
     * @return BaseResponse
     */
    @Headers("Content-Type: application/json")
    @PUT("alarm-msg/all-read")
    suspend fun updateAlarmReadAll(@Body request: ReadMessageRequest): BaseResponse<ReadMessageBean>


    /**
     * 用户信息设置
     *
     * @return BaseResponse
     */
    @Headers("Content-Type: application/json")
    @POST("pet-info/save-pet-info.do")
    suspend fun updatePetInfo(@Body petInfo: PetInfo): BaseResponse<String>

    /**
     * 获取完善信息
     */
    @GET("pet-info/pet-info.do")
    suspend fun getPetInfo(@Query("carId") carId: String): BaseResponse<PetInfo>


    /**
     * 获取群信息
     */
    @GET("v2/device/monitor/get-circles-info.do")
    suspend fun getCircles(
        @Query("mapType") mapType: Int = AccountManager.resolveMapType(),
        @Query("circleId") circleId: String?
    ):BaseResponse<List<GroupManageResp>>

    /**
     * 添加群
     *
     * @param request
     */
    @POST("user-circle/add-circle.do")
    suspend fun addCircle(@Body request: java.util.HashMap<String, Any?>): BaseResponse<DataBean?>

    /**
     * 移除群
     *
     * @param request
     */
    @POST("user-circle/remove-circle.do")
    suspend fun removeCircle(@Body request: java.util.HashMap<String, Any?>): BaseResponse<DataBean?>


    /**
     * 添加虚拟成员
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("user-circle/add-virtual")
    suspend fun addVirtual(@Body request: java.util.HashMap<String, Any?>): BaseResponse<String>

    /**
     * 置顶设备
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("user-circle/top-device.do")
    suspend fun topDevice(@Body request: java.util.HashMap<String, Any?>): BaseResponse<DataBean?>


    /**
     * 校验群邀请码
     * (H5 链接用)
     * @param request
     */
    @POST("user-circle/join-by-h5.do")
    suspend fun groupInvite(@Body request: java.util.HashMap<String, Any?>): BaseResponse<GroupShareData?>

    /**
     * 校验群邀请码
     * (H5 配置)
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("user-circle/join-by-code.do")
    suspend fun joinByCode(@Body request: java.util.HashMap<String, Any?>): BaseResponse<DataBean?>


    /**
     * 模式切换
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("v2/device/monitor/change-position-mode.do")
    suspend fun changePositionMode(@Body request: java.util.HashMap<String, Any?>): BaseResponse<DataBean>

    /**
     * 设备共享
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("device-share/share.do")
    suspend fun share(@Body request: java.util.HashMap<String, Any?>): BaseResponse<DataBean?>

    /**
     * 设备名称设置
     *
     * @param request
     */
    @POST("v2/device/monitor/change-device-info.do")
    suspend fun changeDeviceInfo(@Body request: java.util.HashMap<String, Any?>): BaseResponse<DataBean>

    /**
     * Asks the server for a circle invite code from the JSON body. The payload is nullable
     * InviteCodeBean, so a success response may still carry no code. The codes consumed by
     * joinByCode, groupInvite and getCircleByCode go through their own calls, not this one.
     */
    @Headers("Content-Type: application/json")
    @POST("user-circle/generate-invite-code.do")
    suspend fun generateCode(@Body request: java.util.HashMap<String, Any?>): BaseResponse<InviteCodeBean?>

    /**
     * 加入群
     * (H5)
     * @param request
     */
    @POST("user-circle/join-circle.do")
    suspend fun circleJoin(@Body request: java.util.HashMap<String, Any?>): BaseResponse<GroupCreateResp?>

    /**
     * 退群
     * (H5)
     * @param request
     */
    @POST("user-circle/exit-circle.do")
    suspend fun circleExit(@Body request: java.util.HashMap<String, Any?>): BaseResponse<DataBean?>


    /**
     * 创建群
     *
     * @param request
     */
    @POST("user-circle/add.do")
    suspend fun circleCreate(@Body request: java.util.HashMap<String, Any?>): BaseResponse<GroupCreateResp?>

    /**
     * 删除群
     *
     * @param request
     */
    @POST("user-circle/delete.do")
    suspend fun circleDelete(@Body request: java.util.HashMap<String, Any?>): BaseResponse<DataBean?>

    /**
     * 成员信息
     */
    @GET("circle-identity/member-msg.do")
    suspend fun memberInfo(
        @Query("circleId") circleId: String?,
        @Query("deviceId") deviceId: String,
        @Query("sceneType") sceneType: Int
    ): BaseResponse<MemberInfoBean>

    /**
     * 按类型获取身份选项
     *
     */
    @GET("circle-identity/identity-options-by-type.do")
    suspend fun identityOptionsByType(@Query("type") type: Int): BaseResponse<IdentityTypeBean>

    /**
     * 按类型id获取身份选项
     *
     */
    @GET("circle-identity/identity-options-by-type-id.do")
    suspend fun getIdentityOptions(@Query("typeId") typeId: String): BaseResponse<List<IdentityBean>>

    /**
     * 获取群身份列表
     *
     */
    @GET("circle-identity/identity-options.do")
    suspend fun identityOptions(@Query("circleId") circleId: String): BaseResponse<IdentityTypeBean>

    /**
     * 保存成员备注
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("circle-member/save-member-remark.do")
    suspend fun remark(@Body request: java.util.HashMap<String, Any?>): BaseResponse<RemarkBean>

    /**
     * 获取群身份标签列表
     *
     */
    @GET("circle-identity/identity-label-types.do")
    suspend fun getLabelTypes(): BaseResponse<List<IdentityBean>>

    /**
     * 身份设置
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("circle-identity/identity-setting.do")
    suspend fun identitySetting(@Body request: java.util.HashMap<String, Any?>): BaseResponse<DataBean>

    /**
     * 角色设置
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("circle-identity/role-setting.do")
    suspend fun roleSetting(@Body request: java.util.HashMap<String, Any?>): BaseResponse<DataBean>

    /**
     * 创建定位提醒
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("bluetooth")
    suspend fun createBluetooth(@Body request: java.util.HashMap<String, Any?>): BaseResponse<BlueToothRes>

    /**
     * 修改提醒
     * @param request
     */
    @PUT("bluetooth")
    suspend fun updateBluetooth(@Body request: java.util.HashMap<String, Any?>): BaseResponse<DataBean>

    /**
     * 获取无线位置
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("bluetooth/getBluetoothPosition.do")
    suspend fun getBluetoothPosition(@Body request: HashMap<String, Any?>): BaseResponse<DeviceStatus>

    /**
     * 解绑无线设备
     * @param request
     */
    @PUT("bluetooth/unbind")
    suspend fun unbindBluetooth(@Body request: HashMap<String, Any?>): BaseResponse<DataBean>

    /**
     * 分享蓝牙位置
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("bluetooth/share-bluetooth-position.do")
    suspend fun shareBluetoothPosition(@Body request: HashMap<String, Any?>): BaseResponse<ShareData>

    /**
     * 健康数据
     *
     */
    @GET("pet-health/pet-health-home")
    suspend fun getHealthData(
        @Query("carId") carId: String
    ): BaseResponse<HealthBean>

    /**
     * 健康数据 v2
     *
     */
    @GET("pet-health/pet-health-home-v2.do")
    suspend fun queryPetHealthyData(
        @Query("carId") carId: String,
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String
    ): BaseResponse<PetHealthyBean>

    /**
     * 获取睡眠数据
     *
     * @param request
     */
    @GET("pet-health/sleep-date-show.do")
    suspend fun getSleepDate(@QueryMap request: java.util.HashMap<String?, Any?>) :
            BaseResponse<List<SleepTimeDate>>

    /**
     * 发送目标
     *
     * @param request
     */
    @POST("pet-health/set-target.do")
    suspend fun setHealthTarget(@Body request: java.util.HashMap<String, Any?>): BaseResponse<String>

    /**
     * 发送实时位置权限
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("help/v3/nowHelp.do")
    suspend fun nowHelp(@Body request: java.util.HashMap<String, Any?>): BaseResponse<NowHelpResp>

    /**
     * 求助状态
     */
    @GET("help/v3/helpStatus.do")
    suspend fun helpStatus(): BaseResponse<NowHelpResp>

    @PUT("help/v3/navigate.do")
    suspend fun navigate(@Query("helpId") helpId: String): BaseResponse<DataBean>

    /**
     * Unlike navigate, which passes helpId in the query, this call sends its parameters as a JSON
     * body, so the keys the server expects must be put into the map.
     */
    @Headers("Content-Type: application/json")
    @POST("help/v3/overHelp.do")
    suspend fun overHelp(@Body request: java.util.HashMap<String, Any?>): BaseResponse<DataBean>

    /**
     * Has no required arguments, so it can be called repeatedly. mapType is recomputed from
     * AccountManager.resolveMapType() on every call, so a map-type change takes effect on the next
     * request. The payload is nullable PollResp, the same type that location returns for a single
     * helpId.
     */
    @GET("help/v3/polling.do")
    suspend fun polling(@Query("mapType") mapType: Int = AccountManager.resolveMapType()): BaseResponse<PollResp?>

    /**
     * 求助好友状态
     */
    @GET("help/v3/friendsStatus.do")
    suspend fun friendsStatus(@Query("helpId") helpId: String): BaseResponse<Map<String, FriendsStatusResp>>


    /**
     * 求助位置
     */
    @GET("help/v3/location.do")
    suspend fun location(@Query("imei") imei: String, @Query("helpId") helpId: String, @Query("mapType") mapType: Int = AccountManager.resolveMapType()): BaseResponse<PollResp?>

    /**
     * 报表列表
     *
     */
    @GET("report/getReportList.do")
    suspend fun getReportList(
        @Query("circleId") circleId: String,
        @Query("beforeId") beforeId: String? = null,
        @Query("afterId") afterId: String? = null,
        @Query("initialTime") initialTime: Long? = null,
        @Query("deviceId") deviceId: String? = null,
        @Query("sceneType") sceneType: Int? = null,
        @Query("pageSize") pageSize: Int = 50
    ): BaseResponse<List<ReportBean>>

    /**
     * 报表日历
     *
     */
    @GET("report/getCalendarDots.do")
    suspend fun getReportCalendar(
        @Query("circleId") circleId: String,
        @Query("deviceId") deviceId: String? = null,
        @Query("sceneType") sceneType: Int? = null
    ): BaseResponse<List<String>>

    /**
     * 报表详情
     *
     */
    @GET("report/getReportDetail")
    suspend fun getReportDetail(
        @Query("messageId") messageId: String? = null
    ): BaseResponse<ReportBean>

    /**
     * 报表设置
     *
     */
    @GET("report/settings")
    suspend fun getSettings(
        @Query("circleId") circleId: String? = null,
        @Query("type") type: Int,
        @Query("subjectType") subjectType: Int
    ): BaseResponse<ReportSettingBean>

    /**
     * 升级上报设备deviceId
     *
     */
    @POST("download-report/boot")
    suspend fun uploadDeviceId(
        @Body request: java.util.HashMap<String, Any?>
    ): BaseResponse<DataBean>

    /**
     * 报表设置
     *
     */
    @POST("report/settings")
    suspend fun saveSettings(
        @Body request: HashMap<String, Any?>
    ): BaseResponse<DataBean>

    /**
     * 保存反馈
     *
     * @param request
     */
    @POST("feedback")
    suspend fun saveFeedback(@Body request: HashMap<String, Any>): BaseResponse<DataBean>

    /**
     * 反馈功能场景
     */
    @GET("dictionary/get-by-code2")
    suspend fun getFunctionScene(
        @Query("code") code: String? = "FEEDBACK_FUNCTION_SCENE"
    ): BaseResponse<FunctionSceneBean>

    /**
     * 商店评论
     */
    @POST("common/store-comment")
    suspend fun comment(): BaseResponse<CommentResp>

    /**
     * 领取会员
     *
     * @param request
     */
    @POST("common/claim-membership.do")
    suspend fun claimMembership(@Body request: java.util.HashMap<String, Any?>): BaseResponse<DataBean>

    /**
     * OSS上传签名
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("ossFile/sts.do")
    suspend fun getSTS(@Body request: GetSTSBean): BaseResponse<STSBean>


    /**
     * 手机使用时长统计
     */
    @GET("daily-routine/stats.do")
    suspend fun getUsePhoneTime(
        @Query("startTime") startTime: String?,
        @Query("endTime") endTime: String?,
        @Query("userId") userId: String? = null
    ): BaseResponse<UsePhoneTimeBean>

    /**
     * 上传文件地址
     *
     * @param request
     */
    @POST("ossFile/save.do")
    suspend fun getFileId(@Body request: GetSTSBean): BaseResponse<List<FileID>>


    /**
     * 活动进度
     */
    @GET("activity/get-activity-progress")
    suspend fun getActivity(): BaseResponse<ActivityDetailRes>

    /**
     * 会员卡列表
     */
    @GET("toClient/user/member-ship-card.do")
    suspend fun memberShipCard(): BaseResponse<List<PackageListBean.SceneListDTO.DevicePackageListDTO>>

    /**
     * 求助列表
     */
    @GET("help/v3/list.do")
    suspend fun helpList(@Query("type") type: Int = 0): BaseResponse<HelpListBean>

    /**
     * 活动设置
     */
    @GET("activity/config.do")
    suspend fun activityConfig(): BaseResponse<MutableList<ActivityConfigBean?>?>


    /**
     * 保存宠物 type头像昵称 operation = add
     * type头像 operation = update
     * type昵称 operation = update
     */
    @Headers("Content-Type: application/json")
    @POST("pet/saveOrUpdate.do")
    suspend fun saveOrUpdate(@Body request: java.util.HashMap<String, Any?>): BaseResponse<DataBean?>

    /**
     * 获取宠物信息
     * @param imei
     */
    @GET("pet/selectByImei.do")
    suspend fun selectByImei(@Query("imei") imei: String): BaseResponse<PetDetails>

    /**
     * 获取睡眠数据
     */
    @GET("pet-health/sleep-data.do")
    suspend fun getSleepData(@Query("carId") carId: String, @Query("time") time: String) : BaseResponse<SleepBean>


    /**
     * 获取睡眠时间
     */
    @GET("daily-routine/routine-setting.do")
    suspend fun getRoutineSetting() :BaseResponse<SleepTime>

    /**
     * 保存睡眠和自律
     */
    @Headers("Content-Type: application/json")
    @POST("daily-routine/sleep-time.do")
    suspend fun routineTimeSetting(@Body request: java.util.HashMap<String?, Any?>): BaseResponse<String>

    /**
     * 关闭睡眠和自律
     */
    @Headers("Content-Type: application/json")
    @POST("daily-routine/toggle.do")
    suspend fun routineToggle(@Body request: java.util.HashMap<String?, Any?>): BaseResponse<String>

    /**
     * 获取功能权益
     */
    @GET("toClient/package/getPosDurationPackageInfo.do")
    suspend fun queryPosDurationPackageInfo(
        @Query("carId") carId: String,
        @Query("sceneType") sceneType: Int
    ): BaseResponse<TrackUsedDay>


    /**
     * 根据功能获取等级value
     */
    @GET("client-function-rule/get-level-func-value.do")
    suspend fun getMaxValue(
        @Query("carId") carId: String,
        @Query("funcId") funcId: Int
    ): BaseResponse<Int>

    /**
     * 获取手机管家弹窗
     */
    @GET("phone/position/getPhoneAvailableFunc.do")
    suspend fun getPhoneAvailableFunc(@Query("userId") userId: String = AccountManager.accountUserId): BaseResponse<RelateFriendsFunc>

    /**
     * 获取有数据的月份
     *
     */
    @GET("toClient/position/getMonth")
    suspend fun getMonth(
        @Query("userId") userId: String = AccountManager.accountUserId,
        @Query("deviceId") deviceId: String,
        @Query("sceneType") sceneType: Int
    ): BaseResponse<List<String>>

    /**
     * 查询总里程
     */
    @GET("device/monitor/getMileage.do")
    suspend fun queryTotalMileage(
        @Query("deviceId") deviceId: String,
        @Query("sceneType") sceneType: Int
    ): BaseResponse<Mileages>

    /**
     * 更新最后登录时间
     *
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/userManage/updateLastLoginTime.do")
    suspend fun updateLastLoginTime(): BaseResponse<DataBean>

    /**
     * 查询指定订阅套餐详情
     */
    @GET("autoSubscribe/tracker-detail.do")
    suspend fun getSubscribePlanByID(@Query("carId") carId: String) :BaseResponse<SubscribePlanData>

    /**
     * 抢红包
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("red/grab.do")
    suspend  fun redGrab(@Body request: java.util.HashMap<String, Any?>): BaseResponse<RedGrabBean>

    /**
     * 保留好友
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("friend/retainFriends.do")
    suspend fun retainFriends(@Body request: HashMap<String, Any?>): BaseResponse<DataBean>

    /**
     * 重新扣费
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("autoSubscribe/retryDeduct")
    suspend fun retryDeduct(@Body request: java.util.HashMap<String, Any?>): BaseResponse<DataBean>

    /**
     * 查询当前用户公众号绑定信息
     *
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/jointLogin/getWxLoginInfo.do")
    suspend fun getWxLoginInfo(
        @Body request: java.util.HashMap<String, Any?>
    ): BaseResponse<WxLoginInfo>

    /**
     * 查询告警消息
     *
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/message/getUserReceivingCarAlarmMessage.do")
    suspend fun queryAlarmMessage(
        @Body request: AlarmMessageRequest
    ): BaseResponse<List<Alarm>>

    /**
     * 查询是否接受告警通知推送
     *
     */
    @GET("toClient/message/getUserReceivingCarAlarmSwitchInfo.do")
    suspend fun queryReceivingAlarmSwitchInfo(
        @Query("userId") userId: String = AccountManager.accountUserId,
        @Query("lang") lang: String = LocaleHelper.getLocaleTag()
    ): BaseResponse<List<PushInfo>>

    /**
     * 保存接收告警通知的相关设置
     *
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/message/updateUserReceivingCarAlarmSwitch.do")
    suspend fun updateUserReceivingCarAlarmSwitch(
        @Body request: java.util.HashMap<String, Any?>
    ): BaseResponse<HashMap<String, Any>>

    /**
     * 查询共享设备告警通知开关
     *
     */
    @GET("toClient/message/get-shared-device-alarm-switch.do")
    suspend fun querySharedDeviceAlarmSwitch(): BaseResponse<PushInfo>

    /**
     * 修改共享设备告警通知开关
     *
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/message/shared-device-alarm-switch.do")
    suspend fun updateSharedDeviceAlarmSwitch(
        @Body request: java.util.HashMap<String, Any?>
    ): BaseResponse<DataBean>

    /**
     * 无线设备
     *
     */
    @GET("power-saving/list.do")
    suspend fun getDeviceWifiList(@Query("carId") carId: String, @Query("mapType") mapType: Int = AccountManager.resolveMapType()): BaseResponse<WifiDeviceBean?>

    /**
     * 无线列表
     *
     */
    @GET("power-saving/wifi-list.do")
    suspend fun getWifiList(@Query("carId") carId: String, @Query("mapType") mapType: Int = AccountManager.resolveMapType()): BaseResponse<List<WifiBean>>

    /**
     * 添加无线
     *
     */
    @POST("power-saving/add")
    suspend fun addWifi(@Body wifiData: WifiBean): BaseResponse<String>

    /**
     * 编辑无线
     *
     */
    @POST("power-saving/edit")
    suspend fun editWifi(@Body wifiData: WifiBean): BaseResponse<String>

    /**
     * 删除无线
     *
     */
    @DELETE("power-saving/delete")
    suspend fun deleteWifi(@Query("id") id: String): BaseResponse<String>

    /**
     * A GET that returns a CommandSerNO rather than data. The result has the same type that
     * sendCommand returns, whose serial number is the kind of value queryCommandResult takes as
     * serNO.
     */
    @GET("power-saving/sendGetWifiCmd")
    suspend fun sendGetWifiCmd(
        @Query("carId") carId: String
    ): BaseResponse<CommandSerNO>

    /**
     * Passes mac as a plain query parameter, and Retrofit URL-encodes the value. Unlike addWifi,
     * which posts a WifiBean body and returns a String, this call returns a CommandSerNO.
     */
    @GET("power-saving/sendAddPowerSavingCmd")
    suspend fun sendAddWifi(
        @Query("carId") carId: String,
        @Query("mac") mac: String
    ): BaseResponse<CommandSerNO>

    /**
     * Takes an id query like deleteWifi, but uses a GET on a different path and also needs carId.
     * It returns a CommandSerNO, whereas deleteWifi uses DELETE and returns a String.
     */
    @GET("power-saving/sendRemovePowerSavingCmd")
    suspend fun sendRemoveWifi(
        @Query("carId") carId: String, @Query("id") id: String
    ): BaseResponse<CommandSerNO>

    /**
     * 同为一级设备短信通知设置
     *
     */
    @GET("toClient/message/get-sms-alarm-switch.do")
    suspend fun getSmsSwitch(@Query("carId") carId: String): BaseResponse<List<SmsSwitchBean>?>

    /**
     * 保活签到
     */
    @Headers("Content-Type: application/json")
    @POST("keep-alive/sign.do")
    suspend fun sign(): BaseResponse<LiveBean>

    /**
     * 保活首页
     */
    @GET("keep-alive/index.do")
    suspend fun aliveSign(): BaseResponse<LiveBean>

    /**
     * 刷新消息
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("keep-alive/refresh-message.do")
    suspend fun refreshMessage(@Body request: java.util.HashMap<String, Any?>): BaseResponse<DataBean>

    /**
     * 首页数据
     */
    @GET("home/data.do")
    suspend fun getHomeBox(
        @Query("circleId") circleId: String,
        @Query("toClientUserId") toClientUserId: String
    ): BaseResponse<HomeBoxBean>

    /**
     * 消息盒子列表
     */
    @GET("box/message/list")
    suspend fun getBoxMessage(
        @Query("circleId") circleId: String,
        @Query("toClientUserId") toClientUserId: String,
        @Query("pageIndex") pageIndex: Int = 1,
        @Query("pageSize") pageSize: Int = 20
    ): BaseResponse<List<MessageBox>>

    /**
     * 按类型获取联系人
     */
    @GET("contract/get-contact-by-type.do")
    suspend fun getContact(@Query("businessType") businessType: Int = 3): BaseResponse<List<SosContactBean>>

    /**
     * 批量添加紧急联系人
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("contract/batch-add-contact.do")
    suspend fun addSosContact(@Body request: java.util.HashMap<String, Any?>): BaseResponse<GroupCreateResp>

    /**
     * 批量删除紧急联系人
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("contract/batch-delete-contact.do")
    suspend fun deleteSosContact(@Body request: java.util.HashMap<String, Any?>): BaseResponse<DataBean>

    /**
     * 围栏列表
     *
     * @param request
     */
    @POST("toClient/carFence/getCarFenceListV2.do")
    suspend fun getFenceList(@Body request: java.util.HashMap<String, Any?>): BaseResponse<FenceData>

    /**
     * 批量删除围栏
     *
     * @param request
     */
    @POST("toClient/carFence/batchDelFence.do")
    suspend fun delFence(@Body request: java.util.HashMap<String, Any?>): BaseResponse<DataBean>

    /**
     * 启用围栏
     *
     * @param request
     */
    @POST("toClient/carFence/enable-car-fence.do")
    suspend fun enableFence(@Body request: java.util.HashMap<String, Any?>): BaseResponse<DataBean>

    /**
     * 开启隐身
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("hide/start")
    suspend fun createHide(@Body request: java.util.HashMap<String, Any?>): BaseResponse<PositionShareResp>

    /**
     * 关闭隐身
     */
    @Headers("Content-Type: application/json")
    @POST("hide/close")
    suspend fun hideClose(): BaseResponse<DataBean>

    /**
     * 隐身消息
     */
    @GET("hide/getHideMsg")
    suspend fun getHideMsg(
        @Query("name") name: String? = null,
        @Query("returnObjects") returnObjects: Int = 0,
        @Query("pageIndex") pageIndex: Int = 1,
        @Query("pageSize") pageSize: Int = 500
    ): BaseResponse<PositionShareResp>

    /**
     * 禁止隐身
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("hide/prohibit.do")
    suspend fun prohibit(@Body request: java.util.HashMap<String, Any?>): BaseResponse<DataBean>

    /**
     * 同意禁止隐身
     *
     * @param request
     */
    @POST("hide/agree-prohibit.do")
    suspend fun agreeHideForbidden(@Body request: java.util.HashMap<String, Any?>): BaseResponse<DataBean>

    /**
     * 创建位置共享
     *
     * @param request
     */
    @Headers("Content-Type: application/json")
    @POST("position-share")
    suspend fun createShare(@Body request: java.util.HashMap<String, Any?>): BaseResponse<PositionShareResp>

    /**
     * 获取位置共享
     */
    @GET("position-share")
    suspend fun getShare(@Query("mapType") mapType: Int = AccountManager.resolveMapType()): BaseResponse<PositionShareResp>

    /**
     * 关闭位置共享
     */
    @PUT("position-share/close")
    suspend fun shareClose(@Query("id") id: String): BaseResponse<DataBean>

    /**
     * 创建出行活动
     */
    @Headers("Content-Type: application/json")
    @POST("travel-activity/create")
    suspend fun createTravelActivity(@Body request: TravelCreateRequest): BaseResponse<TravelOperationBean>

    /**
     * 更新出行活动
     */
    @Headers("Content-Type: application/json")
    @POST("travel-activity/update")
    suspend fun updateTravelActivity(@Body request: TravelUpdateRequest): BaseResponse<TravelOperationBean>

    /**
     * 删除出行活动
     */
    @Headers("Content-Type: application/json")
    @POST("travel-activity/delete")
    suspend fun deleteTravelActivity(@Body request: TravelActivityIdRequest): BaseResponse<TravelOperationBean>

    /**
     * 开始出行活动
     */
    @Headers("Content-Type: application/json")
    @POST("travel-activity/start")
    suspend fun startTravelActivity(@Body request: TravelActivityIdRequest): BaseResponse<TravelOperationBean>

    /**
     * 结束出行活动
     */
    @Headers("Content-Type: application/json")
    @POST("travel-activity/end")
    suspend fun endTravelActivity(@Body request: TravelActivityIdRequest): BaseResponse<TravelOperationBean>

    /**
     * 出行活动详情
     */
    @GET("travel-activity/detail")
    suspend fun getTravelActivityDetail(
        @Query("activityId") activityId: Long,
        @Query("mapType") mapType: Int
    ): BaseResponse<TravelActivityDetailBean>

    /**
     * 出行活动成员
     */
    @GET("travel-activity/members")
    suspend fun getTravelActivityMembers(
        @Query("activityId") activityId: Long,
        @Query("mapType") mapType: Int
    ): BaseResponse<TravelMembersBean>

    /**
     * 出行活动分页列表
     */
    @GET("travel-activity/page")
    suspend fun getTravelActivityPage(
        @Query("circleId") circleId: Long,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResponse<TravelActivityPageBean>

    /**
     * 出行活动结果
     */
    @GET("travel-activity/result")
    suspend fun getTravelActivityResult(@Query("activityId") activityId: Long): BaseResponse<TravelResultBean>

    /**
     * 出行活动编辑详情
     */
    @GET("travel-activity/edit-detail")
    suspend fun getTravelEditDetail(
        @Query("activityId") activityId: Long,
        @Query("mapType") mapType: Int
    ): BaseResponse<TravelEditDetailBean>

    /**
     * 出行活动途经点到达情况
     */
    @GET("travel-activity/point-arrivals")
    suspend fun getTravelPointArrivals(
        @Query("activityId") activityId: Long,
        @Query("pointId") pointId: Long
    ): BaseResponse<TravelPointArrivalsBean>
}

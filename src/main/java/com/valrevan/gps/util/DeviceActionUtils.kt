/*
 * Routes a device feature tap, coded as an integer, to the screen, dialog or web page that serves
 * it, and wraps the app's common dialogs. handleDeviceFunction records an analytics click for
 * every code, then picks one branch. Each branch pulls the needed fields from the Device and
 * GroupResp and passes them in a bundle or as launch arguments. Several branches first pass
 * through a gate: the share service flag, or a server check of the device's paid benefits in
 * checkDeviceEquity. runAfterVerify and ensureServiceActive are similar gates that run a caller's
 * lambda only when account or device state allows it, and otherwise show a prompt. Most prompts
 * end in showMessageDialog or showTipsDialog, which build the dialog through one builder chain.
 */
package com.valrevan.gps.util

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.DialogTips
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.base.NavigationDialog
import com.valrevan.gps.bean.BenefitBean
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.GroupResp
import com.valrevan.gps.bean.PollResp
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.listener.OnValueListener
import com.valrevan.gps.module.alarm.AlarmListActivity
import com.valrevan.gps.module.command.CommandListActivity
import com.valrevan.gps.module.command.DeviceCommandBuilder
import com.valrevan.gps.module.command.IconCommandActivity
import com.valrevan.gps.module.command.PhoneBookFragment
import com.valrevan.gps.module.command.WorkModeActivity
import com.valrevan.gps.module.command.dialog.CommandDialog
import com.valrevan.gps.module.detail.CameraActivity
import com.valrevan.gps.module.detail.DetailActivity
import com.valrevan.gps.module.detail.DeviceDetailFragment
import com.valrevan.gps.module.detail.MemberInfoFragment
import com.valrevan.gps.module.detail.ReminderListFragment
import com.valrevan.gps.module.detail.ShareDeviceDialog
import com.valrevan.gps.module.detail.WorkAndRestActivity
import com.valrevan.gps.module.device.CarProfileActivity
import com.valrevan.gps.module.device.EmailNotificationsActivity
import com.valrevan.gps.module.device.NotificationsSmsFragment
import com.valrevan.gps.module.device.PetTrackActivity
import com.valrevan.gps.module.home.DeviceActiveDialog
import com.valrevan.gps.module.home.LocationRemindActivity
import com.valrevan.gps.module.home.PollHelpDialog
import com.valrevan.gps.module.login.EmailVerifyFragment
import com.valrevan.gps.module.login.LoginActivity
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.mine.SettingPswActivity
import com.valrevan.gps.module.pay.ExtraServiceActivity
import com.valrevan.gps.module.pet.BaseInfoActivity
import com.valrevan.gps.module.pet.PetAlarmSettingActivity
import com.valrevan.gps.module.pet.PetInformationEditActivity
import com.valrevan.gps.module.pet.health.HealthyFragment
import com.valrevan.gps.module.pet.health.HealthyMotionFragment
import com.valrevan.gps.module.pet.health.HealthySleepFragment
import com.valrevan.gps.module.pet.wifi.WifiListFragment
import com.valrevan.gps.module.replay.TrackHistoryActivity
import com.valrevan.gps.module.statistic.StatisticHistoryActivity
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.network.base.BaseResponse
import com.valrevan.gps.network.java.PosClient
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.persistence.GlobalValue
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 设备功能分发及常用对话框。
 */
object DeviceActionUtils {

    /**
     * 账号邮箱待验证时先弹窗引导去验证，否则直接执行 stuffToDo。
     */
    fun runAfterVerify(
        context: Context,
        bindDevice: Boolean = false,
        circleId: String? = null,
        stuffToDo: () -> Unit,
    ) {
        // When verification is pending, stuffToDo is not run on this path at all. Confirming only
        // opens the verification page, so the caller's action does not resume by itself
        // afterwards.
        if (AccountManager.isEmailVerificationPending) {
            // Arguments go in showMessageDialog's positional order: content, confirm, cancel,
            // title, dismissable, cancel listener, confirm listener. Here no cancel listener is
            // given; only the confirm button has work attached.
            showMessageDialog(
                context,
                StringUtils.getString(R.string.txt_verify_email_msg),
                StringUtils.getString(R.string.to_verify),
                StringUtils.getString(2131888219),
                StringUtils.getString(R.string.txt_verify_now),
                true,
                null,
                OnValueListener<Any> { openVerifyEmailPage(context, circleId, bindDevice, it) },
            )
        } else {
            // Runs synchronously on the caller's thread, inside this call, when no verification is
            // pending.
            stuffToDo()
        }
    }

    /**
     * Opens the email verification screen inside ContainerActivity. It hands over the masked
     * account name, the circle id and the bind flag under the bundle keys shown, which the
     * fragment reads back. The listener's value parameter is passed in by the dialog callback.
     */
    private fun openVerifyEmailPage(
        context: Context,
        circleId: String?,
        bindDevice: Boolean,
        it: Any?,
    ) {
        // The given context is used directly as the launch context, so the screen starts from
        // whatever context the runAfterVerify caller supplied.
        ContainerActivity.start(
            context,
            EmailVerifyFragment::class.java.name,
            bundleOf(
                "parameter_key0" to AccountManager.getMaskedUserName(),
                "parameter_key2" to circleId,
                "parameter_key3" to bindDevice,
            ),
        )
    }

    /**
     * 根据功能类型 funcType 打开对应页面或弹窗。
     * shareServiceStatus 为 0 时，分享功能先提示开通服务。
     */
    fun handleDeviceFunction(
        funcType: Int,
        item: Device? = null,
        groupResp: GroupResp? = null,
        isDetailPage: Boolean = true,
        shareServiceStatus: Int = 0,
        entrySource: String? = null,
    ) {
        // The click is tracked before dispatch, so it is recorded even for codes no branch
        // matches. For those codes the when below has no else branch and nothing else happens.
        AnalyticsEvents.trackFunctionClick(funcType, item, isDetailPage)
        // Codes are compared exactly. 2 and -6 share the history branch. Branches that read item
        // or groupResp use safe calls, so a null item sends nulls or the shown defaults rather
        // than failing here.
        when (funcType) {
            // 宠物轨迹
            -12 -> PetTrackActivity.start(item)

            // 指令开关
            -41 -> {
                // A null item falls back to machine type 0. The command map may be null or lack
                // key 3; in either case nothing launches. Otherwise entry 3 opens
                // IconCommandActivity with index 3 and the device id, or "" when the item is null.
                val commands = DeviceCommandBuilder.getSwitchCommands(item?.machineType ?: 0)
                if (commands != null) {
                    commands[3]?.let {
                        IconCommandActivity.launch(3, it, item?.deviceId ?: "")
                    }
                }
            }

            // 宠物报警设置
            -45 -> {
                // ActivityUtils starts the screen from its current top activity. carId is put in
                // the bundle even when null.
                ActivityUtils.startActivity(
                    bundleOf("carId" to item?.deviceId),
                    PetAlarmSettingActivity::class.java,
                )
            }

            // 历史轨迹
            2, -6 ->
                ActivityUtils.getTopActivity()?.let { TrackHistoryActivity.start(it, item, groupResp) }

            // 宠物信息编辑
            -36 ->
                ActivityUtils.startActivity(
                    bundleOf(
                        "carId" to item?.deviceId,
                        "isShare" to (item?.isShareDevice == 1),
                    ),
                    PetInformationEditActivity::class.java,
                )

            // 宠物基础信息
            -37 ->
                BaseInfoActivity.start(
                    item?.imei,
                    item?.machineType,
                    item?.deviceId,
                    item?.isOtherShareDevice,
                )

            // 设备详情
            -7 ->
                DetailActivity.start(
                    item?.deviceId,
                    item?.sceneType,
                    groupResp?.circleId,
                    item?.isOtherShareDevice == true,
                    item?.machineType,
                )

            // 设备详情页（容器页）
            -9 ->
                ActivityUtils.getTopActivity()?.let { activity ->
                    ContainerActivity.start(
                        activity,
                        DeviceDetailFragment::class.java.name,
                        bundleOf(
                            "parameter_key1" to GsonUtils.toJson(item),
                            "parameter_key2" to GsonUtils.toJson(groupResp),
                            "parameter_key3" to (entrySource ?: "home_map"),
                            "circleId" to groupResp?.circleId,
                        ),
                    )
                }

            // 工作模式
            -10 -> ActivityUtils.startActivity(WorkModeActivity::class.java)

            // 增值服务
            -5 -> {
                // Only sceneType 1 counts as a member. Any other value counts as a device,
                // including null from a missing item. Example: item null gives null != 1, which is
                // true, so the product code is "VIP_SERVICE_DEVICE".
                val isDevice = item?.sceneType != 1
                ExtraServiceActivity.startActivity(
                    item?.deviceId,
                    null,
                    if (isDevice) "VIP_SERVICE_DEVICE" else "VIP_SERVICE_MEMBER",
                    isDevice,
                )
            }

            // 位置提醒
            4 ->
                LocationRemindActivity.launch(groupResp?.circleId)

            // 统计
            5 ->
                ActivityUtils.getTopActivity()?.let { StatisticHistoryActivity.start(it, item, groupResp) }

            // 消息
            -28 ->
                ActivityUtils.getTopActivity()?.let { activity ->
                    ContainerActivity.start(
                        activity,
                        ReminderListFragment::class.java.name,
                        bundleOf(
                            "parameter_key0" to groupResp?.circleId,
                            "parameter_key1" to item?.toClientUserId,
                            "parameter_key2" to (item?.listType ?: 0),
                        ),
                    )
                }

            // 成员信息
            -22 ->
                ActivityUtils.getTopActivity()?.let { activity ->
                    ContainerActivity.start(
                        activity,
                        MemberInfoFragment::class.java.name,
                        bundleOf(
                            "parameter_key0" to groupResp?.circleId,
                            "parameter_key1" to item?.deviceId,
                            "parameter_key2" to groupResp?.circleName,
                            "parameter_key3" to (groupResp?.currentRole ?: -1),
                            "parameter_key4" to (item?.listType ?: -1),
                        ),
                    )
                }

            // 常见问题 / 安全保障
            -26 -> {
                // The scene type selects the help page. Example: 16 goes to questionUrl; 12 or 22
                // go to petSafetyUrl; null or any other value goes to safetyUrl.
                val sceneType = item?.sceneType
                val url = if (sceneType == 16) {
                    ConstantUrl.questionUrl
                } else if (sceneType == 12 || sceneType == 22) {
                    ConstantUrl.petSafetyUrl
                } else {
                    ConstantUrl.safetyUrl
                }
                // The language and version parameters are appended to whichever URL was chosen
                // before the web page opens.
                WebActivity.startActivity(AppHelper.appendLangVersion(url), true)
            }

            // 设防指令
            -30 -> {
                // The defence dialog needs a FragmentActivity's fragment manager. Without one, no
                // dialog appears, but the click is still tracked below.
                val activity = ActivityUtils.getTopActivity() as? FragmentActivity
                val fragmentManager = activity?.supportFragmentManager
                if (fragmentManager != null) {
                    // The command lookup uses GlobalValue.machineType, not the item's machine type
                    // as the -41 branch does. The dialog appears only if the map has an entry at
                    // key 41. The defence status defaults to 0 when the item or its car status is
                    // null.
                    val commands = DeviceCommandBuilder.getSwitchCommands(GlobalValue.machineType)
                    if (commands != null && commands[41] != null) {
                        CommandDialog
                            .newInstance(item?.carStatusVo?.defenceStatus ?: 0, 1)
                            .showNow(fragmentManager, "DefenceCommandDialog")
                    }
                }
                // Tracked on every pass through this branch, whether or not the dialog was shown.
                AnalyticsEvents.trackClick("Detail_GPS_CarWired_Defense_Click")
            }

            // 场景页
            -25 -> {
                // sceneUrl is used as a format pattern. StringUtils.format inserts the circle id,
                // or "" when there is no group, and the token parameters are appended after that.
                val sceneUrl = ConstantUrl.sceneUrl
                WebActivity.startActivity(
                    AppHelper.appendTokenParams(StringUtils.format(sceneUrl, groupResp?.circleId ?: "")),
                    true,
                )
            }

            // 通讯录
            -24 -> {
                // With no top activity, the phonebook does not open, but the click is still
                // tracked.
                ActivityUtils.getTopActivity()?.let {
                    ContainerActivity.start(it, PhoneBookFragment::class.java.name)
                }
                AnalyticsEvents.trackClick("Detail_GPS_Call_Phonebook_Click")
            }

            // 分享设备
            -23 -> {
                // shareServiceStatus defaults to 0. A caller that omits it therefore always gets
                // the "service not open" prompt, never the share dialog.
                if (shareServiceStatus == 0) {
                    // The top activity is taken as the dialog context. Its confirm listener opens
                    // the purchase page with the "SHARED_DEVICES" product and the device flag
                    // true.
                    showMessageDialog(
                        ActivityUtils.getTopActivity(),
                        StringUtils.getString(R.string.txt_service_not_open),
                        StringUtils.getString(R.string.activate_now),
                        StringUtils.getString(R.string.txt_buy_now),
                        StringUtils.getString(R.string.txt_cancel),
                        true,
                        null,
                        OnValueListener<Any> {
                            ExtraServiceActivity.startActivity(
                                item?.deviceId,
                                null,
                                "SHARED_DEVICES",
                                true,
                            )
                        },
                    )
                    // Returning here skips the share dialog. After buying, the user has to tap the
                    // share function again.
                    return
                }
                val activity = ActivityUtils.getTopActivity() as? FragmentActivity
                val fragmentManager = activity?.supportFragmentManager
                if (fragmentManager != null) {
                    // showNow commits the fragment transaction synchronously, so the dialog is
                    // attached by the time this call returns.
                    ShareDeviceDialog.newInstance(item, groupResp?.circleId).showNow(fragmentManager, "DialogShareDevice")
                }
            }

            // 指令列表
            -2 ->
                ActivityUtils.startActivity(CommandListActivity::class.java)

            // 作息
            -29 ->
                ActivityUtils.startActivity(
                    bundleOf(
                        "parameter_key1" to item?.userId,
                        "parameter_key2" to (item?.listType ?: 0),
                    ),
                    WorkAndRestActivity::class.java,
                )

            // 导航
            -1 ->
                ActivityUtils.getTopActivity()?.let {
                    // The dialog gets the last known position. That is null when the item or its
                    // car status is missing, and the dialog handles it from there.
                    val fragmentManager = (it as? FragmentActivity)?.supportFragmentManager
                    if (fragmentManager != null) {
                        NavigationDialog.newInstance(item?.carStatusVo?.latLng)
                            .showNow(fragmentManager, "NavigationDialog")
                    }
                }

            // 宠物健康：需先校验设备权益
            -49 ->
                ActivityUtils.getTopActivity()?.let {
                    // The three health branches differ in their benefit id ("77", "76", "75") and
                    // in the fragment they open. The top activity captured here is reused when the
                    // asynchronous check succeeds.
                    checkDeviceEquity(item, "77") {
                        ContainerActivity.start(
                            it,
                            HealthyFragment::class.java.name,
                            bundleOf(
                                "parameter_key0" to GsonUtils.toJson(item),
                                "parameter_key1" to (groupResp?.currentRole ?: -1),
                            ),
                        )
                    }
                }

            -48 ->
                ActivityUtils.getTopActivity()?.let {
                    // The sleep page receives only the serialized device, without the group role
                    // the other two health pages get.
                    checkDeviceEquity(item, "76") {
                        ContainerActivity.start(
                            it,
                            HealthySleepFragment::class.java.name,
                            bundleOf("parameter_key0" to GsonUtils.toJson(item)),
                        )
                    }
                }

            -47 ->
                ActivityUtils.getTopActivity()?.let {
                    // On success this opens the motion page with the device as JSON and the role,
                    // defaulting to -1 when there is no group.
                    checkDeviceEquity(item, "75") {
                        ContainerActivity.start(
                            it,
                            HealthyMotionFragment::class.java.name,
                            bundleOf(
                                "parameter_key0" to GsonUtils.toJson(item),
                                "parameter_key1" to (groupResp?.currentRole ?: -1),
                            ),
                        )
                    }
                }

            // 短信通知
            -34 ->
                ActivityUtils.getTopActivity()?.let {
                    // The scene type falls back to 14 when the item or its sceneType is null. The
                    // email branch below uses the same fallback.
                    ContainerActivity.start(
                        it,
                        NotificationsSmsFragment::class.java.name,
                        bundleOf(
                            "parameter_key0" to item?.deviceId,
                            "parameter_key1" to (item?.sceneType ?: 14),
                        ),
                    )
                }

            // 邮件通知
            -33 ->
                ActivityUtils.startActivity(
                    bundleOf(
                        "parameter_key1" to item?.carStatusVo?.carId,
                        "parameter_key2" to (item?.sceneType ?: 14),
                    ),
                    EmailNotificationsActivity::class.java,
                )

            // 车辆档案
            -32 ->
                ActivityUtils.startActivity(
                    bundleOf(
                        "parameter_key1" to item?.carStatusVo?.carId,
                        "parameter_key2" to (item?.sceneType ?: AppStore.currentDevice?.sceneType ?: 0),
                    ),
                    CarProfileActivity::class.java,
                )

            // 报警记录
            6 ->
                ActivityUtils.startActivity(AlarmListActivity::class.java)

            // 监控相机
            -21 ->
                ActivityUtils.startActivity(CameraActivity::class.java)

            // WiFi 列表
            -50 ->
                ActivityUtils.getTopActivity()?.let {
                    // The service status falls back to 2 when the item or its selfServiceStatus is
                    // null.
                    ContainerActivity.start(
                        it,
                        WifiListFragment::class.java.name,
                        bundleOf(
                            "parameter_key0" to item?.deviceId,
                            "parameter_key1" to (item?.selfServiceStatus ?: 2),
                        ),
                    )
                }
        }
    }

    /** 校验设备权益：已购买则执行 function，否则提示开通服务。 */
    fun checkDeviceEquity(item: Device?, funId: String, function: () -> Unit) {
        // The check runs only when the top activity is a BaseActivity. Otherwise nothing happens,
        // and function is never called.
        val activity = ActivityUtils.getTopActivity() as? BaseActivity<*>
        if (activity != null) {
            // The progress indicator is shown before the request starts and hidden at the start of
            // both callbacks, so every outcome closes it.
            activity.showProgress()
            // enqueue sends the request asynchronously. On Android, Retrofit delivers the
            // callbacks on the main thread, so UI calls inside them need no thread switch.
            PosClient.getPosUrl()
                .deviceEquity(item?.deviceId, funId, item?.sceneType ?: 0)
                .enqueue(object : Callback<BaseResponse<BenefitBean>> {
                    override fun onResponse(
                        call: Call<BaseResponse<BenefitBean>>,
                        response: Response<BaseResponse<BenefitBean>>,
                    ) {
                        // response.body() is null for a non-2xx HTTP status. In that case only the
                        // progress indicator is hidden and no message appears.
                        activity.hideProgress()
                        val body = response.body()
                        // Only ret == 1 counts as success. Example: ret 1 with isBuy 1 runs
                        // function; ret 1 with isBuy 0 shows the purchase prompt and then the
                        // server message; ret 0 shows only the server message.
                        if (body != null && body.ret == 1) {
                            val data = response.body()?.data
                            if (data != null && data.isBuy == 1) {
                                function()
                                // This return keeps the success path from also showing the server
                                // message toast below.
                                return
                            }
                            // Its confirm listener opens the purchase page with only the device
                            // id; no product code or device flag is passed.
                            showMessageDialog(
                                activity,
                                StringUtils.getString(R.string.txt_service_not_open),
                                StringUtils.getString(R.string.activate_now),
                                StringUtils.getString(R.string.txt_buy_now),
                                StringUtils.getString(R.string.txt_cancel),
                                true,
                                null,
                                OnValueListener<Any> { ExtraServiceActivity.startActivity(item?.deviceId) },
                            )
                        }
                        // Reached on every non-bought path with a body, whether ret was 1 or not.
                        // Nothing shows when msg is null.
                        response.body()?.msg?.let { ToastUtils.showLong(it) }
                    }

                    // Called for network errors and response conversion failures. It shows a fixed
                    // string resource rather than any server text.
                    override fun onFailure(call: Call<BaseResponse<BenefitBean>>, t: Throwable) {
                        activity.hideProgress()
                        ToastUtils.showShort(2131888171)
                    }
                })
        }
    }

    /** 检查设备服务状态，服务可用时执行 stuffToDo。 */
    fun ensureServiceActive(context: Context, device: Device?, stuffToDo: () -> Unit) {
        // A null device ends the call quietly, and stuffToDo does not run.
        device ?: return
        // Only listType 2 goes through the service checks below. Every other list type runs
        // stuffToDo right away.
        if (device.listType != 2) {
            stuffToDo()
            return
        }
        when {
            // The branches below are checked in order and the first match wins. A device with a
            // null or empty activeTime gets the activation dialog, whatever its service status. No
            // dialog path runs stuffToDo.
            TextUtils.isEmpty(device.activeTime) -> {
                // findActivity resolves the activity behind the context. If none is found, no
                // activation dialog is shown and the call ends with no effect.
                val activity = context.findActivity()
                val fragmentManager = activity?.supportFragmentManager
                if (fragmentManager != null) {
                    DeviceActiveDialog().showNow(fragmentManager, "DeviceActiveDialog")
                }
            }

            // A trial that is still available is checked before the status codes. The dialog
            // formats tryOutDay into its text, and confirming posts "period_got" with the device
            // on the event bus.
            device.isHasExperience -> {
                showMessageDialog(
                    context,
                    StringUtils.getString(R.string.txt_free_experience_format, device.tryOutDay),
                    StringUtils.getString(R.string.localized_ui_045),
                    StringUtils.getString(R.string.txt_buy_now),
                    confirmListener = OnValueListener<Any> {
                        XEventBus.post("period_got", device)
                    },
                )
            }

            // Status 2, or a trial already in progress, gives the "service not open" prompt.
            // Confirming opens the purchase page for this device.
            device.selfServiceStatus == 2 || device.isInExperience -> {
                showMessageDialog(
                    context,
                    StringUtils.getString(R.string.txt_service_not_open),
                    StringUtils.getString(R.string.activate_now),
                    StringUtils.getString(R.string.txt_buy_now),
                    StringUtils.getString(R.string.txt_cancel),
                    true,
                    null,
                    OnValueListener<Any> {
                        ExtraServiceActivity.startActivity(device.deviceId)
                    },
                )
            }

            // Status 3 gives the "service expired" prompt with the same purchase action. Example:
            // listType 2, activeTime set, no trial, status 1 and not in a trial matches none of
            // these and reaches the else branch, so stuffToDo runs.
            device.selfServiceStatus == 3 -> {
                showMessageDialog(
                    context,
                    StringUtils.getString(R.string.serviced_out),
                    StringUtils.getString(R.string.activate_now),
                    StringUtils.getString(R.string.txt_buy_now),
                    StringUtils.getString(R.string.txt_cancel),
                    true,
                    null,
                    OnValueListener<Any> {
                        ExtraServiceActivity.startActivity(device.deviceId)
                    },
                )
            }

            else -> stuffToDo()
        }
    }

    /* ---------- 对话框 ---------- */

    fun showMessageDialog(
        context: Context,
        content: String? = null,
        confirm: String = StringUtils.getString(R.string.confirm),
        cancel: String? = StringUtils.getString(R.string.cancel),
        title: String? = StringUtils.getString(2131889064),
        canceled: Boolean = true,
        cancelListener: OnValueListener<*>? = null,
        confirmListener: OnValueListener<*>? = null,
    ) {
        // The default labels are read from resources each time the function is called. The
        // dismissable flag comes from canceled, and each listener goes with its button. Positional
        // callers must follow the order content, confirm, cancel, title.
        MessageDialog(context).setTitleText(title)
            .setMessageText(content)
            .setDismissable(canceled)
            .setCancelButton(cancel, cancelListener)
            .setConfirmButton(confirm, confirmListener)
            .show()
    }

    /** 同 showMessageDialog，额外调用 setGravityStart()。 */
    fun showMessageDialogWithExtra(
        context: Context,
        content: String? = null,
        confirm: String = StringUtils.getString(R.string.confirm),
        cancel: String? = StringUtils.getString(R.string.cancel),
        title: String? = StringUtils.getString(2131889064),
        canceled: Boolean = true,
        cancelListener: OnValueListener<*>? = null,
        confirmListener: OnValueListener<*>? = null,
    ) {
        // Apart from setGravityStart, this chain matches showMessageDialog step for step. A change
        // to one chain has to be copied to the other to keep the two dialogs alike.
        MessageDialog(context).setTitleText(title)
            .setMessageText(content)
            .setDismissable(canceled)
            .setCancelButton(cancel, cancelListener)
            .setConfirmButton(confirm, confirmListener)
            .setGravityStart()
            .show()
    }

    /** 显示紧急求助对话框。 */
    fun showEmergencyAssistanceDialog(pollResp: PollResp?) {
        // Nothing is shown when pollResp is null, or when the top activity is not a
        // FragmentActivity.
        pollResp ?: return
        val activity = ActivityUtils.getTopActivity() as? FragmentActivity
        val fragmentManager = activity?.supportFragmentManager
        if (fragmentManager != null) {
            PollHelpDialog
                .newInstance(pollResp)
                .showNow(fragmentManager, "EmergencyAssistanceDialog")
        }
    }

    /** 密码相关提示：按账号状态跳转登录页或设置密码页。 */
    fun showPasswordPrompt(context: Context) {
        // Both branches pass empty content, so only the title and buttons carry text. When a
        // password is already set, confirming opens the login screen and cancel has no listener.
        if (AccountManager.isPasswordSet) {
            showMessageDialog(
                context,
                "",
                title = StringUtils.getString(R.string.self_set_password),
                confirmListener = OnValueListener<Any> { openLoginPage(it) },
            )
        } else {
            // With no password set, the buttons read "set now" and "later". Confirm opens the
            // password setup screen, and cancel still leads to the login screen.
            val confirm = StringUtils.getString(R.string.right_now_to_set)
            val cancel = StringUtils.getString(R.string.txt_get_later)
            val title = StringUtils.getString(R.string.set_password)
            showMessageDialog(
                context,
                "",
                confirm,
                cancel,
                title,
                true,
                OnValueListener<Any> { openLoginPrompt(it) },
                OnValueListener<Any> { openSettingPassword(context, it) },
            )
        }
    }

    /**
     * Confirm handler of the password-already-set prompt. It starts LoginActivity.
     */
    private fun openLoginPage(it: Any?) {
        LoginActivity.start()
    }

    /**
     * Builds an explicit intent on the given context and sets the boolean extra under
     * parameter_key0 for SettingPswActivity to read.
     */
    private fun openSettingPassword(context: Context, it: Any?) {
        val intent = Intent(context, SettingPswActivity::class.java)
        intent.putExtra("parameter_key0", true)
        context.startActivity(intent)
    }

    /**
     * Cancel handler of the no-password prompt, so declining also leads to LoginActivity.
     */
    private fun openLoginPrompt(it: Any?) {
        LoginActivity.start()
    }

    /** 简单确认对话框。 */
    fun showSimpleConfirm(context: Context, confirmListener: OnValueListener<*>?) {
        // Both strings come from the safety detection resources. The buttons keep the default
        // labels, and only confirm carries the caller's listener.
        showMessageDialog(
            context,
            StringUtils.getString(R.string.msg_safety_detection_confirm),
            title = StringUtils.getString(R.string.msg_safety_detection_btn),
            confirmListener = confirmListener,
        )
    }

    /** DialogTips 样式的对话框。 */
    fun showTipsDialog(
        context: Context,
        content: String? = null,
        confirm: String = StringUtils.getString(R.string.confirm),
        cancel: String? = StringUtils.getString(R.string.cancel),
        title: String? = StringUtils.getString(2131889064),
        canceled: Boolean = true,
        cancelListener: OnValueListener<*>? = null,
        confirmListener: OnValueListener<*>? = null,
    ) {
        // The builder chain is the same as showMessageDialog's, but it builds a DialogTips.
        // Callers choose the style by choosing this helper.
        DialogTips(context).setTitleText(title)
            .setMessageText(content)
            .setDismissable(canceled)
            .setCancelButton(cancel, cancelListener)
            .setConfirmButton(confirm, confirmListener)
            .show()
    }

    /** 解绑确认对话框。 */
    fun showUnbindConfirm(context: Context, confirmListener: OnValueListener<Any>?) {
        // In positional order, the confirm label is "unbind", the cancel label is "cancel", and
        // txt_unbind_btn becomes the title. Cancel has no listener.
        showMessageDialog(
            context,
            StringUtils.getString(R.string.msg_correct_or_not_to_unbinding),
            StringUtils.getString(R.string.unbind),
            StringUtils.getString(R.string.cancel),
            StringUtils.getString(R.string.txt_unbind_btn),
            true,
            null,
            confirmListener,
        )
    }

    /** showMessageDialog with the confirm text first, as the pay and settings pages call it. */
    fun showConfirmDialog(
        context: Context,
        content: String?,
        positiveStr: String = StringUtils.getString(R.string.confirm),
        negativeStr: String? = StringUtils.getString(R.string.cancel),
        title: String? = StringUtils.getString(2131889064),
        cancelable: Boolean = true,
        cancelListener: OnValueListener<*>? = null,
        confirmListener: OnValueListener<Any>? = null,
    ) = showMessageDialog(context, content, positiveStr, negativeStr, title, cancelable, cancelListener, confirmListener)

    /** As the base screens call it: single shows the confirm button alone, else cancel too; the blocks run on the buttons. */
    fun showConfirmDialog(
        context: Context, content: String?, positiveStr: String, negativeStr: String?, title: String?,
        single: Boolean, cancelBlock: (() -> Unit)?, confirmBlock: (() -> Unit)?,
    ) = showMessageDialog(
        context, content, positiveStr, (negativeStr ?: StringUtils.getString(R.string.cancel)).takeUnless { single }, title, true,
        cancelBlock?.let { OnValueListener<Any> { _ -> it() } }, confirmBlock?.let { OnValueListener<Any> { _ -> it() } },
    )

    /** A prompt with confirm and cancel; block runs on confirm. */
    fun showPromptDialog(context: Context, content: String?, positiveStr: String, block: () -> Unit) =
        showConfirmDialog(context, content, positiveStr, null, null, false, null, block)

    /**
     * Takes the title before the content and reorders them into showMessageDialog's order. The
     * dialog is always dismissable, and cancel has no listener.
     */
    fun showActivateDialog(
        context: Context,
        title: String?,
        content: String?,
        confirm: String,
        cancel: String?,
        confirmListener: OnValueListener<Any>?,
    ) = showMessageDialog(context, content, confirm, cancel, title, true, null, confirmListener)

    /**
     * A null confirmText falls back to the confirm string. cancelText is passed on unchanged,
     * cancelable sets dismissability, and the title keeps showTipsDialog's default.
     */
    fun showTipDialog(activity: Context, msg: String?, confirmText: String?, cancelText: String?, cancelable: Boolean) =
        showTipsDialog(activity, msg, confirmText ?: StringUtils.getString(R.string.confirm), cancelText, canceled = cancelable)
}

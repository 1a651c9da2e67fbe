/*
 * Turns user actions and app states into analytics events sent through the SensorsData SDK. Each
 * sender builds a JSONObject whose first key is an attribute such as "Click", "Show" or "Record",
 * mapped to the event name, then adds named properties, logs the name and calls track. Most
 * trackers go through trackEvent or sendSensorsEvent, which catch and log any Throwable so that a
 * failed send is not thrown to the caller; a few older ones build the same JSON shape inline.
 * View-style trackers go through trackOncePerOwner, which keeps a set of reported names for each
 * owner object so that one page reports a given view only once. Private helpers turn numeric codes
 * and Device fields into the string values the events carry, and the final members are short
 * forwarders into these paths.
 */
package com.valrevan.gps.util

import android.os.Build
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RomUtils
import com.valrevan.gps.MyApplication
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.TravelMemberBean
import com.valrevan.gps.constant.SceneTypes
import com.valrevan.gps.persistence.AppStore
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tencent.vasdolly.helper.ChannelReaderUtil
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit

/**
 * Being a Kotlin object, every caller shares the one reportedByOwner map. Other members read app
 * state such as AppStore and AccountManager at call time and keep no mutable state of their own.
 */
object AnalyticsEvents {
    /** This object, as callers reach it by these names. */
    @JvmField
    val instance = this

    @JvmField
    val newInstance = this

    /**
     * Maps each owner passed to trackOncePerOwner to the event names already reported for it.
     * WeakHashMap holds owners weakly, so an owner's entry disappears once that object is garbage
     * collected, and a new owner object starts with nothing reported. Keys are matched by
     * equals/hashCode. The synchronized wrapper guards single map calls, while each name set is
     * locked separately inside trackOncePerOwner.
     */
    private val reportedByOwner = Collections.synchronizedMap(WeakHashMap<Any, MutableSet<String>>())

    /**
     * Shorthand for trackEvent with the "Click" attribute. The Boolean that trackEvent returns is
     * dropped here, so callers of trackClick can't tell whether the send threw.
     */
    fun trackClick(eventName: String, vararg params: Pair<String, Any?>) {
        trackEvent(eventName, "Click", *params)
    }

    // Reports an event at most once for each owner (e.g. a page instance)
    fun trackOncePerOwner(sessionOwner: Any, eventName: String, attribute: String, vararg params: Pair<String, Any?>) {
        // Wrapped in safeTrack so that a failure in the map or set access is logged and not
        // thrown. The Boolean that safeTrack returns is not used here.
        safeTrack {
            // The first call for an owner creates its empty set, and later calls reuse it. The set
            // therefore lives as long as the owner's entry in the weak map.
            val events = reportedByOwner.getOrPut(sessionOwner) { mutableSetOf() }
            // Locking the owner's set makes check, send and record one step for that owner. Two
            // threads reporting the same name for the same owner can't both pass the contains
            // check and both send.
            synchronized(events) {
                if (eventName in events) {
                    // The labeled return leaves only the lambda. Because safeTrack is inline,
                    // control then falls to its "true" result, which nothing here reads.
                    return@safeTrack
                }
                // The name is recorded only when trackEvent returns true, meaning the JSON build
                // and the SDK call finished without throwing. A failed send can therefore be
                // retried on the next call with the same owner. Example: the first call sends and
                // stores the name; a second call finds it and returns before sending.
                if (trackEvent(eventName, attribute, *params)) {
                    events.add(eventName)
                }
            }
        }
    }

    /**
     * Reads the app's packaging channel through ChannelReaderUtil using the application context.
     * The result starts as "other" and stays so if reading throws. One specific channel value is
     * also folded into "other"; any other value is returned as read.
     */
    fun getChannel(): String {
        var result = "other"
        try {
            val channel = ChannelReaderUtil.getChannel(MyApplication.instance)
            result = if (channel == "qq") "other" else channel
        } catch (t: Throwable) {
            LogUtils.d(t)
        }
        return result
    }

    fun getAccountMembershipType(): String {
        // Unlike getMembershipLevel, which reads AppStore.viewMode and can yield "unknown", this
        // asks AccountManager.isMember at call time and has only two outcomes.
        return if (AccountManager.isMember()) "member" else "non_member"
    }

    /**
     * Turns an entry-source name into the code of the EntrySourceType constant with the same
     * spelling. Null or any unlisted string gives null, so callers must handle a missing code.
     * Example: "VIP_CENTER" gives EntrySourceType.VIP_CENTER.code, while "vip_center" gives null
     * because matching is exact and case-sensitive.
     */
    fun getEntrySourceType(entrySource: String?): Int? = when (entrySource) {
        "SOS_HELP" -> EntrySourceType.SOS_HELP.code
        "LOW_BATTERY_ALERT" -> EntrySourceType.LOW_BATTERY_ALERT.code
        "OFFLINE_ALERT" -> EntrySourceType.OFFLINE_ALERT.code
        "DATA_STATISTICS_DEVICE" -> EntrySourceType.DATA_STATISTICS_DEVICE.code
        "DATA_STATISTICS_MEMBER" -> EntrySourceType.DATA_STATISTICS_MEMBER.code
        "VIP_CENTER" -> EntrySourceType.VIP_CENTER.code
        "TRIP_TRACK_DEVICE" -> EntrySourceType.TRIP_TRACK_DEVICE.code
        "TRIP_TRACK_MEMBER" -> EntrySourceType.TRIP_TRACK_MEMBER.code
        "AUTO_REPORT_SETTINGS" -> EntrySourceType.AUTO_REPORT_SETTINGS.code
        "WIFI_DISPLAY" -> EntrySourceType.WIFI_DISPLAY.code
        "SHARED_DEVICES" -> EntrySourceType.SHARED_DEVICES.code
        "VIP_SERVICE_DEVICE" -> EntrySourceType.VIP_SERVICE_DEVICE.code
        "VIP_SERVICE_MEMBER" -> EntrySourceType.VIP_SERVICE_MEMBER.code
        else -> null
    }

    fun trackDeviceAddResult(addMethod: String, result: String, deviceType: String? = null) {
        // device_type is spread into the varargs only when deviceType is non-null. listOfNotNull
        // yields an empty or one-element list, which toTypedArray turns into an array for the
        // spread operator. Example: deviceType null sends just add_method and result.
        trackClick(
            "device_add_result",
            "add_method" to addMethod,
            "result" to result,
            *listOfNotNull(
                deviceType?.let { "device_type" to it }
            ).toTypedArray()
        )
    }

    @JvmOverloads
    fun trackDeviceAddMethodAction(
        addMethod: String,
        actionType: String = "click_path",
        entryPosition: String = "top_plus"
    ) {

        trackClick(
            "device_add_method_action",
            "action_type" to actionType,
            "add_method" to addMethod,
            "entry_position" to entryPosition
        )
    }

    fun trackContactGuideDialogView(sessionOwner: Any, triggerScene: String) {
        // Sent with the "Show" attribute and at most once per sessionOwner. Repeated displays of
        // the dialog for the same owner therefore give a single event.
        trackOncePerOwner(
            sessionOwner = sessionOwner,
            eventName = "contact_guide_dialog_view",
            attribute = "Show",
            "trigger_scene" to triggerScene
        )
    }

    fun trackContactGuideDialogAction(actionType: String, remind: Boolean) {
        // The remind argument goes out under do_not_remind exactly as passed, as a boolean.
        trackClick(
            "contact_guide_dialog_action",
            "action_type" to actionType,
            "do_not_remind" to remind
        )
    }

    // 会员
    fun trackMembershipCenterPageView(sessionOwner: Any, isDevice: Boolean) {
        // getUserTypeName returns null when the registration time is missing or can't be parsed.
        // The view event is then skipped entirely. Otherwise it is sent once per owner with the
        // "Click" attribute.
        val userType = getUserTypeName(isDevice) ?: return
        trackOncePerOwner(
            sessionOwner,
            "membership_center_page_viewed",
            "Click",
            "user_type" to userType
        )
    }

    fun trackMembershipEntryClick(entrySource: String, isDevice: Boolean) {
        val attrs = mutableListOf<Pair<String, Any?>>("entry_source" to entrySource)
        val eventName: String
        // Only the device branch needs a user type, so only that branch can be skipped for a
        // missing registration time. The phone branch always sends, with entry_source alone.
        if (isDevice) {
            val userType = getUserTypeName(true) ?: return
            eventName = "device_membership_entry_clicked"
            attrs.add("device_user_type" to userType)
        } else {
            eventName = "phone_membership_entry_clicked"
        }
        // Calls trackEvent directly with "Click", which has the same effect as trackClick.
        trackEvent(eventName, "Click", *attrs.toTypedArray())
    }

    fun trackPaymentButtonClick(isDevice: Boolean) {
        // A missing registration time skips the event, as in the other membership funnel trackers.
        val userType = getUserTypeName(isDevice) ?: return
        trackEvent(
            "payment_button_clicked",
            "Click",
            "user_type" to userType
        )
    }

    fun trackTripHistoryPageView(sessionOwner: Any, isDevice: Boolean, machineType: Int?, machineName: String?) {
        // The user type is resolved first, so a missing registration time skips the event before
        // the name and properties are built. Both the event name and the device_model property
        // depend on isDevice.
        val userType = getUserTypeName(isDevice) ?: return
        val eventName = if (isDevice) {
            "device_trip_history_page_viewed"
        } else {
            "phone_trip_history_page_viewed"
        }
        val attrs = mutableListOf<Pair<String, Any?>>("user_type" to userType)
        if (isDevice) {
            // device_model comes from the machine-type lookup. If the lookup misses, it falls back
            // to machineName when that is not blank, and then to "unknown".
            attrs.add("device_model" to resolveDeviceModelName(machineType, machineName))
        }
        trackOncePerOwner(
            sessionOwner,
            eventName,
            "Click",
            *attrs.toTypedArray()
        )
    }

    fun trackAutoReportPageViewed(sessionOwner: Any, isDevice: Boolean) {
        // Passing true as the second argument selects the "device_non_member_user" names for
        // devices. Phone users get the same names as they would with false.
        val userType = getUserTypeName(isDevice, true) ?: return
        trackOncePerOwner(
            sessionOwner,
            "auto_report_page_viewed",
            "Click",
            "user_type" to userType
        )
    }

    fun trackAutoReportSettingChange(type: Int, settingType: Int, isOpened: Boolean) {
        try {
            // settingType 1 to 9 picks the subject of the event, and type == 3 picks the "receive"
            // form over the "push" form. Example: settingType 5 with type 3 gives
            // auto_report_settings_my_receive_sos_help_click, and settingType 5 with any other
            // type gives the push form. Any other settingType returns from the whole method
            // without sending.
            val event = when (settingType) {
                1 -> {
                    if (type == 3) {
                        "auto_report_settings_my_receive_geofence_click"
                    } else {
                        "auto_report_settings_my_push_geofence_click"
                    }
                }

                2 -> {
                    if (type == 3) {
                        "auto_report_settings_my_receive_danger_zone_stay_click"
                    } else {
                        "auto_report_settings_my_push_danger_zone_stay_click"
                    }
                }

                3 -> {
                    if (type == 3) {
                        "auto_report_settings_my_receive_enter_leave_supermarket_click"
                    } else {
                        "auto_report_settings_my_push_enter_leave_supermarket_click"
                    }
                }

                4 -> {
                    if (type == 3) {
                        "auto_report_settings_my_receive_enter_leave_transport_hub_click"
                    } else {
                        "auto_report_settings_my_push_enter_leave_transport_hub_click"
                    }
                }

                5 -> {
                    if (type == 3) {
                        "auto_report_settings_my_receive_sos_help_click"
                    } else {
                        "auto_report_settings_my_push_sos_help_click"
                    }
                }

                6 -> {
                    if (type == 3) {
                        "auto_report_settings_my_receive_overspeed_alert_click"
                    } else {
                        "auto_report_settings_my_push_overspeed_alert_click"
                    }
                }

                7 -> {
                    if (type == 3) {
                        "auto_report_settings_my_receive_network_status_alert_click"
                    } else {
                        "auto_report_settings_my_push_network_status_alert_click"
                    }
                }

                8 -> {
                    if (type == 3) {
                        "auto_report_settings_my_receive_pause_running_click"
                    } else {
                        "auto_report_settings_my_push_pause_running_click"
                    }
                }

                9 -> {
                    if (type == 3) {
                        "auto_report_settings_my_receive_logout_click"
                    } else {
                        "auto_report_settings_my_push_logout_click"
                    }
                }

                else -> return
            }

            // This builds the same JSON shape as trackEvent, with "Click" mapped to the event
            // name, plus the switch state.
            val json = JSONObject()
            json.put("Click", event)

            // isOpened goes through toOnOff() and is then lowercased. Locale.ROOT keeps the
            // lowercasing independent of the device's language setting.
            json.put("switch", isOpened.toOnOff().lowercase(Locale.ROOT))
            LogUtils.d("eventName:" + event)

            SensorsDataAPI.sharedInstance().track(event, json)
        } catch (t: Throwable) {
            LogUtils.d(t);
        }
    }

    fun trackAutoReportSelectCurrentLocation(type: Int) {
        try {
            // Types 5, 6 and 7 share one transport-hub event name. Types outside 4 to 8 give null,
            // and the elvis return then skips the send.
            val event = when (type) {
                4 -> "auto_report_enter_leave_supermarket_select_current_location_click"
                5, 6, 7 -> "auto_report_enter_leave_transport_hub_select_current_location_click"
                8 -> "auto_report_location_stay_select_current_location_click"
                else -> null
            } ?: return
            val json = JSONObject()
            json.put("Click", event)
            LogUtils.d("eventName:" + event)
            SensorsDataAPI.sharedInstance().track(event, json)
        } catch (t: Throwable) {
            LogUtils.d(t)
        }
    }

    fun trackAutoReportNavigateClick(type: Int) {
        try {
            // This uses the same type grouping as trackAutoReportSelectCurrentLocation: 4, then 5
            // to 7 together, then 8, and nothing for other types.
            val event = when (type) {
                4 -> "auto_report_enter_leave_supermarket_navigate_to_ta_click"
                5, 6, 7 -> "auto_report_enter_leave_transport_hub_navigate_to_ta_click"
                8 -> "auto_report_location_stay_navigate_to_ta_click"
                else -> null
            } ?: return
            val json = JSONObject()
            json.put("Click", event)
            LogUtils.d("eventName:" + event)
            SensorsDataAPI.sharedInstance().track(event, json)
        } catch (t: Throwable) {
            LogUtils.d(t)
        }
    }

    fun trackPushClick(type: String?) {
        try {
            // The code is compared as text, so "29" matches but " 29" or "029" does not. Null and
            // unlisted codes fall to else and nothing is sent.
            val event = when (type) {
                "29" -> "push_fence_entry_exit_click"
                "30" -> "push_abnormal_entry_alert_click"
                "31" -> "push_location_stay_alert_click"
                "32" -> "push_mall_entry_exit_alert_click"
                "33" -> "push_transit_hub_entry_exit_alert_click"
                "34" -> "push_overspeed_click"
                "35" -> "push_pause_running_click"
                else -> null
            } ?: return
            val json = JSONObject()
            json.put("Click", event)
            LogUtils.d("eventName:" + event)
            SensorsDataAPI.sharedInstance().track(event, json)
        } catch (t: Throwable) {
            LogUtils.d(t)
        }
    }

    fun trackAutoReportClick(type: Int, value: String) {
        try {
            // extras collects properties that only some types carry. They are added to the JSON
            // after the "Click" key.
            val extras = mutableMapOf<String, Any>()
            // value is used only for type 4 and types 5 to 7, where it is sent as passage; types
            // 15, 17 and 8 ignore it. Example: type 6 with value "in" sends
            // auto_report_enter_leave_transport_hub_click with passage "in".
            val event = when (type) {
                15, 17 -> "auto_report_sos_help_click"
                4 -> {
                    extras["passage"] = value
                    "auto_report_enter_leave_supermarket_click"
                }
                5, 6, 7 -> {
                    extras["passage"] = value
                    "auto_report_enter_leave_transport_hub_click"
                }
                8 -> "auto_report_location_stay_click"
                else -> null
            } ?: return
            val json = JSONObject()
            json.put("Click", event)
            LogUtils.d("eventName:" + event)
            extras.forEach { (key, extra) ->
                json.put(key, extra)
            }
            SensorsDataAPI.sharedInstance().track(event, json)
        } catch (t: Throwable) {
            LogUtils.d(t)
        }
    }

    fun trackGroupInviteAction(viewQr: String? = null, actionType: String? = null) {
        // Each property is added only when its argument is non-null. With both arguments null, the
        // event is still sent with only the Click key.
        val attrs = mutableListOf<Pair<String, Any?>>()
        viewQr?.let { attrs.add("view_qr" to it) }
        actionType?.let { attrs.add("action_type" to it) }
        trackClick("group_invite_action", *attrs.toTypedArray())
    }

    fun trackVerificationCodeRequest(codeScene: String, result: String) {
        trackClick(
            "verification_code_request",
            "code_scene" to codeScene,
            "result" to result
        )
    }

    fun trackLoginSubmitResult(loginMethod: String, result: String, isNewUser: Boolean? = null) {
        val attrs = mutableListOf<Pair<String, Any?>>(
            "login_method" to loginMethod,
            "result" to result
        )
        // is_new_user is sent only when it is known. Null leaves the property out rather than
        // sending false.
        isNewUser?.let { attrs.add("is_new_user" to it) }
        trackClick("login_submit_result", *attrs.toTypedArray())
    }

    fun trackAccountRegisterResult(result: String) {
        trackClick("account_register_result", "result" to result)
    }

    fun trackPhoneBindResult(bindScene: String, result: String) {
        trackClick(
            "phone_bind_result",
            "bind_scene" to bindScene,
            "result" to result
        )
    }

    fun trackPasswordCreateResult(result: String) {
        trackClick("password_create_result", "result" to result)
    }

    fun trackLoginMethodAction(loginMethod: String) {
        trackClick("login_method_action", "login_method" to loginMethod)
    }

    fun trackInitialPasswordPromptAction(
        actionTypeView: String? = null,
        triggerScene: String? = null
    ) {
        // Optional properties follow the same rule as trackGroupInviteAction: each is included
        // only when non-null.
        val attrs = mutableListOf<Pair<String, Any?>>()
        actionTypeView?.let { attrs.add("action_type_view" to it) }
        triggerScene?.let { attrs.add("trigger_scene" to it) }
        trackClick("initial_password_prompt_action", *attrs.toTypedArray())
    }

    fun trackNoticeManageAction(noticeType: String, actionType: String, result: String) {
        trackEvent(
            "notice_manage_action",
            "Click",
            "notice_type" to noticeType,
            "action_type" to actionType,
            "result" to result
        )
    }

    fun trackNoticeManageActionByCategory(category: Int, actionType: String, result: String) {
        // Category codes pass through getCategoryName, which maps code 4 and any unlisted code to
        // "system".
        trackNoticeManageAction(getCategoryName(category), actionType, result)
    }

    fun trackOnboardingAction(actionType: String, pageIndex: Int) {
        trackClick(
            "onboarding_action",
            "action_type" to actionType,
            "page_index" to pageIndex
        )
    }

    fun trackOnePushClick(pushClick: String, pushId: String?) {
        // A push click without an id is not reported at all.
        if (pushId == null) {
            return
        }
        trackClick(
            "one_push_click",
            "push_click" to pushClick,
            "push_id" to pushId
        )
    }

    fun trackGroupCreateResult(groupType: String, roleType: String?, result: String) {
        val attrs = mutableListOf<Pair<String, Any?>>(
            "group_type" to groupType,
            "result" to result,
        )
        // role_type is appended only when it is known, after group_type and result.
        roleType?.let { attrs.add("role_type" to it) }
        trackClick("group_create_result", *attrs.toTypedArray())
    }

    fun trackGroupJoinResult(joinMethod: String, result: String, roleType: String? = null) {
        val attrs = mutableListOf<Pair<String, Any?>>(
            "join_method" to joinMethod,
            "result" to result,
        )
        // As in trackGroupCreateResult, role_type is optional and appended last.
        roleType?.let { attrs.add("role_type" to it) }
        trackClick("group_join_result", *attrs.toTypedArray())
    }

    fun trackMembershipExpired(membershipType: String) {
        trackEvent(
            "membership_expired",
            "Click",
            "membership_type" to membershipType
        )
    }

    fun trackRenewalReminderReceived(reminderType: String) {
        trackEvent(
            "renewal_reminder_received",
            "Click",
            "reminder_type" to reminderType
        )
    }

    fun trackHomeFeatureEntryClick(featureCode: String, hasUnreadBadge: Boolean, hasNewBadge: Boolean) {
        trackClick(
            "home_feature_entry_click",
            "feature_code" to featureCode,
            "has_unread_badge" to hasUnreadBadge,
            "has_new_badge" to hasNewBadge
        )
    }

    fun trackAppLaunched(sessionOwner: Any) {
        // client_platform is computed from the ROM checks at the moment of the first call for this
        // owner. Later calls for the same owner don't recompute it because they send nothing.
        trackOncePerOwner(
            sessionOwner = sessionOwner,
            eventName = "app_launched_successfully",
            attribute = "Click",
            "client_platform" to getClientPlatform()
        )
    }

    fun trackAlwaysLocationGuideAction(
        locationGuideView: String? = null,
        clickGoSettings: String? = null,
        clientPlatform: String? = null
    ) {
        // Each property is included only when non-null. trackPermissionClick reuses this method
        // and leaves location_guide_view unset.
        val attrs = mutableListOf<Pair<String, Any?>>()
        locationGuideView?.let { attrs.add("location_guide_view" to it) }
        clickGoSettings?.let { attrs.add("click_go_settings" to it) }
        clientPlatform?.let { attrs.add("client_platform" to it) }
        trackClick("always_location_guide_action", *attrs.toTypedArray())
    }

    fun trackAlarmSearchResult(keyword: String, result: String) {
        // Blank keywords are not reported. Otherwise only the category from classifySearchKeyword
        // is sent, never the keyword text itself.
        if (keyword.isBlank()) {
            return
        }
        trackEvent(
            "alarm_search_result",
            "Click",
            "keyword_type" to classifySearchKeyword(keyword),
            "result" to result
        )
    }

    fun trackAlarmSettingView(sessionOwner: Any, pushAllOn: Boolean, enabledAlarmTypeCount: Int) {
        // Sent once per owner with the "Show" attribute. pushAllOn is sent as a boolean under
        // push_all_status.
        trackOncePerOwner(
            sessionOwner,
            "alarm_setting_view",
            "Show",
            "push_all_status" to pushAllOn,
            "enabled_alarm_type_count" to enabledAlarmTypeCount
        )
    }

    fun trackAlarmSettingChange(
        settingType: String,
        previousStatus: Boolean,
        targetStatus: Boolean,
        success: Boolean
    ) {
        // The two statuses go out as booleans, while success becomes the string "success" or
        // "fail".
        trackEvent(
            "alarm_setting_change",
            "Click",
            "setting_type" to settingType,
            "previous_status" to previousStatus,
            "target_status" to targetStatus,
            "result" to if (success) "success" else "fail"
        )
    }

    fun trackAlarmSettingChangeByType(
        alarmType: Int,
        previousStatus: Boolean,
        targetStatus: Boolean,
        success: Boolean
    ) {
        // Alarm type codes are turned into setting names by getAlarmTypeName before sending.
        trackAlarmSettingChange(getAlarmTypeName(alarmType), previousStatus, targetStatus, success)
    }

    // 常规事件
    fun trackEvent(eventName: String, attribute: String = "Click", vararg params: Pair<String, Any?>): Boolean =
        safeTrack {
            // This is the JSON shape shared by the senders here: the attribute (Click, Show,
            // Record…) is the key and the event name is its value, followed by each parameter.
            val json = JSONObject()
            json.put(attribute, eventName)
            // Null parameter values are skipped rather than sent as JSON null, which is how
            // optional properties such as feature_code drop out. Example: ("a" to 1, "b" to null)
            // sends only a. A parameter whose key equals the attribute, or repeats an earlier key,
            // replaces that entry because JSONObject.put overwrites.
            params.forEach { (key, value) ->
                value?.let { json.put(key, it) }
            }
            LogUtils.d("eventName:"+eventName);

            // The SDK call runs inside safeTrack. If anything here throws, trackEvent returns
            // false, and trackOncePerOwner does not record the name.
            SensorsDataAPI.sharedInstance().track(eventName, json)
        }

    fun reportProfile() {
        try {
            // Sets user profile properties with profileSet instead of tracking an event. The whole
            // build is inside try, so a failure reading the user or formatting the time is logged
            // and nothing is set.
            val json = JSONObject()
            json.put("shopId", AppStore.currentUser?.userId.toString())
            json.put("shopName", AppStore.currentUser?.name)
            json.put("UserAccount", AppStore.currentUser?.userName)
            // The login time is the current time, formatted by DateUtils.formatDateTime and then
            // passed through DateUtils.convertLocalToUtcDateTime.
            json.put("lastloginTime", DateUtils.convertLocalToUtcDateTime(DateUtils.formatDateTime(System.currentTimeMillis())))
            SensorsDataAPI.sharedInstance().profileSet(json)
        } catch (t: Throwable) {
            LogUtils.d(t);
        }
    }

    // 老埋点
    fun trackFunctionClick(funType: Int, device: Device?, isDetailPage: Boolean = false) {
        // eventName stays empty unless a branch picks a name, and an empty name ends the method
        // without sending. With a null device, both listType and sceneType are null. Only the
        // branches that test isDetailPage alone (-25 and -21) can then still produce an event.
        var eventName = ""
        val listType = device?.listType
        val sceneType = device?.sceneType
        when (funType) {
            -39 -> {
                if (sceneType == 22) {
                    eventName = if (isDetailPage) {
                        "PetDeviceTwo_DevicePage_Light_Click"
                    } else {
                        "PetDeviceTwo_RealTimeFind_Light_Click"
                    }
                }
            }
            -40 -> {
                if (sceneType == 22) {
                    eventName = if (isDetailPage) {
                        "PetDeviceTwo_DevicePage_Sound_Click"
                    } else {
                        "PetDeviceTwo_RealTimeFind_Sound_Click"
                    }
                }
            }
            -29 -> {
                // For -29, listType 1 and 3 share the Relatives name and 0 gives the Me name.
                // Other list types, including null, send nothing.
                eventName = when (listType) {
                    1, 3 -> {
                        "Home_Relatives_DailyRoutine_Click"
                    }
                    0 -> {
                        "Home_Me_DailyRoutine_Click"
                    }
                    else -> ""
                }
            }
            -25 -> {
                eventName = if (isDetailPage) {
                    "Detail_SceneSettings_Click"
                } else {
                    "Home_SceneSettings_Click"
                }
            }
            -9 -> {
                // For -9, listType 0 and 1 decide first, and only other list types fall through to
                // the sceneType table. Example: listType 2 with sceneType 16 gives
                // Home_Tag_ViewMore_Click, while listType 1 gives Home_Relatives_ViewMore_Click
                // whatever the sceneType.
                eventName = when (listType) {
                    0 -> {
                        "Home_Me_ViewMore_Click"
                    }
                    1 -> {
                        "Home_Relatives_ViewMore_Click"
                    }
                    else -> {
                        when (sceneType) {
                            21 -> {
                                "Home_GPS(NoCallForPeople)_ViewMore_Click"
                            }
                            19 -> {
                                "Home_GPS(CarWireless)_ViewMore_Click"
                            }
                            20 -> {
                                "Home_GPS(CarWired)_ViewMore_Click"
                            }
                            16 -> {
                                "Home_Tag_ViewMore_Click"
                            }
                            17 -> {
                                "Home_A1_ViewMore_Click"
                            }
                            12 -> {
                                "Home_Pet_ViewMore_Click"
                            }
                            22 -> {
                                "PetDeviceTwo_More_Click"
                            }
                            else -> {
                                ""
                            }
                        }
                    }
                }
            }
            -36 -> {
                if (sceneType == 22) {
                    eventName = "More_PetInfo_Click"
                }
            }
            -23 -> {
                // For -23, the name depends on sceneType alone. isDetailPage and listType are not
                // consulted.
                eventName = when (sceneType) {
                    21 -> {
                        "Detail_GPSDevice_NoCall_ShareDevice_Click"
                    }
                    19 -> {
                        "Detail_GPS_CarWireless_ShareDevice_Click"
                    }
                    20 -> {
                        "Detail_GPS_CarWired_ShareDevice_Click"
                    }
                    16 -> {
                        "Detail_Tag_ShareDevice_Click"
                    }
                    12 -> {
                        "Detail_Pet_ShareDevice_Click"
                    }
                    14 -> {
                        "Detail_SignalLightDevice_ShareDevice_Click"
                    }
                    22 -> {
                        "PetDeviceTwo_DevicePage_ShareDevice_Click"
                    }
                    18 -> {
                        "Detail_GPS_Call_ShareDevice_Click"
                    }
                    else -> {
                        ""
                    }
                }
            }
            -21 -> {
                eventName = if (isDetailPage) {
                    "Detail_A1_RemotePhoto_Click"
                } else {
                    "Home_A1_RemotePhoto_Click"
                }
            }
            -12 -> {
                // For -12, sceneType 12 splits by isDetailPage, and sceneType 22 has a single name
                // for both pages.
                eventName = when (sceneType) {
                    12 -> {
                        if (isDetailPage) {
                            "Detail_Pet_FindPet_Click" // 详情页单设备
                        } else {
                            "Home_Pet_PetFinding_Click" // 首页单设备
                        }
                    }
                    22 -> {
                        "PetDeviceTwo_FindPet_Click"
                    }
                    else -> {
                        ""
                    }
                }
            }
            -11 -> {
                eventName = when (sceneType) {
                    21 -> {
                        "Detail_GPS(NoCallForPeople)_DetailPage_ImmediateLocation_Click"
                    }
                    18 -> {
                        "Detail_GPS(WithCallForPeople)_DetailPage_ImmediateLocation_Click"
                    }
                    19 -> {
                        "Detail_GPS(CarWireless)_DetailPage_ImmediateLocation_Click"
                    }
                    22 -> {
                        "PetDeviceTwo_DevicePage_LocationMode_Click"
                    }
                    else -> {
                        ""
                    }
                }
            }
            -50 -> {
                if (sceneType == 22) {
                    eventName = "PetDeviceTwo_DevicePage_WifiZone_Click"
                }
            }
            -49 -> {
                if (sceneType == 22) {
                    eventName = "PetDeviceTwo_DevicePage_Health_Click"
                }
            }
            -48 -> {
                if (sceneType == 22) {
                    eventName = "PetDeviceTwo_DevicePage_Sleep_Click"
                }
            }
            -47 -> {
                if (sceneType == 22) {
                    eventName = "PetDeviceTwo_DevicePage_Activity_Click"
                }
            }
            -37 -> {
                if (sceneType == 22) {
                    eventName = "PetDeviceTwo_DevicePage_Click"
                }
            }
            -10 -> {
                eventName = when (sceneType) {
                    21 -> {
                        "Detail_GPSDevice_NoCall_LocationMode_Click"
                    }
                    18 -> {
                        "Detail_GPS_Call_LocationMode_Click"
                    }
                    19 -> {
                        "Detail_GPS_CarWireless_LocationMode_Click"
                    }
                    20 -> {
                        "Detail_GPS_CarWired_LocationMode_Click"
                    }
                    12 -> {
                        "Detail_More_LocationMode_Click"
                    }
                    else -> {
                        ""
                    }
                }
            }
            -28 -> {
                eventName = when (listType) {
                    1, 3 -> {
                        "Home_Relatives_SceneBox_Click"
                    }
                    0 -> {
                        "Home_Me_SceneBox_Click"
                    }
                    else -> ""
                }
            }
            -5 -> {
                eventName = when (sceneType) {
                    21 -> {
                        "Detail_GPSDevice_NoCall_MemberService_Click"
                    }
                    18 -> {
                        "Detail_GPS_Call_MemberService_Click"
                    }
                    19 -> {
                        "Detail_GPS_CarWireless_MemberService_Click"
                    }
                    20 -> {
                        "Detail_GPS_CarWired_MemberService_Click"
                    }
                    16 -> {
                        "Detail_Tag_MemberService_Click"
                    }
                    12 -> {
                        "Detail_Pet_MemberService_Click"
                    }
                    22 -> {
                        "PetDeviceTwo_DevicePage_MemberService_Click"
                    }
                    1 -> {
                        "Detail_Family_Member_Click"
                    }
                    else -> {
                        ""
                    }
                }
            }
            -2 -> {
                eventName = when (sceneType) {
                    21 -> {
                        "Detail_GPSDevice_NoCall_RemoteControl_Click"
                    }
                    18 -> {
                        "Detail_GPS_Call_RemoteControl_Click"
                    }
                    19 -> {
                        "Detail_GPS_CarWireless_RemoteControl_Click"
                    }
                    20 -> {
                        "Detail_GPS_CarWired_RemoteControl_Click"
                    }
                    else -> {
                        ""
                    }
                }
            }
            -1 -> {
                // For -1, listType 1 splits only by page. Other list types go by sceneType, where
                // scene types 18, 14 and 22 each have one name whatever isDetailPage is.
                eventName = when (listType) {
                    1 -> {
                        if (isDetailPage) "Detail_Navigation_Click" else "Home_Relatives_Navigation_Click"
                    }
                    else -> {
                        when (sceneType) {
                            21 -> {
                                if (isDetailPage) "Detail_GPSDevice_NoCall_Navigation_Click" else "Home_GPS(NoCallForPeople)_Navigation_Click"
                            }
                            18 -> {
                                "Detail_GPS_Call_Navigation_Click"
                            }
                            19 -> {
                                if (isDetailPage) "Detail_GPS_CarWireless_Navigation_Click" else "Home_GPS(CarWireless)_Navigation_Click"
                            }
                            20 -> {
                                if (isDetailPage) "Detail_GPS_CarWired_Navigation_Click" else "Home_GPS(CarWired)_Navigation_Click"
                            }
                            14 -> {
                                "Detail_SignalLightDevice_Navigation_Click"
                            }
                            17 -> {
                                if (isDetailPage) "Detail_A1_Navigation_Click" else "Home_A1_Navigation_Click"
                            }
                            16 -> {
                                if (isDetailPage) "Detail_Tag_Navigation_Click" else "Home_Tag_Navigation_Click"
                            }
                            12 -> {
                                if (isDetailPage) "Detail_Pet_Navigation_Click" else "Home_Pet_Navigation_Click"
                            }
                            22 -> {
                                "PetDeviceTwo_Navigation_Click"
                            }
                            else -> {
                                ""
                            }
                        }
                    }
                }
            }
            // Function types 2 and -6 share one table. listType 1 and 0 split by page, and other
            // list types go by sceneType, where sceneType 14 yields an Alert event name instead of
            // a TravelTrack one.
            2, -6 -> {
                eventName = when (listType) {
                    1 -> {
                        if (isDetailPage) "Detail_Family_TravelTrack_Click" else "Home_Relatives_TravelTrack_Click"
                    }
                    0 -> {
                        if (isDetailPage) "Detail_Me_TravelTrack_Click" else "Home_Me_TravelTrack_Click"
                    }
                    else -> {
                        when (sceneType) {
                            21 -> {
                                if (isDetailPage) "Detail_GPSDevice_NoCall_TravelTrack_Click" else "Home_GPS(NoCallForPeople)_TravelTrack_Click"
                            }
                            18 -> {
                                "Detail_GPS_Call_TravelTrack_Click"
                            }
                            19 -> {
                                if (isDetailPage) "Detail_GPS_CarWireless_TravelTrack_Click" else "Home_GPS(CarWireless)_TravelTrack_Click"
                            }
                            20 -> {
                                if (isDetailPage) "Detail_GPS_CarWired_TravelTrack_Click" else "Home_GPS(CarWired)_TravelTrack_Click"
                            }
                            14 -> {
                                "Detail_SignalLightDevice_Alert_Click"
                            }
                            16 -> {
                                if (isDetailPage) "Detail_Tag_TravelTrack_Click" else "Home_Tag_TravelTrack_Click"
                            }
                            12 -> {
                                if (isDetailPage) "Detail_Pet_TravelTrack_Click" else "Home_Pet_TravelTrack_Click"
                            }
                            22 -> {
                                "PetDeviceTwo_TravelTrack_Click"
                            }
                            else -> {
                                ""
                            }
                        }
                    }
                }
            }
            5 -> {
                // For function type 5, only scene types 21, 18, 19 and 20 have names when the list
                // type is not 0 or 1. Any other scene type sends nothing.
                eventName = when (listType) {
                    1 -> {
                        if (isDetailPage) "Detail_Family_DataStatistics_Click" else "Home_Relatives_DataStatistics_Click"
                    }
                    0 -> {
                        if (isDetailPage) "Detail_Me_DataStatistics_Click" else "Home_Me_DataStatistics_Click"
                    }
                    else -> {
                        when (sceneType) {
                            21 -> {
                                if (isDetailPage) "Detail_GPSDevice_NoCall_DataStats_Click" else "Home_GPS(NoCallForPeople)_DataStatistics_Click"
                            }
                            18 -> {
                                "Detail_GPS_Call_DataStats_Click"
                            }
                            19 -> {
                                if (isDetailPage) "Detail_GPS_CarWireless_DataStats_Click" else "Home_GPS(CarWireless)_DataStatistics_Click"
                            }
                            20 -> {
                                if (isDetailPage) "Detail_GPS_CarWired_DataStats_Click" else "Home_GPS(CarWired)_DataStatistics_Click"
                            }
                            else -> {
                                ""
                            }
                        }
                    }
                }
            }
        }

        // TextUtils.isEmpty treats both null and "" as empty. eventName is never null here, so
        // this check only catches the case where no branch matched.
        if (TextUtils.isEmpty(eventName)) return
        // Older events go through sendSensorsEvent with the "Click" attribute and no properties.
        sendSensorsEvent(eventName, "Click")
    }

    fun trackFunctionShow(device: Device?, funcType: Int = -46, isDetailPage: Boolean = true) {
        // The defaults describe the detail-page feature view (funcType -46, isDetailPage true).
        // Under -46, listType 1 decides first. For other list types, an unlisted sceneType leaves
        // eventName empty and nothing is sent.
        var eventName = ""
        val listType = device?.listType
        val sceneType = device?.sceneType
        when (funcType) {
            -46 -> {
                when (listType) {
                    1 -> {
                        eventName = if (isDetailPage)"Detail_People_Feature_Show" else "Home_People_Feature_Show"
                    }
                    else -> {
                        when (sceneType) {
                            21 -> {
                                eventName = if(isDetailPage) "Detail_GPSDevice_NoCall_feature_Show" else "Home_GPS_NoCall_feature_Show"
                            }
                            18 -> {
                                eventName = if(isDetailPage) "Detail_GPS_Call_feature_Show" else "Home_GPS_Call_feature_Show"
                            }
                            19 -> {
                                eventName = if(isDetailPage) "Detail_GPS_CarWireless_feature_Show" else "Home_GPS_CarWireless_feature_Show"
                            }
                            20 -> {
                                eventName = if(isDetailPage) "Detail_GPS_CarWired_feature_Show" else "Home_GPS_CarWired_feature_Show"
                            }
                            14 -> {
                                eventName = if(isDetailPage) "Detail_SignalLightDevice_feature_Show" else "Home_SignalLightDevice_feature_Show"
                            }
                            17 -> {
                                eventName = if(isDetailPage) "Detail_A1_feature_Show" else "Home_A1_feature_Show"
                            }
                            16 -> {
                                eventName = if(isDetailPage) "Detail_Tag_feature_Show" else "Home_Tag_feature_Show"
                            }
                            12 -> {
                                eventName = if(isDetailPage) "Detail_Pet_Feature_Show" else "Home_Pet_Feature_Show"
                            }
                        }
                    }
                }
            }
            -7 -> {
                // For -7, isDetailPage is ignored, and listType 1 and 0 take precedence over
                // sceneType.
                eventName = when (listType) {
                    1 -> {
                        "Detail_Relatives_DetailPage_Impression"
                    }
                    0 -> {
                        "Detail_Me_DetailPage_Show"
                    }
                    else -> {
                        when (sceneType) {
                            21 -> {
                                "Detail_GPS(NoCallForPeople)_DetailPage_Show"
                            }
                            18 -> {
                                "Detail_GPS(WithCallForPeople)_DetailPage_Show"
                            }
                            19 -> {
                                "Detail_GPS(CarWireless)_DetailPage_Show"
                            }
                            17 -> {
                                "Detail_A1_DetailPage_Impression"
                            }
                            16 -> {
                                "Detail_Tag_DetailPage_Impression"
                            }
                            12 -> {
                                "Detail_Pet_DetailPage_Impression"
                            }
                            else -> ""
                        }
                    }
                }
            }
            -11 -> {
                // For -11, the name depends on sceneType alone, and only 21, 18 and 19 produce a
                // view event.
                eventName = when (sceneType) {
                    21 -> {
                        "Detail_GPS(NoCallForPeople)_DetailPage_ImmediateLocation_Show"
                    }
                    18 -> {
                        "Detail_GPS(WithCallForPeople)_DetailPage_ImmediateLocation_Show"
                    }
                    19 -> {
                        "Detail_GPS(CarWireless)_DetailPage_ImmediateLocation_Show"
                    }
                    else -> {
                        ""
                    }
                }
            }
        }

        if (TextUtils.isEmpty(eventName)) return
        // Sent with the "Show" attribute.
        sendSensorsEvent(eventName, "Show")
    }

    fun trackFunctionRecord(funcType: Int, on: Boolean = false) {
        // For -35, the value of on chooses between the pin and unpin names. For -4, the name is
        // always the same regardless of on. Any other type sends nothing.
        var eventName = ""
        when (funcType) {
            -35 -> {
                eventName = if (on) {
                    "Detail_PinTop_Record"
                } else {
                    "Detail_CloseTop_Record"
                }
            }
            -4 -> {
                eventName = "SOS_CountdownPage_Impression_AutoHelp_Record"
            }
        }
        if (TextUtils.isEmpty(eventName)) return
        // Sent with the "Record" attribute.
        sendSensorsEvent(eventName, "Record")
    }

    fun sendSensorsEvent(eventName: String?, eventAttributes: String = "Click") {
        // A null name returns without sending. Unlike trackEvent, this takes no properties and
        // returns nothing, so callers can't see failures. It catches and logs Throwable the same
        // way.
        if (eventName == null) return
        try {
            val json = JSONObject()
            json.put(eventAttributes, eventName)
            LogUtils.d("eventName:" + eventName)
            SensorsDataAPI.sharedInstance().track(eventName, json)
        } catch (t: Throwable) {
            LogUtils.d(t);
        }
    }

    fun trackAutoReportPanelAction(
        expanded: Boolean,
        groupCount: Int,
        unreadGroupCount: Int
    ) {
        // expanded becomes "expand" or "collapse"; the counts are sent as given.
        trackEvent(
            "auto_report_panel_action",
            "Click",
            "action_type" to if (expanded) {
                "expand"
            } else {
                "collapse"
            },
            "group_count" to groupCount,
            "unread_group_count" to unreadGroupCount
        )
    }

    fun trackHomePageView(entrySource: String, memberCount: Int, deviceCount: Int, locatedTargetCount: Int) {
        // This view event is sent on every call with the "Show" attribute, not once per owner.
        trackEvent(
            "home_page_view",
            "Show",
            "entry_source" to entrySource,
            "member_count" to memberCount,
            "device_count" to deviceCount,
            "located_target_count" to locatedTargetCount
        )
    }

    fun trackHomeView(groupState: String, memberCount: Int, deviceCount: Int) {
        trackClick(
            "home_view",
            "group_state" to groupState,
            "member_count" to memberCount,
            "device_count" to deviceCount
        )
    }

    fun trackHomeAddAction(actionType: String, entryPosition: String, groupState: String) {
        trackClick(
            "home_add_action",
            "action_type" to actionType,
            "entry_position" to entryPosition,
            "group_state" to groupState
        )
    }

    fun trackHomeTopActionClick(actionType: String, checkInState: String) {
        trackClick(
            "home_top_action_click",
            "action_type" to actionType,
            "check_in_state" to checkInState
        )
    }

    fun trackHomeLayoutSwitch(layoutMode: String) {
        trackClick(
            "home_layout_switch",
            "layout_mode" to layoutMode
        )
    }

    fun trackHomeMapControlClick(controlType: String) {
        trackClick(
            "home_map_control_click",
            "control_type" to controlType
        )
    }

    fun trackHomeMapMarkerClick(markerType: String, targetType: String, result: String) {
        trackClick(
            "home_map_marker_click",
            "marker_type" to markerType,
            "target_type" to targetType,
            "result" to result
        )
    }

    fun trackHomeTargetFilterClick(fromFilter: String, toFilter: String, panelState: String) {
        trackClick(
            "home_target_filter_click",
            "from_filter" to fromFilter,
            "to_filter" to toFilter,
            "panel_state" to panelState
        )
    }

    fun trackHomeTargetCardClick(
        device: Device,
        deviceModel: String,
        cardRank: Int,
        currentFilter: String
    ) {
        // target_type comes from listType, and device_type is "not_applicable" unless listType is
        // 2. device_model is taken from the caller as given rather than derived from the device.
        trackClick(
            "home_target_card_click",
            "target_type" to getTargetTypeName(device),
            "device_type" to getDeviceTypeName(device),
            "device_model" to deviceModel,
            "card_rank" to cardRank,
            "current_filter" to currentFilter
        )
    }

    // 通用埋点
    fun trackTeamActivityCardClick(activityStatus: Int) {
        // Status codes 0 to 2 become pending, ongoing or ended; any other code becomes "unknown".
        trackClick(
            "team_activity_card_click",
            "activity_status" to getActivityStatusName(activityStatus)
        )
    }

    fun trackTeamActivityCreateClick() {
        trackClick(
            "team_activity_create_click",
            "element_name" to "create_icon"
        )
    }

    fun trackTeamActivityDetailPageView(sessionOwner: Any, activityId: String?) {
        // A null activity id skips the event. Otherwise the id is sent once per owner.
        val id = activityId ?: return
        trackOncePerOwner(
            sessionOwner,
            "team_activity_detail_page_view",
            "Show",
            "activity_id" to id
        )
    }

    fun trackTeamActivityEndPageView(sessionOwner: Any, activityId: String?) {
        val id = activityId ?: return
        trackOncePerOwner(
            sessionOwner,
            "team_activity_end_page_view",
            "Show",
            "activity_id" to id
        )
    }

    fun trackTeamActivityEntryClick(entrySource: String) {
        trackClick(
            "team_activity_entry_click",
            "entry_source" to entrySource
        )
    }

    fun trackTeamActivityAlertBannerClick(messageType: Int) {
        // Message types outside 1 to 4 give null, and the event is skipped.
        val alertType = getMessageAlertType(messageType) ?: return
        trackClick(
            "team_activity_alert_banner_click",
            "alert_type" to alertType
        )
    }

    fun trackTeamActivityMessageItemClick(messageType: Int) {
        val alertType = getMessageAlertType(messageType) ?: return
        trackClick(
            "team_activity_message_item_click",
            "alert_type" to alertType
        )
    }

    fun trackTeamActivityEmptyCreateClick() {
        trackClick(
            "team_activity_empty_create_click",
            "element_name" to "empty_create_button"
        )
    }

    fun trackTeamActivityHelpClick() {
        trackClick(
            "team_activity_help_click",
            "element_name" to "help_icon"
        )
    }

    fun trackTeamActivityMemberRemindClick(targetMemberCount: Int) {
        trackClick(
            "team_activity_member_remind_click",
            "target_member_count" to targetMemberCount
        )
    }

    fun trackTeamActivityMemberListClick(activityId: String?) {
        val id = activityId ?: return
        trackClick(
            "team_activity_member_list_click",
            "activity_id" to id
        )
    }

    fun trackTeamActivityRoutePageView(sessionOwner: Any, isEditMode: Boolean) {
        // page_type is "edit" or "create", depending on isEditMode.
        trackOncePerOwner(
            sessionOwner,
            "team_activity_route_page_view",
            "Show",
            "page_type" to getRoutePageType(isEditMode)
        )
    }

    fun trackTeamActivityLocationPickerView(sessionOwner: Any, pointType: Int) {
        // Point types 0 to 2 become start, waypoint or end; others become "unknown".
        trackOncePerOwner(
            sessionOwner,
            "team_activity_location_picker_view",
            "Show",
            "point_type" to getPointTypeName(pointType)
        )
    }

    fun trackTeamActivityPointClick(pointType: Int) {
        trackClick(
            "team_activity_point_click",
            "point_type" to getPointTypeName(pointType)
        )
    }

    fun trackTeamActivityLocationConfirmClick(pointType: Int) {
        trackClick(
            "team_activity_location_confirm_click",
            "point_type" to getPointTypeName(pointType)
        )
    }

    fun trackTeamActivitySaveClick(isEditMode: Boolean) {
        trackClick(
            "team_activity_save_click",
            "page_type" to getRoutePageType(isEditMode)
        )
    }

    fun trackTeamActivitySosClick(activityId: String?) {
        val id = activityId ?: return
        trackClick(
            "team_activity_sos_click",
            "activity_id" to id
        )
    }

    fun trackTeamActivityArrivalBubbleClick(pointType: Int) {
        trackClick(
            "team_activity_arrival_bubble_click",
            "point_type" to getPointTypeName(pointType)
        )
    }

    fun trackTeamActivityArrivalDetailPopupView(sessionOwner: Any, arrivedMemberCount: Int) {
        trackOncePerOwner(
            sessionOwner,
            "team_activity_arrival_detail_popup_view",
            "Show",
            "arrived_member_count" to arrivedMemberCount
        )
    }

    fun trackTeamActivityEditClick(isCreator: Boolean) {
        trackClick(
            "team_activity_edit_click",
            "is_creator" to isCreator
        )
    }

    fun trackTeamActivityEndClick(isCreator: Boolean) {
        trackClick(
            "team_activity_end_click",
            "is_creator" to isCreator
        )
    }

    fun trackTeamActivityDeleteClick(isCreator: Boolean) {
        trackClick(
            "team_activity_delete_click",
            "is_creator" to isCreator
        )
    }

    fun trackTeamActivityMapMemberClick(member: TravelMemberBean) {
        // member_status follows getMemberStatus priority, so SOS outranks low battery and online
        // state.
        trackClick(
            "team_activity_map_member_click",
            "member_status" to getMemberStatus(member)
        )
    }

    fun trackTeamActivityMemberCardClick(member: TravelMemberBean) {
        trackClick(
            "team_activity_member_card_click",
            "member_status" to getMemberStatus(member)
        )
    }

    fun trackTeamActivityMemberQuickActionClick(actionType: String) {
        trackClick(
            "team_activity_member_quick_action_click",
            "action_type" to actionType
        )
    }

    fun trackTeamActivityEndConfirm(confirmResult: String) {
        trackClick(
            "team_activity_end_confirm_click",
            "confirm_result" to confirmResult
        )
    }

    fun trackTeamActivityDeleteConfirm(confirmResult: String) {
        trackClick(
            "team_activity_delete_confirm_click",
            "confirm_result" to confirmResult
        )
    }

    fun trackMyPageEntryClick(entryCode: String) {
        trackClick(
            "my_page_entry_click",
            "entry_code" to entryCode
        )
    }

    fun trackStatisticsPageView(sessionOwner: Any, device: Device) {
        // target_type and device_type are both derived from the device's listType and sceneType.
        // The event is sent once per owner.
        trackOncePerOwner(
            sessionOwner,
            "statistics_page_view",
            "Show",
            "target_type" to getTargetTypeName(device),
            "device_type" to getDeviceTypeName(device)
        )
    }

    fun trackStatisticsTargetSwitch(fromTargetType: String, toTargetType: String) {
        trackClick(
            "statistics_target_switch",
            "from_target_type" to fromTargetType,
            "to_target_type" to toTargetType
        )
    }

    fun trackJourneyPageView(sessionOwner: Any, entrySource: String, device: Device) {
        // Sent once per owner, with the caller's entry source and the two device-derived types.
        trackOncePerOwner(
            sessionOwner,
            "journey_page_view",
            "Show",
            "entry_source" to entrySource,
            "target_type" to getTargetTypeName(device),
            "device_type" to getDeviceTypeName(device)
        )
    }

    fun trackJourneyTargetSwitch(fromTargetType: String, toTargetType: String) {
        trackClick(
            "journey_target_switch",
            "from_target_type" to fromTargetType,
            "to_target_type" to toTargetType
        )
    }

    fun trackDeviceShareAction(device: Device?, actionType: String, result: String) {
        // device_model_code uses the machine-type lookup only, with no fallback to the name. A
        // null device sends "unknown".
        trackEvent(
            "device_share_action",
            "Click",
            "device_model_code" to getDeviceModelCode(device?.machineType),
            "action_type" to actionType,
            "result" to result
        )
    }

    fun trackMessageHomeView(sessionOwner: Any, entrySource: String, unreadModuleCount: Int) {
        // membership_status comes from AppStore.viewMode through getMembershipLevel, not from
        // AccountManager.
        trackOncePerOwner(
            sessionOwner,
            "message_home_view",
            "Show",
            "entry_source" to entrySource,
            "unread_module_count" to unreadModuleCount,
            "membership_status" to getMembershipLevel()
        )
    }

    fun trackMessageModuleClick(category: Int, clickTarget: String, groupId: String = "", hasUnread: Boolean) {
        // groupId defaults to the empty string, which is still sent, because only null values are
        // dropped.
        trackEvent(
            "message_module_click",
            "Click",
            "module_type" to getCategoryName(category),
            "click_target" to clickTarget,
            "group_id" to groupId,
            "has_unread" to hasUnread
        )
    }

    fun trackMessageListView(sessionOwner: Any, listType: String, entrySource: String, groupId: String = "") {
        // The list type string is sent as given, so the ByCategory variant is the path that maps
        // numeric categories.
        trackOncePerOwner(
            sessionOwner,
            "message_list_view",
            "Show",
            "list_type" to listType,
            "entry_source" to entrySource,
            "group_id" to groupId,
            "membership_status" to getMembershipLevel()
        )
    }

    fun trackMessageListViewByCategory(sessionOwner: Any, category: Int, entrySource: String, groupId: String = "") {
        trackMessageListView(sessionOwner, getCategoryName(category), entrySource, groupId)
    }

    fun trackMessageItemClick(
        listType: String,
        messageSubtype: String = "",
        wasUnread: Boolean,
        clickTarget: String = "message_card"
    ) {
        trackEvent(
            "message_item_click",
            "Click",
            "list_type" to listType,
            "message_subtype" to messageSubtype,
            "was_unread" to wasUnread,
            "click_target" to clickTarget
        )
    }

    fun trackMessageItemClickByCategory(
        category: Int,
        messageSubtype: String = "",
        wasUnread: Boolean,
        clickTarget: String = "message_card"
    ) {
        trackMessageItemClick(getCategoryName(category), messageSubtype, wasUnread, clickTarget)
    }

    fun trackTargetDetailPageView(
        sessionOwner: Any,
        sourceVisitId: String,
        device: Device,
        entrySource: String,
        listFilterContext: String
    ) {
        // location_state comes from carStatusVo: no status object gives "no_location", online 0
        // gives "offline", and anything else gives "location".
        trackOncePerOwner(
            sessionOwner,
            "target_detail_page_view",
            "Show",
            "source_visit_id" to sourceVisitId,
            "target_type" to getTargetTypeName(device),
            "device_type" to getDeviceTypeName(device),
            "device_model" to resolveDeviceModelName(device.machineType, device.machineName),
            "entry_source" to entrySource,
            "list_filter_context" to listFilterContext,
            "location_state" to getLocationState(device)
        )
    }

    fun trackTargetDetailPanelExpand(device: Device) {
        trackClick(
            "target_detail_panel_expand",
            "target_type" to getTargetTypeName(device),
            "device_type" to getDeviceTypeName(device)
        )
    }

    fun trackTargetDetailSwitchResult(
        fromTargetType: String,
        toTargetType: String,
        direction: String
    ) {
        trackClick(
            "target_detail_switch_result",
            "from_target_type" to fromTargetType,
            "to_target_type" to toTargetType,
            "direction" to direction
        )
    }

    fun trackDeviceBindingSuccess(device: Device?) {
        // A null device is not reported.
        if (device == null) {
            return
        }
        // The second argument true selects the device non-member user names. A missing
        // registration time skips the event.
        val userType = getUserTypeName(true, true) ?: return
        trackEvent(
            "device_binding_success",
            "Click",
            "device_model" to resolveDeviceModelName(device.machineType, device.machineName),
            "device_user_type" to userType
        )
    }

    fun trackDeviceBindingSuccessByModel(machineType: Int) {
        // With no device name to fall back on, an unlisted machine type sends "unknown" as the
        // model.
        val userType = getUserTypeName(true, true) ?: return
        trackEvent(
            "device_binding_success",
            "Click",
            "device_model" to resolveDeviceModelName(machineType),
            "device_user_type" to userType
        )
    }

    fun trackDeviceAlarmSettingsPageView(
        sessionOwner: Any,
        device: Device?,
        alarmNotificationEnabled: Boolean
    ) {
        // Sent once per owner. A null device or unlisted machine type gives "unknown" as the model
        // code.
        trackOncePerOwner(
            sessionOwner,
            "device_alarm_settings_page_view",
            "Show",
            "device_model_code" to getDeviceModelCode(device?.machineType),
            "alarm_notification_enabled" to alarmNotificationEnabled
        )
    }

    fun trackDeviceUnbindDialogView(sessionOwner: Any, machineType: Int) {
        trackOncePerOwner(
            sessionOwner,
            "device_unbind_dialog_view",
            "Show",
            "device_model_code" to getDeviceModelCode(machineType)
        )
    }

    fun trackDevicePhonebookPageView(
        sessionOwner: Any,
        device: Device?,
        contactCount: Int,
        isGuideShown: Boolean
    ) {
        // Negative counts are sent as 0; for example, -1 becomes 0.
        trackOncePerOwner(
            sessionOwner,
            "device_phonebook_page_view",
            "Show",
            "device_model_code" to getDeviceModelCode(device?.machineType),
            "contact_count" to contactCount.coerceAtLeast(0),
            "is_guide_shown" to isGuideShown
        )
    }

    fun trackDeviceSharePanelView(sessionOwner: Any, device: Device?) {
        // Only shareDeviceStatus == 1 counts as "sharing". Any other value, or a null device,
        // gives "not_shared".
        val shareStatus = if (device?.shareDeviceStatus == 1) "sharing" else "not_shared"
        trackOncePerOwner(
            sessionOwner,
            "device_share_panel_view",
            "Show",
            "device_model_code" to getDeviceModelCode(device?.machineType),
            "share_status" to shareStatus
        )
    }

    fun trackTargetDetailSettingChange(
        device: Device,
        settingCode: String,
        beforeValue: Boolean,
        afterValue: Boolean
    ) {
        trackClick(
            "target_detail_setting_change",
            "target_type" to getTargetTypeName(device),
            "device_type" to getDeviceTypeName(device),
            "setting_code" to settingCode,
            "before_value" to beforeValue,
            "after_value" to afterValue
        )
    }

    fun trackTargetDetailMapControlClick(device: Device, controlType: String) {
        trackClick(
            "target_detail_map_control_click",
            "target_type" to getTargetTypeName(device),
            "device_type" to getDeviceTypeName(device),
            "control_type" to controlType
        )
    }

    fun trackTargetDetailFunctionClick(device: Device, featureCode: String) {
        trackClick(
            "target_detail_function_click",
            "target_type" to getTargetTypeName(device),
            "device_type" to getDeviceTypeName(device),
            "feature_code" to featureCode
        )
    }

    fun trackTargetLocationActionResult(
        device: Device,
        entrySource: String,
        actionType: String,
        featureCode: String? = null
    ) {
        // featureCode defaults to null, and trackEvent then leaves feature_code out of the JSON.
        trackClick(
            "target_location_action_result",
            "target_type" to getTargetTypeName(device),
            "entry_source" to entrySource,
            "action_type" to actionType,
            "feature_code" to featureCode
        )
    }

    fun trackTeamActivityStartClick(activityId: String?) {
        val id = activityId ?: return
        trackClick(
            "team_activity_start_click",
            "activity_id" to id
        )
    }

    /**
     * Wrapped in safeValue, so a failure while matching yields "unknown". The checks run in order.
     * Example: 15 or 17 digits give "imei". 16 digits fail both digit tests and the plate test,
     * because the plate's first character must be a letter or CJK ideograph, so the result is
     * "member_name". "A12345" is one letter plus five alphanumerics and gives "license_plate".
     */
    private fun classifySearchKeyword(keyword: String): String = safeValue("unknown") {
        val trimmed = keyword.trim()
        when {
            trimmed.isEmpty() -> "unknown"
            trimmed.matches(Regex("^\\d{15}$")) || trimmed.matches(Regex("^\\d{17}$")) -> "imei"
            trimmed.matches(Regex("^[\\u4e00-\\u9fa5A-Za-z]{1}[A-Za-z0-9]{5,7}$")) -> "license_plate"
            else -> "member_name"
        }
    }

    private fun getUserTypeName(isDevice: Boolean, useNonMemberDeviceName: Boolean = false): String? {
        // registerTime is read from AccountManager on each call, so the result can change as time
        // passes.
        val isThirtyDays = isRecentRegistration(AccountManager.registerTime)
        // A missing or unparsable registration time logs a warning and returns null. Every caller
        // then returns without sending its event.
        if (isThirtyDays == null) {
            LogUtils.w("Skip member funnel event: missing or invalid registerTime")
            return null
        }
        // The first matching line wins. Example: a device, with the non-member names requested,
        // registered 40 days ago gives "device_non_member_user"; a device without that flag,
        // registered 10 days ago, gives "thirtydays_device_user"; a phone user registered 45 days
        // ago gives "phone_non_member_user".
        return when {
            isDevice && useNonMemberDeviceName && !isThirtyDays -> "device_non_member_user"
            isDevice && useNonMemberDeviceName -> "thirtydays_device_non_member_user"
            isDevice && !isThirtyDays -> "device_user"
            isDevice -> "thirtydays_device_user"
            isThirtyDays -> "thirtydays_phone_non_member_user"
            else -> "phone_non_member_user"
        }
    }

    // True if registered within the last 30 days, null if the time is missing or unparsable
    private fun isRecentRegistration(value: String): Boolean? {
        // A blank value has no time to parse and returns null.
        if (value.isBlank()) return null
        // The patterns are tried in order, and the first successful parse wins. A space-separated
        // date-time matches the first pattern; an ISO form with 'T' fails there at the 'T' and is
        // tried by the next two.
        val patterns = arrayOf(
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd"
        )
        var registerTimeMillis: Long? = null
        for (pattern in patterns) {
            val parsed = runCatching {
                // A new SimpleDateFormat is built for each attempt; the class keeps parse state
                // and is not thread-safe. Non-lenient parsing rejects out-of-range fields such as
                // month 13 instead of rolling them over.
                val format = SimpleDateFormat(pattern, Locale.US)
                format.isLenient = false
                // Patterns containing 'T' get UTC as their zone, though an XXX offset present in
                // the text still fixes the instant. The space-separated and date-only patterns use
                // the device's default time zone.
                if (pattern.contains("'T'")) {
                    format.timeZone = TimeZone.getTimeZone("UTC")
                }
                // parse(String) may stop before the end of the text, so a value with extra content
                // after a valid date can still match the date-only pattern at local midnight.
                // runCatching turns a ParseException into null, and the next pattern is tried.
                format.parse(value)?.time
            }.getOrNull()
            if (parsed != null) {
                registerTimeMillis = parsed
                break
            }
        }
        // If no pattern parsed the value, registerTimeMillis stays null and the method returns
        // null.
        return registerTimeMillis?.let {
            val now = System.currentTimeMillis()
            val diff = now - it
            // until excludes the upper bound. A registration exactly 30 days old gives false,
            // while one 29 days old gives true. A time in the future gives a negative difference
            // and false.
            diff in 0 until TimeUnit.DAYS.toMillis(30)
        }
    }

    /**
     * Lookup order is the machine-type name table, then a non-blank fallback name, then "unknown".
     * A null machine type skips the table. A blank fallback is treated like a missing one.
     */
    private fun resolveDeviceModelName(machineType: Int?, fallback: String? = null): String {
        return machineType?.let { SceneTypes.machineTypeNames()[it] }
            ?: fallback?.takeIf { it.isNotBlank() }
            ?: "unknown"
    }

    /**
     * This is the public form of resolveDeviceModelName, using the device's own machineName as the
     * fallback.
     */
    fun getDeviceModelName(device: Device?): String {
        return resolveDeviceModelName(device?.machineType, device?.machineName)
    }

    private fun getDeviceModelCode(machineType: Int?): String {
        // Same table as resolveDeviceModelName, but with no name fallback: a null or unlisted
        // machine type gives "unknown".
        return machineType?.let { SceneTypes.machineTypeNames()[it] } ?: "unknown"
    }

    private fun getActivityStatusName(status: Int): String = when (status) {
        0 -> "pending"
        1 -> "ongoing"
        2 -> "ended"
        else -> "unknown"
    }

    private fun getRoutePageType(isEditMode: Boolean): String {
        return if (isEditMode) "edit" else "create"
    }

    private fun getPointTypeName(pointType: Int): String = when (pointType) {
        0 -> "start"
        1 -> "waypoint"
        2 -> "end"
        else -> "unknown"
    }

    /**
     * The checks run in priority order. A member flagged both SOS and low battery reports "sos".
     * Online status 2 is "offline", 1 is "online", and anything else is "unknown".
     */
    private fun getMemberStatus(member: TravelMemberBean): String = when {
        member.sos -> "sos"
        member.lowBattery -> "low_battery"
        member.onlineStatus == 2 -> "offline"
        member.onlineStatus == 1 -> "online"
        else -> "unknown"
    }

    private fun getMessageAlertType(messageType: Int): String? = when (messageType) {
        1 -> "low_battery"
        2 -> "offline"
        3 -> "sos"
        4 -> "arrival"
        else -> null
    }

    /**
     * Code 4 and any unlisted code map to "system".
     */
    fun getCategoryName(category: Int): String = when (category) {
        1 -> "dynamic"
        2 -> "activity"
        3 -> "member"
        5 -> "alarm"
        6 -> "auto_report"
        7 -> "travel_activity"
        else -> "system"
    }

    /**
     * listType 0, 1 and 2 become self member, other member and device. A null device or any other
     * list type gives "unknown".
     */
    fun getTargetTypeName(device: Device?): String = when (device?.listType) {
        0 -> "self_member"
        1 -> "other_member"
        2 -> "device"
        else -> "unknown"
    }

    fun getDeviceTypeName(device: Device?): String {
        // Only entries with listType 2 get a device type; members and a null device give
        // "not_applicable".
        if (device == null || device.listType != 2) {
            return "not_applicable"
        }
        // Scene types 18 to 21 share gps_vehicle, and 12 and 22 share pet_tracker. Unlisted scene
        // types give "unknown".
        return when (device.sceneType) {
            1 -> "gps_person"
            18, 19, 20, 21 -> "gps_vehicle"
            16 -> "tag"
            17 -> "anti_lost"
            12 -> "pet_tracker"
            22 -> "pet_tracker"
            14 -> "signal_light"
            else -> "unknown"
        }
    }

    private fun getLocationState(device: Device?): String {
        // With no carStatusVo the state is "no_location". Only online == 0 counts as offline; any
        // other value counts as "location".
        val carStatusVo = device?.carStatusVo ?: return "no_location"
        return when {
            carStatusVo.online == 0 -> "offline"
            else -> "location"
        }
    }

    private fun getMembershipLevel(): String = safeValue("unknown") {
        // viewMode 1 is "member", and 0, 2 and 3 are "non_member". Other values, or an exception
        // while reading AppStore, give "unknown".
        when (AppStore.viewMode) {
            1 -> "member"
            0, 2, 3 -> "non_member"
            else -> "unknown"
        }
    }

    private fun getClientPlatform(): String {
        // The ROM checks run in order, and the first match wins. The fifth check compares
        // Build.BRAND case-insensitively. A device that matches none of them reports "other".
        return when {
            RomUtils.isXiaomi() -> "xiaomi"
            RomUtils.isHuawei() -> "huawei"
            RomUtils.isOppo() -> "oppo"
            RomUtils.isVivo() -> "vivo"
            Build.BRAND.equals("HONOR", ignoreCase = true) -> "honor"
            else -> "other"
        }
    }

    /**
     * Each listed code maps to one setting name, and this mapping feeds
     * trackAlarmSettingChangeByType.
     */
    fun getAlarmTypeName(alarmType: Int): String = when (alarmType) {
        1 -> "vibration"
        25 -> "offline"
        55 -> "low_voltage"
        3 -> "low_battery"
        5 -> "overspeed"
        31 -> "acc_on"
        32 -> "acc_off"
        119 -> "geofence_in"
        120 -> "geofence_out"
        else -> "sos"
    }

    /**
     * Unlike getAlarmTypeName, several codes share each geofence name, and an unmatched code gives
     * an empty string rather than a default name. Example: 28 gives "geofence_in", 29 gives
     * "geofence_out", and 2 gives "".
     */
    fun getAlarmEventName(alarmType: Int): String {
        return when (alarmType) {
            4 -> "sos"
            5 -> "overspeed"
            3 -> "low_battery"
            // 电子围栏
            17, 18, 28, 119 -> "geofence_in"

            6, 19, 29, 120 -> "geofence_out"


            1 -> "vibration"

            31 -> "acc_on"

            32 -> "acc_off"

            25 -> "offline"

            55 -> "low_voltage"

            else -> ""
        }
    }

    /**
     * This is inline, so the block is copied into the caller, and a labeled return@safeTrack
     * leaves only the block. It catches every Throwable, including Errors, logs it and returns
     * false. A result of true means the block ran to its end; it says nothing about whether the
     * SDK later delivered the event.
     */
    private inline fun safeTrack(block: () -> Unit): Boolean {
        return try {
            block()
            true
        } catch (t: Throwable) {
            LogUtils.d(t)
            false
        }
    }

    /**
     * Same catch-and-log rule as safeTrack, but it returns the block's value, or the given
     * fallback when the block throws.
     */
    private inline fun <T> safeValue(fallback: T, block: () -> T): T {
        return try {
            block()
        } catch (t: Throwable) {
            LogUtils.d(t)
            fallback
        }
    }

    /** A click by its event name, with the platform when given. */
    fun track(clickEvent: String, platform: String? = null) =
        trackClick(clickEvent, *listOfNotNull(platform?.let { "platform" to it }).toTypedArray())

    /**
     * event, onEvent, trackSimple, trackAction, trackClickEvent, trackBuzzClick,
     * trackPetShareConfirmClick and trackSystemNoticeDetailClick all call sendSensorsEvent with
     * the default "Click" attribute and no properties.
     */
    fun event(eventName: String) = sendSensorsEvent(eventName)

    fun onEvent(eventName: String) = sendSensorsEvent(eventName)

    /**
     * Like the other forwarders, but lets the caller choose the attribute key, such as "Show".
     */
    fun logEvent(eventName: String, attribute: String = "Click") = sendSensorsEvent(eventName, attribute)

    fun trackSimple(eventName: String) = sendSensorsEvent(eventName)

    fun trackAction(eventName: String) = sendSensorsEvent(eventName)

    fun trackClickEvent(eventName: String) = sendSensorsEvent(eventName)

    fun trackBuzzClick(eventName: String) = sendSensorsEvent(eventName)

    fun trackPetShareConfirmClick(eventName: String) = sendSensorsEvent(eventName)

    fun trackSystemNoticeDetailClick(eventName: String) = sendSensorsEvent(eventName)

    /**
     * Sends share_channel_click with the channel under share_channel.
     */
    fun trackShareChannelClick(channel: String) = trackClick("share_channel_click", "share_channel" to channel)

    /**
     * This uses both defaults of trackDeviceAddMethodAction, so the action type is "click_path"
     * and the entry position is "top_plus".
     */
    fun trackDeviceAddMethod(addMethod: String) = trackDeviceAddMethodAction(addMethod)

    /**
     * Sends message_module_click with click target "module_card". groupId stays at its empty
     * default, which is still sent.
     */
    fun trackTravelActivityClick(category: Int, unread: Boolean) = trackMessageModuleClick(category, "module_card", hasUnread = unread)

    /**
     * The flag is sent as a boolean under from_push.
     */
    fun trackModuleClick(module: String, isFromPush: Boolean) =
        trackClick("module_click", "module" to module, "from_push" to isFromPush)

    /** An action on an entry (device or circle) of a device list. */
    fun trackDeviceListAction(target: Any?, entrySource: String, actionType: String) =
        trackClick("device_list_action", "entry_source" to entrySource, "action_type" to actionType)

    /**
     * Maps onto trackAlwaysLocationGuideAction: action goes to click_go_settings, platform goes to
     * client_platform, and location_guide_view stays unset.
     */
    fun trackPermissionClick(action: String, platform: String) =
        trackAlwaysLocationGuideAction(clickGoSettings = action, clientPlatform = platform)

    /** An action on the target detail page's location. */
    fun trackEvent(device: Device, actionType: String) = trackTargetLocationActionResult(device, "target_detail", actionType)
}

/*
 * Keeps app-wide state in companion fields that any screen can read or replace: the current user
 * and device, the selected vehicle identifiers, replay settings, statistics lists and edit flags.
 * The token, user IMEI and user type getters read PreferenceStore on every call. carId is read
 * from storage once and copies each later assignment into AppStore.accountCarId. Two builder
 * methods turn Resources strings into the option lists for the alarm-type and time-range filters.
 */
package com.valrevan.gps.persistence

import android.content.res.Resources
import android.os.Bundle
import com.baidu.mapapi.model.LatLng
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.list.base.ListItem
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.DeviceStatus
import com.valrevan.gps.bean.History
import com.valrevan.gps.bean.PushInfo
import com.valrevan.gps.bean.User
import com.valrevan.gps.bean.statistics.AlarmTypeBean
import com.valrevan.gps.bean.statistics.CarTemperature
import com.valrevan.gps.bean.MileageDayData
import com.valrevan.gps.bean.statistics.RefuelDayData
import com.valrevan.gps.persistence.PreferenceStore

/**
 * Process-wide state held in the companion. Only the PreferenceStore-backed getters survive a process
 * restart; every other field starts again from its initializer.
 */
class GlobalValue {
    companion object {
        //用户部分
        var user: User? = null

        var serviceState: Int = 2
        var machineType = 0
        var machineName = ""//machineName  车辆名称
        var carType = 0
        var imei = ""
        var phoneImei = ""
        var todayMileageValue = 0.0//当日里程
        var totalMileageValue = 0.0//总里程
        var linkPhone = ""//车辆绑定的手机号
        var device: Device? = null

        var phoneDevice: Device? = null


        var invitationCode: String? = null
        /**
         * Read from PreferenceStore only once, when the companion is first loaded. Later writes to
         * "account_car_id" show up here only if they are also assigned to this field. A device
         * chosen here (the vehicle home, the device list) is the selected device of AppStore too.
         */
        var carId: String = PreferenceStore.getString("account_car_id").ifEmpty { "" }
            set(value) {
                field = value
                // Runs after the backing field is set, so every assignment, including an empty
                // string, reaches AppStore as well.
                AppStore.accountCarId = value
            }
        var userDeviceId: String? = null

        // 本地未存用户编号时取当前用户的编号
        @JvmStatic
        fun getUserId(): String? {
            // The stored id wins whenever it is non-empty; the in-memory user is only a fallback.
            var value: String? = PreferenceStore.getString("account_user_id")
            if (StringUtils.isEmpty(value)) {
                // If user or its userId is null, the safe call yields null and toString() turns it
                // into the text "null", so this method then returns that text, not null.
                value = user?.userId.toString()
            }
            return value
        }

        var firstShowDialog = true

        var replay_stay_logo = 3
        var replay_location_type = 0
        var replay_mode = 0
        var replay_filter = true
        var replay_thumbnail = true


        var enableFriendCount: Int = 0// 可绑定好友数
        var relateFriends: Int = 0// 已分享设备的好友数

        var relatedCount: Int = 0// 已经绑定的车
        var totalRelatedCount: Int = 0// 车的最大绑定数量

        var myLocation: LatLng? = null

        /**
         * These statistics lists keep only the most recently loaded data and start empty after a
         * restart.
         */
        var mileageList: ArrayList<MileageDayData> = arrayListOf()

        /**
         * Unlike its neighbours, this is typed as a read-only List, so new data has to be assigned
         * as a whole list rather than added in place.
         */
        var refuelList: List<RefuelDayData> = arrayListOf()

        var temperatureList = arrayListOf<CarTemperature>()

        var voltageList = arrayListOf<History>()

        var receivingTypeList: ArrayList<PushInfo> = arrayListOf()


        @JvmStatic
        fun getToken(): String {
            return PreferenceStore.getString("account_token")
        }

        @JvmStatic
        fun getUserImei(): String {
            return PreferenceStore.getString("account_user_imei")
        }

        @JvmStatic
        fun getUserType(): Int {
            return PreferenceStore.getInt("account_user_type")
        }

        /**
         * The order of the adds is the order returned, with code 0 first under R.string.all. Each
         * entry pairs a numeric code with its label. Codes 98, 99 and 102 carry fixed Chinese
         * text, not resource strings, so they stay the same in every locale.
         */
        fun initLabelViewData(resources: Resources): List<AlarmTypeBean> {
            val result: MutableList<AlarmTypeBean> = ArrayList()
            result.add(AlarmTypeBean(0, resources.getString(R.string.all)))
            result.add(AlarmTypeBean(98, "蓝牙断开报警"))

            result.add(AlarmTypeBean(1, resources.getString(R.string.vibration_alarm)))
            result.add(AlarmTypeBean(3, resources.getString(R.string.low_power_alarm)))
            result.add(AlarmTypeBean(4, resources.getString(R.string.sos_alarm)))
            result.add(AlarmTypeBean(10, resources.getString(R.string.disassemble_alarm)))
            result.add(AlarmTypeBean(2, resources.getString(R.string.power_failure_alarm)))

            result.add(AlarmTypeBean(5, resources.getString(R.string.over_speed_alarm)))

            result.add(AlarmTypeBean(60, resources.getString(R.string.alarm_type1)))
            result.add(AlarmTypeBean(55, resources.getString(R.string.pop_string_alarm_collection_undervoltage_alarm)))
            result.add(AlarmTypeBean(50, resources.getString(R.string.pop_string_alarm_collection_overpressure_alarm)))
            result.add(AlarmTypeBean(33, resources.getString(R.string.alarm_type2)))

            result.add(AlarmTypeBean(7, resources.getString(R.string.move_alarm)))
            result.add(AlarmTypeBean(25, resources.getString(R.string.alarm_type3)))
            result.add(AlarmTypeBean(30, resources.getString(R.string.alarm_type4)))
            result.add(AlarmTypeBean(26, resources.getString(R.string.alarm_type5)))
            result.add(AlarmTypeBean(27, resources.getString(R.string.alarm_type6)))

            result.add(AlarmTypeBean(45, resources.getString(R.string.low_temperature_alarm)))
            result.add(AlarmTypeBean(40, resources.getString(R.string.high_temperature_alarm)))
            result.add(AlarmTypeBean(21, resources.getString(R.string.alarm_type7)))

            result.add(AlarmTypeBean(31, resources.getString(R.string.alarm_type8)))
            result.add(AlarmTypeBean(32, resources.getString(R.string.alarm_type9)))

            result.add(AlarmTypeBean(73, resources.getString(R.string.line_deviation_alarm)))
            result.add(AlarmTypeBean(74, resources.getString(R.string.line_over_speed_alarm)))
            result.add(AlarmTypeBean(76, resources.getString(R.string.voice_alarm)))
            result.add(AlarmTypeBean(99, "紧急求助"))
            result.add(AlarmTypeBean(102, "经过普通围栏"))
            return result
        }

        /**
         * Returns four labels in a fixed order: today, 3 days, 7 days and 30 days. An index into
         * this list follows that order, so index 2 is the 7-day label.
         */
        fun initLabelViewDayData(resources: Resources): List<String> {
            val result: MutableList<String> = ArrayList()
            result.add(resources.getString(R.string.today))
            result.add(resources.getString(R.string.nearly_3_days))
            result.add(resources.getString(R.string.nearly_7_days))
            result.add(resources.getString(R.string.nearly_30_days))
            return result
        }

        @JvmStatic
        fun getSceneType(): Int? {
            // Null whenever no device is set, and also when the device has no sceneType.
            return device?.sceneType
        }

        @JvmStatic
        fun getMapType(): Int {
            // Returns 1 whatever the current state is.
            return 1
        }

        @JvmStatic
        var bundle: Bundle? = null

        var deviceStatus: DeviceStatus? = null


        var record_edit = false
        var msg_edit = false

        /**
         * Starts with codes 1, 3 and 4. It is a mutable list, so an in-place change is seen by
         * every reader of this field.
         */
        var pointTypes = mutableListOf<Int>(1, 3, 4)
        /**
         * It holds a mutable set, but through the declared Set type it can only be replaced, not
         * edited in place.
         */
        var recordBindCarIds: Set<String> = mutableSetOf<String>()

        var viewData: ListItem<*>? = null

        /**
         * Kept as the text "10", not a number, so any arithmetic on it first needs a parse.
         */
        var extraIntervalDuration = "10"
    }
}

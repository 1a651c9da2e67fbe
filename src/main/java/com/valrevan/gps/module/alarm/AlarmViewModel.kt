/*
 * Backs the alarm screens: it fetches a device's last reply to a named command and builds the list
 * of alarm switches a device type supports. queryAlarmLastCommand runs on viewModelScope, tags a
 * successful reply with its query string and alarm type, and posts the whole result to
 * lastCommandData, where fragments read it back per switch. buildAlarmSettings starts from eight
 * common switches. It drops the ACC-based ones when the device reports no ACC, appends
 * type-specific switches chosen by FeatureFlags checks or by the numeric machineType, and may
 * finally remove the still-threshold or the dismantle entry.
 */
package com.valrevan.gps.module.alarm

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.AlarmSetting
import com.valrevan.gps.bean.DeviceStatus
import com.valrevan.gps.constant.FeatureFlags
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppStore
import kotlinx.coroutines.launch

class AlarmViewModel : BaseApiViewModel() {

    /**
     * Asks for the current device's last reply to the command named by searchValue (a JSON array
     * such as ["BATALM"]). The reply comes back through lastCommandData with searchValue and, when
     * given, alarmType set, so the screen can tell which switch it belongs to.
     */
    fun queryAlarmLastCommand(searchValue: String, alarmType: Int? = null) {
        // Each call starts its own coroutine, so the fragments' burst of queries, one per alarm
        // type, may finish in any order; the tags set below are what let each reply be matched to
        // its switch.
        viewModelScope.launch {
            val result = NetworkApi.queryLastCommand(AppStore.accountCarId, searchValue)
            // Only a successful result is tagged; a failure is posted unchanged, so observers get
            // no searchValue or alarmType for it.
            result.getOrNull()?.let {
                it.searchValue = searchValue
                // When alarmType is null, as from queryCommand and queryCommandResult, the result
                // keeps whatever alarmType it already had.
                alarmType?.let { type -> it.alarmType = type }
            }
            // Posting the Result itself rather than its value lets observers see failures as well
            // as replies.
            lastCommandData.value = result
        }
    }

    /**
     * Like the four methods below, this only forwards to queryAlarmLastCommand: it asks for the
     * last reply and sends nothing to the device.
     */
    fun sendCommand(searchValue: String, alarmType: Int? = null) = queryAlarmLastCommand(searchValue, alarmType)

    fun sendAlarmCommand(searchValue: String, alarmType: Int? = null) = queryAlarmLastCommand(searchValue, alarmType)

    fun queryCommand(searchValue: String) = queryAlarmLastCommand(searchValue)

    fun queryCommandResult(searchValue: String) = queryAlarmLastCommand(searchValue)

    fun searchCommand(searchValue: String, alarmType: Int? = null) = queryAlarmLastCommand(searchValue, alarmType)

    /**
     * Returns a new list on each call; with a null status only the eight base switches come back,
     * all closed. The type numbers are the keys the fragments' command maps use, e.g. 21 for low
     * battery and -4 for light sensing.
     */
    override fun buildAlarmSettings(status: DeviceStatus?): MutableList<AlarmSetting> {
        //告警通知
        val alarmNotify = AlarmSetting(0, false, "", "告警通知", des = StringUtils.getString(2131887398))
        //超速告警
        val alarmOverspeed = AlarmSetting(1, false, "", "超速报警", des = StringUtils.getString(2131887396))
        // acc打火告警
        val alarmFire = AlarmSetting(3, false, "", "ACC打火告警", des = StringUtils.getString(2131887391))
        // acc熄火告警
        val alarmExtinguish = AlarmSetting(4, false, "", "ACC熄火告警", des = StringUtils.getString(2131887392))
        //疲劳驾驶
        val alarmFatigue = AlarmSetting(10, false, "", "疲劳驾驶", des = StringUtils.getString(2131887393))
        //怠速
        val alarmIdleSpeed= AlarmSetting(20, false, "", "怠速", des = StringUtils.getString(2131887394))
        //离线报警
        val alarmOffline = AlarmSetting(9, false, "", "离线报警", des = StringUtils.getString(2131887395))
        //静止阈值
        val alarmStillThreshold = AlarmSetting(8, false, "", "静止阈值", des = StringUtils.getString(2131887397))
        // Type-specific entries are appended after these eight, so the base switches always come
        // first.
        val settings = mutableListOf(
            alarmNotify,
            alarmOverspeed,
            alarmFire,
            alarmExtinguish,
            alarmFatigue,
            alarmIdleSpeed,
            alarmOffline,
            alarmStillThreshold
        )
        if (status != null) {
            // accStatus -1 removes ignition, shutdown, fatigue driving and idle; notify,
            // overspeed, offline and still threshold remain.
            if (status.accStatus == -1) {
                // 不支持ACC的设备
                settings.remove(alarmFire)
                settings.remove(alarmExtinguish)
                settings.remove(alarmFatigue)
                settings.remove(alarmIdleSpeed)
            }

            val mt = status.machineType
            // Created before the when so the final check can remove it; only the first
            // FeatureFlags branch adds this object, while the other branches that add a -3 entry
            // build their own.
            val alarmDismantle = AlarmSetting(-3, false, "", "拆机报警", null, true)
            // when takes the first matching branch, so the FeatureFlags checks win over the
            // numeric cases under else; a machineType matched by none of them adds nothing.
            when {
                FeatureFlags.isLowBatteryShakeTamperType(mt) -> {
                    // 低电报警；震动报警；拆机报警
                    val alarmLow = AlarmSetting(21, false, "", "低电报警", null, true)
                    val alarmShake = AlarmSetting(14, false, "", "震动报警", null, true)
                    settings.add(alarmLow)
                    settings.add(alarmShake)
                    settings.add(alarmDismantle)
                }
                FeatureFlags.isShakeOnlyType(mt) -> {
                    // 震动报警
                    val alarmShake = AlarmSetting(14, false, "", "震动报警")
                    settings.add(alarmShake)
                }
                FeatureFlags.isPowerOffShakeType(mt) -> {
                    // 断电报警；震动报警
                    val alarmLow = AlarmSetting(13, false, "", "断电报警")
                    val alarmShake = AlarmSetting(14, false, "", "震动报警")
                    settings.add(alarmLow)
                    settings.add(alarmShake)
                }
                FeatureFlags.isShakePowerOffOnType(mt) -> {
                    // 震动报警，断电
                    val alarmLow = AlarmSetting(13, true, "", "断电报警", null, true)
                    val alarmShake = AlarmSetting(14, true, "", "震动报警", null, true)
                    settings.add(alarmShake)
                    settings.add(alarmLow)
                }
                FeatureFlags.isLowBatteryShakeRemovalType(mt) -> {
                    // 低电报警；震动报警；拆机报警
                    val alarmLow = AlarmSetting(21, false, "", "低电报警", null, true)
                    val alarmShake = AlarmSetting(14, false, "", "震动报警", null, true)
                    settings.add(alarmLow)
                    settings.add(alarmShake)
                    settings.add(AlarmSetting(-3, false, "", "拆机报警", null, true))

                }
                else -> {
                    // Example: machineType 371 with accStatus -1 gives 8 base entries, minus 4,
                    // plus 7, so 11, unless the still-threshold entry is then removed.
                    when (mt) {
                        101 -> {
                            // 震动报警
                            val alarmShake = AlarmSetting(14, false, "", "震动报警", null, true)
                            settings.add(alarmShake)
                        }
                        133 -> {
                            // 拆机，低电，断电
                            val alarmDismantle = AlarmSetting(-3, false, "", "拆机报警", null, true)
                            val alarmLow = AlarmSetting(21, false, "", "低电报警")
                            val alarmPowerOff = AlarmSetting(13, false, "", "断电报警")
                            settings.add(alarmDismantle)
                            settings.add(alarmLow)
                            settings.add(alarmPowerOff)
                        }
                        254 -> {
                            // 低电，震动，拆机报警
                            val alarmLow = AlarmSetting(21, true, "", "低电报警")
                            val alarmShake = AlarmSetting(14, true, "", "震动报警", null, true)
                            val alarmDismantle = AlarmSetting(-3, true, "", "拆机报警", null, true)
                            settings.add(alarmLow)
                            settings.add(alarmShake)
                            settings.add(alarmDismantle)
                        }
                        255 -> {
                            // 震动,低电报警
                            val alarmLow = AlarmSetting(21, true, "", "低电报警")
                            val alarmShake = AlarmSetting(14, true, "", "震动报警", null, true)
                            settings.add(alarmLow)
                            settings.add(alarmShake)
                        }
                        188 -> {
                            // 低电，没有超速
                            settings.remove(alarmOverspeed)
                            // 低压报警
                            val alarmLow = AlarmSetting(21, true, "", "低压报警")
                            settings.add(alarmLow)
                        }
                        189, 190 -> {
                            // 低压报警
                            val alarmLow = AlarmSetting(21, true, "", "低压报警")
                            settings.add(alarmLow)
                        }
                        245, 246 -> {
                            // 震动，断电
                            val alarmLow = AlarmSetting(14, true, "", "震动报警", null, true)
                            val alarmPowerOff = AlarmSetting(13, true, "", "断电报警", null, true)
                            settings.add(alarmLow)
                            settings.add(alarmPowerOff)
                        }
                        247 -> {
                            // 低电，震动
                            val alarmLow = AlarmSetting(21, true, "", "低电报警")
                            val alarmShake = AlarmSetting(14, true, "", "震动报警", null, true)
                            settings.add(alarmLow)
                            settings.add(alarmShake)
                        }
                        263 -> {
                            // 低压报警
                            val alarmLow = AlarmSetting(21, true, "", "低压报警")
                            settings.add(alarmLow)
                        }
                        371 -> {
                            // 低电，光感，sos，急加速、急减速、急转弯，碰撞报警
                            val alarmLow = AlarmSetting(21, true, "", "低电报警", "设备电量低于20%时触发该报警", true)
                            val alarmDismantle = AlarmSetting(-4, true, "", "光感报警", "设备被拆除时，会触发光感报警", true)
                            val alarmSOS = AlarmSetting(-5, true, "", "SOS报警", "长按设备端sos按钮，会触发SOS报警", true)
                            val alarmACCEL = AlarmSetting(-6, true, "", "急加速报警", null, true)
                            val alarmDECEL = AlarmSetting(-7, true, "", "急减速报警", null, true)
                            val alarmGyro = AlarmSetting(-8, true, "", "急转弯报警", null, true)
                            val alarmCollision = AlarmSetting(-9, true, "", "碰撞报警", null, true)
                            settings.add(alarmLow)
                            settings.add(alarmDismantle)
                            settings.add(alarmSOS)
                            settings.add(alarmACCEL)
                            settings.add(alarmDECEL)
                            settings.add(alarmGyro)
                            settings.add(alarmCollision)
                        }
                        372, 373, 374 -> {
                            // 低电
                            val alarmLow = AlarmSetting(21, true, "", "低电报警", "设备电量低于20%时触发该报警", true)
                            settings.add(alarmLow)
                        }
                        375 -> {
                            // 低电，光感
                            val alarmLow = AlarmSetting(21, true, "", "低电报警", "设备电量低于20%时触发该报警", true)
                            val alarmDismantle = AlarmSetting(-4, true, "", "光感报警", "设备被拆除时，会触发光感报警", true)
                            settings.add(alarmLow)
                            settings.add(alarmDismantle)
                        }
                    }
                }
            }

            // At most one of the two removals runs. remove drops the first element equal to its
            // argument and leaves the list unchanged when there is none.
            if (FeatureFlags.isNoStillThresholdType(mt)) {
                settings.remove(alarmStillThreshold)
            } else if (mt == 97 || mt == 98 || mt == 226 || mt == 227 || mt == 234 || mt == 235) {
                settings.remove(alarmDismantle)
            }
        }

        return settings
    }
}

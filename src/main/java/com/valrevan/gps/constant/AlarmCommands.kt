/*
 * Builds the alarm settings a tracking device can configure from its scene type and machine type,
 * and maps command-driven alarm types to the command strings sent to the device. getAlarmSettings
 * starts from a base list and adds or removes entries by machine type. getSortedAlarmSettings
 * reorders that list, marks command settings dirty in AppStore.settingCache and then applies
 * cached values. getCommandQueries reads the sorted list and pairs each command setting's type
 * with the string from getAlarmCommand. getAlarmBeans is independent and returns a fixed list of
 * alarm categories; the object keeps no state of its own.
 */
package com.valrevan.gps.constant

import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.AlarmBean
import com.valrevan.gps.bean.AlarmSetting
import com.valrevan.gps.bean.Device
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.LocaleHelper

/**
 * @Description Alarm command
 */
object AlarmCommands {

    /**
     * Command string for an alarm type on the given machine type, or null when the type has none.
     */
    fun getAlarmCommand(machineType: Int, alarmType: Int): String? {
        // The result is chosen first by alarm type, then by machine type or SceneTypes predicates.
        // Inside each when the first matching branch wins, so branch order decides the string when
        // a machine type matches several predicates. Trailing commas are part of the returned
        // value and are kept as they are.
        val alarmCommand = when (alarmType) {
            // Type 21 is the low battery setting built in getAlarmSettings.
            21 -> {
                when {
                    //There is a battery model
                    SceneTypes.hasExBattery(machineType) -> "EXBATALM"
                    // Checked after hasExBattery, so a machine type matching both gets "EXBATALM",
                    // not "DDBJ".
                    SceneTypes.isDdbjType(machineType) -> "DDBJ"
                    // Vibration or power types get the comma form; every other machine type falls
                    // to the plain "BATALM".
                    SceneTypes.isVibrationType(machineType) || SceneTypes.isPowerType(machineType)-> "BATALM,"
                    else -> {
                        "BATALM"
                    }
                }
            }
            // Type 14 is the vibration alarm. Three machine types have fixed strings, and the rest
            // go through the SceneTypes checks below.
            14 -> {
                when (machineType) {
                    410 -> "VIBRATION,"
                    247 -> "VIBALARM,123456,"
                    254, 255 -> "SHAVE,"
                    else -> {
                        // The DDBJ and N checks come first, so a type that is also a vibration
                        // type gets "ZDBJ". Machine type 101 is named explicitly and gets
                        // "SENALM,".
                        if (SceneTypes.isDdbjType(machineType) || SceneTypes.isTypeN(machineType)) {
                            "ZDBJ"
                        } else if (SceneTypes.isVibrationType(machineType) || SceneTypes.isPowerType(machineType) || machineType == 101) {
                            "SENALM,"
                        } else {
                            "SENALM"
                        }
                    }
                }
            }
            // Type 13 is the power failure alarm; only machine type 410 gets the shorter string.
            13 -> {
                if (machineType == 410) {
                    "POWER"
                } else {
                    "POWERALM"
                }
            }
            // Type 17 is the tamper alarm; machine types 133 and 254 have their own strings and
            // every other type gets "REMALM,".
            17 -> {
                when (machineType) {
                    133 -> "LIGALM,"
                    254 -> "TAPE,"
                    else -> {
                        "REMALM,"
                    }
                }
            }
            //LIGALM
            -4 -> {
                "LIGALM"
            }
            //sharp turn
            -8 -> {
                "EANGLE"
            }
            //sudden acceleration
            -6 -> {
                "EACCELE"
            }
            //sudden deceleration
            -7 -> {
                "EDECELE"
            }
            //collision
            -9 -> {
                "ECOLLI"
            }
            //sos
            15 -> {
                "SOSALM"
            }
            else -> null
        }
        // Null means the alarm type has no command; getCommandQueries turns it into an empty
        // string and then drops that entry.
        return alarmCommand
    }

    /**
     * Pairs an alarm type with its command string; in lists returned by getCommandQueries,
     * orderValue is never empty.
     */
    data class CommandQuery(val type: Int, val orderValue: String)

    /**
     * get types and command values of the device's command alarms
     */
    fun getCommandQueries(item: Device?): List<CommandQuery> {
        /**
         * A null item leaves through the elvis with an empty list, before any settings are built
         * or the cache is touched.
         */
        val machineType = item?.machineType ?: return emptyList()
        /**
         * Calling getSortedAlarmSettings also marks command settings dirty in the cache as a side
         * effect. take(3) runs before the type and empty-command filters, so a command setting
         * dropped later still uses up one of the three places. For example, if the command
         * settings come out in the order 21, 14, 17, 125, only 21, 14 and 17 are considered, and
         * 125 is never queried even though getAlarmCommand would return null for it anyway.
         */
        return getSortedAlarmSettings(item).asSequence()
            .filter { it.isCommand }
            .take(3)
            .filter { it.type != 0 }
            .map { setting -> CommandQuery(setting.type, getAlarmCommand(machineType, setting.type) ?: "") }
            .filterNot { it.orderValue.isEmpty() }
            .toList()
    }

    /**
     * get the alarm types the device supports
     */
    fun getAlarmSettings(item: Device?): MutableList<AlarmSetting> {
        // Scene type 1, fixed scenes and scene type 14 support no alarm settings. The fresh empty
        // list makes getSortedAlarmSettings return early without using the cache.
        if (item == null || item.sceneType == 1 || SceneTypes.isFixedScene(item.sceneType) || item.sceneType == 14) {
            return ArrayList()
        }
        //offline scene alarm type
        if (SceneTypes.isOfflineScene(item.sceneType)) {
            // Offline scenes get only the offline (9) and low battery (21) settings, and neither
            // is marked as a command.
            return mutableListOf(
                AlarmSetting(9, false, "", StringUtils.getString(R.string.tracker_offline)),
                AlarmSetting(21, false, "", StringUtils.getString(R.string.voltage_low))
            )
        }

        val machineType = item.machineType
        // Every AlarmSetting takes its alarm type as the first argument. Sorting, command lookup
        // and the cache all key on that type.
        val receiveAlert = AlarmSetting(
            0, false, "", StringUtils.getString(R.string.receive_alert_notifications),
            note = StringUtils.getString(2131887058)
        )
        val overSpeed = AlarmSetting(
            1, false, "", StringUtils.getString(R.string.over_speed_alarm), StringUtils.getString(2131889072),
            note = StringUtils.getString(2131886422)
        )
        val accIgnition = AlarmSetting(
            3, false, "", StringUtils.getString(R.string.acc_ignition_alert), StringUtils.getString(2131889066)
        )
        val accIgnitionOff = AlarmSetting(
            4, false, "", StringUtils.getString(R.string.acc_ignition_off_alert), StringUtils.getString(2131889067)
        )
        val fatigueDriving = AlarmSetting(
            10, false, "", StringUtils.getString(R.string.fatigue_driving_settings), StringUtils.getString(2131889068)
        )
        val idleSpeed = AlarmSetting(
            20, false, "", StringUtils.getString(R.string.idle_speed), StringUtils.getString(2131889070)
        )
        // The recommend flag follows the app locale, and the note is filled in only for geofence
        // machine types.
        val offlineAlert = AlarmSetting(
            9, false, "", StringUtils.getString(R.string.offline_alert), StringUtils.getString(2131889071),
            recommend = LocaleHelper.isChinese(),
            note = if (SceneTypes.isGeofenceType(machineType)) StringUtils.getString(2131886422) else ""
        )
        val stillness = AlarmSetting(
            8, false, "", StringUtils.getString(R.string.stillness_threshold), StringUtils.getString(2131889073)
        )
        // The base order here is also the order getSortedAlarmSettings keeps for the types it does
        // not prioritise.
        val list =
            mutableListOf(
                receiveAlert,
                overSpeed,
                accIgnition,
                accIgnitionOff,
                fatigueDriving,
                idleSpeed,
                offlineAlert,
                stillness
            )
        // If ACC status is -1, the machine type is 410 or the device has an external battery, the
        // four ignition and driving settings are removed. The later branches therefore never see
        // them for these devices.
        if (item.carStatusVo?.accStatus == -1 || machineType == 410 || SceneTypes.hasExBattery(machineType)) {
            list.remove(accIgnition)
            list.remove(accIgnitionOff)
            list.remove(fatigueDriving)
            list.remove(idleSpeed)
        }
        // sosAlarm and lowBattery are built once but added only in some branches. Because
        // lowBattery is a single instance, setting isCommand before adding it changes the very
        // object placed in the list.
        val sosAlarm = AlarmSetting(
            15, true, "", StringUtils.getString(R.string.sos_alarm_device), StringUtils.getString(2131888866),
            recommend = SceneTypes.hasSosAlarm(machineType)
        )
        val lowBattery = AlarmSetting(
            21, true, "", StringUtils.getString(R.string.low_battery_alert),
            recommend = LocaleHelper.isChinese()
        )
        // Only the first SceneTypes predicate that matches adds its settings. A machine type
        // matching several predicates gets just that branch, and hasExBattery is reached only
        // after the vibration, power and geofence checks fail.
        if (SceneTypes.isVibrationType(machineType)) {
            lowBattery.isCommand = true
            list.add(lowBattery)
            list.add(AlarmSetting(14, true, "", StringUtils.getString(R.string.vibration_alarm), isCommand = true))
            // Types 97, 98, 226, 227 and 234 add nothing more. Type 235 swaps stillness for the
            // geofence alert, and every other vibration type adds a command tamper alarm.
            when (machineType) {
                97, 98, 226, 227, 234 -> {}
                235 -> {
                    list.remove(stillness)
                    list.add(AlarmSetting(125, true, "", StringUtils.getString(R.string.geofence_alert)))
                }
                else -> {
                    list.add(AlarmSetting(17, false, "", StringUtils.getString(R.string.tamper_alarm), isCommand = true))
                }
            }
        } else if (SceneTypes.isVibrationOnly(machineType)) {
            // Here the vibration alarm is added without isCommand, so getCommandQueries skips it.
            list.add(AlarmSetting(14, false, "", StringUtils.getString(R.string.vibration_alarm)))
        } else if (SceneTypes.isPowerOnly(machineType)) {
            list.add(AlarmSetting(13, false, "", StringUtils.getString(R.string.power_failure_alarm)))
            list.add(AlarmSetting(14, false, "", StringUtils.getString(R.string.vibration_alarm)))
        } else if (SceneTypes.isVibrationAndPower(machineType)) {
            list.add(AlarmSetting(14, true, "", StringUtils.getString(R.string.vibration_alarm), isCommand = true))
            list.add(AlarmSetting(13, true, "", StringUtils.getString(R.string.power_failure_alarm), isCommand = true))
        } else if (SceneTypes.isPowerType(machineType)) {
            lowBattery.isCommand = true
            list.add(lowBattery)
            list.add(AlarmSetting(14, false, "", StringUtils.getString(R.string.vibration_alarm), isCommand = true))
            list.add(AlarmSetting(17, false, "", StringUtils.getString(R.string.tamper_alarm), isCommand = true))
        } else if (SceneTypes.isGeofenceType(machineType)) {
            // Geofence types lose over speed and stillness, and gain low battery as a command plus
            // the geofence alert (125), which has no command string.
            list.remove(overSpeed)
            list.remove(stillness)
            lowBattery.isCommand = true
            list.add(lowBattery)
            list.add(AlarmSetting(125, true, "", StringUtils.getString(R.string.geofence_alert)))
        } else if (SceneTypes.isGeofenceType2(machineType)) {
            list.add(AlarmSetting(14, true, "", StringUtils.getString(R.string.vibration_alarm), isCommand = true))
            lowBattery.isCommand = true
            list.add(lowBattery)
            list.add(AlarmSetting(125, true, "", StringUtils.getString(R.string.geofence_alert)))
        } else if (SceneTypes.isVibPowerType(machineType)) {
            list.add(AlarmSetting(14, true, "", StringUtils.getString(R.string.vibration_alarm), isCommand = true))
            list.add(AlarmSetting(13, true, "", StringUtils.getString(R.string.power_failure_alarm), isCommand = true))
        } else if (SceneTypes.hasExBattery(machineType)) {
            list.add(AlarmSetting(14, true, "", StringUtils.getString(R.string.vibration_alarm), isCommand = true))
            list.add(AlarmSetting(13, true, "", StringUtils.getString(R.string.power_failure_alarm), isCommand = true))
            lowBattery.isCommand = true
            list.add(lowBattery)
        } else if (SceneTypes.isPlainType(machineType)) {
            // Plain types keep the base list minus stillness.
            list.remove(stillness)
        } else {
            // Machine types not caught by any predicate are matched by number, and a type missing
            // from this list keeps only the base settings.
            when (machineType) {
                101 -> {
                    list.add(AlarmSetting(14, false, "", StringUtils.getString(R.string.vibration_alarm), isCommand = true))
                }
                // lowBattery is added here without setting isCommand, so for 133 it stays out of
                // getCommandQueries. Power failure is likewise not a command.
                133 -> {
                    list.add(AlarmSetting(17, false, "", StringUtils.getString(R.string.tamper_alarm), isCommand = true))
                    list.add(lowBattery)
                    list.add(AlarmSetting(13, false, "", StringUtils.getString(R.string.power_failure_alarm)))
                }
                247, 255 -> {
                    list.add(lowBattery)
                    list.add(AlarmSetting(14, true, "", StringUtils.getString(R.string.vibration_alarm), isCommand = true))
                }
                189, 190, 263 -> {
                    list.add(lowBattery)
                }
                410 -> {
                    list.add(AlarmSetting(14, true, "", StringUtils.getString(R.string.vibration_alarm), isCommand = true))
                    list.add(AlarmSetting(13, true, "", StringUtils.getString(R.string.power_failure_alarm), isCommand = true))
                    list.add(AlarmSetting(125, true, "", StringUtils.getString(R.string.geofence_alert)))
                }
                254 -> {
                    list.remove(stillness)
                    list.add(lowBattery)
                    list.add(AlarmSetting(14, true, "", StringUtils.getString(R.string.vibration_alarm), isCommand = true))
                    list.add(AlarmSetting(125, true, "", StringUtils.getString(R.string.geofence_alert)))
                }
                427 -> {
                    list.add(AlarmSetting(14, false, "", StringUtils.getString(R.string.vibration_alarm), isCommand = true))
                    lowBattery.isCommand = true
                    list.add(lowBattery)
                    list.add(sosAlarm)
                    list.add(AlarmSetting(125, false, "", StringUtils.getString(R.string.geofence_alert)))
                }
                417, 422, 428 -> {
                    list.remove(overSpeed)
                    list.remove(stillness)
                    lowBattery.isCommand = true
                    list.add(lowBattery)
                    list.add(sosAlarm)
                    list.add(AlarmSetting(125, false, "", StringUtils.getString(R.string.geofence_alert)))
                }
                188 -> {
                    list.remove(overSpeed)
                    list.add(lowBattery)
                }
                // 371 adds light (-4), SOS (15) and driving-behaviour settings (-6 to -9), each of
                // which has a command string in getAlarmCommand.
                371 -> {
                    lowBattery.isCommand = true
                    list.add(lowBattery)
                    list.add(
                        AlarmSetting(
                            -4, true, "", StringUtils.getString(R.string.light_alarm),
                            StringUtils.getString(2131887249), true
                        )
                    )
                    list.add(
                        AlarmSetting(
                            15, true, "", StringUtils.getString(R.string.sos_alarm),
                            StringUtils.getString(2131888866), true
                        )
                    )
                    // These four are marked as commands. After sorting they come after the
                    // priority types, so the take(3) limit in getCommandQueries can leave them
                    // out.
                    list.add(AlarmSetting(-6, true, "", StringUtils.getString(R.string.sudden_acceleration_alarm), isCommand = true))
                    list.add(AlarmSetting(-7, true, "", StringUtils.getString(R.string.sudden_deceleration_alarm), isCommand = true))
                    list.add(AlarmSetting(-8, true, "", StringUtils.getString(R.string.sharp_turn_alarm), isCommand = true))
                    list.add(AlarmSetting(-9, true, "", StringUtils.getString(R.string.alarm_type2), isCommand = true))
                }
                372, 373, 374 -> {
                    lowBattery.isCommand = true
                    list.add(lowBattery)
                }
                375 -> {
                    lowBattery.isCommand = true
                    list.add(lowBattery)
                    list.add(
                        AlarmSetting(
                            -4, true, "", StringUtils.getString(R.string.light_alarm),
                            StringUtils.getString(2131887249), true
                        )
                    )
                }
                // 415 and 416 differ from 427 only in not adding the SOS setting.
                415, 416 -> {
                    list.add(AlarmSetting(14, false, "", StringUtils.getString(R.string.vibration_alarm), isCommand = true))
                    lowBattery.isCommand = true
                    list.add(lowBattery)
                    list.add(AlarmSetting(125, false, "", StringUtils.getString(R.string.geofence_alert)))
                }
                418 -> {
                    list.remove(overSpeed)
                    list.remove(stillness)
                    lowBattery.isCommand = true
                    list.add(lowBattery)
                    list.add(AlarmSetting(125, false, "", StringUtils.getString(R.string.geofence_alert)))
                }
                // In 419 and 420, lowBattery is added without isCommand, unlike 417, 422 and 428,
                // which otherwise drop the same base settings.
                419, 420 -> {
                    list.remove(overSpeed)
                    list.remove(stillness)
                    list.add(lowBattery)
                    list.add(sosAlarm)
                    list.add(AlarmSetting(14, false, "", StringUtils.getString(R.string.vibration_alarm), isCommand = true))
                    list.add(AlarmSetting(125, false, "", StringUtils.getString(R.string.geofence_alert)))
                }
                421 -> {
                    list.add(AlarmSetting(14, false, "", StringUtils.getString(R.string.vibration_alarm), isCommand = true))
                    list.add(lowBattery)
                    list.add(sosAlarm)
                    list.add(AlarmSetting(125, false, "", StringUtils.getString(R.string.geofence_alert)))
                }
                else -> {}
            }
        }
        // Returns a new mutable list on every call; getSortedAlarmSettings copies its entries into
        // another list rather than reordering this one in place.
        return list
    }

    /**
     * Builds a new fixed list on every call, independent of any device. Most entries repeat their
     * second argument as a one-element array. Four entries group two codes instead, for example
     * the entry with 28 carries 101 and 105, and the entry with 119 carries 26 and 104.
     */
    fun getAlarmBeans(): MutableList<AlarmBean> {
        val mutableListOf = mutableListOf(
            AlarmBean(StringUtils.getString(2131886541), 98, intArrayOf(98)),
            AlarmBean(StringUtils.getString(2131886886), 99, intArrayOf(99)),
            AlarmBean(StringUtils.getString(2131889286), 1, intArrayOf(1)),
            AlarmBean(StringUtils.getString(R.string.power_failure_alarm), 2, intArrayOf(2)),
            AlarmBean(StringUtils.getString(R.string.low_battery_alert), 3, intArrayOf(3)),
            AlarmBean(StringUtils.getString(R.string.sos_alarm), 4, intArrayOf(4)),
            AlarmBean(StringUtils.getString(R.string.over_speed_alarm), 5, intArrayOf(5)),
            AlarmBean(StringUtils.getString(2131886850), 7, intArrayOf(7)),
            AlarmBean(StringUtils.getString(R.string.tamper_alarm), 10, intArrayOf(10)),
            AlarmBean(StringUtils.getString(R.string.fatigue_driving_settings), 21, intArrayOf(21)),
            AlarmBean(StringUtils.getString(2131888235), 25, intArrayOf(25)),
            AlarmBean(StringUtils.getString(2131886763), 28, intArrayOf(101, 105)),
            AlarmBean(StringUtils.getString(2131888651), 29, intArrayOf(100, 106)),
            AlarmBean(StringUtils.getString(2131886904), 119, intArrayOf(26, 104)),
            AlarmBean(StringUtils.getString(2131887231), 120, intArrayOf(27, 103)),
            AlarmBean(StringUtils.getString(2131887045), 30, intArrayOf(30)),
            AlarmBean(StringUtils.getString(2131886121), 31, intArrayOf(31)),
            AlarmBean(StringUtils.getString(2131886131), 32, intArrayOf(32)),
            AlarmBean(StringUtils.getString(2131887116), 40, intArrayOf(40)),
            AlarmBean(StringUtils.getString(2131887928), 45, intArrayOf(45)),
            AlarmBean(StringUtils.getString(2131888271), 50, intArrayOf(50)),
            AlarmBean(StringUtils.getString(2131889241), 55, intArrayOf(55)),
            AlarmBean(StringUtils.getString(2131888279), 60, intArrayOf(60)),
            AlarmBean(StringUtils.getString(R.string.sudden_acceleration_alarm), 70, intArrayOf(70)),
            AlarmBean(StringUtils.getString(R.string.sudden_deceleration_alarm), 71, intArrayOf(71)),
            AlarmBean(StringUtils.getString(R.string.sharp_turn_alarm), 72, intArrayOf(72)),
            AlarmBean(StringUtils.getString(2131888645), 73, intArrayOf(73)),
            AlarmBean(StringUtils.getString(2131888646), 74, intArrayOf(74)),
            AlarmBean(StringUtils.getString(2131889307), 76, intArrayOf(76))
        )
        return mutableListOf
    }

    /**
     * get the sorted list of alarm types to set
     */
    fun getSortedAlarmSettings(item: Device?): MutableList<AlarmSetting> {
        // Any early return in getAlarmSettings yields an empty list, so this returns before
        // touching the cache.
        val list = getAlarmSettings(item)
        if (CollectionUtils.isEmpty(list)) {
            return ArrayList()
        }
        // Priority order is SOS (15), then offline (9), then low battery (21).
        val orderList = listOf(15, 9, 21)
        //General alarm
        val groupAlarm = list.filter { it.type == 0 }
        //important alarm, in the order of orderList
        val importantAlarm = list.filter { orderList.contains(it.type) }.sortedBy { orderList.indexOf(it.type) }
        //Other alarms
        val otherAlarm = list.filter { it.type != 0 && !orderList.contains(it.type) }
        // The result puts type 0 first, then the priority types in orderList order, then
        // everything else in its original order. For machine type 427 with ACC status not -1, this
        // gives 0, 15, 9, 21, 1, 3, 4, 10, 20, 8, 14, 125.
        val sortAlarmList = ArrayList<AlarmSetting>().apply {
            addAll(groupAlarm)
            addAll(importantAlarm)
            addAll(otherAlarm)
        }
        // Filter out the command type
        item?.deviceId?.let {
            // Only when deviceId is non-null is each command setting's type marked dirty for that
            // device. The marking happens before the cached settings are applied.
            sortAlarmList.filter { it.isCommand }.forEach { setting ->
                AppStore.settingCache.markDirty(it, setting.type)
            }
        }
        // This runs even when item or deviceId is null, and it receives the same list instance
        // that is returned to the caller.
        AppStore.settingCache.applyCachedSettings(item?.deviceId, sortAlarmList)
        return sortAlarmList
    }
}

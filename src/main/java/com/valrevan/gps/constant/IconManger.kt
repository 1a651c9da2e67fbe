/*
 * Maps integer or boolean codes to Android drawable resource IDs, so UI code can choose an icon by
 * looking up a code instead of branching on it. Every table is a var holding a mutable map inside
 * a singleton object, so a change made anywhere is seen by every later lookup in the process. A
 * code with no entry gives null from get, and callers must handle that. markBgIcons holds
 * markBgIconBig and markBgIcon, so those two must be initialised before it.
 */
package com.valrevan.gps.constant

import com.valrevan.gps.R

object IconManger {
    /**
     * Has keys 1 to 3 only, the same keys as powerPhoneIcon, so any other code gives null.
     */
    var powerIcon = mutableMapOf(
        1 to R.drawable.icon_high_power,
        2 to R.drawable.icon_middle_power,
        3 to R.drawable.icon_low_power
    )

    /**
     * Includes the negative key -2 next to 0 to 5, so a lookup with -2 does not miss.
     */
    var workModeIcon = mutableMapOf(
        0 to R.drawable.icon_mode_close,
        1 to R.drawable.icon_mode_power,
        2 to R.drawable.icon_mode_normal,
        3 to R.drawable.icon_mode_capability,
        4 to R.drawable.icon_mode_second,
        5 to R.drawable.icon_mode_manual,
        -2 to R.drawable.icon_mode_other
    )

    /**
     * Needs two lookups: the outer key picks a group, then the inner key picks the icon. Groups 17
     * to 21 use inner keys 1, 2, 3, 4, 6, 7 and 8, with no 5. Group 0 drops 7 and 8 and adds 9.
     * Group -2 has only inner keys 1 and 0. For example, carIcon[20]?.get(4) gives
     * icon_motor_offline, while carIcon[0]?.get(7) gives null.
     */
    var carIcon = mutableMapOf(
        17 to mutableMapOf(
            1 to R.drawable.icon_car_moving,
            2 to R.drawable.icon_car_static,
            4 to R.drawable.icon_car_offline,
            3 to R.drawable.icon_car_no_location,
            6 to R.drawable.icon_car_expire,
            7 to R.drawable.icon_car_no_active,
            8 to R.drawable.icon_car_no_buy
        ),
        20 to mutableMapOf(
            1 to R.drawable.icon_motor_moving,
            2 to R.drawable.icon_motor_static,
            4 to R.drawable.icon_motor_offline,
            3 to R.drawable.icon_motor_no_location,
            6 to R.drawable.icon_motor_expire,
            7 to R.drawable.icon_motor_no_active,
            8 to R.drawable.icon_motor_no_buy
        ),
        19 to mutableMapOf(
            1 to R.drawable.icon_vehicle_moving,
            2 to R.drawable.icon_vehicle_static,
            4 to R.drawable.icon_vehicle_offline,
            3 to R.drawable.icon_vehicle_no_location,
            6 to R.drawable.icon_vehicle_expire,
            7 to R.drawable.icon_vehicle_no_active,
            8 to R.drawable.icon_vehicle_no_buy
        ),
        18 to mutableMapOf(
            1 to R.drawable.icon_pet_moving,
            2 to R.drawable.icon_pet_static,
            4 to R.drawable.icon_pet_offline,
            3 to R.drawable.icon_pet_no_location,
            6 to R.drawable.icon_pet_expire,
            7 to R.drawable.icon_pet_no_active,
            8 to R.drawable.icon_pet_no_buy
        ),
        21 to mutableMapOf(
            1 to R.drawable.icon_person_moving,
            2 to R.drawable.icon_person_static,
            4 to R.drawable.icon_person_offline,
            3 to R.drawable.icon_person_no_location,
            6 to R.drawable.icon_person_expire,
            7 to R.drawable.icon_person_no_active,
            8 to R.drawable.icon_person_no_buy
        ),
        0 to mutableMapOf(
            1 to R.drawable.icon_friend_moving,
            2 to R.drawable.icon_friend_static,
            4 to R.drawable.icon_friend_offline,
            3 to R.drawable.icon_friend_no_location,
            6 to R.drawable.icon_friend_expire,
            9 to R.drawable.icon_friend_invalidation
        ),
        -2  to mutableMapOf(
            1 to R.drawable.ic_bluetooth_online,
            0 to R.drawable.ic_bluetooth_offline,
        )
    )

    var defenceIcon = mutableMapOf(
        1 to R.drawable.icon_alarm_switch_on,
        0 to R.drawable.icon_alarm_switch_off
    )

    var switchIcon = mutableMapOf(
        1 to R.drawable.icon_remote_switch_on,
        0 to R.drawable.icon_remote_switch_off
    )

    /**
     * Has keys 1 and 3 only, so a lookup with 2 gives null.
     */
    var voltageIcon = mutableMapOf(
        1 to R.drawable.icon_high_voltage,
        3 to R.drawable.icon_low_voltage
    )

    /**
     * Its keys 1 to 4 and 6 to 9 match the inner keys used across the carIcon groups. Key 5 is
     * absent here too.
     */
    var circleIcon = mutableMapOf(
        1 to R.drawable.shape_circle_dot_5ccbae,
        2 to R.drawable.shape_circle_dot_836efd,
        3 to R.drawable.shape_circle_dot_ffbb64,
        4 to R.drawable.shape_circle_dot_aaaab1,
        6 to R.drawable.shape_circle_dot_fd736e,
        7 to R.drawable.shape_circle_dot_696e88,
        8 to R.drawable.shape_circle_dot_1c1c36,
        9 to R.drawable.shape_circle_dot_d2d2d7
    )

    var markBgIcon = mutableMapOf(
        1 to R.drawable.ic_marker_online_small,
        0 to R.drawable.ic_marker_offline_small
    )

    /**
     * Has the same 1 and 0 keys as markBgIcon, so markBgIcons can swap one for the other without
     * changing the inner key.
     */
    var markBgIconBig = mutableMapOf(
        1 to R.drawable.ic_marker_online_big,
        0 to R.drawable.ic_marker_offline_big
    )

    /**
     * Its keys 17 to 21 are the same as the outer carIcon keys except 0 and -2, so those two give
     * null here. The same holds for traceIcon.
     */
    var deviceIcon = mutableMapOf(
        17 to R.drawable.icon_device_car,
        21 to R.drawable.icon_device_person,
        18 to R.drawable.icon_device_pet,
        19 to R.drawable.icon_device_vehicle,
        20 to R.drawable.icon_device_motor
    )

    /**
     * The inner boolean key selects between two drawables for the same outer key. For example,
     * editIcon[18]?.get(true) gives edit_pet_selected.
     */
    var editIcon = mutableMapOf(
        17 to mutableMapOf(
            true to R.drawable.edit_car_selected,
            false to R.drawable.edit_car_un
        ),
        21 to mutableMapOf(
            true to R.drawable.edit_person_selected,
            false to R.drawable.edit_person_un
        ),
        18 to mutableMapOf(
            true to R.drawable.edit_pet_selected,
            false to R.drawable.edit_pet_un
        ),
        19 to mutableMapOf(
            true to R.drawable.edit_vehicle_selected,
            false to R.drawable.edit_vehicle_un
        ),
        20 to mutableMapOf(
            true to R.drawable.edit_motor_selected,
            false to R.drawable.edit_motor_un
        ),
    )

    var traceIcon = mutableMapOf(
        17 to R.drawable.icon_trace_car,
        21 to R.drawable.icon_trace_person,
        18 to R.drawable.icon_trace_pet,
        19 to R.drawable.icon_trace_vehicle,
        20 to R.drawable.icon_trace_motor
    )

    /**
     * Stores the map objects themselves, not copies. Entries changed inside markBgIconBig or
     * markBgIcon show up through this map. If either property is later given a new map, this map
     * still points to the old one.
     */
    var markBgIcons = mutableMapOf(
        true to markBgIconBig,
        false to markBgIcon
    )

    var powerPhoneIcon = mutableMapOf(
        1 to R.drawable.icon_high_power_48,
        2 to R.drawable.icon_middle_power_48,
        3 to R.drawable.icon_low_power_48
    )
}

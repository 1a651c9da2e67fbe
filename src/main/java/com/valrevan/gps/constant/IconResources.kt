/*
 * Turns numeric and string status codes into Android resource IDs or Drawables for icons and
 * backgrounds. Most lookups are read-only Map properties, so a caller indexes them and gets null
 * for an absent key. The nested maps are keyed first by a type code and then by a status Int or a
 * selected Boolean, so they need two lookups. deviceTypeIcon and orderStatusDrawable use when
 * expressions with an else branch and so always return a value, while refundStatusDrawable returns
 * null outside its three codes. The two Drawable methods resolve resources through ResourceUtils
 * at call time; the rest only return IDs.
 */
package com.valrevan.gps.constant

import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.ResourceUtils
import com.valrevan.gps.R

/**
 * Holds no mutable state: each map is built once, when the object is first accessed, and is shared
 * by every caller. Keys are unique within each mapOf, so no entry is replaced by a later
 * duplicate. Different keys may share a resource: stateIcons sends 1, 9 and 10 to the same warnacc
 * icon and 3 and 8 to high_temperature. A reverse lookup from resource ID to status is therefore
 * not one-to-one.
 */
object IconResources {
    // Device type to icon mapping
    fun deviceTypeIcon(deviceType: Int?): Int = when (deviceType) {
        // The when compares the boxed Int by value against constant cases, so their order has no
        // effect, and a null deviceType matches nothing and falls to the else branch. These codes
        // are a different set from the keys 17 to 21 used by typeStateIcons, selectionIcons and
        // statusSelectionIcons, so deviceTypeIcon(17) and deviceTypeIcon(null) both give
        // ic_type_default. Every branch yields an R.mipmap ID, so the result is never null.
        386 -> R.mipmap.ic_type_dog
        245 -> R.mipmap.ic_type_car
        246 -> R.mipmap.ic_type_electric_motor
        247 -> R.mipmap.ic_type_fuel_motor
        // An unlisted code does not fail; it silently shows the default icon, so each new device
        // code has to be added as its own case.
        341 -> R.mipmap.ic_type_gprs_base
        340 -> R.mipmap.ic_type_rfid_base
        371 -> R.mipmap.ic_type_car2
        373 -> R.mipmap.ic_type_373
        378 -> R.mipmap.ic_type_lora_base
        415 -> R.mipmap.ic_type_electric
        416 -> R.mipmap.ic_type_onewire_motor
        417 -> R.mipmap.ic_type_oil_motor
        418 -> R.mipmap.ic_type_diesel_motor
        425 -> R.mipmap.ic_type_wired_base
        427 -> R.mipmap.ic_type_bicycle_motor
        // The numbered motor resources do not follow the codes by a fixed offset. 395 gives
        // motor_1, 396 gives motor_2 and 397 gives motor_3, but 398 gives motor_5 and 399 gives
        // motor_6. Each case has to be read, not computed from the code.
        399 -> R.mipmap.ic_type_motor_6
        395 -> R.mipmap.ic_type_motor_1
        396 -> R.mipmap.ic_type_motor_2
        397 -> R.mipmap.ic_type_motor_3
        398 -> R.mipmap.ic_type_motor_5
        194 -> R.mipmap.ic_type_bike_gprs
        405 -> R.mipmap.ic_type_moto
        422 -> R.mipmap.ic_type_oil_car
        // The two negative cases below share one code space with the positive device codes, so a
        // new code must avoid -10 and -11 as well as the existing positive values.
        253 -> R.mipmap.ic_type_gprs
        -10 -> R.mipmap.offlinemap
        -11 -> R.mipmap.offlinepoint
        else -> R.mipmap.ic_type_default
    }

    // State icon mapping: statusId to drawable resource ID
    val stateIcons: Map<Int, Int> = mapOf(
        0 to R.mipmap.offline,
        1 to R.mipmap.warnacc,
        2 to R.mipmap.warncollision,
        3 to R.mipmap.high_temperature,
        4 to R.mipmap.warnspeed,
        5 to R.mipmap.warnmove,
        7 to R.mipmap.onlinemove,
        -2 to R.mipmap.overtime,
        8 to R.mipmap.high_temperature,
        9 to R.mipmap.warnacc,
        10 to R.mipmap.warnacc
    )

    /**
     * 디바이스 타입에 따른 상태별 아이콘 매핑
     */
    val typeStateIcons: Map<Int, Map<Int, Int>> = mapOf(
        17 to mapOf(
            1 to R.mipmap.ic_car_move_online,
            2 to R.mipmap.ic_car_warn_collision,
            4 to R.mipmap.ic_car_warn_move,
            3 to R.mipmap.ic_car_warn_speed,
            6 to R.mipmap.ic_car_park,
            7 to R.mipmap.ic_car_warn_acc,
            8 to R.mipmap.ic_car_high_temperature
        ),

        20 to mapOf(
            1 to R.mipmap.ic_type_motor_move_online,
            2 to R.mipmap.ic_type_motor_warn_collision,
            4 to R.mipmap.ic_type_motor_warn_move,
            3 to R.mipmap.ic_type_motor_warn_speed,
            6 to R.mipmap.ic_type_motor_park,
            7 to R.mipmap.ic_type_motor_warn_acc,
            8 to R.mipmap.ic_type_motor_high_temperature
        ),

        19 to mapOf(
            1 to R.mipmap.ic_oil_motor_move_online,
            2 to R.mipmap.ic_oil_motor_warn_collision,
            4 to R.mipmap.ic_oil_motor_warn_move,
            3 to R.mipmap.ic_oil_motor_warn_speed,
            6 to R.mipmap.ic_oil_motor_park,
            7 to R.mipmap.ic_oil_motor_warn_acc,
            8 to R.mipmap.ic_oil_motor_high_temperature
        ),

        18 to mapOf(
            1 to R.mipmap.ic_oil_car_move_online,
            2 to R.mipmap.ic_oil_car_warn_collision,
            4 to R.mipmap.ic_oil_car_warn_move,
            3 to R.mipmap.ic_oil_car_warn_speed,
            6 to R.mipmap.ic_oil_car_park,
            7 to R.mipmap.ic_oil_car_warn_acc,
            8 to R.mipmap.ic_oil_car_high_temperature
        ),

        21 to mapOf(
            1 to R.mipmap.ic_ural_move_online,
            2 to R.mipmap.ic_ural_warn_collision,
            4 to R.mipmap.ic_ural_warn_move,
            3 to R.mipmap.ic_ural_warn_speed,
            6 to R.mipmap.ic_ural_park,
            7 to R.mipmap.ic_ural_warn_acc,
            8 to R.mipmap.ic_ural_high_temperature
        ),

        // Negative keys: special states
        -1 to mapOf(
            1 to R.mipmap.gps_on,
            0 to R.mipmap.gps_on
        ),
        -2 to mapOf(
            1 to R.mipmap.baseline_error_white_24,
            0 to R.mipmap.baseline_map_white_24
        ),
        -3 to mapOf(
            1 to R.mipmap.device_state_sos,
            0 to R.mipmap.device_state_sos_offline
        ),
        -4 to mapOf(
            1 to R.mipmap.device_state_mission,
            0 to R.mipmap.device_state_mission_offline
        )
    )

    /**
     * 디바이스 타입별 선택 아이콘 매핑
     * <선택여부, 아이콘리소스ID>
     */
    val selectionIcons: Map<Int, Map<Boolean, Int>> = mapOf(
        17 to mapOf(
            true to R.mipmap.btn_state_car_select,
            false to R.mipmap.btn_state_car_unselect
        ),
        21 to mapOf(
            true to R.mipmap.btn_state_ural_select,
            false to R.mipmap.btn_state_ural_unselect
        ),
        18 to mapOf(
            true to R.mipmap.btn_state_oil_car_select,
            false to R.mipmap.btn_state_oil_car_unselect
        ),
        19 to mapOf(
            true to R.mipmap.btn_state_oil_motor_select,
            false to R.mipmap.btn_state_oil_motor_unselect
        ),
        20 to mapOf(
            true to R.mipmap.btn_state_motor_select,
            false to R.mipmap.btn_state_motor_unselect
        )
    )

    // Order status to background drawable mapping
    private val orderStatusBackgrounds: Map<String, Int> = mapOf(
        "1" to R.drawable.shape_rectangle_5ccbae_16,
        "2" to R.drawable.shape_rectangle_f3f0ff_16,
        "3" to R.drawable.shape_rectangle_f7f7f7_16,
        "5" to R.drawable.shape_gradient_f4dab3_to_d6b873,
        "6" to R.drawable.shape_rectangle_fd736e_16
    )

    /**
     * 디바이스 타입별 상태 선택 아이콘 매핑
     * <선택여부, 아이콘리소스ID>
     */
    val statusSelectionIcons: Map<Int, Map<Boolean, Int>> = mapOf(
        17 to mapOf(
            true to R.mipmap.btn_state_car_select_one,
            false to R.mipmap.btn_state_car_unselect_one
        ),
        21 to mapOf(
            true to R.mipmap.btn_state_ural_select_one,
            false to R.mipmap.btn_state_ural_unselect_one
        ),
        18 to mapOf(
            true to R.mipmap.btn_state_oil_car_select_one,
            false to R.mipmap.btn_state_oil_car_unselect_one
        ),
        19 to mapOf(
            true to R.mipmap.btn_state_oil_motor_select_one,
            false to R.mipmap.btn_state_oil_motor_unselect_one
        ),
        20 to mapOf(
            true to R.mipmap.btn_state_motor_select_one,
            false to R.mipmap.btn_state_motor_unselect_one
        ),
        // 특수 타입 (-4 ~ -1)
        -4 to mapOf(
            true to R.mipmap.btn_state_mission_map_select,
            false to R.mipmap.btn_state_mission_map_unselect
        ),
        -3 to mapOf(
            true to R.mipmap.btn_state_sos_map_select,
            false to R.mipmap.btn_state_sos_map_unselect
        ),
        -2 to mapOf(
            true to R.mipmap.btn_state_car_map_select,
            false to R.mipmap.btn_state_car_map_unselect
        ),
        -1 to mapOf(
            true to R.mipmap.btn_state_zjwy_map_select,
            false to R.mipmap.btn_state_zjwy_map_unselect
        )
    )

    /**
     * 주문 상태에 따른 아이콘
     *
     * @param orderStatus 주문 상태
     */
    fun orderStatusDrawable(orderStatus: String): Drawable = when (orderStatus) {
        "1" -> ResourceUtils.getDrawable(R.drawable.shape_rectangle_5ccbae_16)
        "2" -> ResourceUtils.getDrawable(R.drawable.shape_rectangle_f3f0ff_16)
        "3" -> ResourceUtils.getDrawable(R.drawable.shape_rectangle_f7f7f7_16)
        "4" -> ResourceUtils.getDrawable(R.drawable.shape_rectangle_1affb35b_16)
        "6" -> ResourceUtils.getDrawable(R.drawable.shape_rectangle_fd736e_16)
        "5" -> ResourceUtils.getDrawable(R.drawable.shape_gradient_f4dab3_to_d6b873)
        else -> ResourceUtils.getDrawable(R.drawable.shape_white_radius16)
    }

    /**
     * 환불 상태에 따른 아이콘
     */
    fun refundStatusDrawable(refundStatus: Int): Drawable? {
        // Only codes 1, 2 and 3 produce a Drawable, and all three produce the same rounded shape,
        // so refundStatusDrawable(2) and refundStatusDrawable(3) look identical. Any other value,
        // such as 0 or 4, returns null, and the caller has to handle a missing background.
        return when (refundStatus) {
            // This is the same resource that orderStatusDrawable returns for order status "3", so
            // a refund in these states and an order in that state share one background.
            1, 2, 3 -> ResourceUtils.getDrawable(R.drawable.shape_rectangle_f7f7f7_16)
            else -> null
        }
    }

    // Battery level icon mapping
    val batteryIcons: Map<Int, Int> = mapOf(
        4 to R.mipmap.bat_100,
        3 to R.mipmap.bat_70,
        2 to R.mipmap.bat_30,
        1 to R.mipmap.bat_0
    )

    // Signal strength icon mapping
    val signalIcons: Map<Int, Int> = mapOf(
        4 to R.mipmap.signal_4,
        3 to R.mipmap.signal_3,
        2 to R.mipmap.signal_2,
        1 to R.mipmap.signal_1
    )

    // GPS signal icon mapping
    val gpsIcons: Map<Int, Int> = mapOf(
        4 to R.mipmap.icon_gps_4_satellite,
        3 to R.mipmap.icon_gps_3_satellite,
        2 to R.mipmap.icon_gps_2_satellite,
        1 to R.mipmap.icon_gps_1_satellite,
        0 to R.mipmap.gpslixian
    )

    /**
     * toggle
     */
    val toggleIcons: Map<Int, Int> = mapOf(
        1 to R.mipmap.item_google_check,
        0 to R.mipmap.item_google_uncheck,
    )

    // Mode level icon mapping
    val modeIcons: Map<Int, Int> = mapOf(
        1 to R.mipmap.ic_level_1,
        2 to R.mipmap.ic_level_2,
        3 to R.mipmap.ic_level_3,
        4 to R.mipmap.ic_level_4
    )

    // Level icon mapping
    val levelIcons: Map<Int, Int> = mapOf(
        1 to R.mipmap.ic_sos_normal,
        2 to R.mipmap.ic_sos_spare,
        3 to R.mipmap.ic_sos_disable
    )

    // Direction icon mapping
    val directionIcons: Map<Int, Int> = mapOf(
        4 to R.mipmap.arrow_top_right_diagonal,
        3 to R.mipmap.arrow_bottom_right_diagonal,
        2 to R.mipmap.arrow_right_diagonal,
        1 to R.mipmap.arrow_right
    )

    // Size icon mapping
    val sizeIcons: Map<Int, Int> = mapOf(
        0 to R.mipmap.gps_eleven,
        1 to R.mipmap.gps_eieght,
        5 to R.mipmap.gps_four,
        3 to R.mipmap.gps_tow
    )

    /** The permission page's picture by the user's role, once location is allowed. */
    fun locationIconMap(): Map<Int, Int> = (0..3).associateWith { R.mipmap.ic_identity_default }

    /** The permission page's picture by the user's role, before location is allowed. */
    fun plainIconMap(): Map<Int, Int> = (0..3).associateWith { R.mipmap.ic_identity_default }
}

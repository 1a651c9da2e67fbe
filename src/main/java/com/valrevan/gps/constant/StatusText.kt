/*
 * Maps numeric and string codes from devices, orders, refunds and plans to localized strings and
 * resolved colors through StringUtils and ColorUtils. getStatusKey and describeDevice walk the
 * same decision tree over a Device's sceneType, phone check, initiator, expiry, invalidity and
 * AppStore.pageNumber, so changing a branch in one usually needs the matching change in the other.
 * describeDevice takes its speed or elapsed-time suffix from describeMotion, which reads the
 * DeviceStatus held in carStatusVo. The remaining getters are independent lookups that return an
 * empty string, null or a default color for codes they do not list.
 */
package com.valrevan.gps.constant

import android.text.TextUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.DeviceStatus
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DateUtils

object StatusText {
    /**
     * Resolved once, when StatusText is first initialized, unlike the getter functions below that
     * call StringUtils.getString again on every call.
     */
    val statusLabels: Map<Int, String> = mapOf(
        1 to StringUtils.getString(2131888056),
        2 to StringUtils.getString(2131888935)
    )

    /**
     * Keys are the codes getStatusKey can return, and values are color resource ids that
     * getStatusIconRes resolves; there is no entry for 5 or 0.
     */
    val statusIcons: Map<Int, Int> = mapOf(
        1 to 2131099860,
        2 to 2131099886,
        3 to 2131100088,
        4 to 2131099915,
        6 to 2131100050,
        7 to 2131099946,
        8 to 2131100063,
        9 to 2131099920
    )

    @JvmField val expiryLabels: Map<String, String> = mapOf(
        "6" to StringUtils.getString(2131889137)
    )

    /**
     * Holds raw color resource ids, which getStatusColorIds hands out unresolved, so callers must
     * resolve them with ColorUtils themselves.
     */
    @JvmField val statusColorIds: Map<Int, Int> = mapOf(
        4 to 2131100085,
        3 to 2131099881,
        2 to 2131100080,
        1 to 2131099858,
        0 to 2131100125
    )

    /**
     * Several branches return carStatusVo?.carMotionStatus as is, so the result is null when
     * carStatusVo is null and can be any motion code the status carries, not only keys of
     * statusIcons.
     */
    fun getStatusKey(device: Device): Int? {
        return try {
            when (device.sceneType) {
                1 -> {
                    if (AppHelper.isPhoneDevice(device)) {
                        device.carStatusVo?.carMotionStatus
                    } else {
                        when (device.initiator) {
                            1 -> {
                                when (device.expired) {
                                    1 -> 6
                                    else -> if (device.isInvalidity == 1) 9 else device.carStatusVo?.carMotionStatus
                                }
                            }
                            else -> {
                                // AppStore.pageNumber is shared global state read at call time, so
                                // the same device can yield 6 on one page and its motion code on
                                // another.
                                if (3 == AppStore.pageNumber) 6
                                else if (device.isInvalidity == 1) 9
                                else device.carStatusVo?.carMotionStatus
                            }
                        }
                    }
                }
                else -> when {
                    // Order matters: a device with an empty activeTime gets 7 even when expired,
                    // and an expired device with serviceStatus 2 gets 8 before the plain expiry
                    // check can give 6; for example activeTime "" with expired 1 gives 7.
                    TextUtils.isEmpty(device.activeTime) -> 7
                    2 == device.serviceStatus && 1 == device.expired -> 8
                    1 == device.expired -> 6
                    else -> device.carStatusVo?.carMotionStatus
                }
            }
        } catch (e: Exception) {
            // Any exception from the branches above is logged by message only and mapped to 8, the
            // same key as the expired-with-serviceStatus-2 case, so callers cannot tell the two
            // apart.
            LogUtils.d(e.message)
            8
        }
    }

    fun getStatusIconRes(device: Device): Int {
        // A null key, or a code with no entry such as 5, falls back to a fixed resource id; the
        // result is a resolved color value, not a resource id.
        return ColorUtils.getColor(statusIcons[getStatusKey(device)] ?: 2131100940)
    }

    /**
     * withOff only adds the branch for motion code 4, which reports time since heartTime;
     * otherwise both branches give the same text.
     */
    fun describeMotion(status: DeviceStatus, withOff: Boolean = false, stepNumber: String? = null): String {
        return if (withOff) {
            when (status.carMotionStatus) {
                // A non-empty stepNumber replaces the speed: speed 42 with stepNumber null gives
                // "42km/h", while stepNumber "1200" passes 1200 into the formatted string.
                1 -> if (TextUtils.isEmpty(stepNumber)) "${status.speed}km/h" else StringUtils.getString(2131887295, stepNumber)
                2 -> DateUtils.formatElapsedSince(status.staticTime)
                4 -> DateUtils.formatElapsedSince(status.heartTime)
                else -> ""
            }
        } else {
            when (status.carMotionStatus) {
                1 -> if (TextUtils.isEmpty(stepNumber)) "${status.speed}km/h" else StringUtils.getString(2131887295, stepNumber)
                2 -> DateUtils.formatElapsedSince(status.staticTime)
                else -> ""
            }
        }
    }

    fun describeDevice(device: Device, withExtra: Boolean = false): String {
        return try {
            when (device.sceneType) {
                1 -> {
                    if (AppHelper.isPhoneDevice(device)) {
                        (statusLabels[device.carStatusVo?.carMotionStatus] ?: "") + (device.carStatusVo?.let {
                            if (withExtra) {
                                // Because an empty value becomes "0", describeMotion always
                                // receives a non-empty stepNumber here, so a moving phone device
                                // shows step text and never km/h.
                                val steps = AppHelper.getExDataValue(it.exData, "stepNumber")
                                describeMotion(it, false, steps.ifEmpty { "0" })
                            } else ""
                        })
                    } else {
                        when (device.initiator) {
                            1 -> {
                                // An expired device yields an empty string here, whereas
                                // getStatusKey returns 6 for the same case.
                                if (1 == device.expired) ""
                                else if (device.isInvalidity == 1) statusLabels[9]
                                else (statusLabels[device.carStatusVo?.carMotionStatus] ?: "") + (device.carStatusVo?.let {
                                    if (withExtra) {
                                        val steps = AppHelper.getExDataValue(it.exData, "stepNumber")
                                        describeMotion(it, false, steps.ifEmpty { "0" })
                                    } else ""
                                })
                            }
                            else -> {
                                if (3 == AppStore.pageNumber) ""
                                else if (device.isInvalidity == 1) statusLabels[9]
                                else (statusLabels[device.carStatusVo?.carMotionStatus] ?: "") + (device.carStatusVo?.let {
                                    if (withExtra) {
                                        val steps = AppHelper.getExDataValue(it.exData, "stepNumber")
                                        describeMotion(it, false, steps.ifEmpty { "0" })
                                    } else ""
                                })
                            }
                        } ?: ""
                    }
                }
                else -> when {
                    TextUtils.isEmpty(device.activeTime) -> statusLabels[7] ?: ""
                    2 == device.serviceStatus && 1 == device.expired -> statusLabels[8] ?: ""
                    1 == device.expired -> statusLabels[6] ?: ""
                    else -> (statusLabels[device.carStatusVo?.carMotionStatus] ?: "") + (device.carStatusVo?.let {
                        // Uses describeMotion's defaults, so with no step number a moving device
                        // shows its speed in km/h and code 4 gets no suffix.
                        if (withExtra) describeMotion(it) else ""
                    })
                }
            }
        } catch (e: Exception) {
            // Only the message is logged, and callers receive an empty label.
            LogUtils.d(e.message)
            ""
        }
    }

    fun getStatusColorIds(): Map<Int, Int> = statusColorIds

    /**
     * Builds a fresh map on each call; keys are localized labels, so two labels that resolve to
     * the same text collapse into one entry, with the later value kept.
     */
    fun getAccountTypes(): Map<String, Int> = mapOf(
        StringUtils.getString(2131888655) to 1,
        StringUtils.getString(2131886507) to 3,
        StringUtils.getString(2131889349) to 4
    )

    /**
     * Codes not listed, including "2", get the default color.
     */
    fun getOrderStatusColor(orderStatus: String): Int = when (orderStatus) {
        "1" -> ColorUtils.getColor(2131099870)
        "5" -> ColorUtils.getColor(2131099860)
        "3" -> ColorUtils.getColor(2131099912)
        "4" -> ColorUtils.getColor(2131100086)
        "6" -> ColorUtils.getColor(2131100050)
        else -> ColorUtils.getColor(2131099753)
    }

    /**
     * "2" and "3" share one color, and every other code falls to the default.
     */
    fun getOrderActionColor(orderStatus: String): Int = when (orderStatus) {
        "2", "3" -> ColorUtils.getColor(2131099870)
        "4" -> ColorUtils.getColor(2131100086)
        else -> ColorUtils.getColor(2131100107)
    }

    fun getPlanTypeNames(): Map<String, String> = mapOf(
        "1" to StringUtils.getString(2131888257),
        "2" to StringUtils.getString(2131888261),
        "3" to StringUtils.getString(2131888256),
        "5" to StringUtils.getString(2131888818),
        "6" to StringUtils.getString(2131889136),
        "4" to StringUtils.getString(2131889135)
    )

    fun getExpiryLabels(): Map<String, String> = expiryLabels

    /**
     * Payment 0 has its own label; any unlisted value yields an empty string rather than null.
     */
    fun getPaymentName(payment: Int): String = when (payment) {
        1 -> StringUtils.getString(2131889329)
        3 -> StringUtils.getString(2131888970)
        5 -> StringUtils.getString(2131888308)
        0 -> StringUtils.getString(2131886426)
        else -> ""
    }

    /**
     * Codes 1, 3 and 4 use the same strings as the keys of getAccountTypes, so for those this
     * reverses that map; code 2 appears only here.
     */
    fun getTypeName(type: Int): String? = when (type) {
        1 -> StringUtils.getString(2131888655)
        2 -> StringUtils.getString(2131886523)
        3 -> StringUtils.getString(2131886507)
        4 -> StringUtils.getString(2131889349)
        else -> null
    }

    /**
     * Resolves a color through ColorUtils just like getRefundStatusColor; the two agree for codes
     * 3 and 2 and differ only for 1.
     */
    fun getRefundStatusIcon(refundStatus: Int): Int? = when (refundStatus) {
        3 -> ColorUtils.getColor(2131099870)
        2 -> ColorUtils.getColor(2131100062)
        1 -> ColorUtils.getColor(2131099767)
        else -> null
    }

    fun getRefundStatusColor(refundStatus: Int): Int? = when (refundStatus) {
        3 -> ColorUtils.getColor(2131099870)
        2 -> ColorUtils.getColor(2131100062)
        1 -> ColorUtils.getColor(2131099870)
        else -> null
    }

    /**
     * Unknown codes return null, so callers must handle a missing label.
     */
    fun getRefundStatusText(refundStatus: Int): String? = when (refundStatus) {
        3 -> StringUtils.getString(2131888570)
        2 -> StringUtils.getString(2131888569)
        1 -> StringUtils.getString(2131888571)
        else -> null
    }

    /**
     * A null state falls into the else branch and returns null.
     */
    fun getStateColor(state: Int?): Int? = when (state) {
        2 -> ColorUtils.getColor(2131100086)
        1 -> ColorUtils.getColor(2131099860)
        else -> null
    }

    /**
     * Uses the same string ids as statusLabels, so states 1 and 2 read the same as motion labels 1
     * and 2.
     */
    fun getStateText(state: Int?): String? = when (state) {
        2 -> StringUtils.getString(2131888935)
        1 -> StringUtils.getString(2131888056)
        else -> null
    }

    /**
     * Values are seconds: minute entries pair n with n*60 (15 gives 900) and hour entries pair n
     * with n*3600 (6 gives 21600); mapOf keeps insertion order, so iteration lists them in
     * ascending order.
     */
    fun getDurationOptions(): Map<String, Int> = mapOf(
        StringUtils.getString(2131888025, 0) to 0,
        StringUtils.getString(2131888025, 1) to 60,
        StringUtils.getString(2131888025, 2) to 120,
        StringUtils.getString(2131888025, 3) to 180,
        StringUtils.getString(2131888025, 4) to 240,
        StringUtils.getString(2131888025, 5) to 300,
        StringUtils.getString(2131888025, 10) to 600,
        StringUtils.getString(2131888025, 15) to 900,
        StringUtils.getString(2131888025, 20) to 1200,
        StringUtils.getString(2131888025, 30) to 1800,
        StringUtils.getString(2131888025, 45) to 2700,
        StringUtils.getString(2131887137, 1) to 3600,
        StringUtils.getString(2131887137, 6) to 21600,
        StringUtils.getString(2131887137, 12) to 43200
    )

    /**
     * Null and any code other than 2 or 3 get the same default text.
     */
    fun getSubscriptionText(subscriptionStatus: Int?): String = when (subscriptionStatus) {
        2 -> StringUtils.getString(2131886986)
        3 -> StringUtils.getString(2131888210)
        else -> StringUtils.getString(2131887095)
    }

    /**
     * A null or unlisted type yields an empty string.
     */
    fun getCodeLabel(type: String?): String = when (type) {
        "15" -> StringUtils.getString(2131887301)
        "17" -> StringUtils.getString(2131887296)
        "16" -> StringUtils.getString(2131887297)
        "13" -> StringUtils.getString(2131887300)
        "14" -> StringUtils.getString(2131887299)
        else -> ""
    }

    /**
     * Keys include -2 and skip 6; the map is rebuilt on each call.
     */
    fun getDeviceStatusLabels(): Map<Int, String> = mapOf(
        0 to StringUtils.getString(2131889220),
        1 to StringUtils.getString(2131888470),
        2 to StringUtils.getString(2131888202),
        3 to StringUtils.getString(2131888312),
        4 to StringUtils.getString(2131888689),
        5 to StringUtils.getString(2131887964),
        7 to StringUtils.getString(2131886760),
        -2 to StringUtils.getString(2131888263),
        8 to StringUtils.getString(2131886143),
        9 to StringUtils.getString(2131886858),
        10 to StringUtils.getString(2131889017)
    )
}

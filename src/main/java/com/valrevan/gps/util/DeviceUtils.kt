package com.valrevan.gps.util

import android.os.Build
import com.valrevan.gps.bean.Device
import com.valrevan.gps.listener.PairStringCallback
import com.valrevan.gps.map.base.LatLng
import java.util.Locale

/**
 * The device helpers the pet and vehicle detail pages call by these names.
 */
object DeviceUtils {
    fun recordEvent(type: Int) = AppUtils.trackEvent(type)

    fun isGuest(): Boolean = AccountUtil.isVisitor()

    fun isOffline(device: Device?): Boolean = AppHelper.isOffline(device)

    fun isOnline(device: Device?): Boolean = AppHelper.isOnlineDevice(device)

    /** A lapsed friend device (see Device.isInvalidity). */
    fun isInvalid(device: Device?): Boolean = device?.isInvalidity == 1

    fun hasExtraService(device: Device?): Boolean = AppHelper.getServiceState(device) == 1

    fun toIntSafe(text: String?): Int = text.toIntDefaultValueEx()

    fun isTrue(flag: String?): Boolean = flag.isFlagOne()

    fun isElectricCharged(): Boolean = AppHelper.isPhoneCharging()

    fun batteryText(device: Device?): Int = AppHelper.getBatteryLevel(device)

    fun toast(message: String?) = AppHelper.showToast(message)

    fun reverseGeocode(latLng: LatLng?, callback: PairStringCallback) = AppHelper.fetchCurrentAddress(latLng, callback)

    /** The maker, lower case ("oppo", "vivo"), as the battery guides are keyed. */
    fun brand(): String = Build.BRAND.lowercase(Locale.ROOT)
}

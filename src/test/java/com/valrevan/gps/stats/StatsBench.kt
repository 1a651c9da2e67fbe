package com.valrevan.gps.stats

import com.valrevan.gps.AppFixture
import com.valrevan.gps.bean.Device
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.persistence.GlobalValue
import kotlinx.coroutines.runBlocking
import java.util.Calendar

/**
 * An account logged in on the platform's stand-in with one car tracker bound and current, which
 * drove yesterday: parked 10:00-10:20 at A, drove 10:20-10:40 to B (about 7 km), parked there until
 * 11:30, drove back 11:30-11:50 and parked at A until 12:30 (local time). The tracker reports
 * through the stand-in's device entry.
 */
class StatsBench : AppFixture() {
    val imei = "861000000077001"
    val device: Device

    /** Yesterday at the given local hour and minute, in epoch millis. */
    fun yesterday(hour: Int, minute: Int): Long = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, -1)
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    init {
        logIn("sam@example.com")
        reportYesterday(0, 0, 22.50, 114.00, 0)
        device = runBlocking { NetworkApi.bindDevice(imei, null) }.getOrThrow()
        GlobalValue.carId = device.deviceId
        AppStore.currentDevice = device
        drive()
    }

    private fun drive() {
        // parked at A
        reportYesterday(10, 0, 22.50, 114.00, 0)
        reportYesterday(10, 20, 22.50, 114.00, 0)
        // to B, 0.0125 degrees of latitude (about 1.4 km) every 4 minutes at 60 km/h
        for (step in 1..5) reportYesterday(10, 20 + step * 4, 22.50 + step * 0.0125, 114.00, 60)
        // parked at B, then back to A
        reportYesterday(11, 30, 22.5625, 114.00, 0)
        for (step in 1..5) {
            reportYesterday(11, 30 + step * 4, 22.5625 - step * 0.0125, 114.00, if (step == 3) 130 else 60)
        }
        reportYesterday(12, 30, 22.50, 114.00, 0)
    }

    /** The tracker's report of where it was yesterday at the given local hour and minute, and how fast. */
    fun reportYesterday(hour: Int, minute: Int, lat: Double, lon: Double, speed: Int) = deviceSide(
        "POST", "report",
        """{"imei":"$imei","machineType":3,"sceneType":2,"machineName":"Car","lat":$lat,"lon":$lon,"speed":$speed,"time":${yesterday(hour, minute)}}"""
    )
}

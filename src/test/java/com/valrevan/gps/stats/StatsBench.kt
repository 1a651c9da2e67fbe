package com.valrevan.gps.stats

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.Utils
import com.valrevan.gps.bean.Device
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.standin.TrackerServer
import com.valrevan.gps.util.AccountManager
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.Calendar

/**
 * An account logged in on the platform's stand-in with one car tracker bound and current, which
 * drove yesterday: parked 10:00-10:20 at A, drove 10:20-10:40 to B (about 7 km), parked there until
 * 11:30, drove back 11:30-11:50 and parked at A until 12:30 (local time). The tracker reports
 * through the stand-in's device entry.
 */
class StatsBench {
    val server: TrackerServer = TrackerServer.start(0)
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
        // Robolectric runs no manifest provider of the utility library and keeps its static app across tests.
        Utils.init(RuntimeEnvironment.getApplication())
        NetworkApi.setBaseUrl(server.baseUrl())
        val password = EncryptUtils.encryptMD5ToString("secret1")
        runBlocking {
            NetworkApi.register(mapOf("email" to "sam@example.com", "newPassword" to password)).getOrThrow()
            AccountManager.saveLoginUser(
                NetworkApi.login(mapOf("name" to "sam@example.com", "password" to password)).getOrThrow(), "user_list"
            )
        }
        report(0, 0, 22.50, 114.00, 0)
        device = runBlocking { NetworkApi.bindDevice(imei, null) }.getOrThrow()
        GlobalValue.carId = device.deviceId
        AppStore.currentDevice = device
        drive()
    }

    private fun drive() {
        // parked at A
        report(10, 0, 22.50, 114.00, 0)
        report(10, 20, 22.50, 114.00, 0)
        // to B, 0.0125 degrees of latitude (about 1.4 km) every 4 minutes at 60 km/h
        for (step in 1..5) report(10, 20 + step * 4, 22.50 + step * 0.0125, 114.00, 60)
        // parked at B, then back to A
        report(11, 30, 22.5625, 114.00, 0)
        for (step in 1..5) report(11, 30 + step * 4, 22.5625 - step * 0.0125, 114.00, if (step == 3) 130 else 60)
        report(12, 30, 22.50, 114.00, 0)
    }

    fun report(hour: Int, minute: Int, lat: Double, lon: Double, speed: Int) = tracker(
        "report",
        """{"imei":"$imei","machineType":3,"sceneType":2,"machineName":"Car","lat":$lat,"lon":$lon,"speed":$speed,"time":${yesterday(hour, minute)}}"""
    )

    /** What the tracker sends to (or, without a body, asks of) the platform's device entry; the answer's text. */
    fun tracker(path: String, json: String? = null): String {
        val connection = URL("http://127.0.0.1:${server.port()}/device/$path").openConnection() as HttpURLConnection
        if (json != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(json.toByteArray()) }
        }
        return connection.inputStream.use { String(it.readBytes()) }
    }

    /** The tracker with this IMEI answers OK to every command waiting for it. */
    fun answerCommands(imei: String) = Regex("\"serNO\":\"(\\w+)\"").findAll(tracker("commands?imei=$imei")).forEach {
        tracker("reply", """{"serNO":"${it.groupValues[1]}","reply":"OK"}""")
    }

    fun stop() = server.stop()

    companion object {
        /** Lets the main looper run for the given time; network answers arrive on it. */
        fun idle(millis: Long = 300) {
            repeat((millis / 50).toInt().coerceAtLeast(1)) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
        }

        fun <T : View> all(root: View, type: Class<T>): List<T> {
            val found = mutableListOf<T>()
            if (type.isInstance(root)) found.add(type.cast(root)!!)
            if (root is ViewGroup) for (i in 0 until root.childCount) found += all(root.getChildAt(i), type)
            return found
        }
    }
}

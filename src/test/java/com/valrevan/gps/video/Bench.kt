package com.valrevan.gps.video

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.Utils
import com.valrevan.gps.bean.Device
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.standin.Platform
import com.valrevan.gps.standin.TrackerServer
import com.valrevan.gps.util.AccountManager
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * An account logged in on the platform's stand-in with one tracker of the given model bound and
 * current, as the home screen leaves it; the tracker's side speaks through the stand-in's device
 * entry.
 */
class Bench(machineType: Int) {
    val server: TrackerServer = TrackerServer.start(0)
    val imei = "86100000000" + (1000 + machineType)
    val device: Device

    init {
        // Frames come as the clock moves, as on a device; the loading ring's endless animation
        // would otherwise keep the looper's idle() drawing frames forever.
        ShadowChoreographer.setPaused(true)
        // Robolectric runs no provider of the utility library, which keeps its static app across tests: bind it here.
        Utils.init(RuntimeEnvironment.getApplication())
        NetworkApi.setBaseUrl(server.baseUrl())
        val password = EncryptUtils.encryptMD5ToString("secret1")
        runBlocking {
            NetworkApi.register(mapOf("email" to "vic@example.com", "newPassword" to password)).getOrThrow()
            AccountManager.saveLoginUser(
                NetworkApi.login(mapOf("name" to "vic@example.com", "password" to password)).getOrThrow(), "user_list"
            )
        }
        tracker("report", """{"imei":"$imei","machineType":$machineType,"machineName":"Van","lat":22.5,"lon":114.0}""")
        device = runBlocking { NetworkApi.bindDevice(imei, null) }.getOrThrow()
        GlobalValue.carId = device.deviceId
        AppStore.currentDevice = device
        AppStore.pageSize = machineType
        // The app's start re-applies its language on the main looper and then recreates every open screen
        // (LanguageUtils.applyLanguage in MyApplication): let it settle before a screen opens, as a user's start does.
        idle()
    }

    val tracker: Platform.Tracker get() = server.platform.trackers[imei]!!

    /** What the tracker sends to the platform's device entry; the answer's text. */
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

    /** The tracker answers every command waiting for it. */
    fun trackerAnswers(reply: String = "OK") {
        Regex("\"serNO\":\"(\\w+)\"").findAll(tracker("commands?imei=$imei")).forEach {
            tracker("reply", """{"serNO":"${it.groupValues[1]}","reply":${com.google.gson.Gson().toJson(reply)}}""")
        }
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

        /** Taps the button of the message dialog on screen. */
        fun tapLatestDialog(id: Int) {
            val dialog: Dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<View>(id).performClick()
        }
    }
}

package com.valrevan.gps.video

import android.app.Dialog
import android.os.Looper
import android.view.View
import com.valrevan.gps.AppFixture
import com.valrevan.gps.bean.Device
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.standin.Platform
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * An account logged in on the platform's stand-in with one tracker of the given model bound and
 * current, as the home screen leaves it; the tracker's side speaks through the stand-in's device
 * entry.
 */
class Bench(machineType: Int) : AppFixture() {
    val imei = "86100000000" + (1000 + machineType)
    val device: Device

    init {
        // Frames come as the clock moves, as on a device; the loading ring's endless animation
        // would otherwise keep the looper's idle() drawing frames forever.
        ShadowChoreographer.setPaused(true)
        logIn("vic@example.com")
        report(imei, machineType)
        device = runBlocking { NetworkApi.bindDevice(imei, null) }.getOrThrow()
        GlobalValue.carId = device.deviceId
        AppStore.currentDevice = device
        AppStore.pageSize = machineType
        // The app's start re-applies its language on the main looper and then recreates every open screen
        // (LanguageUtils.applyLanguage in MyApplication): let it settle before a screen opens, as a user's start does.
        idleFor()
    }

    val tracker: Platform.Tracker get() = server.platform.trackers[imei]!!

    /** The tracker answers every command waiting for it. */
    fun trackerAnswers(reply: String = "OK") {
        Regex("\"serNO\":\"(\\w+)\"").findAll(deviceSide("GET", "commands?imei=$imei")).forEach {
            val answer = """{"serNO":"${it.groupValues[1]}","reply":${com.google.gson.Gson().toJson(reply)}}"""
            deviceSide("POST", "reply", answer)
        }
    }

    companion object {
        /** Lets the main looper run for the given time; network answers arrive on it. */
        fun idleFor(millis: Long = 300) {
            repeat((millis / 50).toInt().coerceAtLeast(1)) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
        }

        /** Taps the button of the message dialog on screen. */
        fun tapLatestDialog(id: Int) {
            val dialog: Dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<View>(id).performClick()
        }
    }
}

package com.valrevan.gps.video

import android.app.Dialog
import android.view.View
import com.valrevan.gps.AppFixture
import com.valrevan.gps.bean.Device
import com.valrevan.gps.idleFor
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.standin.Platform
import com.valrevan.gps.tap
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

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
    fun trackerAnswers(reply: String = "OK") = answerWaitingCommands(imei) { reply }

    companion object {
        /** Taps the button of the message dialog on screen. */
        fun tapLatestDialog(id: Int) {
            val dialog: Dialog = ShadowDialog.getLatestDialog()
            tap(dialog.findViewById<View>(id))
        }
    }
}

/*
 * Drives the legacy vehicle home through HomeFixture: each test logs in, seeds trackers, commands
 * or clipboard text through NetworkApi, opens the home with openLegacyHome, then polls with
 * waitFor until the card text or the platform state matches. bindTracker reports and binds a
 * tracker, and card reads the sheet's text, whose lines are name, work mode and mileage. The
 * fixture is stopped after each test.
 */
package com.valrevan.gps.home

import android.widget.TextView
import com.blankj.utilcode.util.ClipboardUtils
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.tap
import com.valrevan.gps.assertWords
import com.valrevan.gps.bean.Device
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.splash.NewUserActivity
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.controller
import com.valrevan.gps.started
import com.valrevan.gps.views
import com.valrevan.gps.waitFor
import com.valrevan.gps.widget.BottomSheetView
import com.valrevan.gps.widget.DeviceSwitchView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 16: the legacy vehicle home (MainFragment, hosted by ContainerActivity as the app hosts its
 * fragments) shows the selected tracker's card: its name, the work mode of its last command and
 * today's mileage, as the stand-in server holds them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class LegacyHomeTest {
    private val fixture = HomeFixture()

    @After
    fun stop() = fixture.stop()

    @Test
    fun `16 the card shows the tracker, its last work mode and today's mileage`() {
        fixture.logIn("legacy@example.com")
        // Without this call, as the new-account test shows, the home sends the account to the
        // new-user guide instead of loading a device.
        runBlocking { NetworkApi.updateUserFlag().getOrThrow() }
        val device = bindTracker("860000000000161")
        runBlocking { NetworkApi.sendCommand(mapOf("carId" to device.deviceId, "paramName" to "MODE,2,120,1,1,1,1#")).getOrThrow() }
        val today = runBlocking { NetworkApi.queryTotalMileage(device.deviceId, device.sceneType).getOrThrow().todayMileages }
        // Worked example: 0.01° of latitude is about 1.11 km, so todayMileages near 1110 metres
        // divides to 1.11 within the 0.01 tolerance.
        assertEquals(1.11, today / 1000, 0.01) // the two reports lie 0.01° of latitude apart; the platform counts metres
        val host = fixture.openLegacyHome()
        // The expected text interpolates the same today / 1000 Double, so it matches whatever
        // digits Kotlin prints for that value.
        waitFor { card(host) == "Car 860000000000161\n工作模式：2\n今日里程：${today / 1000}km" }
    }

    @Test
    fun `picking another tracker in the switch bar shows its card`() {
        fixture.logIn("legacy@example.com")
        runBlocking { NetworkApi.updateUserFlag().getOrThrow() }
        bindTracker("860000000000164")
        bindTracker("860000000000165")
        val host = fixture.openLegacyHome()
        waitFor { card(host).startsWith("Car 860000000000164\n") }
        fixture.closeServicePrompt()
        val bar = views(host.window.decorView).filterIsInstance<DeviceSwitchView>().single()
        // The first TextView of the bar opens its choice of trackers; the next tap needs exactly
        // one shown entry named for the second tracker, or single throws.
        tap(views(bar).filterIsInstance<TextView>().first())
        tap(views(bar).filterIsInstance<TextView>().single { it.isShown && it.text == "Car 860000000000165" })
        waitFor { card(host).startsWith("Car 860000000000165\n") }
    }

    @Test
    fun `a new account is sent to the new-user guide, and no device is loaded`() {
        fixture.logIn("legacy@example.com")
        bindTracker("860000000000162")
        val host = fixture.openLegacyHome()
        waitFor { shadowOf(host).peekNextStartedActivity()?.component?.className == NewUserActivity::class.java.name }
        // An empty card shows that no device was loaded while the guide opened.
        assertEquals("", card(host))
        // The guide names its two ways on: scanning a device to bind, or done.
        val guide = started<NewUserActivity>(host)
        assertWords(guide.window.decorView, R.id.view1 to R.string.activity_new_user_scan_to_bind, R.id.view2 to R.string.done)
    }

    @Test
    fun `a tracker's own account loads its device at once, new or not`() {
        val imei = "860000000000163"
        fixture.logInAsTracker(imei)
        val host = fixture.openLegacyHome()
        waitFor { card(host).startsWith("Car $imei\n") }
        // Null means no activity was started, so the tracker's account skips the new-user guide.
        assertEquals(null, shadowOf(host).peekNextStartedActivity())
    }

    @Test
    fun `an inviter's code on the clipboard makes the inviter a friend, once`() {
        val inviter = fixture.logIn("inviter@example.com")
        val me = fixture.logIn("legacy@example.com")
        runBlocking { NetworkApi.updateUserFlag().getOrThrow() }
        val host = fixture.openLegacyHome()
        // The user copies the code in another app and comes back.
        controller(host).pause()
        ClipboardUtils.copyText("cappcode^$inviter$")
        controller(host).resume()
        waitFor { fixture.platform.circles.values.any { it.ownerId == inviter && it.members.containsKey(me) } }
        // The clipboard is emptied once the code is used, which keeps a later resume from applying
        // the same code again.
        assertEquals("", ClipboardUtils.getText().toString())
    }

    /** A bound tracker (model S16L) that reported two places today. */
    private fun bindTracker(imei: String): Device {
        // The report and the bind at latitude 22.51 give the tracker the two places whose 0.01°
        // gap yields the mileage checked in the first test.
        fixture.report(imei)
        return fixture.bind(imei, lat = 22.51)
    }

    private fun card(host: ContainerActivity): String {
        // single fails unless the home shows exactly one BottomSheetView; its second child holds
        // the card text, which is empty before any device loads.
        val sheet = views(host.window.decorView).filterIsInstance<BottomSheetView>().single()
        return (sheet.getChildAt(1) as TextView).text.toString()
    }
}

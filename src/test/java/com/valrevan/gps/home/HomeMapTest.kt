package com.valrevan.gps.home

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.EncryptUtils
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.base.MapBaseFragment
import com.valrevan.gps.map.overlay.MarkerOverlay
import com.valrevan.gps.module.home.DevicePasswordDialog
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.widget.PasswordNewView
import com.valrevan.gps.awaitDialog
import com.valrevan.gps.endShown
import com.valrevan.gps.tap
import com.valrevan.gps.row
import com.valrevan.gps.text
import com.valrevan.gps.views
import com.valrevan.gps.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 15: the home tab shows the account's circle, its members and trackers, with a marker for each placed one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class HomeMapTest {
    private val fixture = HomeFixture()

    @After
    fun stop() = fixture.stop()

    @Test
    fun `15 the home shows the circle's tracker and member with their markers`() {
        fixture.logIn("ann@example.com")
        val device = fixture.bind("860000000000001")
        val (main, home) = fixture.openHome(skipGuide = false)
        val circle = fixture.platform.circles.values.single()
        assertEquals(circle.circleId, home.currentGroup!!.circleId)
        waitFor { text(main.window.decorView, "Car 860000000000001") != null }
        // A marker on the map at the tracker's reported place, and the circle's name in the top bar.
        val markers = MapBaseFragment::class.java.getDeclaredField("poiMarkers").apply { isAccessible = true }
        waitFor { (markers.get(home) as Map<*, *>)[device.deviceId] != null }
        val at = ((markers.get(home) as Map<*, *>)[device.deviceId] as MarkerOverlay).position!!
        assertEquals(22.5, at.lat, 1e-6)
        assertEquals(114.0, at.lon, 1e-6)
        assertNotNull(text(main.findViewById(R.id.view_top), circle.circleName))
        // With no device risk, the risk banner hides with its word, its password setting and its close.
        assertTrue(listOf(R.id.tvRisk, R.id.btnSetting, R.id.ivCancel).none { main.findViewById<View>(it).isShown })
        // The selected member's card shows none of a message row's parts (its navigation word, check box, time, text).
        val card = row(views(main.findViewById(R.id.bottom_sheet)).first { it.id == R.id.tvDeviceName && it.isShown })
        assertTrue(listOf(R.id.tv_navi, R.id.cb_check, R.id.tv_time, R.id.tv_msg_content).none { card.findViewById<View>(it).isShown })
        // A first home shows its guide, on its first of five pages.
        waitFor { text(main.findViewById(R.id.home_guide), main.getString(R.string.guide_next) + "（1/5）") != null }
        // The main screen closed (as a logout closes it) and logged in again, the home lays no guide over the page.
        endShown()
        fixture.logIn("ann@example.com")
        assertFalse(fixture.openHome(skipGuide = false).first.findViewById<View>(R.id.home_guide).isShown)
    }

    @Test
    fun `15 the home guide is skipped from a page swiped back to from its last`() {
        fixture.logIn("ann@example.com")
        fixture.bind("860000000000001")
        val (main, _) = fixture.openHome(skipGuide = false)
        val guide = main.findViewById<View>(R.id.home_guide)
        waitFor { text(guide, main.getString(R.string.guide_next) + "（1/5）") != null }
        repeat(4) { tap(guide.findViewById(R.id.tv_next)) }
        assertFalse(guide.findViewById<View>(R.id.tv_skip).isShown)
        // A swipe to the right, low on the guide, goes back a page.
        val at = IntArray(2).also { guide.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 0.25f, MotionEvent.ACTION_UP to 0.75f).forEach { (action, x) ->
            MotionEvent.obtain(time, time, action, at[0] + guide.width * x, at[1] + guide.height * 0.75f, 0)
                .also { guide.rootView.dispatchTouchEvent(it) }.recycle()
        }
        tap(guide.findViewById(R.id.tv_skip))
        assertFalse(guide.isShown)
    }

    @Test
    fun `15 a tracker's account that bound a phone sets a new password from the risk banner`() {
        val account = fixture.account(fixture.logInAsTracker("860000000000015"))
        runBlocking {
            NetworkApi.sendSmsMsg(mapOf("phone" to "13800000015", "function" to 1)).getOrThrow()
            NetworkApi.bindPhone(mapOf("phoneNumber" to "13800000015", "verificationCode" to fixture.lastCode("13800000015"))).getOrThrow()
        }
        val (main, _) = fixture.openHome(warned = true)
        tap(main.findViewById(R.id.btnSetting))
        val dialog = awaitDialog<DevicePasswordDialog>(main).requireView()
        listOf(R.id.viewNewPsw, R.id.viewConfirmPsw).forEach { dialog.findViewById<PasswordNewView>(it).edtText = "Lock_2024" }
        tap(dialog.findViewById(R.id.btnSetting))
        waitFor { account.passwordMd5 == EncryptUtils.encryptMD5ToString("Lock_2024") }
        // Once set, the dialog closes and the risk banner hides.
        waitFor { !dialog.isShown && !main.findViewById<View>(R.id.viewRisk).isShown }
        // The IMEI logs in with the new password, no longer with its last six digits.
        val login = { password: String -> runBlocking { NetworkApi.login(mapOf("name" to "860000000000015", "password" to EncryptUtils.encryptMD5ToString(password))) } }
        assertTrue(login("Lock_2024").isSuccess && login("000015").isFailure)
    }
}

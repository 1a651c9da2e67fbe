/*
 * Runs the whole find, bind and hear path for a Bluetooth tag. The helpers open the add-device
 * chooser, switch it to the Bluetooth search, advertise a tag through BlueFixture, tap its bind
 * button and accept the link, then wait for the platform's owner record and the home page. Each
 * test logs in and uses its own MAC. Some change the platform's tag record, such as its machine
 * type or disconnect alarm, before pressing the button, dropping the link or binding under another
 * account. They then check prompts, platform alarms, online state and which activity started.
 * setUp clears the prompt and notify singletons, and tearDown stops the fixture so the shared
 * manager's scan and callbacks end.
 */
package com.valrevan.gps.blue

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.module.blue.BleDeviceManager
import com.valrevan.gps.module.blue.BlueNotifyManager
import com.valrevan.gps.module.device.DeviceAddActivity
import com.valrevan.gps.module.home.BlueOfflineDialog
import com.valrevan.gps.module.home.BlueSearchDialog
import com.valrevan.gps.module.home.HomeFragment
import com.valrevan.gps.util.BlueDialogManager
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.module.mine.AddBluetoothActivity
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.started
import com.valrevan.gps.startedName
import com.valrevan.gps.tap
import com.valrevan.gps.text
import com.valrevan.gps.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Jobs 125 and 127: a Bluetooth tag found, bound and heard, with the tag's side played through
 * Robolectric's Bluetooth shadows and the platform's side in the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class BlueTagJobsTest {
    /**
     * JUnit 4 makes a new test instance per test method, so each test gets a fresh fixture.
     */
    private val fixture = BlueFixture()

    @Before
    fun setUp() {
        // The prompts' and the notify handler's singletons keep their state across tests in one process.
        BlueDialogManager.instance = null
        BlueNotifyManager.instance = null
    }

    @After
    fun tearDown() = fixture.stop()

    /** The add-device chooser's Bluetooth search, as the home's add button opens it. */
    private fun openSearch(): AddBluetoothActivity {
        // Launching with no arguments opens the chooser as the home's add button does; the
        // circle-settings test passes page type 3 instead.
        DeviceAddActivity.launch()
        val chooser = started<DeviceAddActivity>()
        tap(chooser.findViewById<View>(R.id.btn_blue))
        // The search is the activity the chooser started after the Bluetooth button tap.
        return started(chooser)
    }

    /** A tag found by the search, connected and bound; the home is asked for. */
    private fun bindNearbyTag(mac: String): AddBluetoothActivity {
        val search = openSearch()
        fixture.advertise(mac, "iTAG")
        // The search row shows the advertised name and MAC together, so this text appears only
        // once the scan result reached the list.
        waitFor { text(search.window.decorView, "iTAG $mac") != null }
        // Only one tag is advertised, so the first child is its row.
        val row = search.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0)
        tap(row.findViewById<View>(R.id.bindBtn))
        // The bind tap starts the connection, which creates the GATT that acceptLink takes as the
        // last one for this MAC; calling it earlier would find no link.
        fixture.acceptLink(mac)
        // The owner is set on the platform only once the bind request reached it.
        waitFor { fixture.tag(mac)?.ownerId != null }
        // This waits for the next activity start, which the first test then names as MainActivity.
        waitFor { shadowOf(fixture.app).peekNextStartedActivity() != null }
        return search
    }

    /** The home the bind opened, once it has matched the tag nearby with the circle's tags. */
    private fun openHome(mac: String): MainActivity {
        val main = started<MainActivity>()
        val home = main.supportFragmentManager.findFragmentByTag("home") as HomeFragment
        // Both must hold: the home has its current circle, and the nearby tag has been matched to
        // a device id. Button presses before that would reach a tag with no id to report against.
        waitFor { home.currentGroup != null && BleDeviceManager.getInstance().getScannedDevice(mac).deviceId != null }
        return main
    }

    @Test
    fun `125 a tag found nearby is connected, bound into the account and main opens`() {
        fixture.logIn("owner@example.com")
        val mac = "AA:BB:CC:00:01:25"
        bindNearbyTag(mac)
        assertEquals(MainActivity::class.java.name, startedName())
        val devices = runBlocking { NetworkApi.getAll().getOrThrow().flatMap { it.deviceAndStatusVOS } }
        assertTrue(devices.any { it.mac == mac && it.machineName == "iTAG" })
        // The platform record shows the tag online after the bind.
        assertEquals(1, fixture.tag(mac)!!.online)
    }

    @Test
    fun `127 a double click on the tag shows the find-phone prompt`() {
        fixture.logIn("owner@example.com")
        val mac = "AA:BB:CC:00:01:27"
        bindNearbyTag(mac)
        val main = openHome(mac)
        // Two presses in quick succession count as a double click.
        fixture.press(mac)
        fixture.press(mac)
        waitFor { main.supportFragmentManager.findFragmentByTag("BlueSearchDialog") is BlueSearchDialog }
        tap((main.supportFragmentManager.findFragmentByTag("BlueSearchDialog") as BlueSearchDialog).requireView().findViewById<View>(R.id.iv_back))
        waitFor { main.supportFragmentManager.findFragmentByTag("BlueSearchDialog") == null }
    }

    @Test
    fun `127 a double click on an SOS tag raises its SOS alarm on the platform`() {
        val owner = fixture.logIn("owner@example.com")
        val mac = "AA:BB:CC:00:01:28"
        bindNearbyTag(mac)
        // This is set after the bind but before openHome, so the home's load of the circle's tags
        // can read the changed type.
        fixture.tag(mac)!!.machineType = 405
        openHome(mac)
        fixture.press(mac)
        fixture.press(mac)
        // The alarm is matched on the user, alarm type and device id together, so an alarm for
        // another tag or account does not count.
        waitFor { fixture.server.platform.alarms.any { it.userId == owner && it.alarmType == 15 && it.deviceId == fixture.tag(mac)!!.deviceId } }
    }

    @Test
    fun `127 a press after the double-click window starts a new double click on an SOS tag`() {
        val owner = fixture.logIn("owner@example.com")
        val mac = "AA:BB:CC:00:01:30"
        bindNearbyTag(mac)
        fixture.tag(mac)!!.machineType = 405
        openHome(mac)
        fixture.press(mac)
        // The first press stands alone. The two after the 1100 ms gap must form a new pair for the
        // alarm below to be raised.
        Thread.sleep(1100) // past the tag's one-second window
        fixture.press(mac)
        fixture.press(mac)
        waitFor { fixture.server.platform.alarms.any { it.userId == owner && it.alarmType == 15 && it.deviceId == fixture.tag(mac)!!.deviceId } }
    }

    @Test
    fun `127 a dropped link with the disconnect alarm on shows the offline prompt`() {
        fixture.logIn("owner@example.com")
        val mac = "AA:BB:CC:00:01:29"
        bindNearbyTag(mac)
        // The alarm flag changes on the platform before the home opens, so the home reads it
        // together with the tag.
        fixture.tag(mac)!!.disconnectAlarm = 1
        val main = openHome(mac)
        fixture.dropLink(mac)
        waitFor { main.supportFragmentManager.findFragmentByTag("BlueOfflineDialog") is BlueOfflineDialog }
        // The platform record also goes offline, besides the prompt being shown.
        waitFor { fixture.tag(mac)!!.online == 0 }
        tap((main.supportFragmentManager.findFragmentByTag("BlueOfflineDialog") as BlueOfflineDialog).requireView().findViewById<View>(R.id.iv_back))
        waitFor { main.supportFragmentManager.findFragmentByTag("BlueOfflineDialog") == null }
    }

    @Test
    fun `125 a tag bound to another account shows as bound and the search stays`() {
        val mac = "AA:BB:CC:00:02:25"
        fixture.logIn("first@example.com")
        // Binding under the first account leaves the tag owned by another account when the second
        // one searches.
        runBlocking { NetworkApi.createBluetooth(mapOf("name" to "iTAG", "mac" to mac)).getOrThrow() }
        fixture.logIn("owner@example.com")
        val search = openSearch()
        fixture.advertise(mac, "iTAG")
        waitFor { text(search.window.decorView, "iTAG $mac") != null }
        val row = search.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0)
        tap(row.findViewById<View>(R.id.bindBtn))
        fixture.acceptLink(mac)
        // The button reads as connected, yet the activity does not finish and no activity starts.
        waitFor { row.findViewById<TextView>(R.id.bindBtn).text == search.getString(R.string.connected) }
        assertFalse(search.isFinishing)
        assertEquals(null, startedName())
    }

    @Test
    fun `127 with the disconnect alarm off a dropped link is only reported`() {
        fixture.logIn("owner@example.com")
        val mac = "AA:BB:CC:00:02:27"
        bindNearbyTag(mac)
        val main = openHome(mac)
        fixture.dropLink(mac)
        waitFor { fixture.tag(mac)!!.online == 0 }
        assertNull(main.supportFragmentManager.findFragmentByTag("BlueOfflineDialog"))
    }

    @Test
    fun `125 a tag bound from a circle's settings goes back to them, not to main`() {
        fixture.logIn("owner@example.com")
        val mac = "AA:BB:CC:00:03:25"
        // The circle's settings open the chooser with page type 3.
        DeviceAddActivity.launch(null, 3)
        val chooser = started<DeviceAddActivity>()
        tap(chooser.findViewById<View>(R.id.btn_blue))
        // The search is started by the chooser that was opened with page type 3.
        val search = started<AddBluetoothActivity>(chooser)
        fixture.advertise(mac, "iTAG")
        waitFor { text(search.window.decorView, "iTAG $mac") != null }
        tap(search.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).findViewById<View>(R.id.bindBtn))
        fixture.acceptLink(mac)
        // The search finishes itself with RESULT_OK once the tag has an owner, instead of starting
        // main.
        waitFor { fixture.tag(mac)?.ownerId != null && search.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(search).resultCode)
        assertEquals(null, startedName())
    }
}

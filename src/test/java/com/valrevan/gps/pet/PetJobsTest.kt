/*
 * Drives a pet tracker's profile, base-info and WiFi power-saving-zone pages through their views.
 * Each test logs in, binds the pet tracker through PetFixture and opens a page with
 * DeviceActionUtils.handleDeviceFunction and a negative function type. It then taps through the
 * page and checks the platform's tracker record, the page's words, or the next started activity.
 * The zone tests start the profile page before opening the zone list. savedZoneList first writes
 * one zone through NetworkApi, so the list begins with one entry.
 */
package com.valrevan.gps.pet

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.assertWords
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.pet.PetInformationEditActivity
import com.valrevan.gps.module.pet.BaseInfoActivity
import com.valrevan.gps.module.pay.ExtraServiceActivity
import com.valrevan.gps.applyLanguage
import com.valrevan.gps.startedName
import org.robolectric.RuntimeEnvironment
import java.util.Locale
import com.valrevan.gps.row
import com.valrevan.gps.text
import com.valrevan.gps.module.pet.PetInputDialog
import com.valrevan.gps.awaitDialog
import com.valrevan.gps.confirm
import com.valrevan.gps.controller
import com.valrevan.gps.nextStart
import com.valrevan.gps.module.pet.wifi.WifiSearchFragment
import com.valrevan.gps.started
import com.valrevan.gps.tap
import com.valrevan.gps.waitFor
import com.valrevan.gps.util.DeviceActionUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.valrevan.gps.bean.WifiBean
import com.valrevan.gps.network.NetworkApi
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Jobs 120 to 124: a pet tracker's pages opened by their device function types, done through their
 * views against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PetJobsTest {
    /**
     * JUnit makes a new instance per test, so each test gets a fresh fixture, which tearDown
     * stops.
     */
    private val fixture = PetFixture()
    /**
     * This is the IMEI the tracker is bound with and the key into the platform's trackers;
     * getValue throws if no tracker has it.
     */
    private val imei = "860000000000022"

    @After
    fun tearDown() = fixture.stop()

    /**
     * petInfo may be null, so callers unwrap it.
     */
    private fun pet() = fixture.server.platform.trackers.getValue(imei).petInfo

    @Test
    fun `120 the pet's name typed on the profile page is saved on the platform`() {
        fixture.logIn("owner@example.com")
        val device = fixture.bindPetTracker(imei)
        DeviceActionUtils.handleDeviceFunction(-36, device, fixture.group(device))
        val page = started<PetInformationEditActivity>()
        // The rows answer once the profile has loaded.
        waitFor { tap(page.findViewById(R.id.view_name)); page.supportFragmentManager.fragments.any { it is PetInputDialog } }
        val input = awaitDialog<PetInputDialog>(page)
        input.requireView().findViewById<EditText>(R.id.edt_input).setText("Rex")
        tap(input.requireView().findViewById(R.id.tvConfirm))
        // The name must first reach the platform's pet record; only then is the page's name row
        // checked.
        waitFor { pet()!!.get("name")?.asString == "Rex" }
        assertEquals("Rex", page.findViewById<TextView>(R.id.tv_name).text.toString())
    }

    /** The pet tracker's base-info page, opened by its function type as the pet's pages open it. */
    private fun openBaseInfo(): BaseInfoActivity {
        fixture.logIn("owner@example.com")
        val device = fixture.bindPetTracker(imei)
        // Function type -37 opens BaseInfoActivity, which started returns.
        DeviceActionUtils.handleDeviceFunction(-37, device, fixture.group(device))
        return started()
    }

    @Test
    fun `120 in Chinese the base-info page shows the IMEI and no plan`() {
        val page = openBaseInfo()
        assertEquals(imei, page.findViewById<TextView>(R.id.tv_imei).text.toString())
        // Without applyLanguage, none of the plan, status, time or subscribe views is shown.
        assertFalse(listOf(R.id.tv_plan, R.id.tv_status, R.id.tv_time, R.id.btn_subscribe).any { page.findViewById<View>(it).isShown })
    }

    @Test
    fun `120 in English the base-info page shows the tracker's plan, and Subscribe opens the paid service`() {
        // The language is switched before the page opens, so the page is built in English.
        applyLanguage(Locale.ENGLISH)
        // Earlier starts are cleared, so the next started activity after the tap is the one
        // Subscribe launches.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        val page = openBaseInfo()
        val subscribe = page.findViewById<View>(R.id.btn_subscribe)
        // Subscribe appears only once the page has loaded the tracker's plan.
        waitFor { subscribe.isShown }
        assertEquals(imei, page.findViewById<TextView>(R.id.tv_imei).text.toString())
        // The trial is over and no package is paid: no plan name, and no auto-renewal.
        assertEquals(listOf("-", page.getString(R.string.adm_device_no)),
            listOf(R.id.tv_plan, R.id.tv_is_renewal).map { page.findViewById<TextView>(it).text.toString() })
        tap(subscribe)
        assertEquals(ExtraServiceActivity::class.java.name, startedName())
    }

    /** The tracker answers its commands: the WiFi networks it sees for a scan, OK for the rest. */
    private fun answerCommands(networks: String) {
        val platform = fixture.server.platform
        // Each command the tracker receives is answered: a GETWIFI command gets the networks
        // string, and any other gets "OK".
        fixture.keepAnswering(imei) { command -> if (command.get("paramName")?.asString == "GETWIFI") networks else "OK" }
        // The tracker must already be online; check throws IllegalStateException if it is not.
        check(platform.trackers.getValue(imei).online == 1)
    }

    @Test
    fun `124 a home WiFi the tracker sees is saved as a power-saving zone`() {
        fixture.logIn("owner@example.com")
        val device = fixture.bindPetTracker(imei)
        // Two networks are given as "ssid:name,mac" entries separated by ";": Home and Cafe.
        answerCommands("ssid:Home,AA:BB:CC:DD:EE:FF;ssid:Cafe,11:22:33:44:55:66")
        // The pet's profile page is the host the function opens from.
        DeviceActionUtils.handleDeviceFunction(-36, device, fixture.group(device))
        started<PetInformationEditActivity>()
        DeviceActionUtils.handleDeviceFunction(-50, device, fixture.group(device))
        // Function type -50 opens the zone list, hosted in a ContainerActivity.
        val list = started<ContainerActivity>()
        val add = list.findViewById<View>(R.id.btnAdd)
        // The add button is shown only after the list has loaded.
        waitFor { add.isShown }
        tap(add)
        val search = started<ContainerActivity>()
        waitFor { text(search.window.decorView, "Home") != null }
        // Tapping the row that holds "Home" picks that scanned network and opens the zone's
        // setting page.
        tap(row(text(search.window.decorView, "Home")!!))
        // The setting page is the one started from the search page.
        val setting = started<ContainerActivity>(search)
        assertWords(setting.findViewById(R.id.viewNavigation), R.id.tv_title to R.string.add_power_wifi)
        assertEquals(setting.getString(R.string.please_enter_a_name), setting.findViewById<EditText>(R.id.etName).hint.toString())
        setting.findViewById<EditText>(R.id.etName).setText("Home zone")
        tap(setting.findViewById(R.id.btnSave))
        waitFor { setting.isFinishing }
        // single() fails the test if no zone, or more than one, was saved.
        val zone = fixture.server.platform.trackers.getValue(imei).wifiZones.single()
        assertEquals("Home zone", zone.get("name").asString)
        // The saved MAC is the one paired with Home in the scan answer, not Cafe's.
        assertEquals("AA:BB:CC:DD:EE:FF", zone.get("mac").asString)
    }

    /** The zone list of a tracker with one saved zone, "Home zone", once it shows it. */
    private fun savedZoneList(): ContainerActivity {
        fixture.logIn("owner@example.com")
        val device = fixture.bindPetTracker(imei)
        val saved = WifiBean("Home", "AA:BB:CC:DD:EE:FF").apply { name = "Home zone"; carId = device.deviceId }
        // The zone is added straight through NetworkApi, and getOrThrow fails the setup if that
        // call fails.
        runBlocking { NetworkApi.addWifi(saved).getOrThrow() }
        DeviceActionUtils.handleDeviceFunction(-36, device, fixture.group(device))
        started<PetInformationEditActivity>()
        DeviceActionUtils.handleDeviceFunction(-50, device, fixture.group(device))
        val list = started<ContainerActivity>()
        // The wait lasts until the list shows the saved zone's name.
        waitFor { text(list.window.decorView, "Home zone") != null }
        return list
    }

    @Test
    fun `124 a saved zone is deleted by the delete icon on its page`() {
        val list = savedZoneList()
        // Commands are answered "OK", and a scan finds nothing.
        answerCommands("")
        tap(row(list.window.decorView, "Home zone"))
        val setting = started<ContainerActivity>()
        // On the zone's page, the bar's subtitle is the delete control; confirm accepts the dialog
        // that follows.
        tap(setting.findViewById<View>(R.id.viewNavigation).findViewById(R.id.tv_subTitle))
        confirm()
        // The page finishes once the deletion is done.
        waitFor { setting.isFinishing }
        assertTrue(fixture.server.platform.trackers.getValue(imei).wifiZones.isEmpty())
    }

    @Test
    fun `124 the list shown again after its last zone is deleted no longer counts it, so a zone is added again`() {
        val list = savedZoneList()
        answerCommands("")
        tap(row(list.window.decorView, "Home zone"))
        val setting = started<ContainerActivity>()
        // The zone's page covers the list, as the system stops a covered screen.
        controller(list).pause().stop()
        tap(setting.findViewById<View>(R.id.viewNavigation).findViewById(R.id.tv_subTitle))
        confirm()
        waitFor { setting.isFinishing }
        val add = list.findViewById<TextView>(R.id.btnAdd)
        // The add button's words are recorded before the reload, so a change in them shows that
        // the reload has answered.
        val before = add.text.toString()
        // The list is taken from stopped back through to top-resumed, as when the covering page
        // closes.
        controller(list).restart().start().resume().visible().topActivityResumed(true)
        // The reload has answered once the add button's words change.
        waitFor { add.text.toString() != before }
        // The deleted zone no longer appears in the reloaded list.
        assertNull(text(list.window.decorView, "Home zone"))
        // No zone is left, so the free one is offered again: the add button opens the search, not the purchase.
        tap(add)
        // The started container carries the fragment to show under "parameter_key0", so
        // WifiSearchFragment means the search page opened.
        assertEquals(WifiSearchFragment::class.java.name, nextStart(list)?.getStringExtra("parameter_key0"))
    }

    @Test
    fun `124 at the free limit adding a zone asks for the paid service`() {
        val list = savedZoneList()
        // One zone is the unpaid limit (device-equity 78 unpaid): the add button offers the purchase instead.
        waitFor { list.findViewById<View>(R.id.btnAdd).tag == 0 }
        tap(list.findViewById(R.id.btnAdd))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // A dialog is showing and no activity was started, so the tap asked for the purchase
        // instead of opening the search.
        assertNull(shadowOf(list).nextStartedActivity)
    }
}

/*
 * Tests a bound tag's detail pages and its detail dialog. Each test binds its own MAC on the
 * platform through BlueFixture.bindTag. It then opens a page in ContainerActivity with the circle
 * id, tag id and page type as arguments, or shows the dialog on a plain FragmentActivity. Tests
 * that need a live link advertise the tag and accept the link through the fixture, then read the
 * bytes last written to that GATT. Other tests check the platform's tag record: nickname, owner,
 * disconnect alarm. setUp resets the dialog and notify singletons, logs in and keeps the account's
 * home circle id, which is the first argument of every page.
 */
package com.valrevan.gps.blue

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.github.iielse.switchbutton.SwitchView
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.base.LoadingDialog
import com.valrevan.gps.bean.Device
import com.valrevan.gps.confirm
import com.valrevan.gps.blue.BlueFixture.Companion.container
import com.valrevan.gps.fragment
import com.valrevan.gps.idle
import com.valrevan.gps.module.blue.BleDeviceManager
import com.valrevan.gps.module.blue.BlueNotifyManager
import com.valrevan.gps.module.detail.CameraActivity
import com.valrevan.gps.module.detail.A1DetailFragment
import com.valrevan.gps.module.detail.BleDetailFragment
import com.valrevan.gps.module.device.BluetoothEditDialog
import com.valrevan.gps.module.home.BlueSoundDialog
import com.valrevan.gps.module.home.DialogBluetoothDetail
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.show
import com.valrevan.gps.standin.Platform
import com.valrevan.gps.tap
import com.valrevan.gps.toast
import com.valrevan.gps.util.BlueDialogManager
import com.valrevan.gps.util.BlueUtils
import com.valrevan.gps.waitFor
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat

/**
 * Job 126: a bound tag's detail pages (BleDetailFragment, A1DetailFragment, DialogBluetoothDetail).
 * Nothing in the program opens them (the home opens a tag in DeviceDetailFragment), so the pages are
 * hosted as the app hosts its pages, in ContainerActivity (circle id, tag id, page type 369 of a
 * Bluetooth tag), and the dialog on an activity. Each test has its own tag: the app's Bluetooth
 * manager keeps the tags it linked for the process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class TagDetailTest {
    private val fixture = BlueFixture()
    /**
     * Set in setUp before each test, so every helper can read it.
     */
    private lateinit var circleId: String

    @Before
    fun setUp() {
        BlueDialogManager.instance = null
        BlueNotifyManager.instance = null
        // The value logIn returns is the key into the platform's accounts map.
        circleId = fixture.server.platform.accounts[fixture.logIn("owner@example.com")]!!.homeCircleId
    }

    @After
    fun tearDown() = fixture.stop()

    private fun openBleDetail(tag: Device, pageType: Int = 369): ContainerActivity {
        // The three keys carry, in order, the circle id, the tag id and the page type.
        val page = container(BleDetailFragment::class.java.name,
            bundleOf("parameter_key0" to circleId, "parameter_key1" to tag.deviceId, "parameter_key2" to pageType))
        // bindTag names the tag iTAG by default, so the name field showing it means the detail
        // load has finished.
        waitFor { page.findViewById<TextView>(R.id.tv_name)?.text == "iTAG" }
        return page
    }

    private fun openA1Detail(tag: Device): ContainerActivity {
        val page = container(A1DetailFragment::class.java.name, bundleOf("parameter_key0" to circleId, "parameter_key1" to tag.deviceId))
        // A1DetailFragment's name field has its own id, tvName.
        waitFor { page.findViewById<TextView>(R.id.tvName)?.text == "iTAG" }
        return page
    }

    @Test
    fun `126 the tag is renamed from its detail page`() {
        val mac = "AA:BB:CC:00:26:01"
        val page = openBleDetail(fixture.bindTag(mac))
        tap(page.findViewById<View>(R.id.tv_name))
        // The edit dialog is a fragment; its Dialog exists only after the tap's work has run.
        waitFor { fragment<BluetoothEditDialog>(page)?.dialog != null }
        val edit = fragment<BluetoothEditDialog>(page)!!.requireView()
        edit.findViewById<EditText>(R.id.edt_name).setText("Keys")
        tap(edit.findViewById<View>(R.id.bt_ok))
        // Both must hold: the platform has the new nickname, and the edit dialog is gone.
        waitFor { fixture.tag(mac)!!.nickName == "Keys" && fragment<BluetoothEditDialog>(page) == null }
        assertEquals("Keys", page.findViewById<TextView>(R.id.tv_name).text.toString())
    }

    @Test
    fun `126 the tag is unbound from its detail page`() {
        val mac = "AA:BB:CC:00:26:02"
        val page = openBleDetail(fixture.bindTag(mac))
        tap(page.findViewById<View>(R.id.tv_unbind))
        // The unbind tap asks for confirmation first, and confirm accepts it.
        confirm()
        // Unbinding clears the platform owner and closes the page.
        waitFor { fixture.tag(mac)!!.ownerId == null && page.isFinishing }
    }

    @Test
    fun `126 the detail page shows when the tag was last heard of`() {
        val mac = "AA:BB:CC:00:26:03"
        val page = openBleDetail(fixture.bindTag(mac))
        // SimpleDateFormat parses in the JVM's default time zone; the expected text below repeats
        // the same month, day, hour and minute.
        val heard = SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2026-12-16 09:41")!!.time
        // The phone holding the link reported where the tag was.
        fixture.tag(mac)!!.position = Platform.Position().apply { lat = 22.54; lon = 114.06; time = heard }
        val offline = page.findViewById<TextView>(R.id.tv_offline)
        // The position is changed on the platform after the page opened, so waitFor gives the page
        // time to read it.
        waitFor { offline.text.toString() == "更新时间： 12/16 09:41" }
        // A tag's page has no find-phone row (the other models' own).
        assertFalse(page.findViewById<View>(R.id.tv_search).isShown)
    }

    @Test
    fun `126 the find-phone model shows the tag on its detail page`() {
        // Page type 253 (find-phone and remote photo, no buzzer) fills its page from the same detail load.
        openBleDetail(fixture.bindTag("AA:BB:CC:00:26:10"), 253)
    }

    @Test
    fun `126 the disconnect alarm is switched on from the detail page and its spinner ends`() {
        val mac = "AA:BB:CC:00:26:11"
        val page = openBleDetail(fixture.bindTag(mac))
        // The tap sends the alarm change to the platform.
        tap(page.findViewById<View>(R.id.switch_disconnect))
        waitFor { fixture.tag(mac)!!.disconnectAlarm == 1 }
        // A loading dialog shown for the request must be dismissed after it, so no LoadingDialog
        // is left showing.
        waitFor { ShadowDialog.getShownDialogs().none { it is LoadingDialog && it.isShowing } }
    }

    @Test
    fun `126 the tag rings from its sound dialog`() {
        val mac = "AA:BB:CC:00:26:04"
        val page = openA1Detail(fixture.bindTag(mac))
        // The tag is heard and linked before the menu tap; without a link, the next test shows a
        // toast instead of the dialog.
        fixture.advertise(mac, "iTAG")
        fixture.connect(mac)
        tap(page.findViewById<View>(R.id.ivMenu1))
        waitFor { fragment<BlueSoundDialog>(page)?.dialog != null }
        val sound = fragment<BlueSoundDialog>(page)!!.requireView().findViewById<TextView>(R.id.bt_state)
        tap(sound)
        // The button's label switches to the cancel-alarm text once ringing starts.
        waitFor { sound.text == page.getString(R.string.cancel_alarm) }
        // Ringing writes the single byte 1 to the tag.
        assertArrayEquals(byteArrayOf(1), shadowOf(fixture.gatt(mac)).latestWrittenBytes)
        tap(fragment<BlueSoundDialog>(page)!!.requireView().findViewById<View>(R.id.iv_back))
        waitFor { fragment<BlueSoundDialog>(page) == null }
    }

    @Test
    fun `126 a tag out of reach gets no sound dialog`() {
        val mac = "AA:BB:CC:00:26:05"
        val page = openA1Detail(fixture.bindTag(mac))
        tap(page.findViewById<View>(R.id.ivMenu1))
        // Lets the tap's work run before checking that no dialog appeared.
        idle()
        assertNull(fragment<BlueSoundDialog>(page))
        assertEquals("已断开连接，请先连接设备蓝牙", toast())
    }

    @Test
    fun `126 a tag heard but not linked is linked, then buzzed`() {
        val mac = "AA:BB:CC:00:26:06"
        val page = openBleDetail(fixture.bindTag(mac))
        fixture.advertise(mac, "iTAG")
        // The tag is heard but not linked, so tapping the first action row makes the app connect
        // first; acceptLink then brings the link up and lets the write go out.
        tap(page.findViewById<RecyclerView>(R.id.view_recycler).getChildAt(0))
        fixture.acceptLink(mac)
        // Waits for any write, then checks that it was the byte 1.
        waitFor { shadowOf(fixture.gatt(mac)).latestWrittenBytes != null }
        assertArrayEquals(byteArrayOf(1), shadowOf(fixture.gatt(mac)).latestWrittenBytes)
    }

    /** The app links the account's tags that it hears (as after logging in), then the tag's detail dialog is shown. */
    private fun openDetailDialog(tag: Device): FragmentActivity {
        fixture.advertise(tag.mac, "iTAG")
        // Registers the device with BlueUtils as connected before the link comes up, as the app
        // does after logging in.
        BlueUtils.getInstance().addConnectedDevice(fixture.adapter.getRemoteDevice(tag.mac))
        fixture.acceptLink(tag.mac)
        val host = show(FragmentActivity::class.java, Intent(fixture.app, FragmentActivity::class.java))
        // showNow commits at once, so the fragment can be looked up right after.
        DialogBluetoothDetail.newInstance(tag).showNow(host.supportFragmentManager, "DialogBluetoothDetail")
        waitFor { fragment<DialogBluetoothDetail>(host)?.view != null }
        return host
    }

    @Test
    fun `126 the tag is unbound from its detail dialog and its link closed`() {
        val mac = "AA:BB:CC:00:26:07"
        val host = openDetailDialog(fixture.bindTag(mac))
        tap(fragment<DialogBluetoothDetail>(host)!!.requireView().findViewById<View>(R.id.iv_unbind))
        confirm()
        waitFor { fixture.tag(mac)!!.ownerId == null && fragment<DialogBluetoothDetail>(host) == null }
        // Unbinding also closes the GATT and removes the tag from the manager's scanned devices.
        assertTrue(shadowOf(fixture.gatt(mac)).isClosed)
        assertNull(BleDeviceManager.getInstance().getScannedDevice(mac))
    }

    @Test
    fun `126 the disconnect alarm of a linked tag is switched on from its detail dialog`() {
        val mac = "AA:BB:CC:00:26:08"
        val host = openDetailDialog(fixture.bindTag(mac))
        val switch = fragment<DialogBluetoothDetail>(host)!!.requireView().findViewById<SwitchView>(R.id.switch_disconnect)
        // The switch starts off for a freshly bound tag once the dialog has loaded its data.
        waitFor { !switch.isOpened }
        tap(switch)
        waitFor { fixture.tag(mac)!!.disconnectAlarm == 1 }
        // The switch and BlueUtils' record of the device both show the alarm on.
        assertTrue(switch.isOpened && BlueUtils.getInstance().getDeviceByAddress(mac).isOpenOffline)
    }

    @Test
    fun `126 the tag's photo item opens the camera`() {
        val host = openDetailDialog(fixture.bindTag("AA:BB:CC:00:26:09"))
        tap(fragment<DialogBluetoothDetail>(host)!!.requireView().findViewById<View>(R.id.tv_item4))
        // nextStartedActivity takes the next intent the host started, and its component is checked
        // to be the camera.
        assertEquals(CameraActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
    }
}

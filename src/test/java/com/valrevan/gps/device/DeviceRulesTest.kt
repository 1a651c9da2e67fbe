/*
 * Tests for the rules around binding, unbinding and tracking a device, run under Robolectric with
 * MyApplication. Most tests log in through AppFixture and set up trackers, circles or invite codes
 * on its server's platform. They then drive a real screen or dialog with show and tap, and poll
 * with waitFor until the platform's state or the last started activity matches. Two tests need no
 * login: one checks CommandFormatter directly, and one sends a Device through a Bundle parcel. The
 * fixture is stopped after every test, and JUnit builds a new instance, and so a new fixture, for
 * each test.
 */
package com.valrevan.gps.device

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.widget.EditText
import com.valrevan.gps.AppFixture
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.blankj.utilcode.util.GsonUtils
import com.valrevan.gps.bean.Device
import com.valrevan.gps.module.home.DialogFriendDetail
import com.valrevan.gps.tap
import com.valrevan.gps.awaitDialog
import com.valrevan.gps.show
import com.valrevan.gps.startedName
import com.valrevan.gps.text
import com.valrevan.gps.waitFor
import com.valrevan.gps.module.detail.PetDetailActivity
import com.valrevan.gps.module.device.BindDeviceActivity
import com.valrevan.gps.module.device.CommandFormatter
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.module.more.UnbindDeviceDialog
import com.valrevan.gps.widget.zxing.CaptureActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The rules the binding, unbinding and tracking jobs rest on, and their refusals. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class DeviceRulesTest {
    /**
     * Each test instance gets its own fixture, and tearDown stops it.
     */
    private val fixture = AppFixture()
    /**
     * The one IMEI the binding, unbinding and pet tests work on.
     */
    private val imei = "860000000000002"

    @After
    fun tearDown() = fixture.stop()

    /**
     * The scanner activity is opened with an explicit intent; the unbind test also uses it only as
     * a host for a dialog fragment.
     */
    private fun capture(): CaptureActivity =
        show(CaptureActivity::class.java, Intent(RuntimeEnvironment.getApplication(), CaptureActivity::class.java))

    @Test
    fun `a scanned code gives its IMEI after the device prefix or after s=, and an unknown IMEI binds nothing`() {
        fixture.logIn("owner@example.com")
        // The scan below carries a different IMEI (…999), so only the second scan names the IMEI
        // reported here.
        fixture.report(imei)
        val capture = capture()
        capture.onScanQRCodeSuccess("http://device.example/860000000000999")
        // The platform's refusal is shown; nothing is bound and no page opens.
        waitFor { ShadowToast.getLatestToast() != null }
        // A null startedName means the refused scan started no activity.
        assertNull(startedName())
        // The IMEI is taken from the s= query parameter this time, not from the end of the path.
        capture.onScanQRCodeSuccess("https://x.example/bind?s=$imei")
        // A non-null ownerId on the platform's tracker is what marks it bound; the main page opens
        // only after that.
        waitFor { fixture.server.platform.trackers.getValue(imei).ownerId != null }
        waitFor { startedName() == MainActivity::class.java.name }
    }

    @Test
    fun `a circle invite scanned after another was dismissed joins its own circle`() {
        // For each of two accounts, the pair of its own circle's id and a fresh invite code;
        // single fails if an account owns any number of circles other than one.
        val invites = listOf("ann@example.com", "bob@example.com").map {
            val owner = fixture.logIn(it)
            val circle = fixture.platform.circles.values.single { c -> c.ownerId == owner }.circleId
            circle to runBlocking { NetworkApi.generateCode(mapOf("circleId" to circle)).getOrThrow().code }
        }
        // The joining account logs in last, so the scans below run as this account.
        val me = fixture.logIn("owner@example.com")
        val capture = capture()
        capture.onScanQRCodeSuccess("http://127.0.0.1/circle/join?id=${invites[0].second}")
        // The first invite's dialog is dismissed with its cancel icon, and the same
        // groupCodeDialog then serves the second scan.
        tap(capture.groupCodeDialog.findViewById(R.id.iv_cancel))
        capture.onScanQRCodeSuccess("http://127.0.0.1/circle/join?id=${invites[1].second}")
        tap(capture.groupCodeDialog.findViewById(R.id.btn_confirm))
        // This lists the circles the account is a member of but does not own, which leaves out its
        // own home circle.
        val joined = { fixture.platform.circles.values.filter { me in it.members && it.ownerId != me }.map { it.circleId } }
        waitFor { joined().isNotEmpty() }
        // Only bob's circle is joined, so the dismissed invite for ann's circle left no trace.
        assertEquals(listOf(invites[1].first), joined())
    }

    @Test
    fun `a typed IMEI is refused when empty or bound to another account`() {
        fixture.logIn("other@example.com")
        fixture.bindTracker(imei)
        // This is the owner before the second account tries, so the final check shows that the
        // owner did not change.
        val otherId = fixture.server.platform.trackers.getValue(imei).ownerId
        fixture.logIn("owner@example.com")
        val bind = show(BindDeviceActivity::class.java, Intent(RuntimeEnvironment.getApplication(), BindDeviceActivity::class.java))
        // With the IMEI field still empty the tap opens no dialog.
        tap(bind.findViewById<View>(R.id.btnBind))
        assertNull(ShadowDialog.getLatestDialog())
        bind.findViewById<EditText>(R.id.edtDevice).setText(imei)
        tap(bind.findViewById<View>(R.id.btnBind))
        // For an IMEI that another account holds, a dialog appears, and the tracker stays with
        // that account.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(otherId, fixture.server.platform.trackers.getValue(imei).ownerId)
    }

    @Test
    fun `a wrong code keeps the device bound`() {
        fixture.logIn("owner@example.com")
        val device = fixture.bindTracker(imei)
        val host = capture()
        // The dialog is shown straight on the scanner activity's fragment manager, with a no-op
        // callback.
        UnbindDeviceDialog.newInstanceNoType(device.toClientUserName, device.imei) {}.showNow(host.supportFragmentManager, "UnBindDeviceDialog")
        val root = awaitDialog<UnbindDeviceDialog>(host).requireView()
        // Tapping the captcha text sends a code, which shows up in the platform's outbox for the
        // owner's address.
        tap(root.findViewById<View>(R.id.tvCaptcha))
        waitFor { fixture.server.platform.outbox.any { it.to == "owner@example.com" } }
        // The entered code always differs from the one sent: if the last code is 000000 the test
        // types 111111, otherwise 000000.
        val wrong = if (fixture.lastCode("owner@example.com") == "000000") "111111" else "000000"
        root.findViewById<EditText>(R.id.edtCaptcha).setText(wrong)
        tap(root.findViewById<View>(R.id.tvConfirm))
        // The wait only ends once 1500 ms have passed, which gives any unbind request time to
        // reach the platform before the check.
        val end = System.currentTimeMillis() + 1500
        waitFor { System.currentTimeMillis() > end }
        assertNotNull(fixture.server.platform.trackers.getValue(imei).ownerId)
    }

    @Test
    fun `pet tracking runs for the chosen minutes, other devices for five`() {
        // With 22 as the second argument the %s takes the given 30 minutes, and with 12 it takes
        // 5; a template without %s, as in the third case, comes back unchanged.
        assertEquals("MODE,2,3,1,0,1,1,30#", CommandFormatter.formatCommand("MODE,2,3,1,0,1,1,%s#", 22, 30))
        assertEquals("MODE,2,3,1,0,1,1,5#", CommandFormatter.formatCommand("MODE,2,3,1,0,1,1,%s#", 12, 30))
        assertEquals("FREQ,123456,10", CommandFormatter.formatCommand("FREQ,123456,10", 22, 30))
    }

    @Test
    fun `an unpaid pet tracker's sound button gets the buy prompt and sends nothing`() {
        fixture.logIn("owner@example.com")
        // The tracker is bound with machineType 340 and sceneType 22, the unpaid pet tracker of
        // the test's name.
        val device = fixture.bindTracker(imei, machineType = 340, sceneType = 22)
        // The extras carry the circle id, device id and machine type under parameter_key0 to
        // parameter_key2.
        val intent = Intent(RuntimeEnvironment.getApplication(), PetDetailActivity::class.java)
            .putExtra("parameter_key0", fixture.group(device).circleId).putExtra("parameter_key1", device.deviceId)
            .putExtra("parameter_key2", device.machineType)
        val page = show(PetDetailActivity::class.java, intent)
        // The title reading "Car" plus the IMEI shows the page has loaded its device before the
        // tap.
        waitFor { text(page.window.decorView, "Car $imei") != null }
        tap(page.findViewById<View>(R.id.ll_sound))
        val notOpen = RuntimeEnvironment.getApplication().getString(R.string.txt_service_not_open)
        // The latest dialog must contain the service-not-open text in the app's current strings.
        waitFor { ShadowDialog.getLatestDialog()?.let { text(it.window!!.decorView, notOpen) } != null }
        // No command addressed to this device was stored on the platform.
        assertTrue(fixture.server.platform.commands.values.none { it.deviceId == device.deviceId })
    }

    @Test
    fun `a pinned wireless tracker keeps its pin, its wireless mark and its packages in the parcel that carries it to its detail dialog`() {
        // A device parsed from JSON with a pin (topStatus 1), the wireless flag and one package
        // named Year.
        val device = GsonUtils.fromJson("""{"deviceId":"7","topStatus":1,"wireless":true,"packageDeviceDetailVos":[{"packName":"Year"}]}""", Device::class.java)
        // The dialog's arguments are written to a parcel and read back, as the system does when it re-creates the dialog.
        val parcel = Parcel.obtain()
        DialogFriendDetail.newInstance(device).requireArguments().writeToParcel(parcel, 0)
        // The parcel is rewound to its start; otherwise reading would begin at the end of what was
        // written.
        parcel.setDataPosition(0)
        // The Bundle needs a class loader that can find Device before getParcelable can rebuild
        // it.
        val arguments = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = Device::class.java.classLoader }
        parcel.recycle()
        val carried = arguments.getParcelable<Device>("parameter_key0")!!
        // All three fields are compared in one list, so one assertion covers pin, wireless mark
        // and package names.
        assertEquals(listOf(1, true, listOf("Year")), listOf(carried.topStatus, carried.wireless, carried.packageDeviceDetailVos?.map { it.packName }))
    }
}

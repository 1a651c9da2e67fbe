/*
 * Drives the app in Robolectric against the fake platform that WebFixture serves, and checks what
 * the app leaves there or starts. The cases are web pages opened by push clicks and their
 * JavaScript bridge; MyService, which the home, MyWorker and a watchdog alarm start, and which
 * uploads the phone's and its tags' positions; the home's socket pushes; and the binding of the
 * push token at login. Each test logs in through the fixture, opens a screen or service, then
 * waits on a condition over the platform's maps or Robolectric's queues of started activities and
 * services. The queues are consumed as they are read, so a test must take every start it causes in
 * the order they come.
 */
package com.valrevan.gps.web

import android.Manifest
import com.valrevan.gps.tap
import android.app.AlarmManager
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import com.valrevan.gps.bean.BlueDevice
import com.valrevan.gps.module.blue.BleDeviceManager
import com.valrevan.gps.network.NetworkApi
import kotlinx.coroutines.runBlocking
import java.util.concurrent.CountDownLatch
import android.os.Looper
import java.time.Duration
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.valrevan.gps.module.pay.PaypalSuccessActivity
import android.widget.CheckBox
import com.blankj.utilcode.util.LanguageUtils
import com.valrevan.gps.widget.AccountNewView
import java.util.Locale
import com.valrevan.gps.MyApplication
import com.valrevan.gps.bean.ExtrasBean
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.mine.FeedbackFragment
import com.valrevan.gps.module.web.AndroidInterface
import com.valrevan.gps.module.web.WebActivity
import com.google.gson.Gson
import com.valrevan.gps.module.home.PollHelpDialog
import com.valrevan.gps.module.home.EmergencyHelpActivity
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.module.mine.ExperienceDialog
import com.valrevan.gps.module.login.LoginActivity
import com.valrevan.gps.push.HmsMsgService
import com.valrevan.gps.widget.PasswordNewView
import android.view.View
import com.valrevan.gps.R
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.awaitDialog
import com.valrevan.gps.service.MyService
import com.valrevan.gps.service.MyWorker
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.started
import com.valrevan.gps.textContaining
import com.valrevan.gps.views
import com.valrevan.gps.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URLEncoder

/**
 * Job 128 (web pages and their bridge, opened by a push click) and the background parts of
 * section 4: the location service that MainActivity starts (with MyWorker, which restarts it), its
 * position and tag uploads, its watchdog alarm and receiver, and the screen receiver it registers;
 * and the home's socket.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class BackgroundJobsTest {
    /**
     * The fixture holds the fake server whose platform maps (accounts, trackers, circles, helps,
     * recordings) the assertions read; tearDown stops it.
     */
    private val fixture = WebFixture()
    /**
     * A getter, so every use reads the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // The delegate is cleared before the next test runs, so WorkManager.getInstance does not
        // hand that test this test's instance, which is bound to an application that has ended.
        WorkManagerImpl.setDelegate(null)
        fixture.stop()
    }

    /** WorkManager keeps its first instance for the whole JVM: this test's app gets its own, with the app's configuration. */
    private fun workManager(): WorkManagerImpl {
        // The configuration comes from the app itself, so this instance runs with what the app
        // configures.
        val config = (app as MyApplication).workManagerConfiguration
        // Once setDelegate is called, WorkManager.getInstance returns this instance for the rest
        // of the test.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor)))
        // The cast holds because getInstance returns the delegate set on the line above.
        return WorkManager.getInstance(app) as WorkManagerImpl
    }

    @Test
    fun `128 a push click opens its web page, whose bridge opens native pages and answers the page`() {
        fixture.logIn("web@example.com")
        // The click URL is URL-encoded into the extras; the check below shows the page loads the
        // decoded URL.
        val url = "https://h5.example/help"
        AppHelper.handlePushClick(app, ExtrasBean(type = "20", clickUrl = URLEncoder.encode(url, "UTF-8")), true)
        val page = started<WebActivity>()
        val web = views(page.window.decorView).filterIsInstance<WebView>().first()
        // The loaded URL starts with the plain URL followed by a token parameter, so the login
        // token is appended as the first query parameter.
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("$url?token="))
        // The page posts through its bridge: the feedback page opens ...
        val bridge = shadowOf(web).getJavascriptInterface("nativeBridge") as AndroidInterface
        bridge.postMessage("""{"type":"20"}""")
        // The bridge's work lands later, so the test waits with a peek, which consumes nothing,
        // before taking the intent.
        waitFor { shadowOf(page).peekNextStartedActivity() != null }
        val next = shadowOf(page).nextStartedActivity
        assertEquals(ContainerActivity::class.java.name, next.component!!.className)
        // No extra key is assumed: any extra whose value is the feedback fragment's class name
        // passes.
        assertTrue(next.extras!!.keySet().any { next.extras!!.get(it) == FeedbackFragment::class.java.name })
        // ... and a question is answered through the page's callback.
        bridge.postMessage("""{"type":"11"}""")
        // A type 11 message is answered by JavaScript that calls onNativeCallback in the page.
        waitFor { shadowOf(web).lastEvaluatedJavascript?.contains("onNativeCallback") == true }
    }

    @Test
    fun `a PayPal return link in the web page opens the payment result and closes the page`() {
        fixture.logIn("web@example.com")
        // A campaign push (type 2) opens its page full screen.
        AppHelper.handlePushClick(app, ExtrasBean(type = "2", clickUrl = "https://h5.example/pay"), true)
        val page = started<WebActivity>()
        val web = views(page.window.decorView).filterIsInstance<WebView>().first()
        // A WebResourceRequest built inline gives the client a main-frame GET with no redirect and
        // no gesture.
        val back = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://pay.example/payCenter/paypal/subscribe/success?token=x")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // The client is called directly, as a navigation to the PayPal success link would call it.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, back)
        assertEquals(PaypalSuccessActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(page.isFinishing)
    }

    /** The phone's position as Android reports it, with the permissions the service needs. */
    private fun phoneAt(lat: Double, lon: Double) {
        // Both location permissions are granted before the shadow LocationManager gets its last
        // known GPS fix, which is stamped with the current time.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location)
    }

    /** The service that the last start asked for, created and started as Android does. */
    private fun startedService() = shadowOf(app).nextStartedService.let { intent ->
        assertEquals(MyService::class.java.name, intent.component!!.className)
        // create() and then startCommand(0, 1) run onCreate and then onStartCommand with flags 0
        // and start id 1.
        Robolectric.buildService(MyService::class.java, intent).create().startCommand(0, 1)
    }

    @Test
    fun `the home starts the location service, which uploads the phone's position every 10 s`() {
        // logIn returns the user id that keys the account in the platform.
        val userId = fixture.logIn("phone@example.com")
        phoneAt(22.61, 114.05)
        fixture.home()
        val service = startedService()
        val account = fixture.server.platform.accounts.getValue(userId)
        // The first upload sets the account's position.
        waitFor(step = 500) { account.position != null }
        // Latitude within 1e-6 shows the uploaded position is the phone's fix.
        assertEquals(22.61, account.position.lat, 1e-6)
        val uploads = account.track.size
        // Waiting for the track to grow past its size at this point proves the uploads repeat.
        waitFor(step = 1000) { account.track.size > uploads }
        // Destroying the service stops its uploads before the next test.
        service.destroy()
    }

    @Test
    fun `the home enqueues MyWorker, which starts the location service when it isn't running`() {
        val workManager = workManager()
        // WorkManager's tasks wait until the home has settled, so that the service starts after it are the worker's.
        val held = CountDownLatch(1)
        // A background task blocks the executor on the latch, so nothing WorkManager runs can
        // start a service until countDown below releases it.
        workManager.workTaskExecutor.executeOnBackgroundThread { held.await() }
        fixture.logIn("worker@example.com")
        fixture.home()
        // Five seconds of main-looper time let the home settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // The first start in the queue is the home's own.
        assertEquals(MyService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // The loop drains any further starts; its condition consumes them and its body does
        // nothing.
        while (shadowOf(app).nextStartedService != null) Unit // the home's own starts, if its screen was recreated
        held.countDown()
        // Exactly one unique work named MyWorker exists, and it is tagged with the worker's class
        // name.
        assertTrue(MyWorker::class.java.name in workManager.getWorkInfosForUniqueWork("MyWorker").get().single().tags)
        // Its first run comes at once; Robolectric lists no running service, so the worker starts it.
        waitFor { shadowOf(app).peekNextStartedService() != null }
        assertEquals(MyService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun `for customer users the home starts neither the location service nor its worker`() {
        // The fresh instance makes the empty work list below describe this app and not an earlier
        // test's.
        val workManager = workManager()
        fixture.logIn("worker@example.com")
        // A non-Chinese language makes the user a customer user, as the watchdog test below also
        // relies on.
        LanguageUtils.applyLanguage(Locale.US)
        waitFor(1) { true }
        fixture.home()
        assertNull(shadowOf(app).peekNextStartedService())
        // No start is queued and no MyWorker unique work is enqueued.
        assertTrue(workManager.getWorkInfosForUniqueWork("MyWorker").get().isEmpty())
    }

    @Test
    fun `the service uploads where the phone's connected tags are every 60 s`() {
        fixture.logIn("tags@example.com")
        val mac = "AA:BB:CC:00:02:27"
        // The tag is registered with the platform through the app's API; getOrThrow fails the test
        // if the call fails.
        runBlocking { NetworkApi.createBluetooth(mapOf("name" to "iTAG", "mac" to mac)).getOrThrow() }
        phoneAt(22.61, 114.05)
        // The tag's link is up.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setEnabled(true)
        // The manager connects to the tag's MAC; the GATT it opens is the last one recorded for
        // that device.
        BleDeviceManager.getInstance().connect(BlueDevice(mac, "iTAG"), null)
        val gatt = shadowOf(adapter.getRemoteDevice(mac)).bluetoothGatts.last()
        // The connection success is reported through the GATT callback, so the manager sees the
        // link as up.
        shadowOf(gatt).gattCallback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        // The service is started without an intent, which leaves the queued starts untouched.
        val service = Robolectric.buildService(MyService::class.java).create().startCommand(0, 1)
        val tag = fixture.server.platform.trackers.getValue(mac)
        // The tag is the tracker keyed by its MAC, and its position comes from the phone's fix.
        waitFor(step = 1000) { tag.position != null }
        assertEquals(22.61, tag.position.lat, 1e-6)
        val uploads = tag.track.size
        waitFor(step = 1000) { tag.track.size > uploads }
        service.destroy()
        // Reporting the link as down after the service ends leaves the manager disconnected.
        shadowOf(gatt).gattCallback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED)
        waitFor(1) { true }
    }

    @Test
    fun `without a token the service stops itself and arms no watchdog`() {
        // No login here, so the service has no token.
        val service = Robolectric.buildService(MyService::class.java).create().startCommand(0, 1)
        // isStoppedBySelf shows the service called stopSelf.
        waitFor { shadowOf(service.get()).isStoppedBySelf }
        service.destroy()
        // No alarm is scheduled, so no watchdog was armed.
        assertNull(shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm)
    }

    @Test
    fun `the service's watchdog alarm restarts it, but not for customer users, and its screen receiver sets the fetch limit`() {
        fixture.logIn("phone@example.com")
        phoneAt(22.61, 114.05)
        val service = Robolectric.buildService(MyService::class.java).create().startCommand(0, 1)
        // The screen going off sets the slower fetch limit.
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        // Turning the screen off moves the fetch limit to 1.
        waitFor { AppStore.fetchLimit == 1 }
        // The watchdog alarm restarts the service through its receiver.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm
        // Sending the alarm's PendingIntent does what AlarmManager does when the alarm fires.
        alarm!!.operation!!.send()
        waitFor { shadowOf(app).peekNextStartedService() != null }
        assertEquals(MyService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        service.destroy()
        // Customer users (the app in a language other than Chinese) get no service from it.
        LanguageUtils.applyLanguage(Locale.US)
        // The package is set on the watchdog intent so the broadcast reaches the app's own
        // receiver.
        app.sendBroadcast(Intent("com.valrevan.gps.action.SERVICE_WATCHDOG").setPackage(app.packageName))
        waitFor(1) { true }
        // With the customer language, the receiver queues no start.
        assertNull(shadowOf(app).peekNextStartedService())
    }

    @Test
    fun `the home's socket shows the emergency and the rating request that the platform pushes`() {
        val userId = fixture.logIn("ws@example.com")
        // The key_ws preference points the app's socket at the fixture's socket server.
        PreferenceStore.putString("key_ws", fixture.server.sockets.wsUrl())
        val home = fixture.home()
        // The socket map's values are user ids, so this waits until this user's socket is open.
        waitFor { fixture.server.sockets.open.containsValue(userId) }
        val help = mapOf("helper" to "Ann", "lat" to 22.5, "lon" to 114.0, "latc" to 22.5, "lonc" to 114.0, "helpId" to "h1",
            "imei" to "", "duration" to 60, "windowStatus" to 1, "avatar" to "", "circleName" to "Family")
        // The help map is JSON-encoded again as the data string inside the push body.
        fixture.deviceSide("POST", "push", Gson().toJson(mapOf("userId" to userId, "type" to "EMERGENCY_BROADCAST", "data" to Gson().toJson(help))))
        awaitDialog<PollHelpDialog>(home)
        fixture.deviceSide("POST", "push", Gson().toJson(mapOf("userId" to userId, "type" to "rating_popup")))
        awaitDialog<ExperienceDialog>(home)
    }

    @Test
    fun `a friend's emergency status that the socket brings shows on the help page`() {
        val bob = fixture.logIn("bob@example.com")
        val ann = fixture.logIn("ann@example.com")
        val platform = fixture.server.platform
        // The first account is added, with value 1, to the members of the second account's home
        // circle.
        platform.circles.getValue(platform.accounts.getValue(ann).homeCircleId).members[bob] = 1
        PreferenceStore.putString("key_ws", fixture.server.sockets.wsUrl())
        fixture.home()
        waitFor { fixture.server.sockets.open.containsValue(ann) }
        phoneAt(22.61, 114.05)
        EmergencyHelpActivity.start()
        val screen = started<EmergencyHelpActivity>()
        val help = screen.findViewById<View>(R.id.btn_help)
        waitFor { help.isShown }
        tap(help)
        // Tapping help records a help on the platform.
        waitFor { platform.helps.isNotEmpty() }
        // Bob looks at the help and sets out: the platform tells Ann's phone.
        val status = mapOf(bob to mapOf("viewStatus" to 1, "navigationStatus" to 1, "navigationTime" to "2026-12-17 10:00:00"))
        // The status map is keyed by the friend's user id and pushed to the account that asked for
        // help.
        fixture.deviceSide("POST", "push", Gson().toJson(mapOf("userId" to ann, "type" to "EMERGENCY_STATUS", "data" to Gson().toJson(status))))
        val walking = StringUtils.getString(R.string.ble_friend_walking)
        // The text is matched by substring, since the page may add more around it.
        waitFor { textContaining(screen.window.decorView, walking) != null }
    }

    @Test
    fun `the token the push service gets is bound to the account at login`() {
        val userId = fixture.register("push@example.com").userId
        // The token reaches a fresh HmsMsgService before any login, so the app must keep it until
        // login binds it.
        Robolectric.buildService(HmsMsgService::class.java).create().get().onNewToken("hms-token-1", null)
        // Outside China the login screen opens on the password page.
        LanguageUtils.applyLanguage(Locale.US)
        LoginActivity.start()
        val login = started<LoginActivity>()
        // The agreement box is checked before the login button is tapped.
        login.findViewById<CheckBox>(R.id.cb_agree).isChecked = true
        // The login fields are in the fragment held by fragment_container.
        val page = login.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView()
        page.findViewById<AccountNewView>(R.id.edt_account).edtText = "push@example.com"
        page.findViewById<PasswordNewView>(R.id.edt_psw).edtText = "secret1"
        tap(page.findViewById<View>(R.id.btn_login))
        // Login is done once the platform account's pushClientId equals the token.
        waitFor { fixture.server.platform.accounts.getValue(userId).pushClientId == "hms-token-1" }
    }
}

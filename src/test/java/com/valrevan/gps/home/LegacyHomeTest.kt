package com.valrevan.gps.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.Utils
import com.valrevan.gps.MyApplication
import com.valrevan.gps.bean.Device
import com.valrevan.gps.module.home.MainFragment
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.splash.NewUserActivity
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.standin.TrackerServer
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.widget.BottomSheetView
import com.valrevan.gps.widget.DeviceSwitchView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Job 16: the legacy vehicle home (MainFragment, hosted by ContainerActivity as the app hosts its
 * fragments) shows the selected tracker's card: its name, the work mode of its last command and
 * today's mileage, as the stand-in server holds them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class LegacyHomeTest {
    private val server: TrackerServer = TrackerServer.start(0)
    private val shown = ArrayList<ActivityController<*>>()

    init {
        Utils.init(RuntimeEnvironment.getApplication())
        NetworkApi.setBaseUrl(server.baseUrl())
    }

    @After
    fun stop() {
        shown.forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
    }

    @Test
    fun `16 the card shows the tracker, its last work mode and today's mileage`() {
        logIn()
        runBlocking { NetworkApi.updateUserFlag().getOrThrow() }
        val device = bindTracker("860000000000161")
        runBlocking { NetworkApi.sendCommand(mapOf("carId" to device.deviceId, "paramName" to "MODE,2,120,1,1,1,1#")).getOrThrow() }
        val today = runBlocking { NetworkApi.queryTotalMileage(device.deviceId, device.sceneType).getOrThrow().todayMileages }
        val host = openMain()
        waitFor { card(host) == "Car 860000000000161\n工作模式：2\n今日里程：${today}km" }
    }

    @Test
    fun `picking another tracker in the switch bar shows its card`() {
        logIn()
        runBlocking { NetworkApi.updateUserFlag().getOrThrow() }
        bindTracker("860000000000164")
        bindTracker("860000000000165")
        val host = openMain()
        waitFor { card(host).startsWith("Car 860000000000164\n") }
        val bar = views(host.window.decorView).filterIsInstance<DeviceSwitchView>().single()
        views(bar).filterIsInstance<TextView>().first().performClick()
        views(bar).filterIsInstance<TextView>().single { it.isShown && it.text == "Car 860000000000165" }.performClick()
        waitFor { card(host).startsWith("Car 860000000000165\n") }
    }

    @Test
    fun `a new account is sent to the new-user guide, and no device is loaded`() {
        logIn()
        bindTracker("860000000000162")
        val host = openMain()
        waitFor { shadowOf(host).peekNextStartedActivity()?.component?.className == NewUserActivity::class.java.name }
        assertEquals("", card(host))
    }

    @Test
    fun `a tracker's own account loads its device at once, new or not`() {
        val imei = "860000000000163"
        deviceSide("""{"imei":"$imei","machineType":96,"sceneType":2,"machineName":"Car $imei","lat":22.5,"lon":114.0}""")
        runBlocking {
            val user = NetworkApi.login(mapOf("name" to imei, "password" to EncryptUtils.encryptMD5ToString(imei.takeLast(6)))).getOrThrow()
            AccountManager.saveLoginUser(user, "user_list")
        }
        val host = openMain()
        waitFor { card(host).startsWith("Car $imei\n") }
        assertEquals(null, shadowOf(host).peekNextStartedActivity())
    }

    private fun logIn() = runBlocking {
        val password = EncryptUtils.encryptMD5ToString("secret1")
        NetworkApi.register(mapOf("email" to "legacy@example.com", "newPassword" to password)).getOrThrow()
        AccountManager.saveLoginUser(NetworkApi.login(mapOf("name" to "legacy@example.com", "password" to password)).getOrThrow(), "user_list")
    }

    /** A bound tracker (model S16L) that reported two places today. */
    private fun bindTracker(imei: String): Device = runBlocking {
        deviceSide("""{"imei":"$imei","machineType":96,"sceneType":2,"machineName":"Car $imei","lat":22.5,"lon":114.0}""")
        deviceSide("""{"imei":"$imei","lat":22.51,"lon":114.0}""")
        NetworkApi.bindDevice(imei, null).getOrThrow()
    }

    private fun deviceSide(json: String) {
        val connection = URL("http://127.0.0.1:${server.port()}/device/report").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(json.toByteArray()) }
        connection.inputStream.close()
    }

    /** MainFragment in the container, started from the app's context as a push starts its page. */
    private fun openMain(): ContainerActivity {
        val app = RuntimeEnvironment.getApplication()
        ContainerActivity.start(app, MainFragment::class.java.name, jpush = true)
        val intent: Intent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == ContainerActivity::class.java.name }
        return Robolectric.buildActivity(ContainerActivity::class.java, intent).also { shown.add(it) }.setup().get()
    }

    private fun card(host: ContainerActivity): String {
        val sheet = views(host.window.decorView).filterIsInstance<BottomSheetView>().single()
        return (sheet.getChildAt(1) as TextView).text.toString()
    }

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun waitFor(seconds: Long = 15, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}

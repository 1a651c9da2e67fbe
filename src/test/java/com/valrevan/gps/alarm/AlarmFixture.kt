package com.valrevan.gps.alarm

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.Utils
import com.valrevan.gps.bean.Device
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.standin.TrackerServer
import com.valrevan.gps.util.AccountManager
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * What the alarm and message tests share: the platform's stand-in, an account logged in on it
 * (as the login screen leaves it), a tracker it has bound and selected, alarms the tracker raises
 * through the stand-in's device-side entry, and waiting for the screens' answers.
 */
class AlarmFixture {
    val server: TrackerServer = TrackerServer.start(0)
    lateinit var device: Device

    init {
        // The utility library's own manifest provider binds it to the app at start; Robolectric runs no such
        // provider, and keeps the library's static app across tests, so it is bound to this test's app here.
        Utils.init(RuntimeEnvironment.getApplication())
        NetworkApi.setBaseUrl(server.baseUrl())
    }

    /** Logs in an account, registering it first unless it has been; returns its user id. */
    fun logIn(email: String, register: Boolean = true): String = runBlocking {
        val password = EncryptUtils.encryptMD5ToString("secret1")
        if (register) NetworkApi.register(mapOf("email" to email, "newPassword" to password)).getOrThrow()
        val user = NetworkApi.login(mapOf("name" to email, "password" to password)).getOrThrow()
        AccountManager.saveLoginUser(user, "user_list")
        user.userId
    }

    /** A tracker that reported, bound by the logged-in account and selected as the home map does. */
    fun bindTracker(imei: String = "860000000000001", machineType: Int = 96): Device = runBlocking {
        deviceSide("report", """{"imei":"$imei","machineType":$machineType,"machineName":"Car $imei","lat":22.5,"lon":114.0}""")
        val bound = NetworkApi.bindDevice(imei, null).getOrThrow()
        device = NetworkApi.getOne(bound.deviceId, bound.sceneType).getOrThrow()
        AppStore.accountCarId = device.deviceId
        AppStore.currentDevice = device
        device
    }

    fun raiseAlarm(alarmType: Int, imei: String = "860000000000001", remark: String? = null) =
        deviceSide("alarm", """{"imei":"$imei","alarmType":$alarmType${remark?.let { ",\"remark\":\"$it\"" } ?: ""}}""")

    private fun deviceSide(path: String, json: String) {
        val connection = URL("http://127.0.0.1:${server.port()}/device/$path").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(json.toByteArray()) }
        check(connection.inputStream.bufferedReader().readText().contains("\"ret\":1"))
    }

    fun stop() {
        // The library keeps the activities it saw; the next test's app start recreates them unless they end here.
        shown.forEach { it.pause().stop().destroy() }
        shown.clear()
        server.stop()
    }

    companion object {
        private val shown = ArrayList<ActivityController<*>>()

        /** An activity created and shown; it ends when the test stops. */
        fun <T : Activity> show(type: Class<T>, intent: Intent? = null): ActivityController<T> =
            Robolectric.buildActivity(type, intent).also { shown.add(it) }.setup()

        /** Runs the main looper until the condition holds (answers come from the stand-in over HTTP). */
        fun waitFor(seconds: Long = 10, condition: () -> Boolean) {
            val end = System.currentTimeMillis() + seconds * 1000
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                if (condition()) return
                check(System.currentTimeMillis() < end) { "timed out" }
                Thread.sleep(20)
            }
        }

        /** The activity that the last start asked for (from the given screen, or the app), created and shown. */
        fun <T : Activity> started(from: Activity? = null): T {
            val app = RuntimeEnvironment.getApplication()
            val intent: Intent = from?.let { shadowOf(it).nextStartedActivity } ?: shadowOf(app).nextStartedActivity
                ?: error("nothing was started")
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<T>
            return show(type, intent).get()
        }

        /** Shown views under root, the root included. */
        fun views(root: View): List<View> =
            listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

        /** The shown text view with this text, searched under root. */
        fun text(root: View, text: String): TextView? =
            views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }

        /** Lays out root again so that lists show their current rows. */
        fun relayout(root: View) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 4000)
        }
    }
}

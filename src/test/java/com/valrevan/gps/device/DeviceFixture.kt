package com.valrevan.gps.device

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.JsonParser
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.GroupResp
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.standin.TrackerServer
import com.valrevan.gps.util.AccountManager
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * What the device tests share: the platform's stand-in, an account logged in on it (as the login
 * screen leaves it), trackers that report through the stand-in's device-side entry, and waiting
 * for the screens.
 */
class DeviceFixture {
    val server: TrackerServer = TrackerServer.start(0)
    @Volatile private var answering = false

    init {
        // The utility library's own manifest provider binds it to the app at start; Robolectric runs no such
        // provider, and keeps the library's static app across tests, so it is bound to this test's app here.
        Utils.init(RuntimeEnvironment.getApplication())
        NetworkApi.setBaseUrl(server.baseUrl())
    }

    /** Registers and logs in an account; returns its user id. */
    fun logIn(email: String): String = runBlocking {
        val password = EncryptUtils.encryptMD5ToString("secret1")
        NetworkApi.register(mapOf("email" to email, "newPassword" to password)).getOrThrow()
        val user = NetworkApi.login(mapOf("name" to email, "password" to password)).getOrThrow()
        AccountManager.saveLoginUser(user, "user_list")
        user.userId
    }

    /** A tracker's report: a new IMEI makes it known to the platform, so that it can be bound. */
    fun report(imei: String, machineType: Int = 96, sceneType: Int = 2, lat: Double = 22.5, lon: Double = 114.0) =
        deviceSide("POST", "report", """{"imei":"$imei","machineType":$machineType,"sceneType":$sceneType,"machineName":"Car $imei","lat":$lat,"lon":$lon}""")

    /** A tracker that reported, bound by the logged-in account and selected as the home map does. */
    fun bindTracker(imei: String = "860000000000001", machineType: Int = 96, sceneType: Int = 2): Device = runBlocking {
        report(imei, machineType, sceneType)
        val bound = NetworkApi.bindDevice(imei, null).getOrThrow()
        val device = NetworkApi.getOne(bound.deviceId, bound.sceneType).getOrThrow()
        AppStore.accountCarId = device.deviceId
        AppStore.currentDevice = device
        device
    }

    /** The account's circle holding the device, as the home map hands it to the detail pages. */
    fun group(device: Device): GroupResp = runBlocking {
        NetworkApi.getAll().getOrThrow().first { g -> g.deviceAndStatusVOS.any { it.deviceId == device.deviceId } }
    }

    /** The tracker answers every command the stand-in holds for it with OK. */
    fun answerCommands(imei: String) {
        answering = true
        Thread {
            while (answering) {
                val waiting = runCatching { JsonParser.parseString(deviceSide("GET", "commands?imei=$imei", null)).asJsonObject }.getOrNull()
                waiting?.getAsJsonArray("data")?.forEach {
                    deviceSide("POST", "reply", """{"serNO":"${it.asJsonObject.get("serNO").asString}","reply":"OK","ok":true}""")
                }
                Thread.sleep(30)
            }
        }.apply { isDaemon = true }.start()
    }

    /** The last code the platform sent to a phone number or mailbox. */
    fun lastCode(to: String): String =
        server.platform.outbox.last { it.to == to }.text.let { Regex("\\d{4,6}").find(it)!!.value }

    fun deviceSide(method: String, path: String, json: String?): String {
        val connection = URL("http://127.0.0.1:${server.port()}/device/$path").openConnection() as HttpURLConnection
        connection.requestMethod = method
        if (json != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(json.toByteArray()) }
        }
        return connection.inputStream.bufferedReader().readText()
    }

    fun stop() {
        // The library keeps the activities it saw; the next test's app start recreates them unless they end here.
        shown.forEach { it.pause().stop().destroy() }
        shown.clear()
        answering = false
        server.stop()
    }

    companion object {
        private val shown = ArrayList<ActivityController<*>>()

        /** An activity created and shown; it ends when the test stops. */
        fun <T : Activity> show(type: Class<T>, intent: Intent): T =
            Robolectric.buildActivity(type, intent).also { shown.add(it) }.setup().get()

        /** Runs the main looper (and the poll timers on it) until the condition holds. */
        fun waitFor(seconds: Long = 15, condition: () -> Boolean) {
            val end = System.currentTimeMillis() + seconds * 1000
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                if (condition()) return
                check(System.currentTimeMillis() < end) { "timed out" }
                Thread.sleep(20)
            }
        }

        /** The activity that the last start asked for, created and shown. */
        fun <T : Activity> started(from: Activity? = null): T {
            val intent: Intent = (if (from != null) shadowOf(from).nextStartedActivity
            else shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity) ?: error("nothing was started")
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<T>
            return show(type, intent)
        }

        /** The name of the activity that the last start asked for, without creating it. */
        fun startedName(from: Activity? = null): String? =
            (if (from != null) shadowOf(from).nextStartedActivity else shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
                ?.component?.className

        fun views(root: View): List<View> =
            listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

        /** The shown text view with this text under root, after laying root out again. */
        fun text(root: View, text: String): TextView? {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 4000)
            return views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }
        }

        /** The dialog fragment of this type the activity shows, its own or one of its fragments'. */
        inline fun <reified T : DialogFragment> dialog(activity: FragmentActivity): T? =
            allFragments(activity.supportFragmentManager.fragments).firstNotNullOfOrNull { it as? T }

        /** The dialog fragment of this type once the activity shows it (a show commits on the main looper). */
        inline fun <reified T : DialogFragment> awaitDialog(activity: FragmentActivity): T {
            waitFor { dialog<T>(activity) != null }
            return dialog<T>(activity)!!
        }

        fun allFragments(fragments: List<Fragment>): List<Fragment> =
            fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager.fragments) }
    }
}

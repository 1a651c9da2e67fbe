package com.valrevan.gps.command

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.JsonParser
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
import java.util.concurrent.CopyOnWriteArrayList

/**
 * What the remote-command tests share: the platform's stand-in, an account logged in on it (as the
 * login screen leaves it), a bound tracker selected as the device detail page selects it, the
 * tracker itself answering the commands the stand-in holds for it, and waiting for the screens.
 */
class CommandFixture {
    val server: TrackerServer = TrackerServer.start(0)
    lateinit var device: Device
    private val imei = "860000000000017"

    /** The commands the tracker fetched: paramName to paramKv. */
    val received = CopyOnWriteArrayList<Pair<String, String?>>()
    @Volatile private var answering = true

    init {
        // The utility library's own manifest provider binds it to the app at start; Robolectric runs no such
        // provider, and keeps the library's static app across tests, so it is bound to this test's app here.
        Utils.init(RuntimeEnvironment.getApplication())
        NetworkApi.setBaseUrl(server.baseUrl())
        runBlocking {
            val password = EncryptUtils.encryptMD5ToString("secret1")
            NetworkApi.register(mapOf("email" to "owner@example.com", "newPassword" to password)).getOrThrow()
            val user = NetworkApi.login(mapOf("name" to "owner@example.com", "password" to password)).getOrThrow()
            AccountManager.saveLoginUser(user, "user_list")
        }
    }

    /** A tracker of this model that reported, bound and selected; its commands are answered with reply. */
    fun bindTracker(machineType: Int, reply: String = "OK", ok: Boolean = true): Device = runBlocking {
        deviceSide("POST", "report", """{"imei":"$imei","machineType":$machineType,"machineName":"Car","lat":22.5,"lon":114.0}""")
        val bound = NetworkApi.bindDevice(imei, null).getOrThrow()
        device = NetworkApi.getOne(bound.deviceId, bound.sceneType).getOrThrow()
        AppStore.accountCarId = device.deviceId
        AppStore.currentDevice = device
        AppStore.pageSize = machineType
        Thread {
            while (answering) {
                val waiting = runCatching { JsonParser.parseString(deviceSide("GET", "commands?imei=$imei", null)).asJsonObject }.getOrNull()
                waiting?.getAsJsonArray("data")?.forEach {
                    val command = it.asJsonObject
                    received.add(command.get("paramName").asString to command.get("paramKv")?.takeIf { kv -> !kv.isJsonNull }?.asString)
                    if (answering) deviceSide("POST", "reply", """{"serNO":"${command.get("serNO").asString}","reply":"$reply","ok":$ok}""")
                }
                Thread.sleep(30)
            }
        }.apply { isDaemon = true }.start()
        device
    }

    /** The tracker reports itself offline; the stand-in then holds its commands undelivered. */
    fun goOffline() {
        deviceSide("POST", "report", """{"imei":"$imei","online":0}""")
    }

    private fun deviceSide(method: String, path: String, json: String?): String {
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
        fun <T : Activity> started(): T {
            val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: error("nothing was started")
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<T>
            return Robolectric.buildActivity(type, intent).also { shown.add(it) }.setup().get()
        }

        fun string(@StringRes id: Int): String = StringUtils.getString(id)

        fun views(root: View): List<View> =
            listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

        /** The shown text view with this text under root. */
        fun text(root: View, text: String): TextView? {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 4000)
            return views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }
        }

        /** Taps the list row (the direct child of its RecyclerView) that shows this title. */
        fun tapRow(root: View, title: String) {
            var row: View = text(root, title) ?: error("no row $title")
            while ((row.parent as View) !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
            row.performClick()
        }

        /** The dialog of this type the activity shows, its own or one of its fragments'. */
        inline fun <reified T : DialogFragment> dialog(activity: FragmentActivity): T? = dialog(activity.supportFragmentManager.fragments, T::class.java)

        /** The dialog of this type once it shows: the app's dialogs commit their showing asynchronously. */
        inline fun <reified T : DialogFragment> shownDialog(activity: FragmentActivity): T {
            waitFor { dialog<T>(activity) != null }
            return dialog<T>(activity)!!
        }

        fun <T : DialogFragment> dialog(fragments: List<Fragment>, type: Class<T>): T? =
            fragments.firstNotNullOfOrNull { type.cast(it.takeIf(type::isInstance)) ?: dialog(it.childFragmentManager.fragments, type) }
    }
}

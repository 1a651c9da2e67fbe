package com.valrevan.gps.web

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
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.Utils
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.network.NetworkApi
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
 * What the web, popup and background tests share: the platform's stand-in, an account logged in on
 * it (as the login screen leaves it), the screens started, and waiting for them.
 */
class WebFixture {
    val server: TrackerServer = TrackerServer.start(0)
    private val shown = ArrayList<ActivityController<*>>()

    init {
        // The utility library's own manifest provider binds it to the app at start; Robolectric runs no such
        // provider, and keeps the library's static app across tests, so it is bound to this test's app here.
        Utils.init(RuntimeEnvironment.getApplication())
        NetworkApi.setBaseUrl(server.baseUrl())
    }

    /** Registers and logs in an account; returns its user id. */
    fun logIn(email: String): String = runBlocking {
        register(email)
        val user = NetworkApi.login(mapOf("name" to email, "password" to EncryptUtils.encryptMD5ToString("secret1"))).getOrThrow()
        AccountManager.saveLoginUser(user, "user_list")
        user.userId
    }

    /** An account with the password secret1, not logged in. */
    fun register(email: String) = runBlocking {
        NetworkApi.register(mapOf("email" to email, "newPassword" to EncryptUtils.encryptMD5ToString("secret1"))).getOrThrow()
    }

    /** Logs in as a tracker that reported (its IMEI and the IMEI's last six digits), as a device's user does. */
    fun logInAsTracker(imei: String): String = runBlocking {
        deviceSide("POST", "report", """{"imei":"$imei","machineType":96,"sceneType":2,"machineName":"Car $imei"}""")
        val user = NetworkApi.login(mapOf("name" to imei, "password" to EncryptUtils.encryptMD5ToString(imei.takeLast(6)))).getOrThrow()
        AccountManager.saveLoginUser(user, "user_list")
        user.userId
    }

    /** What only the platform's side gives: a tracker's report, a campaign popup (the stand-in's /device/ entry). */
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

    /** An activity created and shown; it ends when the test stops. */
    fun <T : Activity> show(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { shown.add(it) }.setup().get()

    /** The main screen on its home tab, as the app opens it after a login. */
    fun home(): MainActivity {
        MainActivity.start("home")
        return started()
    }

    /** The activity that the last start from the app asked for, created and shown. */
    fun <T : Activity> started(): T {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: error("nothing was started")
        @Suppress("UNCHECKED_CAST")
        return show(Class.forName(intent.component!!.className) as Class<T>, intent)
    }

    fun stop() {
        // The library keeps the activities it saw; the next test's app start recreates them unless they end here.
        shown.forEach { c -> runCatching { c.pause() }; runCatching { c.stop() }; runCatching { c.destroy() } }
        shown.clear()
        // The library keeps a chosen language across tests: the next one starts as a fresh install does.
        LanguageUtils.applySystemLanguage()
        server.stop()
    }

    companion object {
        /** Runs the main looper (and the timers on it) until the condition holds. */
        fun waitFor(seconds: Long = 15, step: Long = 50, condition: () -> Boolean) {
            val end = System.currentTimeMillis() + seconds * 1000
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
                if (condition()) return
                check(System.currentTimeMillis() < end) { "timed out" }
                Thread.sleep(20)
            }
        }

        /** The dialog fragment of this type once the activity or one of its fragments shows it. */
        inline fun <reified T : DialogFragment> awaitDialog(activity: FragmentActivity, seconds: Long = 15): T {
            waitFor(seconds) { dialog<T>(activity) != null }
            return dialog<T>(activity)!!
        }

        inline fun <reified T : DialogFragment> dialog(activity: FragmentActivity): T? =
            allFragments(activity.supportFragmentManager.fragments).firstNotNullOfOrNull { it as? T }

        fun allFragments(fragments: List<Fragment>): List<Fragment> =
            fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager.fragments) }

        fun views(root: View): List<View> =
            listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

        /** The text view under root that shows this text. */
        fun text(root: View, text: String): TextView? =
            views(root).filterIsInstance<TextView>().firstOrNull { it.text.toString().contains(text) }
    }
}

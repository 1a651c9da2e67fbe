package com.valrevan.gps.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.Message
import android.os.MessageQueue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.Utils
import com.valrevan.gps.module.home.HomeFragment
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
import java.util.Locale

/**
 * What the home tests share: the platform's stand-in, accounts logged in on it, trackers that
 * report through its device-side entry, the home tab opened as the start opens it, and waiting.
 */
class HomeFixture {
    val server: TrackerServer = TrackerServer.start(0)
    val platform get() = server.platform

    init {
        Utils.init(RuntimeEnvironment.getApplication())
        NetworkApi.setBaseUrl(server.baseUrl())
    }

    /** Registers and logs in an account (as the login screen leaves it); returns its user id. */
    fun logIn(email: String): String = runBlocking {
        waitFor { !languagePending() }
        val password = EncryptUtils.encryptMD5ToString("secret1")
        if (platform.accounts.values.none { it.email == email }) {
            NetworkApi.register(mapOf("email" to email, "newPassword" to password)).getOrThrow()
        }
        val user = NetworkApi.login(mapOf("name" to email, "password" to password)).getOrThrow()
        AccountManager.saveLoginUser(user, "user_list")
        user.userId
    }

    /** Logs in as a reported tracker (by its IMEI, the last six digits its password): the platform's plain user. */
    fun logInAsTracker(imei: String): String = runBlocking {
        waitFor { !languagePending() }
        deviceSide("POST", "report", """{"imei":"$imei","machineType":96,"sceneType":2,"machineName":"Car $imei","lat":22.5,"lon":114.0}""")
        val user = NetworkApi.login(mapOf("name" to imei, "password" to EncryptUtils.encryptMD5ToString(imei.takeLast(6)))).getOrThrow()
        AccountManager.saveLoginUser(user, "user_list")
        user.userId
    }

    /** A tracker that reported a position and is bound by the logged-in account. */
    fun bindTracker(imei: String, lat: Double = 22.5, lon: Double = 114.0) = runBlocking {
        deviceSide("POST", "report", """{"imei":"$imei","machineType":96,"sceneType":2,"machineName":"Car $imei","lat":$lat,"lon":$lon}""")
        NetworkApi.bindDevice(imei, null).getOrThrow()
    }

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

    /** The main screen opened on its home tab, once the home shows a circle. */
    fun openHome(): Pair<MainActivity, HomeFragment> {
        MainActivity.start("home")
        val main = started<MainActivity>()
        val home = main.supportFragmentManager.findFragmentByTag("home") as HomeFragment
        waitFor { home.currentGroup != null }
        return main to home
    }

    fun stop() {
        shown.forEach { runCatching { it.pause().stop().destroy() } }
        shown.clear()
        server.stop()
    }

    companion object {
        private val shown = ArrayList<ActivityController<*>>()

        fun <T : Activity> show(type: Class<T>, intent: Intent): T =
            Robolectric.buildActivity(type, intent).also { shown.add(it) }.setup().get()

        fun waitFor(seconds: Long = 15, condition: () -> Boolean) {
            val end = System.currentTimeMillis() + seconds * 1000
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                if (condition()) return
                check(System.currentTimeMillis() < end) { "timed out" }
                Thread.sleep(20)
            }
        }

        /** The activity that the next start from the given activity (else from the app) asks for, created and shown. */
        fun <T : Activity> started(from: Activity? = null): T {
            val app = shadowOf(RuntimeEnvironment.getApplication())
            val starts = if (from != null) shadowOf(from) else app
            waitFor { starts.peekNextStartedActivity() != null }
            val intent: Intent = starts.nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            return show(Class.forName(intent.component!!.className) as Class<T>, intent)
        }

        /** A start of a running singleTask activity, delivered as the system does: to its onNewIntent. */
        fun deliverStart(to: Activity) {
            val app = shadowOf(RuntimeEnvironment.getApplication())
            waitFor { app.peekNextStartedActivity()?.component?.className == to.javaClass.name }
            shown.first { it.get() === to }.newIntent(app.nextStartedActivity)
        }

        /**
         * Applies a language as the app's language page does, once the start's own language has been applied: two
         * applied at once undo each other's check, and each ends by relaunching the app (a SplashActivity start).
         */
        fun applyLanguage(locale: Locale) {
            waitFor { !languagePending() }
            LanguageUtils.applyLanguage(locale, false)
            waitFor { !languagePending() }
        }

        /** Whether LanguageUtils still has a check of the applied language queued on the main looper (its last one
         *  recreates the open screens, or relaunches the app when the language didn't take). */
        fun languagePending(): Boolean {
            val queue = Looper.getMainLooper().queue
            val next = Message::class.java.getDeclaredField("next").apply { isAccessible = true }
            synchronized(queue) {
                var message = MessageQueue::class.java.getDeclaredField("mMessages").apply { isAccessible = true }.get(queue) as Message?
                while (message != null) {
                    if (message.callback?.javaClass?.name?.startsWith(LanguageUtils::class.java.name) == true) return true
                    message = next.get(message) as Message?
                }
            }
            return false
        }

        fun views(root: View): List<View> =
            listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

        /** The shown text view with this text under root, after laying root out again. */
        fun text(root: View, text: String): TextView? {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 4000)
            return views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }
        }

        inline fun <reified T : DialogFragment> dialog(activity: FragmentActivity): T? =
            allFragments(activity.supportFragmentManager.fragments).firstNotNullOfOrNull { it as? T }

        inline fun <reified T : DialogFragment> awaitDialog(activity: FragmentActivity): T {
            waitFor { dialog<T>(activity) != null }
            return dialog<T>(activity)!!
        }

        fun allFragments(fragments: List<Fragment>): List<Fragment> =
            fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager.fragments) }
    }
}

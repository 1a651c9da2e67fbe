package com.valrevan.gps.friends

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
import com.valrevan.gps.bean.Device
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.standin.Platform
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
 * What the friends and trip tests share: the platform's stand-in, accounts of phone users logged in
 * on it (as the login screen leaves them), their phones' positions through the stand-in's
 * device-side entry, and waiting for the screens.
 */
class PhoneFixture {
    val server: TrackerServer = TrackerServer.start(0)
    val platform: Platform get() = server.platform

    init {
        Utils.init(RuntimeEnvironment.getApplication())
        NetworkApi.setBaseUrl(server.baseUrl())
    }

    /** Registers (unless told not to) and logs in an account; returns it as the platform holds it. */
    fun logIn(email: String, register: Boolean = true): Platform.Account = runBlocking {
        val password = EncryptUtils.encryptMD5ToString("secret1")
        if (register) NetworkApi.register(mapOf("email" to email, "newPassword" to password)).getOrThrow()
        val user = NetworkApi.login(mapOf("name" to email, "password" to password)).getOrThrow()
        AccountManager.saveLoginUser(user, "user_list")
        platform.accounts.getValue(user.userId)
    }

    /** The phone of the account logged in under login reports where it is. */
    fun phoneAt(login: String, lat: Double, lon: Double) = deviceSide("phone", """{"login":"$login","lat":$lat,"lon":$lon}""")

    /** A tracker that reported, bound by the logged-in account. */
    fun bindTracker(imei: String = "860000000000001"): Device = runBlocking {
        deviceSide("report", """{"imei":"$imei","machineType":96,"machineName":"Car $imei","lat":22.5,"lon":114.0}""")
        val bound = NetworkApi.bindDevice(imei, null).getOrThrow()
        NetworkApi.getOne(bound.deviceId, bound.sceneType).getOrThrow()
    }

    private fun deviceSide(path: String, json: String) {
        val connection = URL("http://127.0.0.1:${server.port()}/device/$path").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(json.toByteArray()) }
        connection.inputStream.close()
    }

    fun stop() {
        shown.forEach { it.pause().stop().destroy() }
        shown.clear()
        server.stop()
    }

    companion object {
        private val shown = ArrayList<ActivityController<*>>()

        fun <T : Activity> show(type: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), type)): T =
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

        /** The activity the last start asked for (from this activity, or from the app), created and shown. */
        fun <T : Activity> started(from: Activity? = null): T {
            val app = shadowOf(RuntimeEnvironment.getApplication())
            waitFor { from?.let { shadowOf(it).peekNextStartedActivity() } != null || app.peekNextStartedActivity() != null }
            val intent: Intent = from?.let { shadowOf(it).nextStartedActivity } ?: app.nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            return show(Class.forName(intent.component!!.className) as Class<T>, intent)
        }

        fun views(root: View): List<View> =
            listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

        fun relayout(root: View) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 4000)
        }

        /** The shown text view with this text under root, after laying root out again. */
        fun text(root: View, text: String): TextView? {
            relayout(root)
            return views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }
        }

        /** The text of the latest toast: its own, or that of the app's custom toast view. */
        fun toast(): String? = org.robolectric.shadows.ShadowToast.getLatestToast()?.let { t ->
            org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() }
                ?: t.view?.let { v -> views(v).filterIsInstance<TextView>().joinToString(" ") { it.text } }
        }

        fun allFragments(fragments: List<Fragment>): List<Fragment> =
            fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager.fragments) }

        inline fun <reified T : Fragment> fragment(activity: FragmentActivity): T? =
            allFragments(activity.supportFragmentManager.fragments).firstNotNullOfOrNull { it as? T }

        inline fun <reified T : DialogFragment> awaitDialog(activity: FragmentActivity): T {
            waitFor { fragment<T>(activity)?.dialog != null }
            return fragment<T>(activity)!!
        }
    }
}
